/*
 * A response type made of BaseResponse plus a data object carrying a single uid string, which
 * stays null if never set.
 */
package zxlt.com.zxlt.mvp.ui.activity.register.bean;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class RegisterStepOneBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String uid;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
