/*
 * Wires MerchantMorePopup's two label fields and its shared onViewClicked handler to the four
 * option views in the sheet's layout. The two QR options are both stored as fields and given
 * listeners. Share and cancel only get listeners. All four views are kept so unbind can detach
 * their listeners and clear the fields.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.homepage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;

public class MerchantMorePopup_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MerchantMorePopup target;

  /**
   * Each of the four stored views exists only so unbind can remove its listener.
   */
  private View viewTvMerchantQRCode;

  private View viewTvWechatQRCode;

  private View viewTvShare;

  private View viewTvCancel;

  public MerchantMorePopup_ViewBinding(MerchantMorePopup target, View source) {
    this.target = target;

    View view;
    // This view backs both a field and the click handler, so it is found once and then cast, and
    // castView throws if it is not a SuperTextView.
    view = Utils.findRequiredView(source, R.id.tv_merchant_QR_code_pop, "field 'mTvMerchantQRCodePop' and method 'onViewClicked'");
    target.mTvMerchantQRCodePop = Utils.castView(view, R.id.tv_merchant_QR_code_pop, "field 'mTvMerchantQRCodePop'", SuperTextView.class);
    viewTvMerchantQRCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_QR_code_pop, "field 'mTvWechatQRCodePop' and method 'onViewClicked'");
    target.mTvWechatQRCodePop = Utils.castView(view, R.id.tv_wechat_QR_code_pop, "field 'mTvWechatQRCodePop'", SuperTextView.class);
    viewTvWechatQRCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Share has no field, so only the click listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_share_pop, "method 'onViewClicked'");
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cancel is wired like share; its branch in onViewClicked relies only on the dismiss that
    // precedes the switch.
    view = Utils.findRequiredView(source, R.id.tv_cancel_pop, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantMorePopup target = this.target;
    // Clearing target first makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMerchantQRCodePop = null;
    target.mTvWechatQRCodePop = null;

    // Removing all four listeners releases the anonymous objects that reference the popup.
    viewTvMerchantQRCode.setOnClickListener(null);
    viewTvMerchantQRCode = null;
    viewTvWechatQRCode.setOnClickListener(null);
    viewTvWechatQRCode = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
