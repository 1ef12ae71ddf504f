/*
 * Wraps a response whose data holds two int counters, one read from the key "private" and one from
 * "sys".
 */
package zxlt.com.zxlt.mvp.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MsgNumberBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * private is a Java keyword and can't be a field name, so Gson maps the JSON key "private"
         * onto privateX. As an int, it reads 0 when never set.
         */
        @SerializedName("private")
        private int privateX;
        private int sys;

        public int getPrivateX() {
            return privateX;
        }

        public void setPrivateX(int privateX) {
            this.privateX = privateX;
        }

        public int getSys() {
            return sys;
        }

        public void setSys(int sys) {
            this.sys = sys;
        }
    }
}
