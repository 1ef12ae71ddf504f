/*
 * Response whose data is a list of rows, each holding four Strings: bean_num, dateline, subject
 * and tid.
 */
package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;
import java.util.List;

public class DailyReportRewardBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Implements Serializable so the list can be serialized with the response.
     */
    public static class DataBean implements Serializable {

        private String bean_num;
        private String dateline;
        private String subject;
        /**
         * A String identifier, so compare it with equals, for example against CollectBean or
         * DetailBean tid values.
         */
        private String tid;

        public String getBean_num() {
            return bean_num;
        }

        public void setBean_num(String bean_num) {
            this.bean_num = bean_num;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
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
}
