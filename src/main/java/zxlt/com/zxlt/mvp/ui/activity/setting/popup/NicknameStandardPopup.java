/*
 * Shows the name-rules layout as a centred popup, opened from the link in the nickname dialog,
 * with its close icon wired to dismiss it.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import razerdp.basepopup.BasePopupWindow;

import zxlt.com.zxlt.R;

public class NicknameStandardPopup extends BasePopupWindow {
    /**
     * The constructor is package-private, so only classes in this package can create the popup.
     */
    NicknameStandardPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        View view = findViewById(R.id.iv_close_pop_nickname_standard);
        view.setOnClickListener(clicked -> dismiss());
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_nickname_stantard);
    }
}
