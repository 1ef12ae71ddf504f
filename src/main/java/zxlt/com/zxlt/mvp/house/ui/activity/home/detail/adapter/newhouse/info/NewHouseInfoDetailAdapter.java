/*
 * Adapts label/value pairs to a plain AdapterView list, one item_house_info_details row per pair,
 * with the key and the value each in its own text view. The info adapter fills it with rows built
 * from non-empty bean fields.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.adapter.newhouse.info;

import android.content.Context;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.bean.RealEstateInfoBean;

public class NewHouseInfoDetailAdapter extends BGAAdapterViewAdapter<RealEstateInfoBean> {
    public NewHouseInfoDetailAdapter(Context context) {
        super(context, R.layout.item_house_info_details);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, RealEstateInfoBean model) {
        viewHolderHelper.setText(R.id.tv_key_item_house_info_details, model.getKey());
        viewHolderHelper.setText(R.id.tv_value_item_house_info_details, model.getValue());
    }
}
