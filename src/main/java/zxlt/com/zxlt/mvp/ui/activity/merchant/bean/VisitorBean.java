/*
 * Response for visitor data: data wraps a DataBean with two summary strings, total and userNum,
 * and a visit list of VisitBean entries. Nothing here ties the summary values to the list, so
 * total need not equal visit.size(). Read the summary values and the list separately.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.bean;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class VisitorBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String total;
        private String userNum;
        /**
         * Null until set; handle null and empty the same way when rendering.
         */
        private List<VisitBean> visit;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getUserNum() {
            return userNum;
        }

        public void setUserNum(String userNum) {
            this.userNum = userNum;
        }

        public List<VisitBean> getVisit() {
            return visit;
        }

        public void setVisit(List<VisitBean> visit) {
            this.visit = visit;
        }

        public static class VisitBean {

            /**
             * vuid and vusername carry a v prefix, unlike uid and username in VListBean, so code
             * shared between the two beans must map these keys by hand.
             */
            private String vuid;
            private String avatar;
            /**
             * dateline is text here as well, with no format fixed by this class.
             */
            private String dateline;
            private String fans;
            /**
             * fans and mutual are strings; a missing value is null, not 0 or false.
             */
            private String mutual;
            private String vusername;

            public String getVuid() {
                return vuid;
            }

            public void setVuid(String vuid) {
                this.vuid = vuid;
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

            public String getMutual() {
                return mutual;
            }

            public void setMutual(String mutual) {
                this.mutual = mutual;
            }

            public String getVusername() {
                return vusername;
            }

            public void setVusername(String vusername) {
                this.vusername = vusername;
            }
        }
    }
}
