/*
 * Shared static helpers for the app's screen tests, plus one test of the 消息 tab's blacklist entry.
 * openMainTab and tab click a bottom-bar cell, then wait until the fragment with the given tag is
 * attached and has a view. click, lastToast and toastShown run the main looper around their work
 * so posted clicks and toasts take effect before anything is read. row and clickRow lay a list out
 * before reaching its holders. nextStarted looks for the next started activity on the activity
 * first and on the application second.
 */
package zxlt.com.zxlt.mvp.ui.fragment.message;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.main.MainActivity;
import zxlt.com.zxlt.mvp.ui.activity.message.blacklist.BlacklistActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MsgFragmentTest extends AppTestBase {

    /** Opens MainActivity and taps its bottom tab at index (1 messages, 4 me); returns the tab's fragment. */
    public static Fragment openMainTab(int index, String tag) {
        return tab(Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get(), index, tag);
    }

    public static Fragment tab(MainActivity activity, int index, String tag) {
        ViewGroup bar = activity.findViewById(R.id.navigate_bottom_bar);
        // The bar's last child is the row of tab cells, and index picks one of those cells.
        ViewGroup row = (ViewGroup) bar.getChildAt(bar.getChildCount() - 1);
        click(row.getChildAt(index));
        // The wait requires both that the fragment is found and that its view exists; returning
        // earlier could hand back a fragment without views.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && activity.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Lays out the list and clicks its row at position. */
    public static void clickRow(RecyclerView rv, int position) {
        row(rv, position).performClick();
    }

    /** Lays out the list and returns its row at position. */
    public static View row(RecyclerView rv, int position) {
        // The list is laid out first because findViewHolderForAdapterPosition returns null for
        // rows without a holder, and that would fail on itemView.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The next activity started from the app (ActivityUtils starts them on the top activity or the application). */
    public static Intent nextStarted(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The activity's own queue is checked first, then the application's.
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The text of the last toast shown (Toast.makeText or utilcode's ToastUtils, which puts it in the toast's view). */
    public static String lastToast() {
        // The looper is run first so that toasts posted by finished work are shown before they are
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) return text;
        return toast.getView() == null ? null : String.join("|", texts(toast.getView()));
    }

    /**
     * Clicks a view as the user does. ButterKnife's click listeners let one click through until the main
     * looper runs its re-enable task; a test that ended before that task ran leaves them shut, so they are
     * opened first, and the looper is run after the click.
     */
    public static void click(View view) {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The click runs only after the guard has been reopened.
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Whether any toast shown so far carried the text (toasts of later requests may come after it). */
    public static boolean toastShown(String text) {
        // Only toast views are checked in the loop; toasts made with makeText are covered by the
        // showedToast fallback.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (android.widget.Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null && texts(toast.getView()).contains(text)) return true;
        }
        return org.robolectric.shadows.ShadowToast.showedToast(text);
    }

    /** Logs in as uid (the app reads "uId" from the default preferences). */
    public static void login(String uid) {
        // The uid is written through the app's own SharedPrefsUtil so the app reads it back the
        // same way.
        zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil.setStringPreference(RuntimeEnvironment.getApplication(), "uId", uid);
    }

    /** Clicks the right-hand (confirm) button of the CustomDialog on screen. */
    public static void confirmDialog() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // If no dialog was shown, getLatestDialog gives null and this line throws.
        click(dialog.findViewById(R.id.dialog_no));
    }

    @Test
    public void blacklistEntryOpensTheBlacklist() {
        Fragment msg = openMainTab(1, "消息");
        click(msg.getView().findViewById(R.id.tv_blacklist_msg_fragment));
        // The blacklist start may land on the fragment's activity or on the application, so
        // nextStarted checks both.
        Intent next = nextStarted(msg.getActivity());
        assertEquals(BlacklistActivity.class.getName(), next.getComponent().getClassName());
    }
}
