/*
 * Holds an order form response: data is one DataBean with item strings (subject, img, ad_slogan,
 * price), the buyer's address, mobile and remark, an amount and a deliveryNum, and a delivery_type
 * string list. The bean only stores what is set and returns it unchanged, with null for anything
 * missing.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class GoodsOrderBean extends BaseResponse {

    /**
     * Null until setData is called, so check it before any nested getter.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String ad_slogan;
        private String address;
        /**
         * amount and price are strings, so computing a total from them means parsing both; text
         * that is not a number makes that parse fail.
         */
        private String amount;
        private String deliveryNum;
        /**
         * delivery_type is a list; callers picking one option index into it and must handle null
         * or empty.
         */
        private List<String> delivery_type;
        private String img;
        private String mobile;
        private String price;
        private String remark;
        private String subject;

        public String getAd_slogan() {
            return ad_slogan;
        }

        public void setAd_slogan(String ad_slogan) {
            this.ad_slogan = ad_slogan;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDeliveryNum() {
            return deliveryNum;
        }

        public void setDeliveryNum(String deliveryNum) {
            this.deliveryNum = deliveryNum;
        }

        public List<String> getDelivery_type() {
            return delivery_type;
        }

        public void setDelivery_type(List<String> delivery_type) {
            this.delivery_type = delivery_type;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }
    }
}
