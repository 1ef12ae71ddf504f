/*
 * Response wrapper extending BaseResponse whose data is a list of listing records. Every field of
 * a record is a String, including pay_time, refresh_time, shelf_end, status and views. No date
 * parsing or numeric conversion happens here, so callers that compare times or counts must parse
 * them and handle null or malformed values themselves.
 */
package zxlt.com.zxlt.mvp.house.bean;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class MyHouseBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String img;
        /**
         * Times are raw strings in whatever format arrives, and nothing here validates or converts
         * them.
         */
        private String pay_time;
        private String refresh_time;
        private String shelf_end;
        /**
         * A String, so comparisons must use equals, because == on strings compares references.
         */
        private String status;
        private String title;
        private String type;
        /**
         * Held as text, so sorting on it is lexical: "10" comes before "9" unless the values are
         * parsed first.
         */
        private String views;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getRefresh_time() {
            return refresh_time;
        }

        public void setRefresh_time(String refresh_time) {
            this.refresh_time = refresh_time;
        }

        public String getShelf_end() {
            return shelf_end;
        }

        public void setShelf_end(String shelf_end) {
            this.shelf_end = shelf_end;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getViews() {
            return views;
        }

        public void setViews(String views) {
            this.views = views;
        }
    }
}
