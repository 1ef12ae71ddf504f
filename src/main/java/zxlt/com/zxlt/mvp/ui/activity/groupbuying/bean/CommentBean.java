/*
 * Holds one comment as read from JSON with Gson: five numeric scores, text and display flags,
 * author, images and video, replies, and a list of appended follow-ups. Each field maps to the
 * JSON key of its own name unless @SerializedName gives another key, so a renamed field keeps
 * working only while its annotation stays. AppendBean repeats most of the outer fields for a
 * follow-up and declares its own AttachvideoBean and ReplyBean, which its fields use in place of
 * the outer ones. Missing keys leave objects and lists null and the scores at 0.0.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

/**
 * Extends BaseResponse, so the fields that class declares are read from the same JSON object as
 * the comment's own fields.
 */
public class CommentBean extends BaseResponse {

    /**
     * The scores are the only numeric fields. An absent key reads as 0.0, which looks the same as
     * a real zero score.
     */
    private double description;
    private double attitude;
    private double quality;
    private double efficiency;
    private double fee;
    private String subject;
    /**
     * Flags such as anonymous and the *_show fields are kept as the raw strings the server sends.
     * Nothing here turns them into booleans.
     */
    private String anonymous;
    private String attachment;
    /**
     * dateline is held as a string, and no format or unit is applied to it here.
     */
    private String dateline;
    /**
     * Read from the JSON key "append". The field and its accessors use other names, so this
     * annotation is what links them.
     */
    @SerializedName("append")
    private List<AppendBean> appendList;
    private String id;
    private String authorid;
    /**
     * rating is a string and is kept apart from the five numeric scores above.
     */
    private String rating;
    private String tid;
    private String complaint_show;
    private String edit_show;
    private String reply_show;
    private String append_show;
    private String avatar;
    private String author;
    private String grouptitle;
    /**
     * imgNum is a separate string from the server, and nothing here ties it to the size of img.
     */
    private String imgNum;
    private List<String> img;
    /**
     * The element type is CommentBean.ReplyBean. AppendBean's replies use a different class with
     * the same name.
     */
    private List<ReplyBean> reply;
    /**
     * Uses the outer CommentBean.AttachvideoBean.
     */
    private AttachvideoBean attachvideo;
    private String message;

    /**
     * Each getter returns the field as stored, with no conversion and no default.
     */
    public double getEfficiency() {
        return efficiency;
    }

    public void setEfficiency(double efficiency) {
        this.efficiency = efficiency;
    }


    public double getDescription() {
        return description;
    }

    public void setDescription(double description) {
        this.description = description;
    }

    public double getAttitude() {
        return attitude;
    }

    public void setAttitude(double attitude) {
        this.attitude = attitude;
    }

    public double getQuality() {
        return quality;
    }

    public void setQuality(double quality) {
        this.quality = quality;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public String getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(String anonymous) {
        this.anonymous = anonymous;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }


    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAuthorid() {
        return authorid;
    }

    public void setAuthorid(String authorid) {
        this.authorid = authorid;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getComplaint_show() {
        return complaint_show;
    }

    public void setComplaint_show(String complaint_show) {
        this.complaint_show = complaint_show;
    }

    public String getEdit_show() {
        return edit_show;
    }

    public void setEdit_show(String edit_show) {
        this.edit_show = edit_show;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getGrouptitle() {
        return grouptitle;
    }

    public void setGrouptitle(String grouptitle) {
        this.grouptitle = grouptitle;
    }

    public String getImgNum() {
        return imgNum;
    }

    public void setImgNum(String imgNum) {
        this.imgNum = imgNum;
    }

    public String getReply_show() {
        return reply_show;
    }

    public void setReply_show(String reply_show) {
        this.reply_show = reply_show;
    }


    public String getAppend_show() {
        return append_show;
    }

    public void setAppend_show(String append_show) {
        this.append_show = append_show;
    }

    public List<String> getImg() {
        return img;
    }

    /**
     * Setters store the given list reference as is, so later changes the caller makes to it show
     * through the getter.
     */
    public void setImg(List<String> img) {
        this.img = img;
    }

    public List<ReplyBean> getReply() {
        return reply;
    }

    public void setReply(List<ReplyBean> reply) {
        this.reply = reply;
    }

    public AttachvideoBean getAttachvideo() {
        return attachvideo;
    }

    public void setAttachvideo(AttachvideoBean attachvideo) {
        this.attachvideo = attachvideo;
    }

    /**
     * The X suffix on these accessors does not affect Gson, which reaches the appendList field
     * through its annotation.
     */
    public List<AppendBean> getAppendX() {
        return appendList;
    }

    public void setAppendX(List<AppendBean> appendList) {
        this.appendList = appendList;
    }

    /**
     * A reply under the main comment. Like the other nested beans it is Serializable, so Java
     * serialization can write it.
     */
    public static class ReplyBean implements Serializable {

        private String authorid;
        private String dateline;
        private String attachment;
        private String pid;
        private String author;
        private String imgNum;
        /**
         * The element type is left open, so each element is read as a plain Object and callers
         * must check its type before use.
         */
        private List<?> img;
        private String isedit;
        private String message;

        public String getIsedit() {
            return isedit;
        }

        public void setIsedit(String isedit) {
            this.isedit = isedit;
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

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public String getAttachment() {
            return attachment;
        }

        public void setAttachment(String attachment) {
            this.attachment = attachment;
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

        public String getImgNum() {
            return imgNum;
        }

        public void setImgNum(String imgNum) {
            this.imgNum = imgNum;
        }

        public List<?> getImg() {
            return img;
        }

        public void setImg(List<?> img) {
            this.img = img;
        }
    }

    public static class AttachvideoBean implements Serializable {

        /**
         * These field names are capitalised to match the JSON keys exactly, because Gson uses the
         * field name as the key.
         */
        private String VideoId;
        private String CoverURL;
        private String PlayAuth;
        /**
         * Width and Height are held as strings, so callers that need numbers must parse them.
         */
        private String Width;
        private String Height;

        /**
         * A missing key leaves the field null, and the getter returns that null.
         */
        public String getVideoId() {
            return VideoId;
        }

        /**
         * The parameter name differs in case from the field, so the plain assignment reaches the
         * field without this.
         */
        public void setVideoId(String videoId) {
            VideoId = videoId;
        }

        public String getCoverURL() {
            return CoverURL;
        }

        public void setCoverURL(String coverURL) {
            CoverURL = coverURL;
        }

        public String getPlayAuth() {
            return PlayAuth;
        }

        public void setPlayAuth(String playAuth) {
            PlayAuth = playAuth;
        }

        public String getWidth() {
            return Width;
        }

        public void setWidth(String width) {
            Width = width;
        }

        public String getHeight() {
            return Height;
        }

        public void setHeight(String height) {
            Height = height;
        }
    }

    /**
     * One follow-up appended to the comment, read from an element of the "append" array.
     */
    public static class AppendBean implements Serializable {
        private String message;
        private String dateline;
        private String attachment;
        private String id;
        /**
         * The annotated fields here carry the JSON key of the outer field they mirror, so a
         * follow-up object uses the same keys as a comment, e.g. "edit_show" and "img".
         */
        @SerializedName("edit_show")
        private String appendEditShow;
        /**
         * Unlike the outer class, this field reads a "complaint" key, not "complaint_show".
         */
        private String complaint;
        /**
         * Inside AppendBean the simple name AttachvideoBean means the nested
         * AppendBean.AttachvideoBean, which shadows the outer class. The two types cannot be
         * assigned to each other.
         */
        @SerializedName("attachvideo")
        private AttachvideoBean appendAttachvideo;
        @SerializedName("reply_show")
        private String appendReplyShow;
        @SerializedName("img")
        private List<String> appendImg;
        /**
         * In the same way, ReplyBean here is AppendBean.ReplyBean, not CommentBean.ReplyBean.
         */
        @SerializedName("reply")
        private List<ReplyBean> appendReply;


        /**
         * These accessors carry an X suffix while the fields keep plain names. Gson ignores
         * accessors, so only the field names and annotations decide the keys.
         */
        public String getMessageX() {
            return message;
        }

        public void setMessageX(String appendMessage) {
            this.message = appendMessage;
        }

        public String getDatelineX() {
            return dateline;
        }

        public void setDatelineX(String appendDateline) {
            this.dateline = appendDateline;
        }

        public String getAttachmentX() {
            return attachment;
        }

        public void setAttachmentX(String appendAttachment) {
            this.attachment = appendAttachment;
        }

        public String getIdX() {
            return id;
        }

        public void setIdX(String appendId) {
            this.id = appendId;
        }

        public String getEdit_showX() {
            return appendEditShow;
        }

        public void setEdit_showX(String appendEditShow) {
            this.appendEditShow = appendEditShow;
        }

        public String getComplaint() {
            return complaint;
        }

        public void setComplaint(String complaint) {
            this.complaint = complaint;
        }

        public AttachvideoBean getAttachvideoX() {
            return appendAttachvideo;
        }

        public void setAttachvideoX(AttachvideoBean appendAttachvideo) {
            this.appendAttachvideo = appendAttachvideo;
        }

        public String getReply_showX() {
            return appendReplyShow;
        }

        public void setReply_showX(String appendReplyShow) {
            this.appendReplyShow = appendReplyShow;
        }

        public List<String> getImgX() {
            return appendImg;
        }

        public void setImgX(List<String> appendImg) {
            this.appendImg = appendImg;
        }

        public List<ReplyBean> getReplyX() {
            return appendReply;
        }

        public void setReplyX(List<ReplyBean> appendReply) {
            this.appendReply = appendReply;
        }

        /**
         * Has the same keys and fields as CommentBean.AttachvideoBean but is a separate type, so a
         * change to one is not picked up by the other.
         */
        public static class AttachvideoBean implements Serializable {

            private String VideoId;
            private String CoverURL;
            private String PlayAuth;
            private String Width;
            private String Height;

            public String getVideoId() {
                return VideoId;
            }

            public void setVideoId(String videoId) {
                VideoId = videoId;
            }

            public String getCoverURL() {
                return CoverURL;
            }

            public void setCoverURL(String coverURL) {
                CoverURL = coverURL;
            }

            public String getPlayAuth() {
                return PlayAuth;
            }

            public void setPlayAuth(String playAuth) {
                PlayAuth = playAuth;
            }

            public String getWidth() {
                return Width;
            }

            public void setWidth(String width) {
                Width = width;
            }

            public String getHeight() {
                return Height;
            }

            public void setHeight(String height) {
                Height = height;
            }
        }

        /**
         * Has the same keys as CommentBean.ReplyBean with the fields in another order. Order does
         * not matter to Gson, but the two types stay distinct.
         */
        public static class ReplyBean implements Serializable {

            private String isedit;
            private String message;
            private String authorid;
            private String dateline;
            private String attachment;
            private String pid;
            private String author;
            private String imgNum;
            /**
             * The element type is left open here too, so the elements are read as plain Objects.
             */
            private List<?> img;

            public String getIsedit() {
                return isedit;
            }

            public void setIsedit(String isedit) {
                this.isedit = isedit;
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

            public String getDateline() {
                return dateline;
            }

            public void setDateline(String dateline) {
                this.dateline = dateline;
            }

            public String getAttachment() {
                return attachment;
            }

            public void setAttachment(String attachment) {
                this.attachment = attachment;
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

            public String getImgNum() {
                return imgNum;
            }

            public void setImgNum(String imgNum) {
                this.imgNum = imgNum;
            }

            public List<?> getImg() {
                return img;
            }

            public void setImg(List<?> img) {
                this.img = img;
            }
        }
    }
}
