/*
 * Adds to BaseResponse a data list of SearchItemBean results; getData hands back that same list,
 * or null when data was never set.
 */
package zxlt.com.zxlt.mvp.ui.activity.city.citychoice.bean;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class SearchBean extends BaseResponse {

    private List<SearchItemBean> data;

    public List<SearchItemBean> getData() {
        return data;
    }

    public void setData(List<SearchItemBean> data) {
        this.data = data;
    }
}
