/*
 * Response whose data is a list of DataBean entries.
 */
package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;
import java.util.List;

public class BannerBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declares no fields, so any value a caller needs from an entry must be added here.
     */
    public static class DataBean implements Serializable {
    }
}
