/*
 * Groups three label strings, a tid, a boolean manage flag, a LastReplyBean and three String
 * counters, and reads and writes every field through plain accessors with no checks.
 */
package zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.bean;

import zxlt.com.zxlt.mvp.entity.LastReplyBean;

/**
 * 导航栏实体类
 */
public class NavigationBean {
    /**
     * NewReply : 最新回复
     * NewRelease : 最新发布
     * NewHot : 最新热点
     */
    private String NewReply;
    private String NewRelease;
    private String NewHot;
    private String tid;
    /**
     * Exposed as the bean property manage through isManage() and setManage(); the setter assigns
     * without this because the parameter name differs.
     */
    private boolean isManage;
    /**
     * The m prefix is dropped in the accessors, which are named getReplyBean and setReplyBean.
     */
    private LastReplyBean mReplyBean;
    /**
     * reply_unread, child_reply_unread and total are Strings, so the reader has to parse the
     * counts and may get null.
     */
    private String reply_unread;
    private String child_reply_unread;
    private String total;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getReply_unread() {
        return reply_unread;
    }

    public void setReply_unread(String reply_unread) {
        this.reply_unread = reply_unread;
    }

    public String getChild_reply_unread() {
        return child_reply_unread;
    }

    public void setChild_reply_unread(String child_reply_unread) {
        this.child_reply_unread = child_reply_unread;
    }

    public boolean isManage() {
        return isManage;
    }

    public void setManage(boolean manage) {
        isManage = manage;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public LastReplyBean getReplyBean() {
        return mReplyBean;
    }

    public void setReplyBean(LastReplyBean replyBean) {
        this.mReplyBean = replyBean;
    }

    public NavigationBean() {
    }

    /**
     * Sets only the three labels; tid, total, the unread counts and the reply bean stay null, and
     * isManage stays false.
     */
    public NavigationBean(String newReply, String newRelease, String newHot) {
        NewReply = newReply;
        NewRelease = newRelease;
        NewHot = newHot;
    }

    public String getNewReply() {
        return NewReply;
    }

    public void setNewReply(String newReply) {
        NewReply = newReply;
    }

    public String getNewRelease() {
        return NewRelease;
    }

    public void setNewRelease(String newRelease) {
        NewRelease = newRelease;
    }

    public String getNewHot() {
        return NewHot;
    }

    public void setNewHot(String newHot) {
        NewHot = newHot;
    }

    @Override
    public String toString() {
        // Prints only the three labels, so two beans that differ in tid, counts or manage flag can
        // print the same.
        return "NavigationBean{" +
                "NewReply='" + NewReply + '\'' +
                ", NewRelease='" + NewRelease + '\'' +
                ", NewHot='" + NewHot + '\'' +
                '}';
    }
}
