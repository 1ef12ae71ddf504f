/*
 * Wraps a response whose data holds account, amout, convert, cumulation and todayBean strings,
 * plus a list of history entries. Each entry has bean_num, dateline and info text. Nothing here
 * computes or checks totals; the values are stored as received.
 */
package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;
import java.util.List;

public class MyJdBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String account;
        private String amout;
        private String convert;
        private String cumulation;
        /**
         * Null until set. Each ListBean is Serializable, so the list serializes with its DataBean
         * as long as the List implementation is Serializable too.
         */
        private List<ListBean> list;
        /**
         * Separate from the list; nothing here sums list entries into todayBean or cumulation, so
         * the two can disagree.
         */
        private String todayBean;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getAmout() {
            return amout;
        }

        public void setAmout(String amout) {
            this.amout = amout;
        }

        public String getConvert() {
            return convert;
        }

        public void setConvert(String convert) {
            this.convert = convert;
        }

        public String getCumulation() {
            return cumulation;
        }

        public void setCumulation(String cumulation) {
            this.cumulation = cumulation;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getTodayBean() {
            return todayBean;
        }

        public void setTodayBean(String todayBean) {
            this.todayBean = todayBean;
        }

        public static class ListBean implements Serializable {

            /**
             * Kept as text. Sorting by it in string order puts "10" before "9", so parse to a
             * number first.
             */
            private String bean_num;
            private String dateline;
            private String info;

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

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }
        }
    }
}
