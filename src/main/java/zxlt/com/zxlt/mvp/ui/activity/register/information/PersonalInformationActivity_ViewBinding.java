/*
 * Connects a PersonalInformationActivity to its layout. The constructor fills four view fields and
 * attaches a debounced click handler to the confirm button that calls the no-argument
 * onViewClicked. unbind may run only once and clears those fields and the listener.
 */
package zxlt.com.zxlt.mvp.ui.activity.register.information;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  private PersonalInformationActivity target;

  private View viewConfirm;

  /**
   * Searches the window's decor view, so the content view must already be set; a missing id or a
   * mismatched type throws.
   */
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEtNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname_personal_infor_activity, "field 'mEtNickname'", EditText.class);
    target.mTvTipsNickname = Utils.findRequiredViewAsType(source, R.id.tv_tips_nickname_personal_infor_activity, "field 'mTvTipsNickname'", TextView.class);
    target.mRgPersonalInfor = Utils.findRequiredViewAsType(source, R.id.rg_personal_infor_activity, "field 'mRgPersonalInfor'", RadioGroup.class);
    target.mEtReason = Utils.findRequiredViewAsType(source, R.id.et_reason_personal_infor_activity, "field 'mEtReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_personal_infor_activity, "method 'onViewClicked'");
    viewConfirm = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a fast
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInformationActivity target = this.target;
    // A second call throws here, before the viewConfirm that was already nulled would be touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNickname = null;
    target.mTvTipsNickname = null;
    target.mRgPersonalInfor = null;
    target.mEtReason = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
