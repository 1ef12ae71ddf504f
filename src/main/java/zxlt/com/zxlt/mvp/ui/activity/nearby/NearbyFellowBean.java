/*
 * A response type whose data is a plain list of DataBean entries rather than an object wrapping
 * one. Each entry holds one user's uid, avatar, dateline, distance, fan_num, mutual, sex and
 * username, all as Strings with no conversion or checks.
 */
package zxlt.com.zxlt.mvp.ui.activity.nearby;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class NearbyFellowBean extends BaseResponse {

    /**
     * Null until set; an empty list and a missing one are different cases for callers.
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
        private String dateline;
        /**
         * Kept as text, so sorting or comparing entries by distance needs parsing first; a plain
         * String comparison would order "10" before "9".
         */
        private String distance;
        /**
         * Also a String; any count arithmetic must parse it.
         */
        private String fan_num;
        private String mutual;
        private String sex;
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

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getFan_num() {
            return fan_num;
        }

        public void setFan_num(String fan_num) {
            this.fan_num = fan_num;
        }

        public String getMutual() {
            return mutual;
        }

        public void setMutual(String mutual) {
            this.mutual = mutual;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
