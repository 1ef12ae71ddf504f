/*
 * Shows withdrawal amount options as text buttons. The text colour marks whether an option is
 * available (show "1"), and the background marks the checked option. The checked flag lives in
 * each list bean, so a selection change means updating the beans and refreshing the adapter, not
 * calling anything in this class.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.WithdrawalBean;

/**
 * Describe: 提现金额选项
 */

public class WithdrawalAdapter extends BGAAdapterViewAdapter<WithdrawalBean.DataBean.ListBean> {

    public WithdrawalAdapter(Context context) {
        super(context, R.layout.item_withdrawal_money);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, WithdrawalBean.DataBean.ListBean model) {
        TextView textView = helper.getTextView(R.id.tv_withdrawal_item);
        // Any value other than "1" gets the grey colour. equals is called on getShow(), so a null
        // value throws.
        if(model.getShow().equals("1")){
            textView.setTextColor(ContextCompat.getColor(mContext,R.color.black));
        }else {
            textView.setTextColor(ContextCompat.getColor(mContext,R.color.text_color_757676));
        }

        // For example, an amount of "50" renders as "50元".
        textView.setText(model.getAmout()+"元");

        if(model.isChecked()){
            textView.setBackgroundResource(R.drawable.ic_money_button_selected);
        }else {
            textView.setBackgroundResource(R.drawable.ic_money_button_nromal);
        }
    }
}
