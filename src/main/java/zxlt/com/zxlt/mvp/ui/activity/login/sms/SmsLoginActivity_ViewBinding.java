/*
 * Connects the activity's views to its fields and routes their clicks to its handler. The
 * constructor looks up each view by ID under the source root, assigns four of them to the
 * activity's fields and gives six views a debouncing click listener that calls onViewClicked; the
 * verification-code view is both a field and a click target. unbind reverses all of this and can
 * run only once.
 */
package zxlt.com.zxlt.mvp.ui.activity.login.sms;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;

/**
 * Keeps the target and every clickable view so that unbind can remove their listeners later.
 */
public class SmsLoginActivity_ViewBinding implements Unbinder {
  private SmsLoginActivity target;

  private View verificationCodeView;

  private View loginBackView;

  private View loginView;

  private View passwordView;

  private View registerView;

  private View wechatView;

  public SmsLoginActivity_ViewBinding(SmsLoginActivity target) {
    // With no root given, views are looked up in the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public SmsLoginActivity_ViewBinding(final SmsLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the ID is missing or the view has the wrong type, so a
    // layout without one of these views fails at bind time rather than later.
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile_sms_login_activity, "field 'mEtMobile'", EditText.class);
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code_sms_login_activity, "field 'mEtVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verification_code_sms_login_activity, "field 'mTvVerificationCode' and method 'onViewClicked'");
    target.mTvVerificationCode = Utils.castView(view, R.id.tv_verification_code_sms_login_activity, "field 'mTvVerificationCode'", SuperTextView.class);
    verificationCodeView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a double tap
    // does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvVersionNumber = Utils.findRequiredViewAsType(source, R.id.tv_version_number_sms_login_activity, "field 'mTvVersionNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_login_back, "method 'onViewClicked'");
    loginBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_sms_login_activity, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password_sms_login_activity, "method 'onViewClicked'");
    passwordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_sms_login_activity, "method 'onViewClicked'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat_sms_login_activity, "method 'onViewClicked'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SmsLoginActivity target = this.target;
    // A null target means unbind has already run; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the countdown's null checks in SmsLoginActivity skip view
    // updates after unbinding.
    target.mEtMobile = null;
    target.mEtVerificationCode = null;
    target.mTvVerificationCode = null;
    target.mTvVersionNumber = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    verificationCodeView.setOnClickListener(null);
    verificationCodeView = null;
    loginBackView.setOnClickListener(null);
    loginBackView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    passwordView.setOnClickListener(null);
    passwordView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
  }
}
