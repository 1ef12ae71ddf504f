/*
 * Data-binding delegate that draws BlankParameters items as a thin spacer from layout_item_blank.
 * Before binding, it forces each item's background to #eff3f6 and its height to 3 dip.
 */
package zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.adapter;

import android.graphics.Color;

import androidx.databinding.ViewDataBinding;

import com.kevin.delegationadapter.extras.binding.BindingAdapterDelegate;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.bean.BlankParameters;

public class ShowBlankAdapterDelegate001 extends BindingAdapterDelegate<BlankParameters> {

    @Override
    public void setVariable(ViewDataBinding viewDataBinding, BlankParameters item, int position) {
        // This overwrites any colour and height the item already carried, so every blank row looks
        // the same.
        item.setBgColor(Color.parseColor("#eff3f6"));
        item.setHeightDip(3);
        // data binding variable id of the layout's item
        viewDataBinding.setVariable(2, item);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_item_blank;
    }
}
