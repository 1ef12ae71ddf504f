/*
 * Response holding a list of users: data is a List of DataBean, and each entry is a flat set of
 * strings. Numeric-looking values such as fanNum arrive as text and need parsing before
 * arithmetic. A null or empty list is not guarded against here.
 */
package zxlt.com.zxlt.mvp.ui.activity.hot.bean;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class VListBean extends BaseResponse {

    /**
     * Null until set; the getter returns the stored reference, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String uid;
        private String avatar;
        /**
         * fanNum and mutual are strings, so a missing value is null rather than 0, and callers
         * display or parse it themselves.
         */
        private String fanNum;
        private String grouptitle;
        private String mutual;
        private String username;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getFanNum() {
            return fanNum;
        }

        public void setFanNum(String fanNum) {
            this.fanNum = fanNum;
        }

        public String getGrouptitle() {
            return grouptitle;
        }

        public void setGrouptitle(String grouptitle) {
            this.grouptitle = grouptitle;
        }

        public String getMutual() {
            return mutual;
        }

        public void setMutual(String mutual) {
            this.mutual = mutual;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
