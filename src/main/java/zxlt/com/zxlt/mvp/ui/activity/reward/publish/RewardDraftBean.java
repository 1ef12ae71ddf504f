/*
 * Plain holder for a reward post being composed: tid, subject, content blocks as PublishBean
 * items, money, industry name and ids, and the end and over values. It has no serialization
 * annotations and no no-argument constructor. Every instance therefore comes from the
 * nine-argument constructor and is changed afterwards only through setters.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.publish;

import java.util.List;

import zxlt.com.zxlt.mvp.ui.activity.publish.bean.PublishBean;

public class RewardDraftBean {

    /**
     * The list passed in is stored by reference and not copied. Changes the caller makes to that
     * list show up here, and the reverse is also true.
     */
    private List<PublishBean> publishBeans;
    private String end;
    private String industryGroupId;
    private String industryId;
    private String industryName;
    private String money;
    private String over;
    private String subject;
    private String tid;

    /**
     * The argument order differs from the field order: tid, subject, publishBeans, money,
     * industryName, industryGroupId, industryId, end, over. Eight of the arguments are Strings, so
     * swapped arguments still compile. No value is checked, and null is accepted.
     */
    public RewardDraftBean(String tid, String subject, List<PublishBean> publishBeans, String money, String industryName, String industryGroupId, String industryId, String end, String over) {
        this.tid = tid;
        this.subject = subject;
        this.publishBeans = publishBeans;
        this.money = money;
        this.industryName = industryName;
        this.industryGroupId = industryGroupId;
        this.industryId = industryId;
        this.end = end;
        this.over = over;
    }

    public List<PublishBean> getPublishBeans() {
        return publishBeans;
    }

    public void setPublishBeans(List<PublishBean> publishBeans) {
        this.publishBeans = publishBeans;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getIndustryGroupId() {
        return industryGroupId;
    }

    public void setIndustryGroupId(String industryGroupId) {
        this.industryGroupId = industryGroupId;
    }

    public String getIndustryId() {
        return industryId;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOver() {
        return over;
    }

    public void setOver(String over) {
        this.over = over;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
