/*
 * Keeps at most one progress dialog alive in a static field. showLoading always closes the
 * previous dialog first and then builds a spinner-and-text dialog for the given activity.
 * stopLoading dismisses the dialog and forgets it, so the two calls work as a pair from any
 * screen.
 */
package zxlt.com.zxlt.mvp.video.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One progress dialog at a time, opened with showLoading and closed with stopLoading.
 */
public class NormalProgressDialog extends Dialog {
    /**
     * The single dialog now open, or null. It holds the activity that created it until stopLoading
     * clears it.
     */
    private static NormalProgressDialog sDialog;

    private NormalProgressDialog(Activity activity, String message, boolean cancelable) {
        super(activity);
        // 16 dp converted to pixels, e.g. 32 px at density 2.0. It is used for the outer padding
        // and for the gap between spinner and text.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setText(message);
        text.setPadding(pad, 0, 0, 0);
        layout.addView(text);
        setContentView(layout);
        setCancelable(cancelable);
        // Touching outside never closes the dialog. Only the back key does, and only when
        // cancelable is true.
        setCanceledOnTouchOutside(false);
    }

    public static void showLoading(Activity activity, String message, boolean cancelable) {
        // Closing the old dialog first means a second call replaces it rather than stacking two.
        stopLoading();
        // A finishing activity can't show a window, so nothing is shown and sDialog stays null.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        sDialog = new NormalProgressDialog(activity, message, cancelable);
        sDialog.show();
    }

    public static void stopLoading() {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        // Cleared even when the dialog isn't showing, e.g. after the user cancelled it with back.
        sDialog = null;
    }
}
