/*
 * Carries one list response: errnum and errmsg status strings and a list of ActiveListItemBean
 * entries, with plain accessors and no checks.
 */
package zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.bean;

import java.util.List;

public class ActiveListBean {
    private String errnum;
    private String errmsg;
    /**
     * Null until setData runs; getData returns this very list, not a copy, so changes made through
     * it show up here.
     */
    private List<ActiveListItemBean> data;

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

    public List<ActiveListItemBean> getData() {
        return data;
    }

    public void setData(List<ActiveListItemBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // The items print as class name and hash, since ActiveListItemBean declares no toString.
        return "ActiveListBean{" +
                "errnum='" + errnum + '\'' +
                ", errmsg='" + errmsg + '\'' +
                ", data=" + data +
                '}';
    }
}
