/*
 * Renders invitation reward tiers: each row shows the tier's group id, its bean reward with the
 * amount in an orange span, and a lottery button shown only when the tier has a chance. Tapping
 * the button opens the lottery dialog with the fixed argument "5", whatever the row.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.blankj.utilcode.util.SpanUtils;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.InviteFriendsBean;
import zxlt.com.zxlt.mvp.uitls.GoldPeasDialogUtils;

/**
 * Describe: 邀请好友等级奖励
 */

public class InviteFriendsBoleAdapter extends BGAAdapterViewAdapter<InviteFriendsBean.DataBean.InfoBean.LevelBean> {

    public InviteFriendsBoleAdapter( Context context) {
        super(context, R.layout.item_bole_invite_friends);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, InviteFriendsBean.DataBean.InfoBean.LevelBean model) {
        helper.setText(R.id.tv_award_message_bole_item,model.getGroupid());

        TextView textViewIds = helper.getTextView(R.id.tv_award_jd_bole_item);

        // Position 0 is labelled as the highest reward and every other row as a plain reward, so
        // the list is expected to arrive with the top tier first. setForegroundColor applies to
        // the preceding append, so only the amount gets the color_fe6600 colour.
        if(position==0){
            SpanUtils.with(textViewIds).append("最高奖励\n").append(model.getInvite_reward_bean())
                    .setForegroundColor(ContextCompat.getColor(mContext,R.color.color_fe6600))
                    .append("金豆").create();
        }else {
            SpanUtils.with(textViewIds).append("奖励\n").append(model.getInvite_reward_bean())
                    .setForegroundColor(ContextCompat.getColor(mContext,R.color.color_fe6600))
                    .append("金豆").create();
        }

        // Both branches set visibility explicitly, so a recycled row never keeps the previous
        // tier's button state.
        if(model.isHasChance()){
            helper.setVisibility(R.id.tv_click_lottery_bole_item,View.VISIBLE);
        }else {
            helper.setVisibility(R.id.tv_click_lottery_bole_item,View.GONE);
        }

        // The listener is reassigned on every bind and does not use model, so every row opens the
        // same dialog.
        helper.getTextView(R.id.tv_click_lottery_bole_item).setOnClickListener(v->{
            GoldPeasDialogUtils.showLotteryDialog(mContext,"5");
        });

    }
}
