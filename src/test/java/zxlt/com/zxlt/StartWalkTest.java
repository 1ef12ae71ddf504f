/*
 * Walks into the app from the launcher by dispatching real touch events to window roots, answered
 * from stubs/data plus overrides set just before the touch that needs them. The launcher, splash
 * and main screens are kept in opened, so starts from any of them are found. Every other screen
 * goes through visit, which builds, checks and destroys it. check collects faults instead of
 * failing, so one run reports all of them in the final assertion. A tap that cannot happen, or
 * opens nothing within 10 s, fails at once with the faults found so far.
 */
package zxlt.com.zxlt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.mvp.ui.activity.welcome.WelComeActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ways in from the first screen, by touch, on a phone of 360 x 740 dp: tabs, sign-in, lists, dialogs. Each screen
 * reached is checked for controls (views with a click listener) that are 0 px, off or cut off by the screen's edge,
 * or covered where a touch lands; each touch must reach its control. -Dwalk.png=folder saves a picture of each.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartWalkTest extends AppTestBase {

    /**
     * Each entry reads "screen: control is …"; the list is compared to an empty one at the end.
     */
    private final List<String> faults = new ArrayList<>();
    /**
     * Screens kept open; opened() also looks at what each of them started.
     */
    private final List<Activity> opened = new ArrayList<>();
    /**
     * Name of the view touched last, used in failure messages.
     */
    private String tapped;

    @Test
    public void everyControlOnTheWayInIsShownAndReachedByATouch() throws Exception {
        backend.loadFolder(new File("stubs/data"));
        // The reward and group buying entries of the find tab, turned on.
        backend.answer("/api/shang/city", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":{\"shang\":\"1\",\"info\":\"悬赏\",\"purchase\":\"1\",\"pinfo\":\"拼团\"}}");
        Activity welcome = Robolectric.buildActivity(WelComeActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        opened.add(welcome);
        Activity splash = follow();
        check("splash", splash);
        tap(id(splash, "tv_jump_splash_activity"));
        Activity main = follow();
        check("main", main);
        tap(text(main, "消息"));
        check("notices", main);
        tap(text(main, "私信"));
        check("letters", main);
        tap(text(main, "黑名单"));
        visit("blacklist");
        tap(text(main, "发现"));
        check("find", main);
        tap(text(main, "附近的人"));
        visit("nearby");
        tap(text(main, "我"));
        check("me", main);
        tap(id(main, "tv_not_login_my_fragment"));
        // Kept as a controller so the login screen can be torn down once it finishes.
        ActivityController<? extends Activity> login = opened();
        check("login", login.get());
        // Answers are set before the login tap so the requests it sends receive them.
        backend.answer("/api/login3", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":{\"uid\":\"7\",\"username\":\"tom\",\"phone\":\"13800000000\"}}");
        backend.answer("/api/personal/center", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":{\"username\":\"tom\",\"avatar\":\"\",\"type\":\"0\",\"postNum\":\"3\",\"following\":\"4\",\"follower\":\"12\"}}");
        ((EditText) id(login.get(), "et_login_user_name")).setText("tom");
        ((EditText) id(login.get(), "ed_login_input_pwd")).setText("secret");
        tap(id(login.get(), "btn_login"));
        waitFor(() -> login.get().isFinishing());
        // After the successful login finishes the screen, the rest of its lifecycle is run, so it
        // is not left open.
        login.pause().stop().destroy();
        // Switching to another tab and back shows the me tab again after the login.
        tap(text(main, "论坛"));
        tap(text(main, "我"));
        check("me signed in", main);
        // Each row opens its own screen, which visit checks and closes before the next row is
        // tapped.
        for (String row : new String[]{"主题", "关注", "粉丝", "我的回复", "我的收藏", "账号信息"}) {
            tap(text(main, row));
            visit(row);
        }
        tap(id(main, "iv_setting_my_fragment"));
        visit("settings");
        tap(text(main, "发现"));
        tap(text(main, "附近的人"));
        // This time the nearby entry opens a window over the main screen, which top() returns.
        View tips = top();
        check("nearby tips", tips);
        // The answer for the confirm request is set before the confirm tap.
        backend.answer("/api/position/show", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\"}");
        tap(tips.findViewById(R.id.tv_confirm_pop_nearby_fellow_tips));
        visit("nearby signed in");
        tap(text(main, "悬赏"));
        visit("reward");
        tap(text(main, "拼团"));
        visit("group buying");
        tap(text(main, "论坛"));
        tap(text(main, "搜索"));
        visit("search");
        tap(text(main, "扫一扫"));
        visit("scan");
        tap(id(main, "iv_home_all"));
        check("plates", top());
        // The back key goes to the top window, closing the plates window over the main screen.
        pressBack();
        tap(text(main, "周末去哪儿玩？"));
        visit("post");
        tap(text(main, "杂谈"));
        check("plate", main);
        // The permission answer with allow 1 is set before the publish tap.
        backend.answer("/api/permit/publish", "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":{\"allow\":1,\"message\":\"\"}}");
        tap(id(main, "iv_release_post"));
        visit("publish");
        // Comparing with an empty list makes a failure print every collected fault.
        assertEquals(new ArrayList<String>(), faults);
    }

    /** Checks the screen that the last touch opened, then closes it. */
    private void visit(String screen) throws Exception {
        ActivityController<? extends Activity> shown = opened();
        check(screen, shown.get());
        // Pause, stop and destroy take the screen down so it is not left running during later
        // steps.
        shown.pause().stop().destroy();
        settle();
        // Drains starts still queued on the kept screens and the application, so the next opened()
        // sees only starts from the next touch.
        for (Activity a : opened) while (shadowOf(a).getNextStartedActivity() != null) continue;
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) continue;
    }

    /** The screen that the last touch opened (ActivityUtils starts it from the app or from any open screen). */
    private ActivityController<? extends Activity> opened() throws Exception {
        // A one-slot array, so the lambda can hand the found intent back.
        Intent[] next = new Intent[1];
        try {
            waitFor(() -> {
                // Once an intent is found, no further queue is read, so one call takes exactly one
                // start.
                for (Activity a : opened) if (next[0] == null) next[0] = shadowOf(a).getNextStartedActivity();
                if (next[0] == null) next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return next[0] != null;
            });
        } catch (AssertionError e) {
            // waitFor's 10 s timeout becomes a message naming the tap and the faults so far.
            throw new AssertionError("a touch on " + tapped + " opened nothing; before it: " + faults);
        }
        // setup() creates, starts, resumes and shows the screen before it is checked.
        return Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup();
    }

    /** The screen that the last step opened, kept open. */
    private Activity follow() throws Exception {
        Activity a = opened().get();
        // Kept in opened, so later starts made from this screen are found too.
        opened.add(a);
        settle();
        return a;
    }

    /** The shown view with this text, once the screen shows it. */
    private static View text(Activity a, String text) {
        View[] shown = new View[1];
        waitFor(() -> {
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText can return views whose text only contains the search. The loop
            // keeps the first shown view whose whole text is equal, and waitFor retries until one
            // appears.
            a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View v : found) if (shown[0] == null && v.isShown() && text.equals(((TextView) v).getText().toString())) shown[0] = v;
            return shown[0] != null;
        });
        return shown[0];
    }

    private static View id(Activity a, String name) {
        // The id is looked up by its resource name at run time, within the app's package.
        return a.findViewById(a.getResources().getIdentifier(name, "id", a.getPackageName()));
    }

    /** A finger's tap at the middle of the view, sent to its window as a real touch. */
    private void tap(View v) {
        // tapped is set first, so the failure below names the view.
        tapped = name(v);
        // A hidden control, or one with no size, fails the test at once, since no touch could
        // reach it.
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) throw new AssertionError(tapped + " can't be touched; before it: " + faults);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Centre in window coordinates: a view at (100, 200) that is 80 × 40 px is touched at
        // (140, 220).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = v.getRootView();
        // Dispatching at the window's root runs the normal touch routing, so a view lying over the
        // control gets the touch, as it would from a finger.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // UP follows DOWN by 50 ms, a tap well short of a long press.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    private static void pressBack() throws Exception {
        View root = top();
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    /** The window on top (a dialog or popup over the screen, or the screen itself). */
    private static View top() throws Exception {
        // WindowManagerGlobal is reached by reflection; its mViews list holds each window's root
        // in the order added, so the last one is the newest.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        List<?> roots = (List<?>) views.get(global);
        return (View) roots.get(roots.size() - 1);
    }

    private void check(String screen, Activity a) throws Exception {
        check(screen, a.getWindow().getDecorView());
    }

    private void check(String screen, View root) throws Exception {
        // Settles first, so answers have filled the screen before it is judged.
        settle();
        walk(screen, root, root, false);
        // With -Dwalk.png=folder, a picture named after the screen is saved into that folder.
        if (System.getProperty("walk.png") != null) {
            Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(b));
            new File(System.getProperty("walk.png")).mkdirs();
            try (FileOutputStream out = new FileOutputStream(System.getProperty("walk.png") + "/" + screen + ".png")) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private void walk(String screen, View root, View v, boolean inScroller) {
        // A view that is not VISIBLE is skipped along with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        // Only views with a click listener count as controls.
        if (v.hasOnClickListeners()) {
            String name = screen + ": " + name(v);
            Rect shown = new Rect();
            if (v.getWidth() == 0 || v.getHeight() == 0) faults.add(name + " is 0 px");
            else if (!v.getGlobalVisibleRect(shown)) {
                // Controls inside a scrolling container are excused from the off-screen and
                // cut-off checks, since scrolling can bring them in; 0 px is a fault everywhere.
                if (!inScroller) faults.add(name + " is off the screen");
            } else if (!inScroller && (shown.width() < v.getWidth() || shown.height() < v.getHeight())) {
                faults.add(name + " is cut off");
            } else {
                // The touch is tested at the centre of the visible part, where a finger would
                // land.
                View hit = hit(root, shown.centerX(), shown.centerY());
                // It counts as covered when the view a touch there reaches is neither inside the
                // control nor one of its ancestors. A clickable child or a clickable parent of the
                // control still reaches it.
                if (hit != null && !within(hit, v) && !within(v, hit)) faults.add(name + " is covered by " + name(hit));
            }
        }
        // The container's own check above used its parent's flag; only its descendants are
        // excused.
        boolean scroller = inScroller || v instanceof ScrollView || v instanceof NestedScrollView || v instanceof RecyclerView
                || v instanceof AbsListView || v instanceof ViewPager || v instanceof HorizontalScrollView;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) walk(screen, root, ((ViewGroup) v).getChildAt(i), scroller);
        }
    }

    /** The view that a touch at (x, y) in the window goes to: the topmost clickable one, as ViewGroup hands touches on. */
    private static View hit(View v, int x, int y) {
        if (v.getVisibility() != View.VISIBLE) return null;
        Rect r = new Rect();
        // A view whose visible rectangle misses the point is out, together with all its children.
        if (!v.getGlobalVisibleRect(r) || !r.contains(x, y)) return null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // The last child is tried first, since later children are drawn on top and get touches
            // first.
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View h = hit(g.getChildAt(i), x, y);
                if (h != null) return h;
            }
        }
        // A view that is neither clickable nor long-clickable returns null, so the search goes on
        // with its siblings and then its parent.
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    private static boolean within(View inner, View outer) {
        // Walks up from inner, inner itself included, and stops at the root, whose parent is not a
        // View.
        for (View p = inner; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) if (p == outer) return true;
        return false;
    }

    private static String name(View v) {
        try {
            // Uses the id's resource name when it has one; an id not from resources makes
            // getResourceEntryName throw, and the class name is used instead.
            return v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return v.getClass().getSimpleName();
        }
    }
}
