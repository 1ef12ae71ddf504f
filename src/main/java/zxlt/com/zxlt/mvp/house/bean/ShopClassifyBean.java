/*
 * Carries a list of classification entries, each with info, img, template and typeId, all as
 * Strings. It does not extend BaseResponse, and its data is a list rather than a single DataBean
 * as in the sibling beans.
 */
package zxlt.com.zxlt.mvp.house.bean;

import java.util.List;

public class ShopClassifyBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * typeId is a String, so code matching it against an id must compare the text with equals, not
     * with ==.
     */
    public static class DataBean {

        private String info;
        private String img;
        private String template;
        private String typeId;

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTemplate() {
            return template;
        }

        public void setTemplate(String template) {
            this.template = template;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }
    }
}
