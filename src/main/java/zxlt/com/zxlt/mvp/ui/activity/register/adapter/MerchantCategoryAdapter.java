/*
 * Binds a list of MerchantBean entries to item_merchant_category rows. Each bean's name and child
 * name go into the two category texts. Clicks on those texts and on the delete icon are reported
 * as item child clicks to the owning screen.
 */
package zxlt.com.zxlt.mvp.ui.activity.register.adapter;

import android.content.Context;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.register.bean.MerchantBean;

/**
 * 类描述：商家分类
 */
public class MerchantCategoryAdapter extends BGAAdapterViewAdapter<MerchantBean> {

    public MerchantCategoryAdapter(Context context) {
        super(context, R.layout.item_merchant_category);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper) {
        // Registering these ids lets the adapter's item child click listener learn which row's
        // delete icon or category text was tapped.
        helper.setItemChildClickListener(R.id.iv_delete_category_item_merchant);
        helper.setItemChildClickListener(R.id.tv_first_category_item_merchant);
        helper.setItemChildClickListener(R.id.tv_second_category_item_merchant);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MerchantBean model) { //填充数据
        helper.setText(R.id.tv_first_category_item_merchant, model.getName());
        helper.setText(R.id.tv_second_category_item_merchant, model.getChildName());
    }
}
