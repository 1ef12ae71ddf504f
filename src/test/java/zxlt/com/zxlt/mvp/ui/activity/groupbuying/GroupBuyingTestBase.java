/*
 * Shared base of the group-buying screen tests. It builds answers in the backend's envelope (ok
 * and error) and lays views out at a fixed 1080 by 1920 so that lists, pagers and fragments create
 * their children. It also offers lookups for toasts, started activities, fragments, dialogs and
 * views by their text. Every test starts with clicks let through by LaunchKit, and click repeats
 * that before each click.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.LaunchKit;

/** Base of the group-buying screen tests, with the helpers they share. */
public abstract class GroupBuyingTestBase extends AppTestBase {

    /**
     * Runs before each test so that the first click is not swallowed by the debounce.
     */
    @Before
    public void clicksThrough() {
        LaunchKit.letClicksThrough();
    }

    /**
     * Wraps data, which must already be JSON, in a success envelope with an empty errmsg.
     */
    public static String ok(String data) {
        return "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":" + data + "}";
    }

    /**
     * errnum and errmsg are pasted in unescaped, so they must not contain quotes or backslashes.
     */
    public static String error(String errnum, String errmsg) {
        return "{\"errnum\":\"" + errnum + "\",\"errmsg\":\"" + errmsg + "\"}";
    }

    /**
     * Measures exactly 1080 by 1920 and lays out at the origin. Without a layout pass,
     * RecyclerView creates no rows and findViewHolderForAdapterPosition finds nothing.
     */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Clicks a view bound by ButterKnife (its click debounce let through first). */
    public static void click(View view) {
        LaunchKit.letClicksThrough();
        view.performClick();
    }

    /** Lays the whole screen out (pagers make their pages then) and lets the looper run. */
    public static void layoutScreen(Activity activity) {
        layout(activity.getWindow().getDecorView());
        // Idling the main looper runs the work that the layout posted, such as the pager creating
        // its pages.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Whether a toast showed text (screens of earlier tests may toast after the one looked for). */
    public static boolean toastShown(String text) {
        // showedToast covers plain text toasts; toasts with a custom view are searched through the
        // texts of that view.
        if (org.robolectric.shadows.ShadowToast.showedToast(text)) return true;
        for (android.widget.Toast toast : org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null && texts(toast.getView()).contains(text)) return true;
        }
        return false;
    }

    public static int count(RecyclerView rv) {
        // A missing list or adapter counts as empty, so waitFor can poll before the adapter is
        // set.
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The row view at the adapter position (headers counted), after laying the list out. */
    public static View row(RecyclerView rv, int position) {
        layout(rv);
        // The position must be on screen after layout; otherwise it has no holder and this throws.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The intent of the next started activity, which must be of the expected class; the caller checks its extras. */
    public static Intent next(Activity activity, Class<?> expected) {
        Intent next = LaunchKit.nextStarted(activity);
        if (next == null) throw new AssertionError("nothing started, expected " + expected.getSimpleName());
        // A null component, as on an implicit intent, compares as null and fails the check.
        if (!expected.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) {
            throw new AssertionError("started " + next + ", expected " + expected.getSimpleName());
        }
        return next;
    }

    /** Waits until the app starts an activity (answers arrive on other threads), without taking it. */
    public static void waitForStart(Activity activity) {
        // Peeks at both the activity's and the application's started lists, since a start may go
        // through either context. Nothing is removed, so next can still take the intent.
        waitFor(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null
                || org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    /** How many fragments of type the activity holds (Glide adds its own beside them). */
    public static int fragments(FragmentActivity activity, Class<?> type) {
        // Counts with isInstance, so subclasses of type count too.
        return (int) activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).count();
    }

    /** The index-th fragment of type that the activity holds. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type, int index) {
        int i = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // i advances only on matches, and i++ == index compares before incrementing, so index
            // 0 is the first match.
            if (type.isInstance(fragment) && i++ == index) return (T) fragment;
        }
        throw new AssertionError("no " + type.getSimpleName() + " #" + index);
    }

    public static View dialog() {
        // A dialog must have been shown; with none, getLatestDialog returns null and this throws.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The first visible view under root that shows text. */
    public static View withText(View root, String text) {
        View found = find(root, text);
        if (found == null) throw new AssertionError("no view shows " + text + " in " + texts(root));
        return found;
    }

    private static View find(View view, String text) {
        // A view that is not visible hides its whole subtree, so text under gone or invisible
        // parents is not found.
        if (view.getVisibility() != View.VISIBLE) return null;
        // The match is exact on the whole text.
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            // Depth-first in child order; the first match wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
