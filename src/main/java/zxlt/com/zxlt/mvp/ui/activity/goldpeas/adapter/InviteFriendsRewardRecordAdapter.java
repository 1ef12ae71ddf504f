/*
 * Lists invitation reward records in the award record row. Type "10" records describe an invited
 * friend reaching a group title, and all other types describe a successful invitation lottery. In
 * both cases the friend's name is a blue clickable span that opens MerchantHomePageActivity with
 * the friend's uid, and the date goes to the second text view.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.InviteRewardBean;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;

/**
 * Describe: 邀请奖励记录
 */

public class InviteFriendsRewardRecordAdapter extends BGAAdapterViewAdapter<InviteRewardBean.DataBean> {

    public InviteFriendsRewardRecordAdapter(Context context) {
        super(context, R.layout.item_award_record);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, InviteRewardBean.DataBean model) {
        TextView textView = helper.getTextView(R.id.tv_explain_award_record_item);
        // equals is called on getType(), so a null type throws. Any other value, including an
        // empty one, takes the invitation branch.
        if (model.getType().equals("10")) {
            SpanUtils.with(textView).append("邀请的好友").append(model.getName()).setClickSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // A fresh Bundle on each click carries only the uid string, under the key
                    // "uid".
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", model.getUid());
                    ActivityUtils.startActivity(bundle, MerchantHomePageActivity.class);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(mContext, R.color.alivc_blue));
                }
            }).append("升级到").append(model.getGrouptitle()).append(",您获得奖励").append(model.getBean_num()).append("金豆").create();
        } else {
            SpanUtils.with(textView).append("成功邀请好友").append(model.getName()).setClickSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", model.getUid());
                    ActivityUtils.startActivity(bundle, MerchantHomePageActivity.class);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(mContext, R.color.alivc_blue));
                }
            }).append("抽奖获得").append(model.getBean_num()).append("金豆").create();
        }
        helper.setText(R.id.tv_data_award_record_item, model.getDateline());
    }
}
