/*
 * Shows a list of permits, one item_house_info_market_licence row each, with the permit value, its
 * time and its name text. The info adapter gives it at most two permits until the list is
 * expanded.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.adapter.newhouse.info;

import android.content.Context;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.bean.PermitBean;

public class NewHouseLicenceAdapter extends BGAAdapterViewAdapter<PermitBean> {
    public NewHouseLicenceAdapter(Context context) {
        super(context, R.layout.item_house_info_market_licence);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, PermitBean model) {
        viewHolderHelper.setText(R.id.tv_licence_item_market_licence, model.getPermit());
        viewHolderHelper.setText(R.id.tv_date_item_market_licence, model.getTime());

        viewHolderHelper.setText(R.id.tv_house_no_item_market_licence, model.getName());
    }
}
