/*
 * Connects ModifyNicknamePopup's annotated view fields and its click handler to views in its
 * content layout, and undoes that link on unbind. The constructor looks each id up in the source
 * view, casts it to the field's type and assigns it. The close icon and confirm button also get
 * listeners that forward to onViewClicked. Those two views are kept in fields so unbind can remove
 * their listeners after nulling the target's view fields.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.popup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;

public class ModifyNicknamePopup_ViewBinding implements Unbinder {
  private ModifyNicknamePopup target;

  private View ivCloseView;
  private View tvConfirmView;

  public ModifyNicknamePopup_ViewBinding(ModifyNicknamePopup target, View source) {
    this.target = target;

    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that error.
    View ivCloseClickView = Utils.findRequiredView(source, R.id.iv_close_pop_modify_nickname, "field 'mIvClosePopModifyNickname' and method 'onViewClicked'");
    target.mIvClosePopModifyNickname = Utils.castView(ivCloseClickView, R.id.iv_close_pop_modify_nickname, "field 'mIvClosePopModifyNickname'", ImageView.class);
    ivCloseView = ivCloseClickView;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished handling
    // the current one, so a fast double tap reaches onViewClicked once.
    ivCloseClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEtNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname_pop_modify_nickname, "field 'mEtNickname'", EditText.class);
    target.mTvTipsNickname = Utils.findRequiredViewAsType(source, R.id.tv_tips_nickname_personal_infor_activity, "field 'mTvTipsNickname'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips_pop_modify_nickname, "field 'mTvTips'", TextView.class);
    target.mEtReason = Utils.findRequiredViewAsType(source, R.id.et_reason_pop_modify_nickname, "field 'mEtReason'", EditText.class);
    target.mLayoutReason = Utils.findRequiredViewAsType(source, R.id.layout_reason_pop_modify_nickname, "field 'mLayoutReason'", LinearLayout.class);
    View tvConfirmClickView = Utils.findRequiredView(source, R.id.tv_confirm_pop_modify_nickname, "field 'mTvConfirmPopModifyNickname' and method 'onViewClicked'");
    target.mTvConfirmPopModifyNickname = Utils.castView(tvConfirmClickView, R.id.tv_confirm_pop_modify_nickname, "field 'mTvConfirmPopModifyNickname'", SuperTextView.class);
    tvConfirmView = tvConfirmClickView;
    tvConfirmClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_pop_modify_nickname, "field 'mTvTitle'", TextView.class);
    target.mTvKey = Utils.findRequiredViewAsType(source, R.id.tv_key_pop_modify_nickname, "field 'mTvKey'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifyNicknamePopup target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClosePopModifyNickname = null;
    target.mEtNickname = null;
    target.mTvTipsNickname = null;
    target.mTvTips = null;
    target.mEtReason = null;
    target.mLayoutReason = null;
    target.mTvConfirmPopModifyNickname = null;
    target.mTvTitle = null;
    target.mTvKey = null;

    // Clearing the listeners removes the anonymous classes that refer back to the popup through
    // target.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
