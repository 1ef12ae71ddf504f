/*
 * Adds to BaseResponse a data list of ProvinceItemBean entries; getData returns the stored list
 * itself, or null if none was set.
 */
package zxlt.com.zxlt.mvp.ui.activity.city.citychoice.bean;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class ProvinceBean extends BaseResponse {

    private List<ProvinceItemBean> data;

    public List<ProvinceItemBean> getData() {
        return data;
    }

    public void setData(List<ProvinceItemBean> data) {
        this.data = data;
    }
}
