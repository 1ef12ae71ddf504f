/*
 * Response model whose data carries a list of RewardBean entries plus two summaries, processing
 * and over. Each summary holds money, total and unit as plain strings. The nested types are
 * static, so they can be created without a RewardListBean instance, and it extends BaseResponse,
 * so data sits alongside whatever that class holds.
 */
package zxlt.com.zxlt.mvp.ui.fragment.reward;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardBean;

public class RewardListBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Grouping of the list with its two summaries; every part stays null until it is set.
     */
    public static class DataBean {

        /**
         * May be null when nothing was set, so callers need to check it before iterating.
         */
        private List<RewardBean> list;
        /**
         * Summary kept apart from over, although both have the same shape.
         */
        private ProcessingBean processing;
        private OverBean over;

        public List<RewardBean> getList() {
            return list;
        }

        public void setList(List<RewardBean> list) {
            this.list = list;
        }

        public ProcessingBean getProcessing() {
            return processing;
        }

        public void setProcessing(ProcessingBean processing) {
            this.processing = processing;
        }

        public OverBean getOver() {
            return over;
        }

        public void setOver(OverBean over) {
            this.over = over;
        }

        /**
         * Same three string fields as ProcessingBean, but a separate type, so one cannot be
         * assigned where the other is expected.
         */
        public static class OverBean {

            private String money;
            private String total;
            private String unit;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }

        /**
         * Mirrors OverBean field for field; amounts stay text, and any arithmetic is left to the
         * caller.
         */
        public static class ProcessingBean {

            private String money;
            private String total;
            private String unit;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }
    }
}
