/*
 * Holds one goods detail response: data is a DataBean with the item's text, price and stock
 * strings, an image list, seller fields, embedded CommentBean evaluations, PublishBean message
 * blocks and a nested RatingBean. All values are set and read through plain accessors with no
 * validation or conversion; lists and the rating are returned as stored, and anything unset is
 * null. Neither DataBean nor RatingBean implements Serializable.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.PublishBean;

public class GoodsDetailsBean extends BaseResponse {

    /**
     * Null until setData runs, so callers must check it before reading any detail.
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
        private String author;
        private String authorid;
        private String avatar;
        /**
         * evaluate uses the same CommentBean type as the result list in GoodsCommentListBean.
         */
        private List<CommentBean> evaluate;
        /**
         * img is a list of strings here, whereas GoodsListBean.DataBean keeps a single img string.
         */
        private List<String> img;
        /**
         * inventory, price, purchase_price, sales and ratingNum are strings; stock checks or price
         * arithmetic need parsing first and fail on non-numeric text.
         */
        private String inventory;
        private String is_show;
        /**
         * message is a list of PublishBean objects from the publish package, not plain text.
         */
        private List<PublishBean> message;
        /**
         * mode_type is a list of strings; nothing here restricts its values or its length.
         */
        private List<String> mode_type;
        private String phone;
        private String price;
        private String purchase_price;
        /**
         * Points to the RatingBean nested below, which is not the same type as the one in
         * GoodsCommentListBean even though the fields match.
         */
        private RatingBean rating;
        private String ratingNum;
        private String sales;
        private String shareurl;
        private String shelf_end;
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

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getAuthorid() {
            return authorid;
        }

        public void setAuthorid(String authorid) {
            this.authorid = authorid;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public List<CommentBean> getEvaluate() {
            return evaluate;
        }

        public void setEvaluate(List<CommentBean> evaluate) {
            this.evaluate = evaluate;
        }

        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }

        public String getInventory() {
            return inventory;
        }

        public void setInventory(String inventory) {
            this.inventory = inventory;
        }

        public String getIs_show() {
            return is_show;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show;
        }

        public List<PublishBean> getMessage() {
            return message;
        }

        public void setMessage(List<PublishBean> message) {
            this.message = message;
        }

        public List<String> getMode_type() {
            return mode_type;
        }

        public void setMode_type(List<String> mode_type) {
            this.mode_type = mode_type;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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

        public RatingBean getRating() {
            return rating;
        }

        public void setRating(RatingBean rating) {
            this.rating = rating;
        }

        public String getRatingNum() {
            return ratingNum;
        }

        public void setRatingNum(String ratingNum) {
            this.ratingNum = ratingNum;
        }

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public String getShareurl() {
            return shareurl;
        }

        public void setShareurl(String shareurl) {
            this.shareurl = shareurl;
        }

        public String getShelf_end() {
            return shelf_end;
        }

        public void setShelf_end(String shelf_end) {
            this.shelf_end = shelf_end;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        /**
         * Three string fields, perfect, good and bad, declared in that order; nothing ties them to
         * ratingNum or checks that they add up.
         */
        public static class RatingBean {

            private String perfect;
            private String good;
            private String bad;

            public String getPerfect() {
                return perfect;
            }

            public void setPerfect(String perfect) {
                this.perfect = perfect;
            }

            public String getGood() {
                return good;
            }

            public void setGood(String good) {
                this.good = good;
            }

            public String getBad() {
                return bad;
            }

            public void setBad(String bad) {
                this.bad = bad;
            }
        }
    }
}
