/*
 * Grid adapter for the base-information section: each cell uses the item_house_base_information_gv
 * layout, and fillData writes the bean's key into the label view and its value into the value
 * view.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.adapter.resold;

import android.content.Context;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.bean.BaseInformationGvBean;

/**
 * Describe: 基本信息
 */
public class BaseInformationGvAdapter extends BGAAdapterViewAdapter<BaseInformationGvBean> {

    public BaseInformationGvAdapter(Context context) {
        super(context, R.layout.item_house_base_information_gv);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, BaseInformationGvBean model) {
        helper.setText(R.id.tv_key_base_information_gv, model.getKey());
        helper.setText(R.id.tv_value_base_information_gv, model.getValue());
    }

}
