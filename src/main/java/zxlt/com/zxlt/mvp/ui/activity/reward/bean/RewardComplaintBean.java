/*
 * Holds a response whose data carries a single link String. getData() is null when data is
 * missing, so check it before calling getLink().
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.bean;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class RewardComplaintBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String link;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
