/*
 * Response model that nests a list of withdrawal records one level down, under data and then
 * record, on top of BaseResponse. Callers walk getData, then getRecord, then each RecordBean.
 * Nothing here fills defaults, so each step needs a null check.
 */
package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;
import java.util.List;

public class WithdrawRecordBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Records in the order received; null until set.
         */
        private List<RecordBean> record;

        public List<RecordBean> getRecord() {
            return record;
        }

        public void setRecord(List<RecordBean> record) {
            this.record = record;
        }

        /**
         * One record whose four fields are all Strings, so the amount and time must be parsed
         * before any arithmetic or ordering.
         */
        public static class RecordBean implements Serializable {

            /**
             * The field and both accessors use the spelling amout, so any mapping by name has to
             * match this exact spelling.
             */
            private String amout;
            private String dateline;
            private String reason;
            private String status;

            public String getAmout() {
                return amout;
            }

            public void setAmout(String amout) {
                this.amout = amout;
            }

            public String getDateline() {
                return dateline;
            }

            public void setDateline(String dateline) {
                this.dateline = dateline;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
