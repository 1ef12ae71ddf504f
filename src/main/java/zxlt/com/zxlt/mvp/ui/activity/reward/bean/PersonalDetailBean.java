/*
 * Holds the response for one profile: data pairs a result list of CommentBean with a statistics
 * block. Its StatisticsBean is the widest of these beans. It holds attitude, description,
 * efficiency, fee and quality together, which covers the score fields of both the order list and
 * the reward list statistics. Every field starts unset: null for objects and 0 or 0.0 for numbers.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.bean;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.CommentBean;

public class PersonalDetailBean extends BaseResponse {

    /**
     * Null when the response omits data, so check it before calling getResult or getStatistics.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The rows are CommentBean from the groupbuying bean package. Any change to that class
         * changes what this list holds. The list is null when absent.
         */
        private List<CommentBean> result;
        private StatisticsBean statistics;

        public List<CommentBean> getResult() {
            return result;
        }

        public void setResult(List<CommentBean> result) {
            this.result = result;
        }

        public StatisticsBean getStatistics() {
            return statistics;
        }

        public void setStatistics(StatisticsBean statistics) {
            this.statistics = statistics;
        }

        public static class StatisticsBean {

            /**
             * The five double scores read 0.0 when missing, which cannot be told apart from a real
             * zero score.
             */
            private double attitude;
            /**
             * avatar and username are plain Strings and are null when absent.
             */
            private String avatar;
            /**
             * bad, good and perfecte are int counts. complete, flee and processing beside them are
             * Strings and must be parsed before any arithmetic.
             */
            private int bad;
            private String complete;
            private double description;
            private double efficiency;
            private double fee;
            private String flee;
            private int good;
            private int perfecte;
            private String processing;
            private double quality;
            private String username;

            public double getAttitude() {
                return attitude;
            }

            public void setAttitude(double attitude) {
                this.attitude = attitude;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getBad() {
                return bad;
            }

            public void setBad(int bad) {
                this.bad = bad;
            }

            public String getComplete() {
                return complete;
            }

            public void setComplete(String complete) {
                this.complete = complete;
            }

            public double getDescription() {
                return description;
            }

            public void setDescription(double description) {
                this.description = description;
            }

            public double getEfficiency() {
                return efficiency;
            }

            public void setEfficiency(double efficiency) {
                this.efficiency = efficiency;
            }

            public double getFee() {
                return fee;
            }

            public void setFee(double fee) {
                this.fee = fee;
            }

            public String getFlee() {
                return flee;
            }

            public void setFlee(String flee) {
                this.flee = flee;
            }

            public int getGood() {
                return good;
            }

            public void setGood(int good) {
                this.good = good;
            }

            public int getPerfecte() {
                return perfecte;
            }

            public void setPerfecte(int perfecte) {
                this.perfecte = perfecte;
            }

            public String getProcessing() {
                return processing;
            }

            public void setProcessing(String processing) {
                this.processing = processing;
            }

            public double getQuality() {
                return quality;
            }

            public void setQuality(double quality) {
                this.quality = quality;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
