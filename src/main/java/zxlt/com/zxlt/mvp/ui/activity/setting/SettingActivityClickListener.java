/*
 * Click listener that holds a title TextView, a SuperTextView and two EditTexts captured at
 * construction. On every click it passes them, together with the clicked view, to
 * SettingActivity.onViewClickedLambda, so that method alone decides what each click does.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;

public final class SettingActivityClickListener implements View.OnClickListener {
  public final SettingActivity settingActivity;

  public final TextView titleView;

  public final SuperTextView superTextView;

  public final EditText editText;

  public final EditText editText2;

  public SettingActivityClickListener(SettingActivity settingActivity, TextView titleView,
      SuperTextView superTextView, EditText editText, EditText editText2) {
    this.settingActivity = settingActivity;
    this.titleView = titleView;
    this.superTextView = superTextView;
    this.editText = editText;
    this.editText2 = editText2;
  }

  @Override
  public final void onClick(View view) {
    settingActivity.onViewClickedLambda(titleView, superTextView, editText, editText2, view);
  }
}
