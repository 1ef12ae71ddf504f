/*
 * Wires ModifyBbsAccountPopup's fields to views found in the popup's content view, and routes four
 * clickable views to its onViewClicked, passing the clicked view so the popup can switch on its
 * id. Most views go only into popup fields. The four clickable ones are also kept in private
 * fields here so unbind can remove their listeners, and two of them, the close icon and the single
 * confirm button, are popup fields as well. unbind clears every popup field, detaches all four
 * listeners and forgets the target, so the binding can be used to unbind only once.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.popup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;

public class ModifyBbsAccountPopup_ViewBinding implements Unbinder {
  private ModifyBbsAccountPopup target;

  private View viewClose;

  private View viewConfirmPop;

  private View viewConfirm;

  private View viewCancel;

  /**
   * Every lookup is required: a missing id or a view of the wrong type makes Utils throw, with the
   * quoted text naming the field or method involved.
   */
  public ModifyBbsAccountPopup_ViewBinding(final ModifyBbsAccountPopup target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_pop_modify_account, "field 'mTvTitle'", TextView.class);
    target.mTvKey = Utils.findRequiredViewAsType(source, R.id.tv_key_pop_modify_account, "field 'mTvKey'", TextView.class);
    target.mEtNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname_pop_modify_account, "field 'mEtNickname'", EditText.class);
    target.mTvTipsNickname = Utils.findRequiredViewAsType(source, R.id.tv_tips_nickname_personal_infor_activity, "field 'mTvTipsNickname'", TextView.class);
    // The close icon is looked up once as a plain view, then cast for mIvClose, and that same view
    // gets the click listener.
    view = Utils.findRequiredView(source, R.id.iv_close_pop_modify_account, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close_pop_modify_account, "field 'mIvClose'", ImageView.class);
    viewClose = view;
    // The debouncing listener ignores a rapid repeat click, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.tv_tips_modify_bbs_account, "field 'mTvExplain'", SuperTextView.class);
    target.mRgModifyBbsAccount = Utils.findRequiredViewAsType(source, R.id.rg_modify_bbs_account, "field 'mRgModifyBbsAccount'", RadioGroup.class);
    target.mLayoutSex = Utils.findRequiredViewAsType(source, R.id.layout_sex_modify_bbs_account, "field 'mLayoutSex'", LinearLayout.class);
    // Same pattern as the close icon: one lookup serves both the mTvConfirm field and the click
    // listener, and viewConfirmPop keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.tv_confirm_pop_modify_account, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm_pop_modify_account, "field 'mTvConfirm'", SuperTextView.class);
    viewConfirmPop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutOperate = Utils.findRequiredViewAsType(source, R.id.layout_operate_modify_bbs_account, "field 'mLayoutOperate'", LinearLayout.class);
    // This confirm button and the cancel button below have no popup field; they are bound only as
    // click targets.
    view = Utils.findRequiredView(source, R.id.tv_confirm_modify_bbs_account, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_modify_bbs_account, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears all ten popup fields, then detaches the four listeners; calling it again throws, since
   * target is already null.
   */
  @Override
  public void unbind() {
    ModifyBbsAccountPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvKey = null;
    target.mEtNickname = null;
    target.mTvTipsNickname = null;
    target.mIvClose = null;
    target.mTvExplain = null;
    target.mRgModifyBbsAccount = null;
    target.mLayoutSex = null;
    target.mTvConfirm = null;
    target.mLayoutOperate = null;

    // Setting each listener to null drops that listener's reference to the popup, so the views no
    // longer call into it.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewConfirmPop.setOnClickListener(null);
    viewConfirmPop = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
