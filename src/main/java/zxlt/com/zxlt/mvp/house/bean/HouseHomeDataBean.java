/*
 * Response model for a list of house entries that a multi-type adapter can show directly, because
 * each DataBean implements MultiTypeEntity. Each entry holds a title, an image, a middle list, a
 * tag list and two price strings. Nothing here parses or defaults any value.
 */
package zxlt.com.zxlt.mvp.house.bean;

import com.crazysunj.multitypeadapter.entity.MultiTypeEntity;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class HouseHomeDataBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements MultiTypeEntity {

        /**
         * Returned by getId, which serves as the MultiTypeEntity id; it reads 0 until set.
         */
        private long id;
        private String img;
        private String title;
        /**
         * middle and tag are string lists in the order received; null until set, so check before
         * iterating.
         */
        private List<String> middle;
        private List<String> tag;
        /**
         * price and avg_price stay Strings, so any numeric comparison needs parsing first.
         */
        private String price;
        private String avg_price;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<String> getMiddle() {
            return middle;
        }

        public void setMiddle(List<String> middle) {
            this.middle = middle;
        }

        public List<String> getTag() {
            return tag;
        }

        public void setTag(List<String> tag) {
            this.tag = tag;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getAvg_price() {
            return avg_price;
        }

        public void setAvg_price(String avg_price) {
            this.avg_price = avg_price;
        }

        /**
         * Always 0, so every entry uses the same view type in the adapter.
         */
        @Override
        public int getItemType() {
            return 0;
        }
    }
}
