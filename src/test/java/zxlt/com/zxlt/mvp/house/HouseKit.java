/*
 * Shared helpers for the house screen tests. They sign in through shared preferences, build JSON
 * answers in the app's errnum/errmsg/data shape, read what a screen started or toasted, and drive
 * views through clicks and layout. Several helpers work with AppTestBase: waitFor polls a
 * condition, and texts and shownRow read rows. next() takes started intents off Robolectric's
 * queue, so every helper that calls it consumes the intent it returns.
 */
package zxlt.com.zxlt.mvp.house;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;

import static org.robolectric.Shadows.shadowOf;

/** Helpers shared by the house screen tests. */
public final class HouseKit {

    private HouseKit() {
    }

    /** Signs a user in the way login leaves it: "uId" and "token" in the shared preferences. */
    public static void login(String uid) {
        SharedPrefsUtil.setStringPreference(RuntimeEnvironment.getApplication(), "uId", uid);
        // The token is "t" plus the id, so login("5") stores uId "5" and token "t5".
        SharedPrefsUtil.setStringPreference(RuntimeEnvironment.getApplication(), "token", "t" + uid);
    }

    /** The intent as the screen it starts gets it on a device: written to a Parcel and read back. */
    public static Intent parcelled(Intent intent) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            // Rewinds to the start before reading; otherwise createFromParcel would start at the
            // end of what was just written.
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            // Recycled in finally, so the parcel goes back to the pool even when reading fails.
            parcel.recycle();
        }
    }

    /** A successful answer with the given data JSON. */
    public static String ok(String data) {
        // "E00000" marks success. For example, ok("[]") gives
        // {"errnum":"E00000","errmsg":"ok","data":[]}.
        return "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":" + data + "}";
    }

    /**
     * A failed answer with errnum "E10001" and the given message, and no data field.
     */
    public static String err(String msg) {
        return "{\"errnum\":\"E10001\",\"errmsg\":\"" + msg + "\"}";
    }

    /** The next activity started from anywhere in the app, or null. */
    public static Intent next() {
        // Robolectric removes the intent from its queue, so a second call returns the intent after
        // it, or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Clicks a view bound with ButterKnife's @OnClick. Its listener takes no click until a message it
     * posts has run; a test that ends before that (its looper is then reset) would leave every later
     * click ignored, so the flag is set back first and the message is run after the click.
     */
    public static void click(View view) {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        // Runs the message the listener posted after the click, so its debounce is set back before
        // the test goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Waits for the next started activity and returns it. */
    public static Intent waitNext() {
        // A one-element array lets the lambda store the intent it found while waitFor polls.
        Intent[] found = new Intent[1];
        zxlt.com.zxlt.AppTestBase.waitFor(() -> (found[0] = next()) != null);
        return found[0];
    }

    public static String nextClass() {
        Intent intent = next();
        // Consumes the started intent like next(), and returns null when nothing was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The text of the latest toast, also when it shows it in its own view (utilcode's ToastUtils). */
    public static String toast() {
        android.widget.Toast latest = ShadowToast.getLatestToast();
        // A toast with a custom view keeps its text in the view's android.R.id.message, which the
        // shadow's plain text may not show, so the view is checked first.
        if (latest != null && latest.getView() != null) {
            View message = latest.getView().findViewById(android.R.id.message);
            if (message instanceof android.widget.TextView) {
                return ((android.widget.TextView) message).getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Puts the fragment into a plain host activity. */
    public static <F extends Fragment> F host(F fragment) {
        FragmentActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment at once, so its views exist when this returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    public static void layout(View view) {
        // Measures at an exact 1080 by 1920, so children get sizes and positions without a real
        // window.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Clicks the page the banner shows. */
    public static void clickBanner(android.view.ViewGroup banner) {
        View[] page = new View[1];
        // the banner's pictures arrive with their own answer, which may come after the rest of the screen
        zxlt.com.zxlt.AppTestBase.waitFor(() -> (page[0] = shownPage(banner)) != null);
        page[0].performClick();
    }

    private static View shownPage(android.view.ViewGroup banner) {
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof androidx.viewpager.widget.ViewPager) {
                androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) banner.getChildAt(i);
                for (int j = 0; j < pager.getChildCount(); j++) {
                    // The page whose left edge equals the pager's scroll is the one in view. For
                    // example, with scrollX 1080 the page laid out at left 1080 is returned.
                    if (pager.getChildAt(j).getLeft() == pager.getScrollX()) return pager.getChildAt(j);
                }
            }
        }
        // Null until the pager has a page in view, which makes clickBanner's wait go on.
        return null;
    }

    /** Lays the view out tall enough for every row of a long list to be bound. */
    public static void layoutTall(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    /** The texts of every row of the list, each row scrolled to in turn. */
    public static java.util.List<String> rowTexts(RecyclerView rv) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        // count is read again on each pass, so rows added while scrolling are also read.
        for (int i = 0; i < count(rv); i++) texts.addAll(zxlt.com.zxlt.AppTestBase.texts(zxlt.com.zxlt.AppTestBase.shownRow(rv, i)));
        return texts;
    }

    /** Clicks the list's row at position. */
    public static void clickRow(RecyclerView rv, int position) {
        // The row must already be bound. findViewHolderForAdapterPosition returns null otherwise,
        // and this line then throws.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Clicks the grid or list view's item at position. */
    public static void clickItem(AdapterView<?> view, int position) {
        // Uses the child at the same index as position, so this only matches when the list shows
        // its first item at child 0, that is, when it has not been scrolled.
        view.performItemClick(view.getChildAt(position), position, view.getAdapter().getItemId(position));
    }

    /** Opens the drop-down menu's title at menu and picks the row at row of its list. */
    public static void filter(android.view.ViewGroup dropDownMenu, int menu, int row) {
        ((android.view.ViewGroup) dropDownMenu.getChildAt(0)).getChildAt(menu).performClick();
        // The menu's first child holds the titles and its second holds the lists, both in the same
        // order, so one index opens a title and reaches its list.
        clickItem((AdapterView<?>) ((android.view.ViewGroup) dropDownMenu.getChildAt(1)).getChildAt(menu), row);
    }

    /** Taps the share item of a house detail, then report in the sheet, types the reason and confirms. */
    public static void report(Activity activity, String reason) {
        shadowOf(activity).clickMenuItem(zxlt.com.zxlt.R.id.menu_more);
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The sheet opens a second dialog, so the latest dialog is read again to get the reason
        // dialog rather than the sheet.
        sheet.findViewById(zxlt.com.zxlt.R.id.tv_share_report).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(zxlt.com.zxlt.R.id.dialog_content)).setText(reason);
        dialog.findViewById(zxlt.com.zxlt.R.id.dialog_no).performClick();
    }

    /** Confirms the option picker shown last with the option it shows. */
    public static void confirmPicker() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Finds the button by its text in the dialog's decor view, because the picker's confirm
        // button is matched by its label.
        find(dialog.getWindow().getDecorView(), "确定").performClick();
    }

    private static View find(View view, String text) {
        // Searches depth-first and returns the first Button whose text matches exactly. It returns
        // null when none does, and the caller then throws.
        if (view instanceof android.widget.Button && text.equals(((android.widget.Button) view).getText().toString())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Texts of the dialog shown last. */
    public static java.util.List<String> dialogTexts() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Returns an empty list when no dialog has been shown.
        return dialog == null ? java.util.Collections.emptyList()
                : zxlt.com.zxlt.AppTestBase.texts(dialog.getWindow().getDecorView());
    }

    public static int count(RecyclerView rv) {
        // A list with no adapter yet counts as zero rows.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    public static View root(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /** Taps an add-picture button and answers the gallery the app opens with the given files (UploadKit.pick). */
    public static void pickPictures(Activity activity, View add, String... paths) {
        java.io.File[] files = new java.io.File[paths.length];
        // Turns each path into a File without checking that it exists.
        for (int i = 0; i < paths.length; i++) files[i] = new java.io.File(paths[i]);
        try {
            zxlt.com.zxlt.UploadKit.pick(activity, add, zxlt.com.zxlt.UploadKit.picked(files));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
