package zxlt.com.zxlt.mvp.ui.activity.merchant.bean;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

/**
 * Response for a list of messages with no nesting: data wraps a DataBean whose list holds flat
 * ListBean entries. Each entry carries the same kinds of fields as ChildMessageBean's ParentBean,
 * plus an id, and spells the count key fans rather than fan.
 */
public class ParentMessageBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set; treat a null list and an empty one alike.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One flat message entry; no field here is nested.
         */
        public static class ListBean {

            private String author;
            private String avatar;
            private String dateline;
            /**
             * fans and grouptitle are text; fans needs parsing before any count arithmetic.
             */
            private String fans;
            private String grouptitle;
            /**
             * id is text, so equality checks must use equals, not ==.
             */
            private String id;
            /**
             * Image list of strings; null when unset, so check it before iterating or indexing.
             */
            private List<String> img;
            private String message;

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

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public List<String> getImg() {
                return img;
            }

            public void setImg(List<String> img) {
                this.img = img;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }
        }
    }
}
