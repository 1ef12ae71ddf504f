/*
 * Response model whose data bundles two lists, named searchShow and searchHide, with one list of
 * house entries. ListBean holds each entry's fields as plain strings and string lists. Unlike
 * HouseHomeDataBean's entries, ListBean is not a MultiTypeEntity and keeps id as a String, so
 * moving an entry between the two needs an explicit conversion.
 */
package zxlt.com.zxlt.mvp.house.bean;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class HouseListBean extends BaseResponse {

    /**
     * Null until set; check it before reading any of the three lists.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * searchShow and searchHide hold different element types and are kept apart; each is null
         * until set.
         */
        private List<SearchShowBean> searchShow;
        private List<SearchHideBean> searchHide;
        private List<ListBean> list;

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

        public static class ListBean {

            private String avg_price;
            /**
             * A String here, so converting it to HouseHomeDataBean's long id needs Long.parseLong,
             * which throws NumberFormatException on null or non-numeric text.
             */
            private String id;
            private String img;
            /**
             * middle and tag are string lists in the order received; null until set, so iterate
             * only after a null check.
             */
            private List<String> middle;
            private String price;
            /**
             * Kept as raw text with no parsing or default; null when not set.
             */
            private String stick_start;
            private List<String> tag;
            private String title;

            public String getAvg_price() {
                return avg_price;
            }

            public void setAvg_price(String avg_price) {
                this.avg_price = avg_price;
            }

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

            public String getStick_start() {
                return stick_start;
            }

            public void setStick_start(String stick_start) {
                this.stick_start = stick_start;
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
        }
    }
}
