/*
 * Models a shop home response. DataBean carries the search filter definitions as SearchShowBean
 * and SearchHideBean lists, a page of listing rows as ListBean, and classification entries as
 * ClassBean. ListBean implements MultiTypeEntity with its parsed id as the id and a single item
 * type of 0, so rows can feed a multi-type adapter directly. Gson binds the JSON key class to
 * classX through @SerializedName.
 */
package zxlt.com.zxlt.mvp.house.bean;

import com.crazysunj.multitypeadapter.entity.MultiTypeEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class ShopHomeBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<SearchShowBean> searchShow;
        private List<SearchHideBean> searchHide;
        private List<ListBean> list;
        /**
         * class is a Java keyword and cannot name a field, so this annotation maps the JSON key
         * class onto classX. Without it, classX stays null after Gson parsing.
         */
        @SerializedName("class")
        private List<ClassBean> classX;

        public List<SearchShowBean> getSearchShow() {
            return searchShow;
        }

        public void setSearchShow(List<SearchShowBean> searchShow) {
            this.searchShow = searchShow;
        }

        public List<SearchHideBean> getSearchHide() {
            return searchHide;
        }

        public void setSearchHide(List<SearchHideBean> searchHide) {
            this.searchHide = searchHide;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<ClassBean> getClassX() {
            return classX;
        }

        public void setClassX(List<ClassBean> classX) {
            this.classX = classX;
        }

        public static class ClassBean {

            private String info;
            /**
             * app_img keeps snake case because, with no annotation, Gson matches the field name to
             * the JSON key.
             */
            private String app_img;
            private String subclass;

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public String getApp_img() {
                return app_img;
            }

            public void setApp_img(String app_img) {
                this.app_img = app_img;
            }

            public String getSubclass() {
                return subclass;
            }

            public void setSubclass(String subclass) {
                this.subclass = subclass;
            }
        }

        /**
         * Unlike the detail sections, getId returns the parsed id field, so each row carries its
         * own id. A row whose payload lacks id keeps the default 0 and shares that id with any
         * other such row.
         */
        public static class ListBean implements MultiTypeEntity {

            private String avg_price;
            private String img;
            /**
             * middle and tag are plain string lists that stay null when the key is absent, so
             * check for null before iterating.
             */
            private List<String> middle;
            private String price;
            private List<String> tag;
            private String title;
            private long id;

            public String getAvg_price() {
                return avg_price;
            }

            public void setAvg_price(String avg_price) {
                this.avg_price = avg_price;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public List<String> getMiddle() {
                return middle;
            }

            public void setMiddle(List<String> middle) {
                this.middle = middle;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public List<String> getTag() {
                return tag;
            }

            public void setTag(List<String> tag) {
                this.tag = tag;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            /**
             * Every row returns item type 0, so all list rows use one layout type.
             */
            @Override
            public int getItemType() {
                return 0;
            }
        }
    }
}
