/*
 * Reuses one static Toast for the whole process. The first call creates it with that call's
 * context, and later calls only replace its text, so rapid messages overwrite each other instead
 * of queuing.
 */
package zxlt.com.zxlt.mvp.uitls.reportdialog;

import android.content.Context;
import android.widget.Toast;

public class ToastUtilNew {

    private static Toast toast;

    public static void showTextToast(Context context, String msg) {
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    public static void showTextToastById(Context context, int resId) {
        if (toast == null) {
            toast = Toast.makeText(context, context.getResources().getString(resId), Toast.LENGTH_SHORT);
        } else {
            toast.setText(resId);
        }
        toast.show();
    }
}
