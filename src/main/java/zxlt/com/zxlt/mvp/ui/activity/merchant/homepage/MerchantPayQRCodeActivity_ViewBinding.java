/*
 * Connects MerchantPayQRCodeActivity to its layout. The constructor finds a text view and an image
 * view by id and stores them in the activity's fields. It also attaches debouncing click listeners
 * to the back view and the save view, and both listeners forward the clicked view to the
 * activity's onViewClicked. unbind undoes all of this and may run only once per binding.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class MerchantPayQRCodeActivity_ViewBinding implements Unbinder {
  private MerchantPayQRCodeActivity target;

  private View backView;
  private View saveView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public MerchantPayQRCodeActivity_ViewBinding(MerchantPayQRCodeActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredViewAsType throws if an id is absent or has another view type, so a layout
   * change shows up here at bind time.
   */
  public MerchantPayQRCodeActivity_ViewBinding(MerchantPayQRCodeActivity target, View source) {
    this.target = target;

    target.mTvQRCode = Utils.findRequiredViewAsType(source, R.id.tv_QR_code_pay_merchant_activity, "field 'mTvQRCode'", TextView.class);
    target.mIvQRCode = Utils.findRequiredViewAsType(source, R.id.iv_QR_code_pay_merchant_activity, "field 'mIvQRCode'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_install_app_activity, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_pay_merchant_activity, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantPayQRCodeActivity target = this.target;
    // The target doubles as the bound flag: a second unbind finds null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvQRCode = null;
    target.mIvQRCode = null;

    // Listeners are removed before the view references are dropped, so the views stop holding
    // anonymous classes that refer to the activity.
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
