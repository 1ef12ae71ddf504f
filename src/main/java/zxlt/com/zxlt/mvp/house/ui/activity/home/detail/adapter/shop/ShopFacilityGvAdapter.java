/*
 * Fills the facility grid cells that ShopDetailAdapter.renderEntity4 shows: each cell loads the
 * facility image from the model's img value through GlideLoadPictureUtils and shows the info text
 * below it. The cell layout is fixed by the constructor.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.adapter.shop;

import android.content.Context;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.bean.ShopDetailBean;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;

/**
 * 房屋配套设施 GridView Adapter
 */
public class ShopFacilityGvAdapter extends BGAAdapterViewAdapter<ShopDetailBean.DataBean.FacilityBean> {

    public ShopFacilityGvAdapter(Context context) {
        super(context, R.layout.item_house_ancillary_facility_detail);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ShopDetailBean.DataBean.FacilityBean model) {
        ImageView img = helper.getImageView(R.id.iv_house_ancillary_facility);
        // The image is requested on every fill, so a recycled cell gets its new picture.
        GlideLoadPictureUtils.loadPicture(mContext, model.getImg(), img);
        helper.setText(R.id.tv_house_ancillary_facility, model.getInfo());
    }
}
