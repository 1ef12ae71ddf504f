/*
 * Holds a response whose data part nests two lists: reportLog entries, each a bean_num and
 * lottery_time pair, and an info object with login_day and a list of show/num/total reports. Every
 * leaf value is a String, so any counting or date work is left to callers. Each getter hands back
 * the very list or object it stores, so changes made through it alter this bean.
 */
package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;
import java.util.List;

public class SignBoardBean extends BaseResponse {

    /**
     * Null until setData runs, and every nested value is reached through this one field, so
     * callers must check it before calling getInfo or getReportLog.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Either field may be null when never set; an empty list and a missing list are different
         * states here.
         */
        private List<ReportLogBean> reportLog;
        private InfoBean info;

        public List<ReportLogBean> getReportLog() {
            return reportLog;
        }

        public void setReportLog(List<ReportLogBean> reportLog) {
            this.reportLog = reportLog;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean implements Serializable {

            private String login_day;
            /**
             * Returned by reference, so adding to or clearing the list obtained from getReport
             * changes this InfoBean.
             */
            private List<ReportBean> report;

            public String getLogin_day() {
                return login_day;
            }

            public void setLogin_day(String login_day) {
                this.login_day = login_day;
            }

            public List<ReportBean> getReport() {
                return report;
            }

            public void setReport(List<ReportBean> report) {
                this.report = report;
            }

            /**
             * num and total are Strings, so a ratio such as num "3" of total "7" needs
             * Integer.parseInt on both first; that call throws NumberFormatException for null or
             * non-numeric text.
             */
            public static class ReportBean implements Serializable {

                private String show;
                private String num;
                private String total;

                public String getShow() {
                    return show;
                }

                public void setShow(String show) {
                    this.show = show;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public String getTotal() {
                    return total;
                }

                public void setTotal(String total) {
                    this.total = total;
                }
            }
        }

        public static class ReportLogBean implements Serializable {

            private String bean_num;
            private String lottery_time;

            public String getBean_num() {
                return bean_num;
            }

            public void setBean_num(String bean_num) {
                this.bean_num = bean_num;
            }

            public String getLottery_time() {
                return lottery_time;
            }

            public void setLottery_time(String lottery_time) {
                this.lottery_time = lottery_time;
            }
        }
    }
}
