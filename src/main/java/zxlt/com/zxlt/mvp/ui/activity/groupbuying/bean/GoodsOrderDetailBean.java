/*
 * Holds one order's detail response: data is a DataBean with order identity (order_num, code),
 * buyer details, item details, payment time, status text, refund application fields, deduction
 * fields and a delivery_type list. All fields are plain stored values with accessors; no field is
 * derived from another.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class GoodsOrderDetailBean extends BaseResponse {

    /**
     * Null until setData runs, so check it before reading any order detail.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String address;
        private String amount;
        /**
         * apply_desc and apply_refund are separate strings; setting one leaves the other as it
         * was.
         */
        private String apply_desc;
        private String apply_refund;
        private String code;
        /**
         * consumer and deduct_oid are primitive ints, so an unset value reads as 0 rather than
         * null, and cannot be told apart from one explicitly set to 0.
         */
        private int consumer;
        private int deduct_oid;
        /**
         * The deduct_ fields are four separate values, deduct_oid an int and deduct_order,
         * deduct_price and deduct_reason strings; nothing here keeps them consistent.
         */
        private String deduct_order;
        private String deduct_price;
        private String deduct_reason;
        private List<String> delivery_type;
        private String img;
        private String mobile;
        /**
         * orderStatus is text, so callers must compare it as a string.
         */
        private String orderStatus;
        /**
         * order_num is a string, so leading zeros or long digit runs survive unchanged.
         */
        private String order_num;
        private String pay_time;
        private String price;
        private String remark;
        private String subject;
        private String username;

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

        public String getApply_desc() {
            return apply_desc;
        }

        public void setApply_desc(String apply_desc) {
            this.apply_desc = apply_desc;
        }

        public String getApply_refund() {
            return apply_refund;
        }

        public void setApply_refund(String apply_refund) {
            this.apply_refund = apply_refund;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * Returns 0 when no value was ever set.
         */
        public int getConsumer() {
            return consumer;
        }

        public void setConsumer(int consumer) {
            this.consumer = consumer;
        }

        public int getDeduct_oid() {
            return deduct_oid;
        }

        public void setDeduct_oid(int deduct_oid) {
            this.deduct_oid = deduct_oid;
        }

        public String getDeduct_order() {
            return deduct_order;
        }

        public void setDeduct_order(String deduct_order) {
            this.deduct_order = deduct_order;
        }

        public String getDeduct_price() {
            return deduct_price;
        }

        public void setDeduct_price(String deduct_price) {
            this.deduct_price = deduct_price;
        }

        public String getDeduct_reason() {
            return deduct_reason;
        }

        public void setDeduct_reason(String deduct_reason) {
            this.deduct_reason = deduct_reason;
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

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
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

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
