/*
 * Response for a merchant publish call: data wraps a single tid string over the shared
 * BaseResponse fields and is null until set.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.bean;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class MerchantPublishBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String tid;

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }
    }
}
