/*
 * Three-level Serializable tree for a version check. The envelope holds a code, a message and a
 * list of DataBean entries. Each entry carries lastversion and forceupdate strings plus a nested
 * VersioninfoBean with msg, url and md5_code. Every level overrides toString, so printing the
 * envelope walks the whole tree through the list's own toString. Because each nested class
 * implements Serializable, the whole tree can be serialized as one object.
 */
package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 检测是否升级
 */

public class AppVersionBean implements Serializable {

    private String errnum;
    private String errmsg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // A one-entry list prints as data=[DataBean{...versioninfo=VersioninfoBean{...}}], and a
        // data list that was never set prints as data=null.
        return "AppVersionBean{" +
                "errnum='" + errnum + '\'' +
                ", errmsg='" + errmsg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Declared static, so entries can be created without an enclosing AppVersionBean instance.
     */
    public static class DataBean implements Serializable {

        private String lastversion;
        /**
         * Kept as a string, so callers must compare it as text, not as a boolean or a number.
         */
        private String forceupdate;
        private VersioninfoBean versioninfo;

        public String getForceupdate() {
            return forceupdate;
        }

        public void setForceupdate(String forceupdate) {
            this.forceupdate = forceupdate;
        }

        public String getLastversion() {
            return lastversion;
        }

        public void setLastversion(String lastversion) {
            this.lastversion = lastversion;
        }

        public VersioninfoBean getVersioninfo() {
            return versioninfo;
        }

        public void setVersioninfo(VersioninfoBean versioninfo) {
            this.versioninfo = versioninfo;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "lastversion='" + lastversion + '\'' +
                    ", forceupdate='" + forceupdate + '\'' +
                    ", versioninfo=" + versioninfo +
                    '}';
        }

        /**
         * Nested inside DataBean and held by it through the versioninfo field. Any value here is
         * null until it is set.
         */
        public static class VersioninfoBean implements Serializable {

            private String msg;
            private String url;
            /**
             * Stored exactly as received. Nothing in this class checks it against a downloaded
             * file.
             */
            private String md5_code;

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getMd5_code() {
                return md5_code;
            }

            public void setMd5_code(String md5_code) {
                this.md5_code = md5_code;
            }

            @Override
            public String toString() {
                return "VersioninfoBean{" +
                        "msg='" + msg + '\'' +
                        ", url='" + url + '\'' +
                        ", md5_code='" + md5_code + '\'' +
                        '}';
            }
        }
    }
}
