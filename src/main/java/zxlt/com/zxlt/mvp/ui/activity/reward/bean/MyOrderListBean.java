/*
 * Holds the response for a list of rows plus one summary block. data holds a result list of
 * ResultBean rows and a StatisticsBean. The class extends BaseResponse, so only data is declared
 * here. Getters return the stored references unchanged. A missing data, result or statistics value
 * is therefore null, and callers must check for it before going deeper.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.bean;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class MyOrderListBean extends BaseResponse {

    /**
     * Null when the response has no data object. Calling getData().getResult() then throws a
     * NullPointerException, so check this first.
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
         * This StatisticsBean holds efficiency and quality, while MyRewardListBean's holds
         * description and fee. The two nested types share a simple name but are separate classes
         * and cannot be assigned to each other.
         */
        private StatisticsBean statistics;
        /**
         * Each row has RewardBean's five fields plus pay. It is a distinct type, so reusing
         * RewardBean code means copying the values field by field.
         */
        private List<ResultBean> result;

        public StatisticsBean getStatistics() {
            return statistics;
        }

        public void setStatistics(StatisticsBean statistics) {
            this.statistics = statistics;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean {

            /**
             * verify and displayorder are Strings, so compare them with equals and parse them
             * before any numeric ordering.
             */
            private String verify;
            private String displayorder;
            /**
             * money and pay are Strings. Arithmetic needs parsing first, and parsing throws
             * NumberFormatException on an empty or non-numeric value.
             */
            private String money;
            private String pay;
            private String subject;
            private String tid;

            public String getVerify() {
                return verify;
            }

            public void setVerify(String verify) {
                this.verify = verify;
            }

            public String getDisplayorder() {
                return displayorder;
            }

            public void setDisplayorder(String displayorder) {
                this.displayorder = displayorder;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getPay() {
                return pay;
            }

            public void setPay(String pay) {
                this.pay = pay;
            }

            public String getSubject() {
                return subject;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public String getTid() {
                return tid;
            }

            public void setTid(String tid) {
                this.tid = tid;
            }
        }

        public static class StatisticsBean {

            /**
             * attitude, efficiency and quality are doubles, and bad, good and perfecte are ints.
             * When absent they read 0.0 and 0 instead of null, so a missing value looks the same
             * as a real zero.
             */
            private double attitude;
            private String avatar;
            private int bad;
            /**
             * complete, flee and processing are Strings even though they sit beside int counts.
             * Combining them with good or bad requires parsing them first.
             */
            private String complete;
            private double efficiency;
            private String flee;
            private int good;
            private int perfecte;
            private String processing;
            private double quality;
            /**
             * avatar and username are plain Strings and are null when the source omits them.
             */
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

            public double getEfficiency() {
                return efficiency;
            }

            public void setEfficiency(double efficiency) {
                this.efficiency = efficiency;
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
