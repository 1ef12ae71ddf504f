/*
 * A two-level category tree: data lists DataBean entries, each with an id, a name and a child list
 * of ChildBean entries that have their own id and name. Unlike most response types here, it
 * doesn't extend BaseResponse, so data is its only content.
 */
package zxlt.com.zxlt.mvp.ui.activity.register.bean;

import java.io.Serializable;
import java.util.List;

public class IndustryCategoryBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable at both levels, so a chosen entry or child can be serialized by itself.
     */
    public static class DataBean implements Serializable {

        /**
         * Null until set; callers should handle both a null and an empty child list.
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

        public static class ChildBean implements Serializable {

            private String id;
            private String name;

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
        }
    }
}
