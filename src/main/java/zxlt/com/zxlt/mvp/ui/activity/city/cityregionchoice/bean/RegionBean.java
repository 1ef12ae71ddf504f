/*
 * Serializable response holder that pairs the errmsg and errnum status strings with a list of
 * RegionItemBean entries, so the whole result can travel in an Intent or Bundle.
 */
package zxlt.com.zxlt.mvp.ui.activity.city.cityregionchoice.bean;

import java.io.Serializable;
import java.util.List;

public class RegionBean implements Serializable {
    private String errmsg;
    private String errnum;
    private List<RegionItemBean> data;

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

    /**
     * Returns the stored list itself, not a copy, and null until setData has run.
     */
    public List<RegionItemBean> getData() {
        return data;
    }

    public void setData(List<RegionItemBean> data) {
        this.data = data;
    }
}
