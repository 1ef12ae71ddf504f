/*
 * Holds one reply: its text and images, author details, a set of status strings and a nested list
 * of MySubBean entries under sub. Accessors store and return the very objects given, so a list
 * obtained through a getter and then changed also changes this bean. Every field starts null until
 * set.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetail.bean;

import java.io.Serializable;
import java.util.List;

public class MyReplyBean implements Serializable {

    /**
     * attach and img are separate string lists; nothing here links or merges them.
     */
    private List<String> attach;
    private String message;
    private String pid;
    private String author;
    private String authorid;
    private String avatar;
    private String dateline;
    private String fans;
    private String grouptitle;
    /**
     * These flag-like fields, isedit, status, stick, likestatus, isAuthor and isDel, are strings,
     * so callers must compare them as text rather than as booleans or numbers.
     */
    private String isedit;
    private String liketimes;
    private String status;
    private String stick;
    /**
     * MySubBean is also Serializable, so a reply holding sub entries can be serialized as long as
     * the list instance itself is serializable.
     */
    private List<MySubBean> sub;
    private String tid;
    private String likestatus;
    private List<String> img;
    private String isAuthor;
    /**
     * replies and reply_num are two distinct fields; setting one leaves the other untouched.
     */
    private String replies;
    private String isDel;
    private String reply_num;

    public List<String> getAttach() {
        return attach;
    }

    public void setAttach(List<String> attach) {
        this.attach = attach;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthorid() {
        return authorid;
    }

    public void setAuthorid(String authorid) {
        this.authorid = authorid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getGrouptitle() {
        return grouptitle;
    }

    public void setGrouptitle(String grouptitle) {
        this.grouptitle = grouptitle;
    }

    public String getIsedit() {
        return isedit;
    }

    public void setIsedit(String isedit) {
        this.isedit = isedit;
    }

    public String getLiketimes() {
        return liketimes;
    }

    public void setLiketimes(String liketimes) {
        this.liketimes = liketimes;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStick() {
        return stick;
    }

    public void setStick(String stick) {
        this.stick = stick;
    }

    /**
     * Returns null, not an empty list, when no sub entries were set, so loops over it need a null
     * check.
     */
    public List<MySubBean> getSub() {
        return sub;
    }

    public void setSub(List<MySubBean> sub) {
        this.sub = sub;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getLikestatus() {
        return likestatus;
    }

    public void setLikestatus(String likestatus) {
        this.likestatus = likestatus;
    }

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public String getIsAuthor() {
        return isAuthor;
    }

    public void setIsAuthor(String isAuthor) {
        this.isAuthor = isAuthor;
    }

    public String getReplies() {
        return replies;
    }

    public void setReplies(String replies) {
        this.replies = replies;
    }

    public String getIsDel() {
        return isDel;
    }

    public void setIsDel(String isDel) {
        this.isDel = isDel;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }
}
