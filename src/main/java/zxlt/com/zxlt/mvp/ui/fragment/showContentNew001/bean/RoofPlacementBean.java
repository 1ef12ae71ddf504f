/*
 * Carries a response of errnum and errmsg status strings and a list of RoofPlacementItemBean, in
 * the same shape as ActiveListBean but with an all-arguments constructor.
 */
package zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.bean;

import java.util.List;

public class RoofPlacementBean {

    private String errnum;
    private String errmsg;
    /**
     * Null after the no-arg constructor until setData is called.
     */
    private List<RoofPlacementItemBean> data;

    public RoofPlacementBean() {
    }

    /**
     * Stores the given list reference as it is, so later changes to that list are seen through
     * getData.
     */
    public RoofPlacementBean(String errnum, String errmsg, List<RoofPlacementItemBean> data) {
        this.errnum = errnum;
        this.errmsg = errmsg;
        this.data = data;
    }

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

    public List<RoofPlacementItemBean> getData() {
        return data;
    }

    public void setData(List<RoofPlacementItemBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RoofPlacementBean{" +
                "errnum='" + errnum + '\'' +
                ", errmsg='" + errmsg + '\'' +
                ", data=" + data +
                '}';
    }
}
