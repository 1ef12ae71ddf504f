/*
 * Reads the app's version name and the device's Android id, returning "" for either when it can't
 * be had, so callers never get null from these.
 */
package zxlt.com.zxlt.mvp.uitls;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

/**
 * App and device facts: the installed version name and the device's Android id.
 */
public class AppUtil {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package not being found yields "" and not an exception.
            return "";
        }
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null id from Settings becomes "".
        return id == null ? "" : id;
    }
}
