/*
 * Binds one option of a hidden filter group per grid cell using item_multi_grid_view, showing only
 * the option's info text; option ids are not used here.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.houselist.dropdownmenu.adapter;

import android.content.Context;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.bean.SearchHideBean;

public class MultiGridViewAdapter extends BGAAdapterViewAdapter<SearchHideBean.ValueBeanX> {

    public MultiGridViewAdapter(Context context) {
        super(context, R.layout.item_multi_grid_view);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SearchHideBean.ValueBeanX model) {
        helper.setText(R.id.tv_item, model.getInfo());
    }
}
