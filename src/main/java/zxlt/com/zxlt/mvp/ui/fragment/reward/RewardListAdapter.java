/*
 * Binds each RewardBean to one row of item_reward_list. The subject and money go to two text
 * views. The displayorder code picks the label and colour of a status badge, and the verify code
 * shows or hides a one-character audit mark. For either code, any value outside the listed cases
 * falls to a default that sets nothing on that view.
 */
package zxlt.com.zxlt.mvp.ui.fragment.reward;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardBean;

/**
 * 描述：悬赏列表
 */
public class RewardListAdapter extends BGARecyclerViewAdapter<RewardBean> {

    public RewardListAdapter(RecyclerView recyclerView) {

        // The base adapter gets the RecyclerView and the row layout that every item uses.
        super(recyclerView, R.layout.item_reward_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RewardBean model) {

        helper.setText(R.id.tv_info_item_reward_list, model.getSubject());
        helper.setText(R.id.tv_price_item_reward_list, model.getMoney());

        //设置状态值
        SuperTextView superTextView = helper.getView(R.id.tv_status_item_reward_list);
        // The badge is made visible on every bind; only the switch below decides its text and
        // colours.
        superTextView.setVisibility(View.VISIBLE);

        // Each case sets the text colour and the stroke colour to the same value, so the outline
        // matches the label. For example, "4" and "7" both use the gray button colour and differ
        // only in their label, 结算 or 完成.
        switch (model.getDisplayorder()) {
            case "2":
                //抢单

                superTextView.setText("抢单");
                superTextView.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_0fb370));
                superTextView.setStrokeColor(ContextCompat.getColor(mContext, R.color.text_color_0fb370));
                break;
            case "3":
                //进行中

                superTextView.setText("进行");
                superTextView.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_fe9c00));
                superTextView.setStrokeColor(ContextCompat.getColor(mContext, R.color.text_color_fe9c00));
                break;
            case "4":
                //结算中

                superTextView.setText("结算");
                superTextView.setTextColor(ContextCompat.getColor(mContext, R.color.zx_gray_button_color));
                superTextView.setStrokeColor(ContextCompat.getColor(mContext, R.color.zx_gray_button_color));
                break;
            case "7":
                //已结算

                superTextView.setText("完成");
                superTextView.setTextColor(ContextCompat.getColor(mContext, R.color.zx_gray_button_color));
                superTextView.setStrokeColor(ContextCompat.getColor(mContext, R.color.zx_gray_button_color));
                break;
            default:
                break;
        }

        // "0" hides the audit mark, "1" shows 审 and "2" shows 撤. RewardListFragment refuses taps
        // on rows whose verify is "2".
        switch (model.getVerify()) {

            case "0":

                helper.setVisibility(R.id.tv_audit_item_reward_list, View.GONE);
                break;
            case "1":
                //审核中

                helper.setVisibility(R.id.tv_audit_item_reward_list, View.VISIBLE);
                helper.setText(R.id.tv_audit_item_reward_list, "审");
                break;
            case "2":

                helper.setVisibility(R.id.tv_audit_item_reward_list, View.VISIBLE);
                helper.setText(R.id.tv_audit_item_reward_list, "撤");
                break;
            default:
                break;
        }

    }
}
