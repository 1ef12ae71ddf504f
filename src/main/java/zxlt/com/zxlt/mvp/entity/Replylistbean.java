/*
 * Holds a reply whose data is a single record: message text, author details, counters kept as
 * strings, an int likestatus, two string lists (img and attach), and a list of nested SubBean
 * items that are each shaped like a reply of their own. The nested SubBean has the same seventeen
 * fields and types as ReplylistbeanNew.DataBeanNew1, yet the two are distinct classes with no
 * conversion between them. Getters return stored references and setters store arguments as given,
 * so nothing is copied, defaulted or checked.
 */
package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;
import java.util.List;

public class Replylistbean extends BaseResponse {

    /**
     * Null until setData runs; code that reads getData().getSub() must check both levels for null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nineteen fields; compared with ReplyMoreBean it adds subject and choice, lacks isedit,
     * stick, isDel and replyShield, and types likestatus as int rather than String.
     */
    public static class DataBean implements Serializable {

        private String authorid;
        /**
         * liketimes, replies and fans are strings; to add one to a count, parse it, increment it
         * and store it back, e.g. "4" becomes 4, then 5, then "5".
         */
        private String liketimes;
        private String message;
        private String replies;
        private String author;
        private String avatar;
        private String dateline;
        private String fans;
        private String grouptitle;
        private List<String> img;
        /**
         * An int, so an unset value reads 0, and code that branches on it cannot tell unset from
         * 0.
         */
        private int likestatus;
        private String pid;
        private String status;
        /**
         * The nested items live only in this list; each SubBean has its own pid, likestatus and
         * replies, held separately from this record's fields.
         */
        private List<SubBean> sub;
        private String subject;
        private String tid;
        /**
         * Like img, this list can be null on its own, and nothing relates the lengths of the two
         * lists.
         */
        private List<String> attach;
        /**
         * choice and isAuthor are strings, so tests against them compare text; calling equals on a
         * literal avoids a NullPointerException when the field is null.
         */
        private String choice;
        private String isAuthor;

        public String getAuthorid() {
            return authorid;
        }

        public void setAuthorid(String authorid) {
            this.authorid = authorid;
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

        public String getReplies() {
            return replies;
        }

        public void setReplies(String replies) {
            this.replies = replies;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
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

        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }

        public int getLikestatus() {
            return likestatus;
        }

        /**
         * Accepts any int; no range is enforced, so negative or large values are stored unchanged.
         */
        public void setLikestatus(int likestatus) {
            this.likestatus = likestatus;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Returns the stored list, not a copy, so adding or removing items through it changes this
         * record.
         */
        public List<SubBean> getSub() {
            return sub;
        }

        public void setSub(List<SubBean> sub) {
            this.sub = sub;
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

        public List<String> getAttach() {
            return attach;
        }

        public void setAttach(List<String> attach) {
            this.attach = attach;
        }

        public String getChoice() {
            return choice;
        }

        public void setChoice(String choice) {
            this.choice = choice;
        }

        public String getIsAuthor() {
            return isAuthor;
        }

        public void setIsAuthor(String isAuthor) {
            this.isAuthor = isAuthor;
        }

        /**
         * Declared Serializable, but a DataBean serializes as a whole only if every List object
         * assigned to it is serializable too; the outer Replylistbean's serializability rests on
         * BaseResponse.
         */
        public static class SubBean implements Serializable {

            /**
             * All fields except likestatus are strings; none is checked or trimmed when set.
             */
            private String anonymous;
            private String author;
            private String authorid;
            private String avatar;
            private String dateline;
            private String grouptitle;
            private String isAuthor;
            private String isDel;
            private String isedit;
            /**
             * An int here, as in the outer DataBean, so a sub item's value and its parent's can be
             * compared with == directly.
             */
            private int likestatus;
            private String liketimes;
            private String message;
            /**
             * pfid and pid are separate strings; nothing here links a sub item's values to the
             * enclosing record's pid.
             */
            private String pfid;
            private String pid;
            private String replies;
            private String status;
            /**
             * No serialVersionUID is declared in this file, so adding or removing any field, this
             * one included, changes the derived ID and breaks reading older serialized SubBean
             * data.
             */
            private String useip;

            public String getAnonymous() {
                return anonymous;
            }

            public void setAnonymous(String anonymous) {
                this.anonymous = anonymous;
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

            public String getGrouptitle() {
                return grouptitle;
            }

            public void setGrouptitle(String grouptitle) {
                this.grouptitle = grouptitle;
            }

            public String getIsAuthor() {
                return isAuthor;
            }

            public void setIsAuthor(String isAuthor) {
                this.isAuthor = isAuthor;
            }

            public String getIsDel() {
                return isDel;
            }

            public void setIsDel(String isDel) {
                this.isDel = isDel;
            }

            public String getIsedit() {
                return isedit;
            }

            public void setIsedit(String isedit) {
                this.isedit = isedit;
            }

            public int getLikestatus() {
                return likestatus;
            }

            public void setLikestatus(int likestatus) {
                this.likestatus = likestatus;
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

            public String getPfid() {
                return pfid;
            }

            public void setPfid(String pfid) {
                this.pfid = pfid;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getReplies() {
                return replies;
            }

            public void setReplies(String replies) {
                this.replies = replies;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getUseip() {
                return useip;
            }

            public void setUseip(String useip) {
                this.useip = useip;
            }
        }
    }
}
