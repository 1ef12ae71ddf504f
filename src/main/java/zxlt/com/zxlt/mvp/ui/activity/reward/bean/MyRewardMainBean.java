/*
 * Holds a response whose data contains two separate lists, xs and jd, that share the RewardBean
 * row type. Each list is null when absent, and getters return the stored list without copying, so
 * check each one before iterating.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.bean;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class MyRewardMainBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<RewardBean> xs;
        private List<RewardBean> jd;

        public List<RewardBean> getXs() {
            return xs;
        }

        public void setXs(List<RewardBean> xs) {
            this.xs = xs;
        }

        public List<RewardBean> getJd() {
            return jd;
        }

        public void setJd(List<RewardBean> jd) {
            this.jd = jd;
        }
    }
}
