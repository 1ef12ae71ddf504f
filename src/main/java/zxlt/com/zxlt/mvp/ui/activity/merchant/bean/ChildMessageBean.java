/*
 * Response whose data wraps a DataBean with a list of ListBean entries, and each entry nests one
 * ParentBean carrying author details, text and images. The nesting goes three levels deep.
 * Reaching a parent's image list means checking data, list, the entry and parent for null in turn.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.bean;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class ChildMessageBean extends BaseResponse {

    /**
     * Null until set; the getter returns the stored DataBean itself.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry: author, id and message are its own, while parent holds a second, richer set
         * of fields.
         */
        public static class ListBean {

            private String author;
            private String id;
            private String message;
            /**
             * May be null when unset; check it before calling any of its getters.
             */
            private ParentBean parent;

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public ParentBean getParent() {
                return parent;
            }

            public void setParent(ParentBean parent) {
                this.parent = parent;
            }

            public static class ParentBean {

                private String author;
                /**
                 * The key is fan here but fans in ParentMessageBean.ListBean, so copying between
                 * the two types must map it by hand.
                 */
                private String fan;
                private String message;
                /**
                 * dateline is text, as in the other message beans.
                 */
                private String dateline;
                private String avatar;
                /**
                 * A list of strings, possibly null or empty; index into it only after checking its
                 * size.
                 */
                private List<String> img;
                private String grouptitle;

                public String getAuthor() {
                    return author;
                }

                public void setAuthor(String author) {
                    this.author = author;
                }

                public String getFan() {
                    return fan;
                }

                public void setFan(String fan) {
                    this.fan = fan;
                }

                public String getMessage() {
                    return message;
                }

                public void setMessage(String message) {
                    this.message = message;
                }

                public String getDateline() {
                    return dateline;
                }

                public void setDateline(String dateline) {
                    this.dateline = dateline;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public List<String> getImg() {
                    return img;
                }

                public void setImg(List<String> img) {
                    this.img = img;
                }

                public String getGrouptitle() {
                    return grouptitle;
                }

                public void setGrouptitle(String grouptitle) {
                    this.grouptitle = grouptitle;
                }
            }
        }
    }
}
