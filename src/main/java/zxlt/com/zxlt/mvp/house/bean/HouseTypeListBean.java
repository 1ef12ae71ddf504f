/*
 * Response wrapper extending BaseResponse whose data carries a num string and a list of LayoutBean
 * records. Each LayoutBean is a flat set of string fields, identical to
 * NewHouseDetailBean.DataBean.LayoutBean.ListBean, so the two stay interchangeable only while both
 * change together.
 */
package zxlt.com.zxlt.mvp.house.bean;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class HouseTypeListBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as a String apart from layout, and nothing here ties it to layout.size(), so the
         * two can disagree.
         */
        private String num;
        private List<LayoutBean> layout;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public List<LayoutBean> getLayout() {
            return layout;
        }

        public void setLayout(List<LayoutBean> layout) {
            this.layout = layout;
        }

        public static class LayoutBean {

            private String area;
            /**
             * Underscore names such as avg_price are kept in both field and accessor names.
             * Renaming a field changes the name that any field-based mapping would look for.
             */
            private String avg_price;
            /**
             * One String per record here, whereas HouseTypeDetailBean.DataBean.ListBean holds img
             * as a List of strings.
             */
            private String img;
            private String introduction;
            private String layout;
            private String mark;
            private String name;
            private String sales;

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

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

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getLayout() {
                return layout;
            }

            public void setLayout(String layout) {
                this.layout = layout;
            }

            public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSales() {
                return sales;
            }

            public void setSales(String sales) {
                this.sales = sales;
            }
        }
    }
}
