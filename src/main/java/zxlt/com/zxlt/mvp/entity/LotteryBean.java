/*
 * Wraps a response whose data holds two strings, bean_num and amout, with no other fields or
 * logic.
 */
package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;

public class LotteryBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String bean_num;
        /**
         * Name used as it stands; renaming it changes the getter and setter names along with any
         * name-based field mapping.
         */
        private String amout;

        public String getBean_num() {
            return bean_num;
        }

        public void setBean_num(String bean_num) {
            this.bean_num = bean_num;
        }

        public String getAmout() {
            return amout;
        }

        public void setAmout(String amout) {
            this.amout = amout;
        }
    }
}
