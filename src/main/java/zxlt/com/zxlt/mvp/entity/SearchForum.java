/*
 * Holds a reply whose data is a list of entries with seven string fields: dateline, fid,
 * forumname, replies, subject, tid and views. Nothing here sorts, filters or removes duplicates
 * from the list; it keeps whatever order it was given.
 */
package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;
import java.util.List;

public class SearchForum extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Implements Serializable on its own; whether the outer SearchForum can be serialized depends
     * on BaseResponse.
     */
    public static class DataBean implements Serializable {

        private String dateline;
        private String fid;
        private String forumname;
        /**
         * Stored as strings along with views, so sorting by them as text puts "10" before "9";
         * parse them to numbers before comparing.
         */
        private String replies;
        private String subject;
        private String tid;
        private String views;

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

        public String getForumname() {
            return forumname;
        }

        public void setForumname(String forumname) {
            this.forumname = forumname;
        }

        public String getReplies() {
            return replies;
        }

        public void setReplies(String replies) {
            this.replies = replies;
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
    }
}
