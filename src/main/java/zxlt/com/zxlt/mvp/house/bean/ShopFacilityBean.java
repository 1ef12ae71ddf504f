/*
 * Wraps a list of ShopDetailBean facility entries as one multi-type list entry whose id and item
 * type are both fixed at 4. The constructor parameter is named facilityBeans and the setter's
 * mFacilityBeans, but both assign the same field and keep the caller's reference.
 */
package zxlt.com.zxlt.mvp.house.bean;

import com.crazysunj.multitypeadapter.entity.MultiTypeEntity;

import java.util.List;

public class ShopFacilityBean implements MultiTypeEntity {

    private List<ShopDetailBean.DataBean.FacilityBean> mFacilityBeans;

    public List<ShopDetailBean.DataBean.FacilityBean> getFacilityBeans() {
        return mFacilityBeans;
    }

    public void setFacilityBeans(List<ShopDetailBean.DataBean.FacilityBean> mFacilityBeans) {
        this.mFacilityBeans = mFacilityBeans;
    }

    public ShopFacilityBean(List<ShopDetailBean.DataBean.FacilityBean> facilityBeans) {
        this.mFacilityBeans = facilityBeans;
    }

    @Override
    public long getId() {
        return 4;
    }

    @Override
    public int getItemType() {
        return 4;
    }
}
