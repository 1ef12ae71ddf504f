/*
 * Response model that adds a list of mixed feed entries to BaseResponse. Each DataBean carries
 * post fields plus img, targets, title, is_ad and a purchase list, so one type stands for more
 * than one kind of entry, and the caller decides which fields to read. Nearly all values are
 * Strings, with no parsing or defaults here. Serializable lets an entry be written out whole.
 */
package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;
import java.util.List;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.GroupBuyingHomeBean;

public class ZXBean extends BaseResponse {

    /**
     * Null until setData or deserialization fills it; the getter returns this same list, not a
     * copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * An entry with no logic of its own; which fields are filled can vary per entry, so any getter
     * may return null.
     */
    public static class DataBean implements Serializable {

        private List<String> attach;
        private String attachtype;
        private String author;
        private String authoravatar;
        private String dateline;
        private String fans;
        private String forumname;
        /**
         * A String, not a boolean, so a test should call equals on a constant with this as the
         * argument, which gives false for null instead of throwing a NullPointerException.
         */
        private String is_ad;
        private String message;
        private String mutual;
        /**
         * replies, sharetimes, views, fans and liketimes are Strings; Integer.parseInt on a null
         * or non-numeric value throws NumberFormatException, so parse each one defensively.
         */
        private String replies;
        private String sharetimes;
        private String subject;
        private String views;
        /**
         * Typed as Object, so its runtime class depends on whatever filled it; check it with
         * instanceof before casting.
         */
        private Object attachvideo;
        private String authorid;
        private String fid;
        private String likestatus;
        private String liketimes;
        private String pid;
        private String shareurl;
        private String tid;
        private String closed;
        private String grouptitle;
        /**
         * Primitive, so it reads 0 when unset while the String fields read null.
         */
        private int imageNum;
        private String status;
        /**
         * img, targets and title are separate fields from subject and attach, and each reads null
         * until set.
         */
        private String img;
        /**
         * Holds GroupBuyingHomeBean.DataBean.ListBean items; serializing an entry also serializes
         * these items, so they must be Serializable for writing to succeed.
         */
        private List<GroupBuyingHomeBean.DataBean.ListBean> purchase;
        private String targets;
        private String title;

        public List<String> getAttach() {
            return attach;
        }

        public void setAttach(List<String> attach) {
            this.attach = attach;
        }

        public String getAttachtype() {
            return attachtype;
        }

        public void setAttachtype(String attachtype) {
            this.attachtype = attachtype;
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

        public String getForumname() {
            return forumname;
        }

        public void setForumname(String forumname) {
            this.forumname = forumname;
        }

        public String getIs_ad() {
            return is_ad;
        }

        public void setIs_ad(String is_ad) {
            this.is_ad = is_ad;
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

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getViews() {
            return views;
        }

        public void setViews(String views) {
            this.views = views;
        }

        public Object getAttachvideo() {
            return attachvideo;
        }

        public void setAttachvideo(Object attachvideo) {
            this.attachvideo = attachvideo;
        }

        public String getAuthorid() {
            return authorid;
        }

        public void setAuthorid(String authorid) {
            this.authorid = authorid;
        }

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public String getLikestatus() {
            return likestatus;
        }

        public void setLikestatus(String likestatus) {
            this.likestatus = likestatus;
        }

        public String getLiketimes() {
            return liketimes;
        }

        public void setLiketimes(String liketimes) {
            this.liketimes = liketimes;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getShareurl() {
            return shareurl;
        }

        public void setShareurl(String shareurl) {
            this.shareurl = shareurl;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getClosed() {
            return closed;
        }

        public void setClosed(String closed) {
            this.closed = closed;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public List<GroupBuyingHomeBean.DataBean.ListBean> getPurchase() {
            return purchase;
        }

        public void setPurchase(List<GroupBuyingHomeBean.DataBean.ListBean> purchase) {
            this.purchase = purchase;
        }

        public String getTargets() {
            return targets;
        }

        public void setTargets(String targets) {
            this.targets = targets;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
