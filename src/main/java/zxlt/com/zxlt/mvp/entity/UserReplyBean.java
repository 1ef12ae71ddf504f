/*
 * Holds a list of DataBean records, each with author, forum, thread and post identifiers,
 * counters, attachment data and status text. The list is returned by reference from getData, so
 * callers that page or filter it change this bean's contents. Almost every value is a String; only
 * imageNum is an int and attachvideo is an untyped Object.
 */
package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;
import java.util.List;

public class UserReplyBean extends BaseResponse {

    /**
     * Null until setData; an empty list and null are separate states, so iterate only after a null
     * check.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * No equals or hashCode override, so two DataBean objects with the same pid are still distinct
     * in a set, and List.remove with a fresh instance will not find an existing entry.
     */
    public static class DataBean implements Serializable {

        /**
         * One String per attachment; the list's size is not tied to imageNum, which is stored
         * separately and never recomputed from it.
         */
        private List<String> attach;
        private String authorid;
        private String fans;
        private String forumname;
        /**
         * liketimes, replies, views, sharetimes and fans are counts kept as Strings; updating one
         * locally means parsing it, adding 1 and storing String.valueOf of the result, turning "4"
         * into "5".
         */
        private String liketimes;
        private String message;
        private String mutual;
        /**
         * pid, tid, fid and authorid are separate String identifiers; no check here ties them to
         * each other or to forumname and author.
         */
        private String pid;
        private String subject;
        private String tid;
        private String views;
        /**
         * attachtype is free text; nothing here checks that it agrees with attach or attachvideo.
         */
        private String attachtype;
        /**
         * Declared as Object, so any value can be stored and callers must check its runtime type
         * before casting. Because DataBean is Serializable and this field is not transient,
         * whatever is stored here must itself be Serializable or writing the bean throws
         * NotSerializableException.
         */
        private Object attachvideo;
        private String author;
        private String authoravatar;
        private String closed;
        private String dateline;
        private String fid;
        private String grouptitle;
        /**
         * Primitive int defaulting to 0, so an unset count and an explicit zero cannot be told
         * apart.
         */
        private int imageNum;
        /**
         * likestatus, closed and status are Strings rather than booleans, so tests need equals on
         * text and a guard for null.
         */
        private String likestatus;
        private String replies;
        private String sharetimes;
        /**
         * shareurl is held exactly as given; nothing here validates or builds it.
         */
        private String shareurl;
        private String status;

        public List<String> getAttach() {
            return attach;
        }

        public void setAttach(List<String> attach) {
            this.attach = attach;
        }

        public String getAuthorid() {
            return authorid;
        }

        public void setAuthorid(String authorid) {
            this.authorid = authorid;
        }

        public String getFans() {
            return fans;
        }

        public void setFans(String fans) {
            this.fans = fans;
        }

        public String getForumname() {
            return forumname;
        }

        public void setForumname(String forumname) {
            this.forumname = forumname;
        }

        public String getLiketimes() {
            return liketimes;
        }

        public void setLiketimes(String liketimes) {
            this.liketimes = liketimes;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getMutual() {
            return mutual;
        }

        public void setMutual(String mutual) {
            this.mutual = mutual;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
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

        public String getViews() {
            return views;
        }

        public void setViews(String views) {
            this.views = views;
        }

        public String getAttachtype() {
            return attachtype;
        }

        public void setAttachtype(String attachtype) {
            this.attachtype = attachtype;
        }

        public Object getAttachvideo() {
            return attachvideo;
        }

        public void setAttachvideo(Object attachvideo) {
            this.attachvideo = attachvideo;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getAuthoravatar() {
            return authoravatar;
        }

        public void setAuthoravatar(String authoravatar) {
            this.authoravatar = authoravatar;
        }

        public String getClosed() {
            return closed;
        }

        public void setClosed(String closed) {
            this.closed = closed;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public String getGrouptitle() {
            return grouptitle;
        }

        public void setGrouptitle(String grouptitle) {
            this.grouptitle = grouptitle;
        }

        public int getImageNum() {
            return imageNum;
        }

        public void setImageNum(int imageNum) {
            this.imageNum = imageNum;
        }

        public String getLikestatus() {
            return likestatus;
        }

        public void setLikestatus(String likestatus) {
            this.likestatus = likestatus;
        }

        public String getReplies() {
            return replies;
        }

        public void setReplies(String replies) {
            this.replies = replies;
        }

        public String getSharetimes() {
            return sharetimes;
        }

        public void setSharetimes(String sharetimes) {
            this.sharetimes = sharetimes;
        }

        public String getShareurl() {
            return shareurl;
        }

        public void setShareurl(String shareurl) {
            this.shareurl = shareurl;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
