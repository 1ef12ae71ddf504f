/*
 * Serializable response holder with an error code, an error message and a list of LikeItemBean
 * items. Its fields are read and written only through plain getters and setters.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetail.bean;

import java.io.Serializable;
import java.util.List;

public class MyZanBean implements Serializable {

    private String errmsg;
    private String errnum;
    private List<LikeItemBean> data;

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

    public List<LikeItemBean> getData() {
        return data;
    }

    public void setData(List<LikeItemBean> data) {
        this.data = data;
    }

}
