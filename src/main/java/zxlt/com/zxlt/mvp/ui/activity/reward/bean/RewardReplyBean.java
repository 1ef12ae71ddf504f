/*
 * Response wrapper for one page of reward replies: a list of ReplyMoreBean and a total.
 * RewardDetailActivity appends the list to its adapter and passes total to the sort bar item.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.bean;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.ReplyMoreBean;

public class RewardReplyBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ReplyMoreBean> list;
        /**
         * total arrives as a String and is handed on without parsing, so no numeric format is
         * checked here.
         */
        private String total;

        public List<ReplyMoreBean> getList() {
            return list;
        }

        public void setList(List<ReplyMoreBean> list) {
            this.list = list;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
