/*
 * Bridges a view click to SettingAccountActivity. The constructor captures the activity, a
 * TextView, a SuperTextView and two EditTexts, and each click hands all of them, plus the clicked
 * view, to _lambda$onViewClicked$0$SettingAccountActivity.
 */
package zxlt.com.zxlt.mvp.ui.activity.settingnew.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;

/**
 * Forwards a click to the activity's onViewClicked handler together with the captured views.
 */
public final class SettingAccountActivityClickListener implements android.view.View.OnClickListener {
    public final SettingAccountActivity activity;
    public final TextView textView;
    public final SuperTextView superTextView;
    public final EditText firstEditText;
    public final EditText secondEditText;

    public SettingAccountActivityClickListener(SettingAccountActivity settingAccountActivity, TextView textView, SuperTextView superTextView, EditText editText, EditText editText2) {
        this.activity = settingAccountActivity;
        this.textView = textView;
        this.superTextView = superTextView;
        this.firstEditText = editText;
        this.secondEditText = editText2;
    }

    @Override
    public final void onClick(View view) {
        // The captured views are passed in the order the constructor received them, followed by
        // the clicked view, so every click reaches the handler with the same widget instances.
        this.activity._lambda$onViewClicked$0$SettingAccountActivity(this.textView, this.superTextView, this.firstEditText, this.secondEditText, view);
    }
}
