/*
 * Response whose data is a list of entries, each with an int fid, a name and a classinfo list of
 * typeid and typename pairs.
 */
package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;
import java.util.List;

public class CircleBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null until set; each element is a ClassInFoBean.
         */
        private List<ClassInFoBean> classinfo;
        /**
         * fid is an int here but a String in CollectBean and DetailBean, so convert before
         * comparing, e.g. String.valueOf(entry.getFid()).equals(detail.getFid()).
         */
        private int fid;
        private String name;

        public List<ClassInFoBean> getClassinfo() {
            return classinfo;
        }

        public void setClassinfo(List<ClassInFoBean> classinfo) {
            this.classinfo = classinfo;
        }

        public int getFid() {
            return fid;
        }

        public void setFid(int fid) {
            this.fid = fid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static class ClassInFoBean implements Serializable {

            /**
             * A String, the same type as DetailBean.typeid, so the two compare directly with
             * equals.
             */
            private String typeid;
            private String typename;

            public String getTypeid() {
                return typeid;
            }

            public void setTypeid(String typeid) {
                this.typeid = typeid;
            }

            public String getTypename() {
                return typename;
            }

            public void setTypename(String typename) {
                this.typename = typename;
            }
        }
    }
}
