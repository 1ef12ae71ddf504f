// Stand-in for Permissions4M (com.joker.api, not served by any registry):
// asks Android for runtime permissions and reports each request code's answer to the host's
// generated proxy class (<host class>$$PermissionsProxy): granted at once when already held,
// else after the system dialog, through onRequestPermissionsResult, which the host forwards.
package com.joker.api;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.joker.api.wrapper.AnnotationWrapper;

import java.util.HashMap;
import java.util.Map;

public final class Permissions4M {

    /** Codes asked of Android and not yet answered, so each answer is reported once. */
    private static final Map<Integer, Activity> sPending = new HashMap<>();
    /** The permission of each forced request code, so a final refusal hands over the settings intent. */
    private static final Map<Integer, String> sForced = new HashMap<>();

    private final Activity mActivity;
    private boolean mForce;
    private String[] mPermissions = new String[0];
    private int[] mCodes = new int[0];

    private Permissions4M(Activity activity) {
        mActivity = activity;
    }

    public static Permissions4M get(Activity activity) {
        return new Permissions4M(activity);
    }

    public Permissions4M requestForce(boolean force) {
        mForce = force;
        return this;
    }

    /** Accepted for the callers' form; a forced request always points to the app's details page. */
    public Permissions4M requestPageType(int pageType) {
        return this;
    }

    public Permissions4M requestPermissions(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    /** One request code per permission, in the same order. */
    public Permissions4M requestCodes(int... codes) {
        mCodes = codes;
        return this;
    }

    public void request() {
        for (int i = 0; i < mPermissions.length && i < mCodes.length; i++) {
            if (mForce) {
                sForced.put(mCodes[i], mPermissions[i]);
            }
            requestOne(mActivity, mPermissions[i], mCodes[i]);
        }
    }

    /** Requests one permission for a host; the permission "null" requests nothing. */
    public static void requestPermission(Object host, String permission, int requestCode) {
        if (host instanceof Activity && permission != null && !"null".equals(permission)) {
            requestOne((Activity) host, permission, requestCode);
        }
    }

    private static void requestOne(Activity activity, String permission, int code) {
        AnnotationWrapper.PermissionsProxy<Object> proxy = proxyOf(activity);
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            sForced.remove(code);
            if (proxy != null) {
                proxy.granted(activity, code);
            }
            return;
        }
        if (proxy != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            if (proxy.customRationale(activity, code)) {
                return;
            }
            proxy.rationale(activity, code);
        }
        sPending.put(code, activity);
        ActivityCompat.requestPermissions(activity, new String[]{permission}, code);
    }

    /** The host forwards its onRequestPermissionsResult here; codes it did not ask are ignored. */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, int[] grantResults) {
        AnnotationWrapper.PermissionsProxy<Object> proxy = proxyOf(activity);
        if (proxy == null || sPending.get(requestCode) != activity) {
            return;
        }
        sPending.remove(requestCode);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            sForced.remove(requestCode);
            proxy.granted(activity, requestCode);
            return;
        }
        proxy.denied(activity, requestCode);
        String permission = sForced.remove(requestCode);
        if (permission != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
            proxy.intent(activity, requestCode, intent);
        }
    }

    @SuppressWarnings("unchecked")
    private static AnnotationWrapper.PermissionsProxy<Object> proxyOf(Object host) {
        try {
            Class<?> proxyClass = Class.forName(host.getClass().getName() + "$$PermissionsProxy");
            return (AnnotationWrapper.PermissionsProxy<Object>) proxyClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
