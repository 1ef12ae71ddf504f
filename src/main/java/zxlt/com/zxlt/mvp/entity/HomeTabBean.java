/*
 * Response envelope whose data is a list of HomeTitleBean tabs. Printing it shows each tab in that
 * class's short form, e.g. data=[name=News|||fid=3].
 */
package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 首页的标题实体类
 */

public class HomeTabBean implements Serializable {

    private String errnum;
    private String errmsg;
    /**
     * Null until it is set, so callers iterating the tabs must check for null first.
     */
    private List<HomeTitleBean> data;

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

    public List<HomeTitleBean> getData() {
        return data;
    }

    public void setData(List<HomeTitleBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "HomeTabBean{" +
                "errnum='" + errnum + '\'' +
                ", errmsg='" + errmsg + '\'' +
                ", data=" + data +
                '}';
    }
}
