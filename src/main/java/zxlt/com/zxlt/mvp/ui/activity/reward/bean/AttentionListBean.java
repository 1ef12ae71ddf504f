/*
 * Holds a two-level list of named entries. Each DataBean group carries an id, a name and its own
 * list of ChildBean entries, and each ChildBean carries an id, a name and an is_follow value. No
 * field has a default, so any value missing from the source stays null. Getters return the stored
 * list objects themselves, not copies.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.bean;

import java.util.List;

public class AttentionListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when absent; nothing here swaps in an empty list.
         */
        private List<ChildBean> child;
        private String id;
        private String name;

        public List<ChildBean> getChild() {
            return child;
        }

        public void setChild(List<ChildBean> child) {
            this.child = child;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static class ChildBean {

            private String name;
            /**
             * Kept as a String, so compare it with equals rather than as a boolean or a number.
             */
            private String is_follow;
            private String id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIs_follow() {
                return is_follow;
            }

            public void setIs_follow(String is_follow) {
                this.is_follow = is_follow;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
