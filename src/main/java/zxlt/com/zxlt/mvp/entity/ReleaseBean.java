/*
 * Holds a reply whose data is a nested object with no fields, so a reader can only tell whether it
 * is present or null.
 */
package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;

public class ReleaseBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
    }
}
