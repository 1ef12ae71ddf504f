/*
 * Response model whose data holds two lists, self of SelfBean and top of HeadBean. Both element
 * types carry the same fid, subject and tid strings, the three that RoofPlacementItemBean also
 * holds apart from type. All nested types are static and are filled only through their setters, so
 * every field stays null until it is set.
 */
package zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.bean;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class PlateRoofPlacementBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Both lists can be null when nothing was set, so each needs its own check before use.
     */
    public static class DataBean {

        private List<SelfBean> self;
        /**
         * The field is named top but holds HeadBean elements; the getter and setter keep the name
         * top.
         */
        private List<HeadBean> top;

        public List<SelfBean> getSelf() {
            return self;
        }

        public void setSelf(List<SelfBean> self) {
            this.self = self;
        }

        public List<HeadBean> getTop() {
            return top;
        }

        public void setTop(List<HeadBean> top) {
            this.top = top;
        }

        /**
         * Identical in fields to SelfBean but a distinct type, so the two lists cannot share a
         * variable of one element type.
         */
        public static class HeadBean {

            private String fid;
            private String subject;
            private String tid;

            public String getFid() {
                return fid;
            }

            public void setFid(String fid) {
                this.fid = fid;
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
        }

        /**
         * Same fid, subject and tid as HeadBean, every one kept as a string.
         */
        public static class SelfBean {

            private String fid;
            private String subject;
            private String tid;

            public String getFid() {
                return fid;
            }

            public void setFid(String fid) {
                this.fid = fid;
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
        }
    }
}
