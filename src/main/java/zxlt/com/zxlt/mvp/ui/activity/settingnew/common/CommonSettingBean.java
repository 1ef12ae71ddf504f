/*
 * Holds the reply to the common-settings request: the BaseResponse fields plus a nested DataBean.
 * SettingCommonActivity.bindCommonBean reads the DataBean's string flags to lock the background
 * image row, to show or hide the push row, and to grant or refuse edit rights.
 */
package zxlt.com.zxlt.mvp.ui.activity.settingnew.common;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class CommonSettingBean extends BaseResponse {

    /**
     * Payload whose fields drive the common settings screen.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All flags are kept as strings, and bindCommonBean compares them with literals such as "1",
     * "0" and "-1" instead of parsing them as numbers.
     */
    public static class DataBean {

        /**
         * img and appimg are handed to the background image screen as the imgPc and imgApp extras.
         */
        private String img;
        private String appimg;
        private String uid;
        /**
         * If either bgverify or appbgverify equals "1", the activity shows the status label and
         * disables the background image row.
         */
        private String bgverify;
        private String appbgverify;
        /**
         * Only the value "1" lets the activity open its sub-screens; any other value limits clicks
         * to the back button.
         */
        private String allowEdit;
        private String positionShow;
        /**
         * Read by a switch: "-1" hides the push row, "0" becomes open value "2", and "1" becomes
         * "1". Any other value leaves both the row and open unchanged.
         */
        private String push;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getAppimg() {
            return appimg;
        }

        public void setAppimg(String appimg) {
            this.appimg = appimg;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getBgverify() {
            return bgverify;
        }

        public void setBgverify(String bgverify) {
            this.bgverify = bgverify;
        }

        public String getAppbgverify() {
            return appbgverify;
        }

        public void setAppbgverify(String appbgverify) {
            this.appbgverify = appbgverify;
        }

        public String getAllowEdit() {
            return allowEdit;
        }

        public void setAllowEdit(String allowEdit) {
            this.allowEdit = allowEdit;
        }

        public String getPositionShow() {
            return positionShow;
        }

        public void setPositionShow(String positionShow) {
            this.positionShow = positionShow;
        }

        public String getPush() {
            return push;
        }

        public void setPush(String push) {
            this.push = push;
        }
    }
}
