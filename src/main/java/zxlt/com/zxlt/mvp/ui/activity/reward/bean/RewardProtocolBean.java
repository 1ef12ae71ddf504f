/*
 * Response wrapper whose data object declares no fields, so only the inherited BaseResponse fields
 * carry information.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.bean;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class RewardProtocolBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
