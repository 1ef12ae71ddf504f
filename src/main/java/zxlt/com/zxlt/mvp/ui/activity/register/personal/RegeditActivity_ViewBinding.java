/*
 * Connects RegeditActivity to its layout. Each field the activity marks with BindView is looked up
 * by id under a root view and cast to its declared type, and the four clickable views route their
 * clicks to onViewClicked. Those four views are kept so unbind can detach their listeners. unbind
 * may run only once, and afterwards all the activity's bound fields are null.
 */
package zxlt.com.zxlt.mvp.ui.activity.register.personal;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class RegeditActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null and uses that to detect a repeated call.
   */
  private RegeditActivity target;

  /**
   * The clickable views are held here because unbind must still reach them after it has nulled the
   * activity's fields.
   */
  private View viewRegeditBack;

  private View viewGetVerification;

  private View viewInfoAffirm;

  private View viewUserProtocol;

  /**
   * Uses the window's decor view as root, so every id is searched across the whole activity
   * content.
   */
  public RegeditActivity_ViewBinding(RegeditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegeditActivity_ViewBinding(final RegeditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once when an id is missing or its view has another type, so
    // a layout mismatch surfaces here rather than as a later null field.
    target.mEtRegeditInputName = Utils.findRequiredViewAsType(source, R.id.et_regedit_input_name, "field 'mEtRegeditInputName'", EditText.class);
    target.mEtRegeditUserPwd = Utils.findRequiredViewAsType(source, R.id.et_regedit_user_pwd, "field 'mEtRegeditUserPwd'", EditText.class);
    target.mEtRegeditInputUserMobile = Utils.findRequiredViewAsType(source, R.id.et_regedit_input_user_mobile, "field 'mEtRegeditInputUserMobile'", EditText.class);
    target.mEtRegeditInputSmscode = Utils.findRequiredViewAsType(source, R.id.et_regedit_input_smscode, "field 'mEtRegeditInputSmscode'", EditText.class);
    // Each clickable view is found once, then cast for the field and reused for the listener, and
    // the message names both the field and the method for error reports.
    view = Utils.findRequiredView(source, R.id.btn_regedit_get_verification, "field 'mBtnRegeditGetVerification' and method 'onViewClicked'");
    target.mBtnRegeditGetVerification = Utils.castView(view, R.id.btn_regedit_get_verification, "field 'mBtnRegeditGetVerification'", Button.class);
    viewGetVerification = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one it accepted, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_regedit_info_affirm, "field 'mBtnRegeditInfoAffirm' and method 'onViewClicked'");
    target.mBtnRegeditInfoAffirm = Utils.castView(view, R.id.btn_regedit_info_affirm, "field 'mBtnRegeditInfoAffirm'", Button.class);
    viewInfoAffirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_regedit_back, "field 'mIvRegeditBack' and method 'onViewClicked'");
    target.mIvRegeditBack = Utils.castView(view, R.id.iv_regedit_back, "field 'mIvRegeditBack'", ImageView.class);
    viewRegeditBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCheckBoxUserProtocol = Utils.findRequiredViewAsType(source, R.id.cb_regedit_user_protocol, "field 'mCheckBoxUserProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_regedit_user_protocol, "field 'mTvRegeditUserProtocol' and method 'onViewClicked'");
    target.mTvRegeditUserProtocol = Utils.castView(view, R.id.tv_regedit_user_protocol, "field 'mTvRegeditUserProtocol'", TextView.class);
    viewUserProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_check_user = Utils.findRequiredViewAsType(source, R.id.tv_check_user, "field 'tv_check_user'", TextView.class);
    target.tv_check_pass_word = Utils.findRequiredViewAsType(source, R.id.tv_check_pass_word, "field 'tv_check_pass_word'", TextView.class);
    target.tv_check_phone = Utils.findRequiredViewAsType(source, R.id.tv_check_phone, "field 'tv_check_phone'", TextView.class);
    target.mEtInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_invitation_code_register_activity, "field 'mEtInvitationCode'", EditText.class);
    target.mRlInvitationCode = Utils.findRequiredViewAsType(source, R.id.rl_invitation_code_register_activity, "field 'mRlInvitationCode'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RegeditActivity target = this.target;
    // A second call throws here instead of failing on the view references that the first call
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtRegeditInputName = null;
    target.mEtRegeditUserPwd = null;
    target.mEtRegeditInputUserMobile = null;
    target.mEtRegeditInputSmscode = null;
    target.mBtnRegeditGetVerification = null;
    target.mBtnRegeditInfoAffirm = null;
    target.mIvRegeditBack = null;
    target.mCheckBoxUserProtocol = null;
    target.mTvRegeditUserProtocol = null;
    target.tv_check_user = null;
    target.tv_check_pass_word = null;
    target.tv_check_phone = null;
    target.mEtInvitationCode = null;
    target.mRlInvitationCode = null;

    // Clearing the listeners releases the anonymous listeners, each of which holds the activity as
    // target.
    viewGetVerification.setOnClickListener(null);
    viewGetVerification = null;
    viewInfoAffirm.setOnClickListener(null);
    viewInfoAffirm = null;
    viewRegeditBack.setOnClickListener(null);
    viewRegeditBack = null;
    viewUserProtocol.setOnClickListener(null);
    viewUserProtocol = null;
  }
}
