/*
 * Holds the parts of an unfinished post in one object: forum fid and name, category id, subject,
 * content blocks, vote text and options, mentioned users, plus type, anonymity and visibility
 * strings. Everything is set at once through the constructor and read or replaced field by field;
 * no method checks or transforms any value.
 */
package zxlt.com.zxlt.mvp.ui.activity.publish.bean;

import java.util.List;

public class DraftBean {

    /**
     * These three strings sit outside the fid/forum/subject group and appear later in the
     * constructor's parameter list.
     */
    private String type;
    private String isanonymous;
    private String whoLooks;

    private String fid;//发表内容fid
    private String forum;//板块名称
    private String typeid;//分类信息id
    private String subject;//标题
    private List<PublishBean> publishBeans;//发布的内容
    /**
     * Vote content kept as a single string, separate from the structured option list in voteBeans.
     */
    private String contentVote;
    private List<VoteBean> voteBeans;
    private List<AtBean> atBeans;


    /**
     * Parameter order differs from field order: isanonymous comes before type, and both come after
     * publishBeans. Callers passing arguments by position must follow this signature, since every
     * argument is a String and a swap would still compile.
     */
    public DraftBean(String fid, String forum, String typeid, String subject, List<PublishBean> publishBeans,
                     String isanonymous, String type, String whoLooks, String contentVote, List<VoteBean> voteBeans,
                     List<AtBean> atBeans) {
        this.fid = fid;
        this.forum = forum;
        this.typeid = typeid;
        this.subject = subject;
        // The lists are stored as passed, so later changes made by the caller to those lists show
        // up in this draft.
        this.publishBeans = publishBeans;
        this.isanonymous = isanonymous;
        this.type = type;
        this.whoLooks = whoLooks;
        this.contentVote = contentVote;
        this.voteBeans = voteBeans;
        this.atBeans = atBeans;
    }

    public List<AtBean> getAtBeans() {
        return atBeans;
    }

    public void setAtBeans(List<AtBean> atBeans) {
        this.atBeans = atBeans;
    }

    public String getContentVote() {
        return contentVote;
    }

    public void setContentVote(String contentVote) {
        this.contentVote = contentVote;
    }

    public List<VoteBean> getVoteBeans() {
        return voteBeans;
    }

    public void setVoteBeans(List<VoteBean> voteBeans) {
        this.voteBeans = voteBeans;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIsanonymous() {
        return isanonymous;
    }

    public void setIsanonymous(String isanonymous) {
        this.isanonymous = isanonymous;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getForum() {
        return forum;
    }

    public void setForum(String forum) {
        this.forum = forum;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public List<PublishBean> getPublishBeans() {
        return publishBeans;
    }

    public void setPublishBeans(List<PublishBean> publishBeans) {
        this.publishBeans = publishBeans;
    }

    public String getWhoLooks() {
        return whoLooks;
    }

    public void setWhoLooks(String whoLooks) {
        this.whoLooks = whoLooks;
    }
}
