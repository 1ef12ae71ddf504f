/*
 * Connects WeChatQRCodeActivity's views to its fields and click handler. The QR ImageView is
 * stored in the activity's field, and both the back and upload views send clicks to onViewClicked
 * through debouncing listeners. Both clickable views are kept so that unbind can detach their
 * listeners later.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.merchant;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class WeChatQRCodeActivity_ViewBinding implements Unbinder {
  private WeChatQRCodeActivity target;

  private View viewIvBack;

  private View viewTvUpload;

  public WeChatQRCodeActivity_ViewBinding(WeChatQRCodeActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WeChatQRCodeActivity_ViewBinding(final WeChatQRCodeActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type fails here, and the quoted description names the
    // field in the error.
    target.mIvWechatQRCode = Utils.findRequiredViewAsType(source, R.id.iv_wechat_QR_code_activity, "field 'mIvWechatQRCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_wechat_QR_code_activity, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_wechat_QR_code_activity, "method 'onViewClicked'");
    viewTvUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WeChatQRCodeActivity target = this.target;
    // Clearing the target first makes a second unbind call throw instead of detaching twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvWechatQRCode = null;

    // Listeners are removed so the views no longer call back into the activity after unbind.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvUpload.setOnClickListener(null);
    viewTvUpload = null;
  }
}
