/*
 * Response whose data object carries a single key string.
 */
package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;

public class AliOssBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A nested class must implement Serializable itself; otherwise serializing the outer bean
     * throws NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String key;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
