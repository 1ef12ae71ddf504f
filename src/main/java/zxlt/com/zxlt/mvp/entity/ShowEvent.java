/*
 * Carries the data of one event as a mutable holder: an int index, strings such as fid, tid, pid,
 * userId and op, an attach list and a ZXBean.DataBean item. It has no constructor, so a sender
 * creates it with new and calls only the setters it needs; every field it skips stays null, or 0
 * for index.
 */
package zxlt.com.zxlt.mvp.entity;

import java.util.List;

/**
 * A click in a post list row or filter of the section screen, posted on EventBus; index says
 * what was clicked and the other fields carry its data.
 */
public class ShowEvent {

    private int index;
    /**
     * A String, unlike index, and set separately from it; nothing keeps the two in step.
     */
    private String currentIndex;
    private String fid;
    private String tid;
    private String pid;
    private String userId;
    private String op;
    private String views;
    private String subject;
    private String message;
    /**
     * Stores the caller's list itself, so later changes to that list are visible to whoever reads
     * the event.
     */
    private List<String> attach;
    private String shareurl;
    /**
     * Holds a reference to the same ZXBean.DataBean the sender passed, not a copy, so a subscriber
     * that edits it edits the sender's object.
     */
    private ZXBean.DataBean dataItem;

    public void setIndex(int index) {
        this.index = index;
    }

    public void setCurrentIndex(String currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setAttach(List<String> attach) {
        this.attach = attach;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public void setDataItem(ZXBean.DataBean dataItem) {
        this.dataItem = dataItem;
    }

    public int getIndex() {
        return index;
    }

    public String getCurrentIndex() {
        return currentIndex;
    }

    public String getFid() {
        return fid;
    }

    public String getTid() {
        return tid;
    }

    public String getPid() {
        return pid;
    }

    public String getUserId() {
        return userId;
    }

    public String getOp() {
        return op;
    }

    public String getViews() {
        return views;
    }

    public String getSubject() {
        return subject;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getAttach() {
        return attach;
    }

    public String getShareurl() {
        return shareurl;
    }

    public ZXBean.DataBean getDataItem() {
        return dataItem;
    }
}
