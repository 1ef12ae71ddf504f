/*
 * Resets SPUtils and ButterKnife's click flag again in its own @Before, which JUnit runs after
 * AppTestBase's. It adds helpers to store a login and to click with the looper idled. Further
 * helpers find toasts whether their text was set directly or drawn in a custom view, and find
 * views in popup windows.
 */
package zxlt.com.zxlt;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: state that outlives a Robolectric test is reset before each test (SPUtils caches
 * its store in a static; ButterKnife's click debounce stays off when the test that clicked ended
 * before its re-enable ran), plus login and popup look-up.
 */
public abstract class CleanStateTestBase extends AppTestBase {

    @Before
    public void resetState() throws Exception {
        // clear(true) commits at once, so the next read sees an empty store.
        SPUtils.getInstance().clear(true);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Logged in as UidUtils reads it: "uId" in the default preferences. */
    protected static void login(String uid) {
        // commit() writes before returning, so a screen started right after reads the uid.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("uId", uid).commit();
    }

    /** Clicks the view and runs what the click posted. */
    protected static void click(View view) {
        view.performClick();
        // Idling runs the runnables that the click posted, such as ButterKnife's re-enabling of
        // clicks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a toast with the text was shown (ToastUtils puts its text in the toast's own view). */
    protected static boolean toasted(String text) {
        if (ShadowToast.showedToast(text)) {
            return true;
        }
        // Every toast shown in the test is searched, not only the latest, and only visible
        // TextViews inside each toast's view count.
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null && texts(toast.getView()).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The view with the id in the newest window that holds one (popups shown over the screen), or null. */
    protected static View popupView(int id) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        // Roots are scanned from newest to oldest, so a popup's view wins over a view with the
        // same id on the screen beneath.
        for (int i = names.length - 1; i >= 0; i--) {
            View found = windows.getRootView(names[i]).findViewById(id);
            if (found != null) return found;
        }
        return null;
    }
}
