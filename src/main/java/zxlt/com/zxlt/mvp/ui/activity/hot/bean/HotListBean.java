/*
 * Response holding a list of hot-list rows: data is a List of DataBean, and each row is a flat set
 * of strings. Every value, including the counts and dateline, is text. A string comparison ranks
 * "10" below "9", so parse views or replies before sorting by them.
 */
package zxlt.com.zxlt.mvp.ui.activity.hot.bean;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class HotListBean extends BaseResponse {

    /**
     * Null until set; the getter returns the same list reference it stores.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String author;
        private String authorid;
        /**
         * dateline is a String here, while MyGroupBuyingOrderBean keeps its dateline as a long, so
         * the two cannot be compared without converting one of them.
         */
        private String dateline;
        private String replies;
        private String subject;
        private String tid;
        private String views;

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

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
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
