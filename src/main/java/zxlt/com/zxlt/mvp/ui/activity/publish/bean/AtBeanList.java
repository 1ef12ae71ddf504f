/*
 * Response type that adds a list of AtBean items, under the name data, to whatever BaseResponse
 * carries.
 */
package zxlt.com.zxlt.mvp.ui.activity.publish.bean;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class AtBeanList extends BaseResponse {
    private List<AtBean> data;

    public List<AtBean> getData() {
        return data;
    }

    public void setData(List<AtBean> data) {
        this.data = data;
    }
}
