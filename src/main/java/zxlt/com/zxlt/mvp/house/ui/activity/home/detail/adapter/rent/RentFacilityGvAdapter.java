/*
 * Binds one facility entry of the rent detail data into a grid cell inflated from
 * item_house_ancillary_facility_detail. The entry's img value and the cell's ImageView go to
 * GlideLoadPictureUtils.loadPicture, and its info text fills the label beside it.
 * RentHouseDetailAdapter builds a new one on each facility bind and hands it the whole list.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.adapter.rent;

import android.content.Context;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.bean.RentingDetailBean;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;

public class RentFacilityGvAdapter extends BGAAdapterViewAdapter<RentingDetailBean.DataBean.FacilityBean> {

    public RentFacilityGvAdapter(Context context) {
        super(context, R.layout.item_house_ancillary_facility_detail);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RentingDetailBean.DataBean.FacilityBean model) {
        ImageView facilityImg = helper.getImageView(R.id.iv_house_ancillary_facility);

        GlideLoadPictureUtils.loadPicture(mContext, model.getImg(), facilityImg);

        helper.setText(R.id.tv_house_ancillary_facility, model.getInfo());
    }
}
