/*
 * Fills one item_sand_table_info row per plan for the ListView in SandTableInfoFragment. fillData
 * writes each plan's name, layout, area and sales state into the row's four text views.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse.sandtable;

import android.content.Context;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.bean.SandTableDetailBean;

public class SandTableInfoAdapter extends BGAAdapterViewAdapter<SandTableDetailBean.DataBean.UnitBean.PlanBean> {


    public SandTableInfoAdapter(Context context) {
        super(context, R.layout.item_sand_table_info);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, SandTableDetailBean.DataBean.UnitBean.PlanBean model) {
        viewHolderHelper.setText(R.id.tv_name_item_sand_table_info, model.getName());
        viewHolderHelper.setText(R.id.tv_house_type_item_sand_table_info, model.getLayout());
        // Area is shown with a square-metre sign appended, so 89 becomes "89㎡".
        viewHolderHelper.setText(R.id.tv_area_item_sand_table_info, model.getArea() + "㎡");
        viewHolderHelper.setText(R.id.tv_state_item_sand_table_info, model.getSales());
    }
}
