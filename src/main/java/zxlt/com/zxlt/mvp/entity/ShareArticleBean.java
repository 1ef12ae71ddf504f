/*
 * Holds a reply whose data is a list of entries, each pairing a bean_num string with a dateline
 * string.
 */
package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;
import java.util.List;

public class ShareArticleBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Both fields are strings, so a total across entries needs each bean_num parsed first; a
         * null or non-numeric value makes Integer.parseInt throw.
         */
        private String bean_num;
        private String dateline;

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
    }
}
