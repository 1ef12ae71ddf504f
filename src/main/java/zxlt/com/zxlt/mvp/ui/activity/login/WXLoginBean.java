/*
 * Response envelope for the WeChat registration call: errnum is the status the activity compares
 * with E00000, errmsg is shown when it differs, and data holds the profile saved on success.
 */
package zxlt.com.zxlt.mvp.ui.activity.login;

public class WXLoginBean {
    private String errnum;
    private String errmsg;
    private WXLoginDataBean data;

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

    public WXLoginDataBean getData() {
        return data;
    }

    public void setData(WXLoginDataBean data) {
        this.data = data;
    }

    /**
     * Used for logging; data is rendered through its own toString.
     */
    @Override
    public String toString() {
        return "WXLoginBean{" +
                "errnum='" + errnum + '\'' +
                ", errmsg='" + errmsg + '\'' +
                ", data=" + data +
                '}';
    }
}
