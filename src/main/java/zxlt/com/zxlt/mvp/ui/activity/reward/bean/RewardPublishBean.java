/*
 * Response wrapper whose only payload is a single tid string inside data.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.bean;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class RewardPublishBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean is Serializable, so it can be put into an Intent or Bundle extra as it is.
     */
    public static class DataBean implements java.io.Serializable {

        private String tid;

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }
    }
}
