/*
 * Binds a LoginActivity's views and click handling. The constructor finds each required view by
 * id, stores it in the activity's fields, and sends clicks from seven views to the activity's
 * single onViewClicked method through debouncing listeners. The clickable views are also kept in
 * private fields so unbind can later remove their listeners. unbind works once: it nulls the
 * activity's view fields, detaches the listeners and drops the stored views.
 */
package zxlt.com.zxlt.mvp.ui.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call finds null and throws.
   */
  private LoginActivity target;

  /**
   * Holds the login button so unbind can remove its click listener. The other View fields below do
   * the same for their own views.
   */
  private View viewBtnLogin;

  private View viewTvLoginUserPwdForget;

  private View viewIvShowUser;

  private View viewBtnRegedit;

  private View viewIvLoginWeixin;

  private View viewIvLoginBack;

  private View viewTvSmsLogin;

  /**
   * Searches from the decor view of the activity's window, so any view in the window can be found.
   * The activity's content must already be set when this runs.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if source holds no view with this id. The description string names
    // the field and method in that failure.
    view = Utils.findRequiredView(source, R.id.iv_login_back, "field 'mIvLoginBack' and method 'onViewClicked'");
    target.mIvLoginBack = Utils.castView(view, R.id.iv_login_back, "field 'mIvLoginBack'", ImageView.class);
    viewIvLoginBack = view;
    // Every clickable view shares onViewClicked, so the activity must tell them apart by the view
    // it receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtLoginUserName = Utils.findRequiredViewAsType(source, R.id.et_login_user_name, "field 'mEtLoginUserName'", EditText.class);
    target.mEdLoginInputPwd = Utils.findRequiredViewAsType(source, R.id.ed_login_input_pwd, "field 'mEdLoginInputPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_user_pwd_forget, "field 'mTvLoginUserPwdForget' and method 'onViewClicked'");
    target.mTvLoginUserPwdForget = Utils.castView(view, R.id.tv_login_user_pwd_forget, "field 'mTvLoginUserPwdForget'", TextView.class);
    viewTvLoginUserPwdForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", SuperTextView.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_regedit, "field 'mBtnRegedit' and method 'onViewClicked'");
    target.mBtnRegedit = Utils.castView(view, R.id.btn_regedit, "field 'mBtnRegedit'", SuperTextView.class);
    viewBtnRegedit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_weixin, "field 'mIvLoginWeixin' and method 'onViewClicked'");
    target.mIvLoginWeixin = Utils.castView(view, R.id.iv_login_weixin, "field 'mIvLoginWeixin'", ImageView.class);
    viewIvLoginWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvLoginVersionNumber = Utils.findRequiredViewAsType(source, R.id.tv_login_version_number, "field 'mTvLoginVersionNumber'", TextView.class);
    // The view with id view_divider is stored as a plain View, with no cast to a narrower type.
    target.mRlLoginUserName = Utils.findRequiredView(source, R.id.view_divider, "field 'mRlLoginUserName'");
    target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login_user_name_text, "field 'mTvLogin'", TextView.class);
    target.mCbRememberPassword = Utils.findRequiredViewAsType(source, R.id.cb_remember_password, "field 'mCbRememberPassword'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_show_user, "field 'mIvShowUser' and method 'onViewClicked'");
    target.mIvShowUser = Utils.castView(view, R.id.iv_show_user, "field 'mIvShowUser'", ImageView.class);
    viewIvShowUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCbPasswordVisible = Utils.findRequiredViewAsType(source, R.id.cb_password_visible_login_activity, "field 'mCbPasswordVisible'", CheckBox.class);
    // This view only gets a click listener and is never assigned to an activity field, so unbind
    // just detaches its listener.
    view = Utils.findRequiredView(source, R.id.tv_sms_login_activity, "method 'onViewClicked'");
    viewTvSmsLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and then nulled before any other work. A repeated call
    // therefore hits the null check and throws IllegalStateException.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLoginBack = null;
    target.mEtLoginUserName = null;
    target.mEdLoginInputPwd = null;
    target.mTvLoginUserPwdForget = null;
    target.mBtnLogin = null;
    target.mBtnRegedit = null;
    target.mIvLoginWeixin = null;
    target.mTvLoginVersionNumber = null;
    target.mRlLoginUserName = null;
    target.mTvLogin = null;
    target.mCbRememberPassword = null;
    target.mIvShowUser = null;
    target.mCbPasswordVisible = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // stop referencing it.
    viewIvLoginBack.setOnClickListener(null);
    viewIvLoginBack = null;
    viewTvLoginUserPwdForget.setOnClickListener(null);
    viewTvLoginUserPwdForget = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtnRegedit.setOnClickListener(null);
    viewBtnRegedit = null;
    viewIvLoginWeixin.setOnClickListener(null);
    viewIvLoginWeixin = null;
    viewIvShowUser.setOnClickListener(null);
    viewIvShowUser = null;
    viewTvSmsLogin.setOnClickListener(null);
    viewTvSmsLogin = null;
  }
}
