/*
 * Serializable response holder with an error message, an error code kept as a string, and a nested
 * WelComeItemBean as its data. It has only plain getters and setters, with no checks or defaults.
 */
package zxlt.com.zxlt.mvp.ui.activity.welcome.bean;

import java.io.Serializable;

public class WelComeBean implements Serializable {
    private String errmsg;
    private String errnum;// 错误码
    private WelComeItemBean data;

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public String getErrnum() {
        return errnum;
    }

    public void setErrnum(String errnum) {
        this.errnum = errnum;
    }

    public WelComeItemBean getData() {
        return data;
    }

    public void setData(WelComeItemBean data) {
        this.data = data;
    }
}
