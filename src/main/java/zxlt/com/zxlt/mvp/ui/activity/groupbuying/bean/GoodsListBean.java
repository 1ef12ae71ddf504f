/*
 * Holds a goods list response: data is a list of DataBean rows, each with seven strings such as
 * subject, price, sales and tid. Accessors store and return values as given; the list, when unset,
 * is null rather than empty.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class GoodsListBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String ad_slogan;
        /**
         * A single image string per row, unlike the image list in GoodsDetailsBean.
         */
        private String img;
        /**
         * price, purchase_price and sales are text; sorting or summing them needs parsing first.
         */
        private String price;
        private String purchase_price;
        private String sales;
        private String subject;
        /**
         * tid is the only identifier field in a row.
         */
        private String tid;

        public String getAd_slogan() {
            return ad_slogan;
        }

        public void setAd_slogan(String ad_slogan) {
            this.ad_slogan = ad_slogan;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPurchase_price() {
            return purchase_price;
        }

        public void setPurchase_price(String purchase_price) {
            this.purchase_price = purchase_price;
        }

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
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
