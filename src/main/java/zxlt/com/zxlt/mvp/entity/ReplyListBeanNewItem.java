/*
 * Serializable record for one reply, with seventeen fields. Sixteen are strings, including counts
 * and flags; likestatus alone is an int. The only constructor takes every field positionally, and
 * setters allow later changes.
 */
package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;

/**
 * 回复列表
 */

public class ReplyListBeanNewItem implements Serializable {

    /**
     * All string fields keep server values as text, so numeric ones such as replies or liketimes
     * must be parsed by callers.
     */
    private String pfid;
    private String status;
    private String pid;
    private String message;
    private String authorid;
    private String author;
    private String useip;
    private String avatar;
    private String anonymous;
    private String isedit;
    private String replies;
    private String liketimes;
    /**
     * Being a primitive int, it can never be null and reads 0 unless it is set.
     */
    private int likestatus;
    private String dateline;
    private String grouptitle;
    private String isAuthor;
    private String isDel;

    public String getIsDel() {
        return isDel;
    }

    public void setIsDel(String isDel) {
        this.isDel = isDel;
    }

    public String getIsAuthor() {
        return isAuthor;
    }

    public void setIsAuthor(String isAuthor) {
        this.isAuthor = isAuthor;
    }

    /**
     * All seventeen arguments are positional, and sixteen are strings, so swapping two string
     * arguments still compiles and silently stores values in the wrong fields.
     */
    public ReplyListBeanNewItem(String pfid, String status, String pid, String message, String authorid, String author, String useip, String avatar, String anonymous, String isedit, String replies, String liketimes, int likestatus, String dateline, String grouptitle, String isAuthor, String isDel) {
        this.pfid = pfid;
        this.status = status;
        this.pid = pid;
        this.message = message;
        this.authorid = authorid;
        this.author = author;
        this.useip = useip;
        this.avatar = avatar;
        this.anonymous = anonymous;
        this.isedit = isedit;
        this.replies = replies;
        this.liketimes = liketimes;
        this.likestatus = likestatus;
        this.dateline = dateline;
        this.grouptitle = grouptitle;
        this.isAuthor = isAuthor;
        this.isDel = isDel;
    }

    public String getGrouptitle() {
        return grouptitle;
    }

    public void setGrouptitle(String grouptitle) {
        this.grouptitle = grouptitle;
    }

    public String getPfid() {
        return pfid;
    }

    public void setPfid(String pfid) {
        this.pfid = pfid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAuthorid() {
        return authorid;
    }

    public void setAuthorid(String authorid) {
        this.authorid = authorid;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getUseip() {
        return useip;
    }

    public void setUseip(String useip) {
        this.useip = useip;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(String anonymous) {
        this.anonymous = anonymous;
    }

    public String getIsedit() {
        return isedit;
    }

    public void setIsedit(String isedit) {
        this.isedit = isedit;
    }

    public String getReplies() {
        return replies;
    }

    public void setReplies(String replies) {
        this.replies = replies;
    }

    public String getLiketimes() {
        return liketimes;
    }

    public void setLiketimes(String liketimes) {
        this.liketimes = liketimes;
    }

    public int getLikestatus() {
        return likestatus;
    }

    /**
     * Takes an int, unlike the neighbouring setters, which take strings.
     */
    public void setLikestatus(int likestatus) {
        this.likestatus = likestatus;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    @Override
    public String toString() {
        // Lists fourteen fields ending with dateline. grouptitle, isAuthor and isDel do not appear
        // in this output.
        return "ReplyListBeanNewItem{" +
                "pfid='" + pfid + '\'' +
                ", status='" + status + '\'' +
                ", pid='" + pid + '\'' +
                ", message='" + message + '\'' +
                ", authorid='" + authorid + '\'' +
                ", author='" + author + '\'' +
                ", useip='" + useip + '\'' +
                ", avatar='" + avatar + '\'' +
                ", anonymous='" + anonymous + '\'' +
                ", isedit='" + isedit + '\'' +
                ", replies='" + replies + '\'' +
                ", liketimes='" + liketimes + '\'' +
                ", likestatus=" + likestatus +
                ", dateline='" + dateline + '\'' +
                '}';
    }
}
