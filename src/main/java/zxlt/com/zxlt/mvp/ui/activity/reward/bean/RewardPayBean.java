/*
 * Response wrapper for the signed payment parameters the server returns for a reward payment.
 * RewardDetailActivity copies each DataBean field one to one into a WeChat PayReq and sends it, so
 * every value has to reach the SDK exactly as received.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.bean;

import com.google.gson.annotations.SerializedName;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class RewardPayBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String noncestr;
        /**
         * package is a Java keyword, so the field is named packageX and Gson maps the JSON key
         * package onto it. Without the annotation the field would stay null, and so would
         * PayReq.packageValue.
         */
        @SerializedName("package")
        private String packageX;
        private String partnerid;
        private String prepayid;
        private String sign;
        /**
         * Kept as a String because PayReq.timeStamp is also a String. It is passed through without
         * parsing.
         */
        private String timestamp;

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }
}
