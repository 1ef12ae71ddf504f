/*
 * Holds one reward row with five String fields: verify, displayorder, money, subject and tid. It
 * is the element type of both lists in MyRewardMainBean. money stays a String, so totals need
 * parsing, and any absent field reads null.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.bean;

public class RewardBean {

    private String verify;
    private String displayorder;
    private String money;
    private String subject;
    private String tid;

    public String getVerify() {
        return verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public String getDisplayorder() {
        return displayorder;
    }

    public void setDisplayorder(String displayorder) {
        this.displayorder = displayorder;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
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
