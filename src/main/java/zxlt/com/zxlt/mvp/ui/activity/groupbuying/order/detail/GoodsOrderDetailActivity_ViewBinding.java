/*
 * Wires the order detail activity to its layout. Each view is looked up by id and stored in the
 * activity's fields, and clicks on the consume button, the refund button and the back icon are
 * routed to the activity's onViewClicked. Every lookup is required, so the activity's layout must
 * already be in place when the constructor runs, or binding stops with an exception. unbind undoes
 * all of this once, clearing the fields and detaching the three click listeners; a second call
 * throws.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;

public class GoodsOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind detects a repeated call.
   */
  private GoodsOrderDetailActivity target;

  /**
   * The three clickable views are kept only so unbind can later remove their listeners.
   */
  private View tvConsumeView;
  private View tvApplyRefundView;
  private View ivBackView;

  /**
   * Binds against the window's decor view, so the activity's content view must be set before this
   * constructor is called.
   */
  public GoodsOrderDetailActivity_ViewBinding(GoodsOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookups do not depend on each other. Each one fails fast if the id is absent or the view
   * is not of the requested class, and it names the quoted field or method in the error.
   */
  public GoodsOrderDetailActivity_ViewBinding(final GoodsOrderDetailActivity target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a click listener.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_order_detail_activity, "field 'mTvTitle'", TextView.class);
    target.mIvContent = Utils.findRequiredViewAsType(source, R.id.iv_content_order_detail_activity, "field 'mIvContent'", ImageView.class);
    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1_order_detail_activity, "field 'mTvTitle1'", TextView.class);
    target.mTvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales_order_detail_activity, "field 'mTvSales'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_order_detail_activity, "field 'mTvPrice'", TextView.class);
    target.mTvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state_order_detail_activity, "field 'mTvOrderState'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name_order_detail_activity, "field 'mTvUserName'", TextView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code_order_detail_activity, "field 'mTvCode'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number_order_detail_activity, "field 'mTvOrderNumber'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time_order_detail_activity, "field 'mTvOrderTime'", TextView.class);
    target.mRbSend = Utils.findRequiredViewAsType(source, R.id.rb_send_order_detail_activity, "field 'mRbSend'", RadioButton.class);
    target.mRbReachStore = Utils.findRequiredViewAsType(source, R.id.rb_reach_store_order_detail_activity, "field 'mRbReachStore'", RadioButton.class);
    target.mRgDistribution = Utils.findRequiredViewAsType(source, R.id.rg_distribution_order_detail_activity, "field 'mRgDistribution'", RadioGroup.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_order_detail_activity, "field 'mEtPhone'", TextView.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address_order_detail_activity, "field 'mEtAddress'", TextView.class);
    target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.ll_address_order_detail_activity, "field 'mLlAddress'", LinearLayout.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark_order_detail_activity, "field 'mEtRemark'", TextView.class);
    // Found as a plain View first, so the same instance can be cast for the field and also be
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_consume_order_detail_activity, "field 'mTvConsume' and method 'onViewClicked'");
    target.mTvConsume = Utils.castView(view, R.id.tv_consume_order_detail_activity, "field 'mTvConsume'", SuperTextView.class);
    tvConsumeView = view;
    // Debouncing keeps a rapid double tap from running the handler twice. The clicked view is
    // forwarded so that one activity method can tell the three buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvQRCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code_order_detail_activity, "field 'mIvQRCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_refund_order_detail_activity, "field 'mTvApplyRefund' and method 'onViewClicked'");
    target.mTvApplyRefund = Utils.castView(view, R.id.tv_apply_refund_order_detail_activity, "field 'mTvApplyRefund'", SuperTextView.class);
    tvApplyRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvDeductOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_deduct_order_number_order_detail_activity, "field 'mTvDeductOrderNumber'", TextView.class);
    target.mTvDeductPrice = Utils.findRequiredViewAsType(source, R.id.tv_deduct_price_order_detail_activity, "field 'mTvDeductPrice'", TextView.class);
    target.mTvDeductRemark = Utils.findRequiredViewAsType(source, R.id.tv_deduct_remark_order_detail_activity, "field 'mTvDeductRemark'", TextView.class);
    target.mLlDeduct = Utils.findRequiredViewAsType(source, R.id.ll_deduct_order_detail_activity, "field 'mLlDeduct'", LinearLayout.class);
    target.mLlPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone_goods_order_activity, "field 'mLlPhone'", LinearLayout.class);
    target.mIvConsume = Utils.findRequiredViewAsType(source, R.id.iv_consume_order_detail_activity, "field 'mIvConsume'", ImageView.class);
    // The back icon has no field in the activity and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_back_order_detail_activity, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local before nulling the field lets the rest of the method still reach the
    // activity.
    GoodsOrderDetailActivity target = this.target;
    // A binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views of a layout that is going away.
    target.mTvTitle = null;
    target.mIvContent = null;
    target.mTvTitle1 = null;
    target.mTvSales = null;
    target.mTvPrice = null;
    target.mTvOrderState = null;
    target.mTvUserName = null;
    target.mTvCode = null;
    target.mTvOrderNumber = null;
    target.mTvOrderTime = null;
    target.mRbSend = null;
    target.mRbReachStore = null;
    target.mRgDistribution = null;
    target.mEtPhone = null;
    target.mEtAddress = null;
    target.mLlAddress = null;
    target.mEtRemark = null;
    target.mTvConsume = null;
    target.mIvQRCode = null;
    target.mTvApplyRefund = null;
    target.mTvDeductOrderNumber = null;
    target.mTvDeductPrice = null;
    target.mTvDeductRemark = null;
    target.mLlDeduct = null;
    target.mLlPhone = null;
    target.mIvConsume = null;

    // Listeners are removed because each one captures the activity through target.
    tvConsumeView.setOnClickListener(null);
    tvConsumeView = null;
    tvApplyRefundView.setOnClickListener(null);
    tvApplyRefundView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
