/*
 * Holds a managed goods list response: data is a list of DataBean rows, each carrying oid and tid
 * identifiers, subject and image strings, price, amount and consumption text, two time strings, a
 * displayorder string and a delivery_type string list. Fields are read and written through plain
 * accessors; unset values stay null.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class GoodsManagerListBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Rows carry both oid and tid; the accessors keep them independent of each other.
         */
        private String oid;
        private String amount;
        private String consumption;
        /**
         * A list of strings, the same shape as delivery_type in GoodsOrderBean and
         * GoodsOrderDetailBean.
         */
        private List<String> delivery_type;
        /**
         * Held as text, so ordering rows by it numerically needs parsing first; a plain string
         * sort puts 10 before 9.
         */
        private String displayorder;
        private String img;
        /**
         * pay_time and settlement_time are strings; no date parsing happens here.
         */
        private String pay_time;
        private String price;
        private String settlement_time;
        private String subject;
        private String tid;

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getConsumption() {
            return consumption;
        }

        public void setConsumption(String consumption) {
            this.consumption = consumption;
        }

        public List<String> getDelivery_type() {
            return delivery_type;
        }

        public void setDelivery_type(List<String> delivery_type) {
            this.delivery_type = delivery_type;
        }

        public String getDisplayorder() {
            return displayorder;
        }

        public void setDisplayorder(String displayorder) {
            this.displayorder = displayorder;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSettlement_time() {
            return settlement_time;
        }

        public void setSettlement_time(String settlement_time) {
            this.settlement_time = settlement_time;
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
