/*
 * Holds a response whose data object carries account-level values as strings, plus a list of
 * amount options. Each option has an amount, a display text and a local checked flag. The flag is
 * not part of the other string values and is changed only through setChecked. The list field is
 * declared after its accessors but, like the other fields, stays null until set.
 */
package zxlt.com.zxlt.mvp.entity;

import java.util.List;

public class WithdrawalBean extends BaseResponse {

    /**
     * Null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All scalar values are Strings with no parsing, so any numeric use of proportion or the
     * amount is left to the caller.
     */
    public static class DataBean {

        private String binding;
        private String convert;
        private String isWithdraw;
        private String account;
        private String proportion;
        private String amout;

        public String getBinding() {
            return binding;
        }

        public void setBinding(String binding) {
            this.binding = binding;
        }

        public String getConvert() {
            return convert;
        }

        public void setConvert(String convert) {
            this.convert = convert;
        }

        public String getIsWithdraw() {
            return isWithdraw;
        }

        public void setIsWithdraw(String isWithdraw) {
            this.isWithdraw = isWithdraw;
        }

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

        public String getProportion() {
            return proportion;
        }

        public void setProportion(String proportion) {
            this.proportion = proportion;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Declared below its getter and setter, which is legal in Java; it is null until setList
         * is called.
         */
        private List<ListBean> list;


        /**
         * One selectable amount option: an amount string, a display string and a checked flag.
         */
        public static class ListBean {

            private String amout;
            private String show;

            /**
             * Starts false for each new option, and nothing in this class keeps only one option
             * checked at a time.
             */
            private boolean isChecked;

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public String getAmout() {
                return amout;
            }

            public void setAmout(String amout) {
                this.amout = amout;
            }

            public String getShow() {
                return show;
            }

            public void setShow(String show) {
                this.show = show;
            }
        }
    }
}
