/*
 * Connects FindPwdOneActivity's annotated fields and its click handler to the views of its layout.
 * The constructor looks up each required view by id under source, casts it to the field's type and
 * stores it on the target. The back, send-code and commit views also get debouncing listeners that
 * all forward to onViewClicked, and these three views are kept in fields so that unbind can detach
 * them. unbind clears every field and listener and may run only once.
 */
package zxlt.com.zxlt.mvp.ui.activity.password.stepone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;

public class FindPwdOneActivity_ViewBinding implements Unbinder {
  /**
   * Serves as the bound marker: unbind sets it to null, and a null value means the bindings were
   * already cleared.
   */
  private FindPwdOneActivity target;

  /**
   * These views carry click listeners and are kept only so that unbind can remove those listeners.
   */
  private View backClickView;
  private View verificationCodeClickView;
  private View commitClickView;

  public FindPwdOneActivity_ViewBinding(FindPwdOneActivity target) {
    // Searches from the window's decor view, so the layout must already be set, or the required
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public FindPwdOneActivity_ViewBinding(final FindPwdOneActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, so an error about a missing id says
    // which binding needs it.
    view = Utils.findRequiredView(source, R.id.iv_find_pwd_one_back, "field 'mIvFindPwdOneBack' and method 'onViewClicked'");
    target.mIvFindPwdOneBack = Utils.castView(view, R.id.iv_find_pwd_one_back, "field 'mIvFindPwdOneBack'", ImageView.class);
    backClickView = view;
    // The clicked view is passed through so that onViewClicked can switch on its id; one handler
    // serves all three views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEdFindPwdOneMobileNumber = Utils.findRequiredViewAsType(source, R.id.ed_find_pwd_one_mobile_number, "field 'mEdFindPwdOneMobileNumber'", EditText.class);
    target.mEdFindPwdOneVerificationCode = Utils.findRequiredViewAsType(source, R.id.ed_find_pwd_one_verification_code, "field 'mEdFindPwdOneVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_find_pwd_one_verification_code_get, "field 'mBtnFindPwdOneVerificationCodeGet' and method 'onViewClicked'");
    target.mBtnFindPwdOneVerificationCodeGet = Utils.castView(view, R.id.btn_find_pwd_one_verification_code_get, "field 'mBtnFindPwdOneVerificationCodeGet'", Button.class);
    verificationCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_find_pwd_one_commit, "field 'mBtnFindPwdOneCommit' and method 'onViewClicked'");
    target.mBtnFindPwdOneCommit = Utils.castView(view, R.id.btn_find_pwd_one_commit, "field 'mBtnFindPwdOneCommit'", SuperTextView.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvQQ = Utils.findRequiredViewAsType(source, R.id.tv_qq_find_pwd_one, "field 'mTvQQ'", TextView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email_find_pwd_one, "field 'mTvEmail'", TextView.class);
  }

  @Override
  public void unbind() {
    FindPwdOneActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFindPwdOneBack = null;
    target.mEdFindPwdOneMobileNumber = null;
    target.mEdFindPwdOneVerificationCode = null;
    target.mBtnFindPwdOneVerificationCodeGet = null;
    target.mBtnFindPwdOneCommit = null;
    target.mTvQQ = null;
    target.mTvEmail = null;

    // Removing the listeners stops these views from keeping references to the activity after
    // unbinding.
    backClickView.setOnClickListener(null);
    backClickView = null;
    verificationCodeClickView.setOnClickListener(null);
    verificationCodeClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
  }
}
