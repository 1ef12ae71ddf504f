/*
 * Fills one row of the item_jd_award_record layout for each invite reward record. fillData builds
 * the explanation text with SpanUtils, choosing one of two sentence forms by the record's type,
 * and then sets the date line. In both forms the friend's name is a blue clickable span. Clicking
 * it opens MerchantHomePageActivity with the record's uid under the key "uid".
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.invitefriends;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.InviteRewardBean;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;

public class InviteFriendsRecordAdapter extends BGARecyclerViewAdapter<InviteRewardBean.DataBean> {

  public InviteFriendsRecordAdapter(RecyclerView recyclerView) {
    super(recyclerView, R.layout.item_jd_award_record);
  }

  @Override protected void fillData(BGAViewHolderHelper helper, int position,
      InviteRewardBean.DataBean model) {
    TextView tvExplain = helper.getTextView(R.id.tv_explain_jd_award_record_item);
    // Type "10" selects the form that also shows getGrouptitle(). Every other type gets the
    // shorter form.
    if (model.getType().equals("10")){
      SpanUtils.with(tvExplain)
          .append("好友").append(model.getName())
          .setForegroundColor(ContextCompat.getColor(mContext, R.color.alivc_blue))
          .setClickSpan(new ClickableSpan() {
            // Overriding updateDrawState without calling super keeps the name blue but drops the
            // underline that ClickableSpan draws by default.
            @Override public void updateDrawState(TextPaint ds) {
              ds.setColor(ContextCompat.getColor(mContext, R.color.alivc_blue));
            }
            @Override public void onClick(View widget) {
              Bundle bundle = new Bundle();
              bundle.putString("uid", model.getUid());
              ActivityUtils.startActivity(bundle,MerchantHomePageActivity.class);
            }
          })
          .append("升级到")
          .append(model.getGrouptitle())
          .append(",您获得奖励")
          .append(model.getBean_num())
          .append("金豆")
          .create();

    }else{
      SpanUtils.with(tvExplain)
          .append("成功邀请好友").append(model.getName())
          .setForegroundColor(ContextCompat.getColor(mContext, R.color.alivc_blue))
          .setClickSpan(new ClickableSpan() {
            @Override public void updateDrawState(TextPaint ds) {
              ds.setColor(ContextCompat.getColor(mContext, R.color.alivc_blue));
            }
            @Override public void onClick(View widget) {
              Bundle bundle = new Bundle();
              bundle.putString("uid", model.getUid());
              ActivityUtils.startActivity(bundle,MerchantHomePageActivity.class);
            }
          })
          .append("抽奖获得")
          .append(model.getBean_num())
          .append("金豆")
          .create();

    }
    // The date is shown as getDateline() returns it, after a fixed prefix, with no formatting
    // here.
    helper.setText(R.id.tv_date_jd_award_record_item,"时间  "+model.getDateline());
  }
}
