/*
 * A response type whose data carries a single int, anonymous.
 */
package zxlt.com.zxlt.mvp.ui.activity.publish.bean;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class PublishForumBeforeBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int, so an unset value reads as 0 and can't be told apart from an explicit 0.
         */
        private int anonymous;

        public int getAnonymous() {
            return anonymous;
        }

        public void setAnonymous(int anonymous) {
            this.anonymous = anonymous;
        }
    }
}
