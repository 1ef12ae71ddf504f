/*
 * Wraps a login response whose data object holds the user's uid, follower and following values,
 * gender, login type, phone, username and several status strings. All values are strings,
 * including counts, so callers parse them as needed. The outer type only exposes the DataBean.
 */
package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;

public class LoginBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Every field starts null. A missing value is null, not an empty string, so checks like
         * isEmpty() need a null guard first.
         */
        private String uid;
        /**
         * Counts are held as text. String order puts "10" before "9", so a compareTo between them
         * gives the wrong answer; parse to a number before comparing.
         */
        private String follower;
        private String following;
        private String gender;
        private String login_type;
        /**
         * Because DataBean is Serializable, anything that serializes this object carries the phone
         * string with it.
         */
        private String phone;
        private String username;
        private String position_show;
        private String pop;
        private String apply;
        private String type;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getFollower() {
            return follower;
        }

        public void setFollower(String follower) {
            this.follower = follower;
        }

        public String getFollowing() {
            return following;
        }

        public void setFollowing(String following) {
            this.following = following;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getLogin_type() {
            return login_type;
        }

        public void setLogin_type(String login_type) {
            this.login_type = login_type;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPosition_show() {
            return position_show;
        }

        public void setPosition_show(String position_show) {
            this.position_show = position_show;
        }

        public String getPop() {
            return pop;
        }

        public void setPop(String pop) {
            this.pop = pop;
        }

        public String getApply() {
            return apply;
        }

        public void setApply(String apply) {
            this.apply = apply;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
