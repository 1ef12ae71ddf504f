/*
 * Binds the name and password fields of the account verification screen onto the activity. It also
 * sends clicks on the back, password login and WeChat login views to the activity's onViewClicked.
 * Each lookup throws if the id is absent or the view has the wrong type. The three clickable views
 * are kept so that unbind can remove their debouncing listeners, and unbind clears everything
 * once, throwing on a second call.
 */
package zxlt.com.zxlt.mvp.ui.activity.register.rolechange;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

/**
 * 验证账号 View
 */
public class VerifyAccountActivity_ViewBinding implements Unbinder {
  private VerifyAccountActivity target;

  private View ivBackView;
  private View btLoginView;
  private View ivWechatLoginView;

  public VerifyAccountActivity_ViewBinding(VerifyAccountActivity target) {
    // Searches the whole window content, starting from the decor view, for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyAccountActivity_ViewBinding(final VerifyAccountActivity target, View source) {
    this.target = target;

    // onViewClicked, saveData and the captcha callback all read these two fields, so both ids must
    // exist in the layout.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name_verify_account_activity,
        "field 'mEtName'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source,
        R.id.et_password_verify_account_activity, "field 'mEtPassword'", EditText.class);

    View view;
    // Click-only views have no field on the activity, so these references are the only way to
    // reach them again in unbind.
    view = Utils.findRequiredView(source, R.id.iv_back_verify_account_activity,
        "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.bt_login_password_verify_account_activity,
        "method 'onViewClicked'");
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_wechat_login_password_verify_account_activity,
        "method 'onViewClicked'");
    ivWechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the binding as released before the remaining cleanup runs.
    this.target = null;

    target.mEtName = null;
    target.mEtPassword = null;

    // Removing the listeners drops their hold on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    ivWechatLoginView.setOnClickListener(null);
    ivWechatLoginView = null;
  }
}
