/*
 * Response model whose data is a list of trade classes. Each class has a name, id and img string
 * plus a select flag. select starts false on a new instance and changes only through setSelect.
 */
package zxlt.com.zxlt.mvp.ui.fragment.yellowpage.bean;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class TradeClassBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String id;
        private String img;
        /**
         * A plain boolean, so it reads false until set and is never null.
         */
        private boolean select;

        public DataBean() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
