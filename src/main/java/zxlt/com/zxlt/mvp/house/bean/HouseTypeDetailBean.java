/*
 * Nests one record under data.list: a single ListBean, not a collection, holding area, avg_price,
 * name, layout, introduction, sales and a list of image strings. Unlike HouseTypeListBean, it does
 * not extend BaseResponse. HouseTypeListBean's LayoutBean has the same fields plus mark, but keeps
 * img as one String. Readers must walk data and then list, checking each level for null.
 */
package zxlt.com.zxlt.mvp.house.bean;

import java.util.List;

public class HouseTypeDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Despite its name, this holds one ListBean object, so the nested data is a single record
         * rather than a list.
         */
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public static class ListBean {

            private String area;
            private String avg_price;
            /**
             * A List here, whereas HouseTypeListBean.DataBean.LayoutBean holds img as a single
             * String, so code moving between the two shapes must convert.
             */
            private List<String> img;
            private String introduction;
            private String layout;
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

            public List<String> getImg() {
                return img;
            }

            public void setImg(List<String> img) {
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
