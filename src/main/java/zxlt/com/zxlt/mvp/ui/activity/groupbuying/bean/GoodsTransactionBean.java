/*
 * Response type for a call that returns a single order id: data wraps one oid string on top of the
 * shared BaseResponse fields, and it stays null until set.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class GoodsTransactionBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String oid;

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }
    }
}
