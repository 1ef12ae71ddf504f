/*
 * Wraps a response that extends BaseResponse and whose data carries a shelf count and a warning
 * text.
 */
package zxlt.com.zxlt.mvp.house.bean;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class ShelfNumBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int that defaults to 0 when absent, so a missing count reads the same as zero. Keep
         * the shelfWaring spelling, because a renamed field would not be filled by name.
         */
        private int shelfNum;
        private String shelfWaring;

        public int getShelfNum() {
            return shelfNum;
        }

        public void setShelfNum(int shelfNum) {
            this.shelfNum = shelfNum;
        }

        public String getShelfWaring() {
            return shelfWaring;
        }

        public void setShelfWaring(String shelfWaring) {
            this.shelfWaring = shelfWaring;
        }
    }
}
