/*
 * Holds a reply whose data is one object with int min and max bounds.
 */
package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;

public class RewardMoneyRangeBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * The setters store values as given, so nothing keeps min at or below max, and an unset
         * object reads 0 for both.
         */
        private int max;
        private int min;

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public int getMin() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
        }
    }
}
