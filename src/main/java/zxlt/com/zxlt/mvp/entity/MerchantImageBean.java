/*
 * Wraps a response whose data carries one img string; the outer type only exposes that nested
 * DataBean.
 */
package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;

public class MerchantImageBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null until set, so check it before using it.
         */
        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
