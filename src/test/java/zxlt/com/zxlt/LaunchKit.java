/*
 * Static helpers for several test classes. They read which activity the app started, read the last
 * toast in either form it takes, reopen ButterKnife's click gate and store a login. All of them
 * rely on the Robolectric environment the tests run in.
 */
package zxlt.com.zxlt;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers for the launch, shell, WeChat, city, web and dialog tests. */
public final class LaunchKit {

    private LaunchKit() {
    }

    /** The next activity started from the app (ActivityUtils starts them on the top activity or the application). */
    public static Intent nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity removes what it returns, so each start is reported once; the
        // activity's own queue is tried before the application's.
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The class name of the next started activity, or null. */
    public static String nextStartedName(Activity activity) {
        Intent next = nextStarted(activity);
        // Because nextStarted consumes the intent, a later nextStarted call returns the start
        // after this one.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The text of the last toast (Toast.makeText, or the view utilcode's ToastUtils puts in it). */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) return text;
        // An empty makeText text falls through to the toast's view, and its visible texts are
        // joined with "|"; a title and a message give "title|message".
        return toast.getView() == null ? null : String.join("|", AppTestBase.texts(toast.getView()));
    }

    /**
     * ButterKnife's @OnClick ignores clicks until a runnable it posts after a click has run; a test
     * that ends right after a click leaves it pending, so each test starts with clicks let through.
     */
    public static void letClicksThrough() {
        try {
            // Loaded by class name, so a missing class or field surfaces as an
            // IllegalStateException when the helper runs.
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores a login the way the login screens do (uid and token in the default preferences). */
    public static void login(String uid) {
        SharedPrefsUtil.setStringPreference(RuntimeEnvironment.getApplication(), "uId", uid);
        // Both values go through SharedPrefsUtil; the token is always the same fixed string.
        SharedPrefsUtil.setStringPreference(RuntimeEnvironment.getApplication(), "token", "1234567890");
    }
}
