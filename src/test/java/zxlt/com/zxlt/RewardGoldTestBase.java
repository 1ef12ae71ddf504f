/*
 * Extends AppTestBase with helpers for the reward and gold-peas tests. The helpers store a uid,
 * take the next started activity and read the latest toast. Others force views to lay out at a
 * fixed 1080 × 1920 px, and find and click views by text, type, fragment or clickable span.
 */
package zxlt.com.zxlt;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;

import static org.robolectric.Shadows.shadowOf;

/** Base of the reward and gold-peas screen tests, with the helpers they share. */
public abstract class RewardGoldTestBase extends AppTestBase {

    public static void login(String uid) {
        // Only the uid is stored, with no token.
        SharedPrefsUtil.setStringPreference(RuntimeEnvironment.getApplication(), "uId", uid);
    }

    /** The next activity started from anywhere in the app, or null. */
    public static Intent next() {
        // getNextStartedActivity removes the intent it returns, so each start is returned once;
        // nextClass consumes it the same way.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static String nextClass() {
        Intent intent = next();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Text of the latest toast: set by makeText, or on the custom view that utilcode's ToastUtils gives it. */
    public static String toast() {
        // Idles first, so a toast that was posted to the main looper has been shown before it is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) return text;
        android.widget.Toast latest = ShadowToast.getLatestToast();
        if (latest == null || latest.getView() == null) return text;
        java.util.List<String> all = AppTestBase.texts(latest.getView());
        // Without a custom view, or with one that shows no text, the makeText text is returned as
        // is, possibly null or empty. Otherwise only the first visible text of the view is
        // returned.
        return all.isEmpty() ? text : all.get(0);
    }

    /** Lays out the list and clicks its row at position. */
    public static void clickRow(RecyclerView rv, int position) {
        layout(rv);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    public static void layout(View view) {
        // Exact 1080 × 1920 px specs and a layout at the origin make a RecyclerView bind and place
        // its rows at once, without idling the looper.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    public static int count(RecyclerView rv) {
        // A missing list or adapter counts as 0, so a screen that has not set up its list yet
        // reads as empty.
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The content of the latest dialog shown. */
    public static View dialog() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Clicks the first visible view under root whose text is text. */
    public static void clickText(View root, String text) {
        View found = find(root, text);
        // The error lists every visible text under root, to show what was there instead.
        if (found == null) throw new AssertionError("no view shows " + text + " in " + AppTestBase.texts(root));
        found.performClick();
    }

    private static View find(View view, String text) {
        // Invisible subtrees are skipped, and the whole text must be equal: "Pay" does not match
        // "Pay now".
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view with id inside the index-th fragment of type that the activity holds, or null. */
    public static <T extends View> T inFragment(androidx.fragment.app.FragmentActivity activity, Class<?> type, int index, int id) {
        int i = 0;
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // i counts only fragments of the type, and the post-increment compares before
            // counting, so index 0 is the first match and index 1 the second.
            if (type.isInstance(fragment) && i++ == index) {
                // A matching fragment that has no view yet gives null.
                return fragment.getView() == null ? null : fragment.getView().findViewById(id);
            }
        }
        return null;
    }

    /** Taps the first clickable span of a text view, as a tap on that part of the text does. */
    public static void clickSpan(android.widget.TextView view) {
        android.text.Spanned text = (android.text.Spanned) view.getText();
        // onClick of the first span is called directly, so no touch or layout is needed; the
        // view's text must be Spanned for the cast.
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(view);
    }

    /** The first view of type under view, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        // Unlike the search by text, this one checks view itself first and does not skip invisible
        // views; the first match in depth-first order is returned.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
