package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;

public class PublishPermitData extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * An int rather than a boolean, and 0 when never set, so an absent value reads the same as
         * an explicit 0.
         */
        private int allow;
        private String message;

        public int getAllow() {
            return allow;
        }

        public void setAllow(int allow) {
            this.allow = allow;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
