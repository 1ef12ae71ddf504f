/*
 * Envelope with a code, a message and a single DataBean object, not a list. DataBean holds ten
 * profile strings. Neither class implements Serializable.
 */
package zxlt.com.zxlt.mvp.entity;

/**
 * 个人资料
 */

public class UserInfo {

    private String errnum;
    private String errmsg;
    /**
     * A single object, so an absent payload leaves it null rather than as an empty list.
     */
    private DataBean data;

    public String getErrnum() {
        return errnum;
    }

    public void setErrnum(String errnum) {
        this.errnum = errnum;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // DataBean does not override toString, so the data part prints as its class name and hash
        // code, not its fields.
        return "UserInfo{" +
                "errnum='" + errnum + '\'' +
                ", errmsg='" + errmsg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Ten strings with no constructor, all null until set through setters or field-based mapping.
     */
    public static class DataBean {

        private String uid;
        private String username;
        private String gender;
        private String mutual;
        /**
         * fng, fans and mutual are strings, so callers must parse them before any arithmetic.
         */
        private String fng;
        private String fans;
        private String sightml;
        private String groupName;
        private String authoravatar;
        private String sigverify;

        public String getSigverify() {
            return sigverify;
        }

        public void setSigverify(String sigverify) {
            this.sigverify = sigverify;
        }

        public String getSightml() {
            return sightml;
        }

        public void setSightml(String sightml) {
            this.sightml = sightml;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getAuthoravatar() {
            return authoravatar;
        }

        public void setAuthoravatar(String authoravatar) {
            this.authoravatar = authoravatar;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getFans() {
            return fans;
        }

        public void setFans(String fans) {
            this.fans = fans;
        }

        public String getFng() {
            return fng;
        }

        public void setFng(String fng) {
            this.fng = fng;
        }

        public String getMutual() {
            return mutual;
        }

        public void setMutual(String mutual) {
            this.mutual = mutual;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }
    }
}
