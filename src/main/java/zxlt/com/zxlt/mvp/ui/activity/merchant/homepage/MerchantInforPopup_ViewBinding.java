/*
 * Wires MerchantInforPopup's six bound view fields and its onViewClicked handler to views inside
 * the popup's content view. The constructor looks up each view by id and assigns it, then attaches
 * click listeners to the close and save views. It keeps those two views so that unbind can detach
 * their listeners and clear every field again.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class MerchantInforPopup_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MerchantInforPopup target;

  /**
   * Kept only so unbind can remove the listener from the close view.
   */
  private View viewIvClose;

  private View viewTvSaveQRCode;

  public MerchantInforPopup_ViewBinding(MerchantInforPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error message.
    target.mIvHeadMerchantInforPop = Utils.findRequiredViewAsType(source, R.id.iv_head_merchant_infor_pop, "field 'mIvHeadMerchantInforPop'", ImageView.class);
    target.mTvNameMerchantInforPop = Utils.findRequiredViewAsType(source, R.id.tv_name_merchant_infor_pop, "field 'mTvNameMerchantInforPop'", TextView.class);
    target.mTvPhoneMerchantInforPop = Utils.findRequiredViewAsType(source, R.id.tv_phone_merchant_infor_pop, "field 'mTvPhoneMerchantInforPop'", TextView.class);
    target.mIvQRCodeMerchantInforPop = Utils.findRequiredViewAsType(source, R.id.iv_QR_code_merchant_infor_pop, "field 'mIvQRCodeMerchantInforPop'", ImageView.class);
    target.mLayoutSave = Utils.findRequiredViewAsType(source, R.id.layout_save_view_merchant_infor_pop, "field 'mLayoutSave'", LinearLayout.class);
    target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain_merchant_infor_pop, "field 'mTvExplain'", TextView.class);
    // The close view is needed only for its click, so it is looked up without being stored in a
    // field of the popup.
    view = Utils.findRequiredView(source, R.id.iv_close_merchant_infor_pop, "method 'onViewClicked'");
    viewIvClose = view;
    // DebouncingOnClickListener ignores taps that come in quick succession, so one tap yields one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_QR_code_merchant_infor_pop, "method 'onViewClicked'");
    viewTvSaveQRCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantInforPopup target = this.target;
    // Clearing target first makes any later unbind fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeadMerchantInforPop = null;
    target.mTvNameMerchantInforPop = null;
    target.mTvPhoneMerchantInforPop = null;
    target.mIvQRCodeMerchantInforPop = null;
    target.mLayoutSave = null;
    target.mTvExplain = null;

    // Removing the listeners drops the anonymous objects that hold a reference to the popup.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvSaveQRCode.setOnClickListener(null);
    viewTvSaveQRCode = null;
  }
}
