/*
 * Tests of MainActivity's home tab: its title, plate tab strip, sort panel, drag reordering,
 * merchant plate and QR scan. The file also offers public static helpers that other tests reuse.
 * openHome answers the plate menu and side lists before building the activity, then waits for 推荐
 * in the strip and settles, so a test starts after the plates and their feeds were requested.
 * Tests that need another menu build the activity themselves with their own answers. Assertions
 * mostly read what the backend recorded through last(path).fields.
 */
package zxlt.com.zxlt.mvp.ui.fragment.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.backend.BackendStandIn;
import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.city.citychoice.CityChoiceActivity;
import zxlt.com.zxlt.mvp.ui.activity.main.MainActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.widget.gridview.drag.draggridview.DragGridView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends AppTestBase {

    /**
     * A success answer with an empty data list, used for lists a test does not look at.
     */
    public static final String OK_EMPTY = "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":[]}";
    /** The plates of the home strip; /api/forummenu also answers the feed's category filter. */
    public static final String TABS = "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":["
            + "{\"fid\":\"-2\",\"name\":\"推荐\",\"nav_type\":\"1\",\"classinfo\":[]},"
            + "{\"fid\":\"5\",\"name\":\"本地\",\"nav_type\":\"1\",\"classinfo\":[{\"typeid\":\"9\",\"typename\":\"美食\"}]},"
            + "{\"fid\":\"-9\",\"name\":\"热榜\",\"nav_type\":\"-1\",\"classinfo\":[]}]}";

    /** One feed row as api/index and api/forum answer it. */
    public static String post(String tid, String subject) {
        // Builds the row by concatenation with pid set to tid plus "0" (tid "12" gives pid "120").
        // tid and subject are inserted unescaped, so they must not contain double quotes.
        return "{\"is_ad\":\"0\",\"tid\":\"" + tid + "\",\"pid\":\"" + tid + "0\",\"fid\":\"5\",\"authorid\":\"8\","
                + "\"author\":\"老王\",\"subject\":\"" + subject + "\",\"message\":\"西湖边\",\"dateline\":\"1小时前\","
                + "\"views\":\"12\",\"replies\":\"3\",\"liketimes\":\"1\",\"likestatus\":\"0\",\"sharetimes\":\"0\","
                + "\"fans\":\"0\",\"grouptitle\":\"Lv1\",\"mutual\":\"3\",\"attachtype\":\"0\",\"attach\":[]}";
    }

    /** MainActivity as the start opens it, on its home tab, with the plates and empty side lists answered. */
    public static MainActivity openHome(BackendStandIn backend, String city, String cityName) {
        // The click guard is reopened before anything is built, so the first click a test makes on
        // the home screen is not swallowed.
        enableClicks();
        backend.answer("/api/forummenu", TABS);
        // These side lists are answered empty so their requests succeed without adding rows.
        for (String path : new String[]{"/api/animate", "/api/top", "/api/forum/top"}) {
            backend.answer(path, OK_EMPTY);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("myCity", city).putExtra("cityName", cityName)).setup().get();
        // the plate tabs come with the menu's answer; the tabs' own feeds are asked for after them
        waitFor(() -> texts(activity.findViewById(R.id.tab_viewpager_indicato_home)).contains("推荐"));
        settle();
        return activity;
    }

    /** Lays the list out on a phone-sized screen so that its rows exist. */
    public static void layOut(RecyclerView rv) {
        // EXACTLY specs of 1080 by 1920 followed by layout give the list a real size, so only rows
        // that fit in that height get view holders.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    /** The view under root whose text is the given one. */
    public static View withText(View root, String text) {
        // Unlike find in FindFragmentTest, this returns the matching TextView itself; the search
        // is depth-first and returns the first match, or null.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of the last toast: set by makeText, or on the view that utilcode's ToastUtils gives it. */
    public static String lastToast() {
        // Null when no toast was shown. Otherwise the shadow's text is used if non-empty; if not,
        // the texts of the toast's view are joined with "|" (a view holding "a" and "b" gives
        // "a|b").
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) return text;
        return toast.getView() == null ? null : String.join("|", texts(toast.getView()));
    }

    /**
     * ButterKnife's click guard is one static flag that a posted task sets back; a test that ends
     * before that task runs leaves it off for the next test, so a test sets it on before clicking.
     */
    public static void enableClicks() {
        try {
            // The field is private and static, so it is opened by reflection and set with a null
            // target. A missing field becomes an AssertionError, so the test fails at once.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether a toast with the text was shown (ToastUtils puts its text on the toast's own view). */
    public static boolean toasted(String text) {
        // Returns true when a shown toast's view contains the text; makeText toasts are covered by
        // the showedToast fallback.
        for (android.widget.Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (text.equals(ShadowToast.getTextOfLatestToast()) || toast.getView() != null && texts(toast.getView()).contains(text)) {
                return true;
            }
        }
        return ShadowToast.showedToast(text);
    }

    /** The next started activity of the class, skipping the others that the screens started. */
    public static Intent next(Activity activity, Class<?> cls) {
        // Each call takes one intent off the activity's queue, so intents for other classes are
        // used up along the way; the result is null if none matches.
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && !next.getComponent().getClassName().equals(cls.getName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void platesFromTheServerMakeTheTabStripUnderTheProjectTitle() {
        MainActivity activity = openHome(backend, "", "");
        TextView title = activity.findViewById(R.id.tv_home_title);
        // With empty city extras the title reads 论坛.
        assertEquals("论坛", title.getText().toString());
        assertTrue(texts(activity.findViewById(R.id.tab_viewpager_indicato_home)).containsAll(
                java.util.Arrays.asList("推荐", "本地", "热榜")));
        // The feed is first asked for with the first plate's fid, -2.
        assertEquals("-2", backend.last("/api/index").fields.get("fid"));
    }

    @Test
    public void cityTitleOpensCityChoice() {
        MainActivity activity = openHome(backend, "330100", "杭州");
        TextView title = activity.findViewById(R.id.tv_home_title);
        assertEquals("杭州", title.getText().toString());
        title.performClick();
        assertEquals("MC1", next(activity, CityChoiceActivity.class).getStringExtra("myCity"));
    }

    @Test
    public void directoryPlateAsksForMerchantsWhenFirstShown() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        backend.answer("/api/forummenu", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":["
                + "{\"fid\":\"-2\",\"name\":\"推荐\",\"nav_type\":\"1\",\"classinfo\":[]},"
                + "{\"fid\":\"-4\",\"name\":\"商家\",\"nav_type\":\"4\",\"classinfo\":[]}]}");
        for (String path : new String[]{"/api/animate", "/api/top", "/api/forum/top", "/api/index"}) {
            backend.answer(path, OK_EMPTY);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        View strip = activity.findViewById(R.id.tab_viewpager_indicato_home);
        waitFor(() -> withText(strip, "商家") != null);
        settle();
        // The merchant plate asks for /api/yellow only when its tab is first shown, not when the
        // strip is built.
        assertEquals(null, backend.last("/api/yellow"));
        ((View) withText(strip, "商家").getParent()).performClick();
        waitFor(() -> backend.last("/api/yellow") != null);
    }

    @Test
    public void hotPlateFirstStillBuildsTheStrip() {
        // 热榜 comes first here, unlike TABS, where it comes last.
        backend.answer("/api/forummenu", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":["
                + "{\"fid\":\"-9\",\"name\":\"热榜\",\"nav_type\":\"-1\",\"classinfo\":[]},"
                + "{\"fid\":\"-2\",\"name\":\"推荐\",\"nav_type\":\"1\",\"classinfo\":[]}]}");
        for (String path : new String[]{"/api/animate", "/api/top", "/api/forum/top", "/api/index"}) {
            backend.answer(path, OK_EMPTY);
        }
        // an exception thrown while the plates' answer is handled ends up here (on a phone it crashes the app)
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        // RxJava's global error handler collects errors in a list. The finally block puts the
        // default back so later tests are not affected.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
            View strip = activity.findViewById(R.id.tab_viewpager_indicato_home);
            waitFor(() -> withText(strip, "推荐") != null);
            settle();
            assertTrue(texts(strip).containsAll(java.util.Arrays.asList("热榜", "推荐")));
            assertEquals(java.util.Collections.emptyList(), crashes);
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
        }
    }

    @Test
    public void platesErrorShowsTheServerMessage() {
        // The error answer's errmsg is what the toast must show.
        backend.answer("/api/forummenu", "{\"errnum\":\"E10001\",\"errmsg\":\"城市未开通\"}");
        Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        waitFor(() -> toasted("城市未开通"));
    }

    @Test
    public void closingTheSortPanelSavesThePlateOrder() {
        MainActivity activity = openHome(backend, "", "");
        // iv_home_all opens the sort panel, which is read back as the application's latest popup
        // window.
        activity.findViewById(R.id.iv_home_all).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.btn_close).performClick();
        waitFor(() -> backend.last("/api/forum/newforum") != null);
        // onum is the fids joined with commas in strip order.
        assertEquals("-2,5,-9", backend.last("/api/forum/newforum").fields.get("onum"));
    }

    @Test
    public void draggingAPlateTakesItsPageAlong() {
        // Builds six plates with fids 1 to 6 named 板块1 to 板块6, with a comma before every entry but
        // the first.
        StringBuilder plates = new StringBuilder("{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":[");
        for (int i = 0; i < 6; i++) {
            plates.append(i == 0 ? "" : ",").append("{\"fid\":\"").append(i + 1).append("\",\"name\":\"板块")
                    .append(i + 1).append("\",\"nav_type\":\"1\",\"classinfo\":[]}");
        }
        backend.answer("/api/forummenu", plates.append("]}").toString());
        // /api/forum/newforum is answered too, because closing the panel sends the new order.
        for (String path : new String[]{"/api/animate", "/api/top", "/api/forum/top", "/api/index", "/api/forum/newforum"}) {
            backend.answer(path, OK_EMPTY);
        }
        enableClicks();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        waitFor(() -> texts(activity.findViewById(R.id.tab_viewpager_indicato_home)).contains("板块6"));
        settle();
        MyOpenPagerAdapter pages = (MyOpenPagerAdapter) ((ViewPager) activity.findViewById(R.id.viewpager_home)).getAdapter();
        List<Object> before = new ArrayList<>();
        // The page objects are recorded by position so they can be compared after the drag.
        for (int i = 0; i < 6; i++) before.add(pages.getItem(i));
        activity.findViewById(R.id.iv_home_all).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        DragGridView grid = popup.getContentView().findViewById(R.id.userGridView);
        // Idling lets the grid lay out its cells before drag reads their bounds.
        shadowOf(Looper.getMainLooper()).idle();
        // a long press let go where it began moves nothing; then the fifth plate goes one place on
        drag(grid, 4, 4);
        drag(grid, 4, 5);
        popup.getContentView().findViewById(R.id.btn_close).performClick();
        waitFor(() -> backend.last("/api/forum/newforum") != null);
        // Moving the fifth plate one place on turns 1,2,3,4,5,6 into 1,2,3,4,6,5.
        assertEquals("1,2,3,4,6,5", backend.last("/api/forum/newforum").fields.get("onum"));
        List<Object> after = new ArrayList<>();
        for (int i = 0; i < 6; i++) after.add(pages.getItem(i));
        // The expected pages are the old ones with positions 4 and 5 exchanged, so each page
        // object must follow its plate rather than be rebuilt.
        Collections.swap(before, 4, 5);
        assertEquals(before, after);
    }

    /** Long-presses the plate cell at from, slides it onto the cell at to (unless the same) and lets go. */
    private static void drag(DragGridView grid, int from, int to) {
        // Cells are taken by child index, which assumes every cell is a laid-out child of the
        // grid.
        View start = grid.getChildAt(from), end = grid.getChildAt(to);
        // Touches go to cell centres; for example a cell with left 0 and width 200 gives x 100.
        float x = start.getLeft() + start.getWidth() / 2f, y = start.getTop() + start.getHeight() / 2f;
        float toX = end.getLeft() + end.getWidth() / 2f, toY = end.getTop() + end.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding 800 ms before any move makes the press count as a long press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        if (to != from) {
            // The move is stamped 900 ms after the press, following the 800 ms already idled.
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_MOVE, toX, toY, 0));
            // the cells slide for 300 ms; the plates are exchanged when the last slide ends
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        // The release goes to the target point, which is the start point when from equals to, so a
        // press released in place moves nothing.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, toX, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scannedUserCodeOpensTheirHomePage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity activity = openHome(backend, "", "");
        activity.findViewById(R.id.iv_scan_qr_code1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The scan click starts CaptureActivity. receiveResult then hands back codedContent as the
        // scanner's result.
        Intent scan = next(activity, com.yzq.zxinglibrary.android.CaptureActivity.class);
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("codedContent", "https://x.example/com/space?uid=1&id=77"));
        // The page is opened with the code's id value "77" as uid, not with its uid=1 parameter.
        assertEquals("77", next(activity, MerchantHomePageActivity.class).getStringExtra("uid"));
    }
}
