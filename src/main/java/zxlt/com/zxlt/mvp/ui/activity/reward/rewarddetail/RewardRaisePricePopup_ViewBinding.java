/*
 * ButterKnife binding for the raise-price popup: it looks up the amount input and the confirm
 * button and attaches click handlers to the confirm and close views. unbind reverses this and may
 * run only once.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;

public class RewardRaisePricePopup_ViewBinding implements Unbinder {
  private RewardRaisePricePopup target;

  private View viewConfirmPay;

  private View viewClose;

  public RewardRaisePricePopup_ViewBinding(RewardRaisePricePopup target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout without these ids fails here rather than at click time.
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money_pop_reward_raise_price, "field 'mEtMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_pay_pop_reward_raise_price, "field 'mTvConfirmPay', method 'onViewClicked', and method 'onViewClicked'");
    target.mTvConfirmPay = Utils.castView(view, R.id.tv_confirm_pay_pop_reward_raise_price, "field 'mTvConfirmPay'", SuperTextView.class);
    viewConfirmPay = view;
    // Debouncing drops a repeated tap that arrives before the current click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The empty no-argument method runs first, then the view-argument method that sends the
        // payment request.
        target.onViewClicked();
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_pop_reward_raise_price, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RewardRaisePricePopup target = this.target;
    // A second unbind throws, because target is cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMoney = null;
    target.mTvConfirmPay = null;

    // Detaching the listeners stops clicks from reaching the popup after unbinding.
    viewConfirmPay.setOnClickListener(null);
    viewConfirmPay = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
