/*
 * Response wrapper extending BaseResponse whose data is a list of entries, each with a name, cnt,
 * img and an integer type.
 */
package zxlt.com.zxlt.mvp.house.bean;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class HouseTopNavBean extends BaseResponse {

    /**
     * Null until set, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String cnt;
        private String img;
        /**
         * This is a primitive int, so a missing value reads as 0 rather than null, and code that
         * branches on type cannot tell an absent value from a real 0.
         */
        private int type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCnt() {
            return cnt;
        }

        public void setCnt(String cnt) {
            this.cnt = cnt;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
