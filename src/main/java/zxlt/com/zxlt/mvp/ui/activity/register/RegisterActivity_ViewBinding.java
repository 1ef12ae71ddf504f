/*
 * Connects RegisterActivity to its views. The constructor looks up each required view by id,
 * stores it in the activity's field and routes clicks on four views to onViewClicked through
 * debouncing listeners. unbind reverses this: it nulls the fields and removes the listeners, and
 * it may run only once.
 */
package zxlt.com.zxlt.mvp.ui.activity.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private RegisterActivity target;

  /**
   * The four click views are kept so unbind can remove their listeners after the activity fields
   * are cleared.
   */
  private View viewBack;

  private View viewProtocol;

  private View viewConfirm;

  private View viewVerificationCode;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text names the field for the error message.
    target.mTvBbsType = Utils.findRequiredViewAsType(source, R.id.tv_bbs_type_register_activity, "field 'mTvBbsType'", TextView.class);
    target.mEtBbsAccount = Utils.findRequiredViewAsType(source, R.id.et_bbs_account_register_activity, "field 'mEtBbsAccount'", EditText.class);
    target.mTvTipsBbsAccount = Utils.findRequiredViewAsType(source, R.id.tv_tips_bbs_account_register_activity, "field 'mTvTipsBbsAccount'", TextView.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password_register_activity, "field 'mEtPassword'", EditText.class);
    target.mTvTipsPassword = Utils.findRequiredViewAsType(source, R.id.tv_tips_password_register_activity, "field 'mTvTipsPassword'", TextView.class);
    target.mCbPasswordVisible = Utils.findRequiredViewAsType(source, R.id.cb_password_visible_register_activity, "field 'mCbPasswordVisible'", CheckBox.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile_register_activity, "field 'mEtMobile'", EditText.class);
    target.mTvTipsMobile = Utils.findRequiredViewAsType(source, R.id.tv_tips_mobile_register_activity, "field 'mTvTipsMobile'", TextView.class);
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code_register_activity, "field 'mEtVerificationCode'", EditText.class);
    // This view is both a field and a click target, so it is found once, then cast for the field
    // and kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_verification_code_register_activity, "field 'mTvVerificationCode' and method 'onViewClicked'");
    target.mTvVerificationCode = Utils.castView(view, R.id.tv_verification_code_register_activity, "field 'mTvVerificationCode'", SuperTextView.class);
    viewVerificationCode = view;
    // DebouncingOnClickListener drops rapid repeat clicks, and each accepted click is passed to
    // onViewClicked with the view that was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLayoutInvite = Utils.findRequiredViewAsType(source, R.id.layout_invite_register_activity, "field 'mLayoutInvite'", LinearLayout.class);
    target.mEtInvite = Utils.findRequiredViewAsType(source, R.id.et_invite_register_activity, "field 'mEtInvite'", EditText.class);
    target.mCbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol_register_activity, "field 'mCbProtocol'", CheckBox.class);
    target.mLayoutCommon = Utils.findRequiredViewAsType(source, R.id.layout_common_register_activity, "field 'mLayoutCommon'", LinearLayout.class);
    // The back, protocol and confirm views are only click targets; the activity keeps no fields
    // for them.
    view = Utils.findRequiredView(source, R.id.iv_back_register_activity, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol_register_activity, "method 'onViewClicked'");
    viewProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_register_activity, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call finds target already null and throws instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbind.
    target.mTvBbsType = null;
    target.mEtBbsAccount = null;
    target.mTvTipsBbsAccount = null;
    target.mEtPassword = null;
    target.mTvTipsPassword = null;
    target.mCbPasswordVisible = null;
    target.mEtMobile = null;
    target.mTvTipsMobile = null;
    target.mEtVerificationCode = null;
    target.mTvVerificationCode = null;
    target.mLayoutInvite = null;
    target.mEtInvite = null;
    target.mCbProtocol = null;
    target.mLayoutCommon = null;

    // Removing each listener drops the closure that captured target, then the view reference
    // itself is released.
    viewVerificationCode.setOnClickListener(null);
    viewVerificationCode = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewProtocol.setOnClickListener(null);
    viewProtocol = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
