/*
 * Binds one withdrawal record row: the amount with a yuan suffix, an optional reason line, a
 * status badge styled from the status code, and the date. The BGA base adapter inflates
 * item_withdraw_record for each row and then calls fillData with that row's model.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.blankj.utilcode.util.StringUtils;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.WithdrawRecordBean;

/**
 * 提现记录
 */

public class WithdrawalRecordAdapter extends BGARecyclerViewAdapter<WithdrawRecordBean.DataBean.RecordBean> {

    /**
     * The layout passed to super is the one every row is inflated from, so each view id used in
     * fillData must exist in item_withdraw_record.
     */
    public WithdrawalRecordAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_withdraw_record);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, WithdrawRecordBean.DataBean.RecordBean model) {
        helper.setText(R.id.tv_money_item_withdraw_record, model.getAmout() + "元");
        // Rows are recycled, so visibility is set in both branches; an empty or null reason hides
        // the line, otherwise it is shown again and filled.
        if (StringUtils.isEmpty(model.getReason())){
            helper.setVisibility(R.id.tv_reason_item_withdraw_record, View.GONE);
        }else {
            helper.setVisibility(R.id.tv_reason_item_withdraw_record, View.VISIBLE);
            helper.setText(R.id.tv_reason_item_withdraw_record, model.getReason());
        }
        TextView textView = helper.getTextView(R.id.tv_state_item_withdraw_record);
        // Status arrives as a string code: "1" gets a red rounded badge with white text, while "2"
        // and "3" get a transparent background and grey text. Any other code leaves the badge as
        // the previous binding of this recycled view left it, and a null status makes the string
        // switch throw a NullPointerException.
        switch (model.getStatus()) {
            case "1":
                textView.setBackgroundResource(R.drawable.rounded_corner_red_5dp);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                textView.setText("审核中");
                break;
            case "2":
                textView.setBackgroundResource(R.color.transparent);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_757676));
                textView.setText("成功");
                break;
            case "3":
                textView.setBackgroundResource(R.color.transparent);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_757676));
                textView.setText("失败");
                break;
            default:
                break;
        }
        helper.setText(R.id.tv_data_item_withdraw_record, model.getDateline());
    }
}
