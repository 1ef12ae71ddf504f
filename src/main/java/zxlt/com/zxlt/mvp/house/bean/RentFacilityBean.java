/*
 * Wraps a list of RentingDetailBean facility entries so the whole group counts as one multi-type
 * list entry. Its id and item type are both fixed at 3. The constructor and setter store the
 * caller's list reference as given, without copying it.
 */
package zxlt.com.zxlt.mvp.house.bean;

import com.crazysunj.multitypeadapter.entity.MultiTypeEntity;

import java.util.List;

public class RentFacilityBean implements MultiTypeEntity {

    private List<RentingDetailBean.DataBean.FacilityBean> mFacilityBeans;

    public List<RentingDetailBean.DataBean.FacilityBean> getFacilityBeans() {
        return mFacilityBeans;
    }

    public void setFacilityBeans(List<RentingDetailBean.DataBean.FacilityBean> mFacilityBeans) {
        this.mFacilityBeans = mFacilityBeans;
    }

    public RentFacilityBean(List<RentingDetailBean.DataBean.FacilityBean> mFacilityBeans) {
        this.mFacilityBeans = mFacilityBeans;
    }

    @Override
    public long getId() {
        return 3;
    }

    @Override
    public int getItemType() {
        return 3;
    }
}
