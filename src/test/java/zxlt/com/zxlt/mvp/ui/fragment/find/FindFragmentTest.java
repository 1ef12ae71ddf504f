/*
 * Robolectric tests of MainActivity's 发现 tab. Each test first seeds SPUtils preferences, a login
 * and backend answers, because the fragment reads them when it is built. It then opens the tab by
 * clicking it the way a user does. Finally it checks which entries show, which activity was
 * started and what the backend received. openDiscover, tab and find locate and click the tab.
 * click, toasted, popupView, waitFor, login and backend are inherited from CleanStateTestBase,
 * since nothing in this file imports or declares them.
 */
package zxlt.com.zxlt.mvp.ui.fragment.find;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zxlt.com.zxlt.CleanStateTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.main.MainActivity;
import zxlt.com.zxlt.mvp.ui.activity.nearby.NearbyFellowActivity;
import zxlt.com.zxlt.mvp.ui.activity.yellow.YellowHomePageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FindFragmentTest extends CleanStateTestBase {

    /** MainActivity with the 发现 tab opened (its tab clicked), as users open it. */
    private MainActivity openDiscover() {
        // setup() runs the activity through create, start and resume before the tab is looked for,
        // so the bottom bar already exists.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("myCity", "").putExtra("cityName", "")).setup().get();
        tab(activity, "发现").performClick();
        // The click can leave work posted on the main looper; idling runs it so the tab's fragment
        // views exist before the tests call findViewById.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View tab(MainActivity activity, String title) {
        // Searches the whole decor view, so the first view anywhere on screen with that title
        // wins.
        return find(activity.getWindow().getDecorView(), title);
    }

    /** The tab (the frame around the content that holds the title) whose title is the text. */
    private static View find(View view, String title) {
        // A match is a TextView whose text equals the title, and the frame two levels up must be a
        // ViewGroup. Because a TextView has no children, a TextView whose grandparent is not a
        // ViewGroup ends that branch with null.
        if (view instanceof TextView && title.contentEquals(((TextView) view).getText())
                && view.getParent().getParent() instanceof ViewGroup) {
            return (View) view.getParent().getParent();
        }
        // Depth-first in child order: the first match returns at once, and null means no view
        // under this one carries the title.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), title);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void discoverBadgeOfVersion224GoesOnceTheTabIsOpened() throws Exception {
        // The package manager's stored versionName is overwritten, and the assertion below
        // confirms AppUtils now reads "2.2.4" before the activity is built.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "2.2.4";
        assertEquals("2.2.4", com.blankj.utilcode.util.AppUtils.getAppVersionName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View discover = tab(activity, "发现");
        // The badge is taken as the frame's second child, so the test depends on the tab layout
        // keeping that child order.
        View badge = ((ViewGroup) discover).getChildAt(1);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // One click both hides the badge and stores spDiscoveryNew as true.
        discover.performClick();
        assertEquals(View.GONE, badge.getVisibility());
        assertTrue(SPUtils.getInstance().getBoolean("spDiscoveryNew"));
    }

    @Test
    public void entriesFollowTheSwitchesAndYellowPagesOpens() {
        // With cityName 广州 the yellow-page entry reads 广州黄页, and the reward switch set to false
        // hides the reward entry.
        SPUtils.getInstance().put("cityName", "广州");
        SPUtils.getInstance().put("spYellowPageOpen", true);
        SPUtils.getInstance().put("spRewardOpen", false);
        MainActivity activity = openDiscover();
        TextView yellow = activity.findViewById(R.id.tv_yellow_page_find_fragment);
        assertEquals("广州黄页", yellow.getText().toString());
        assertEquals(View.VISIBLE, yellow.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_reward_find_fragment).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_group_buying_find_fragment).getVisibility());
        // isShown is false here because its container ll_group_buying_find_fragment is GONE;
        // isShown checks every ancestor, not just the view's own flag.
        assertFalse(activity.findViewById(R.id.tv_group_buying_find_fragment).isShown());
        click(yellow);
        // This started activity is read from the activity's own queue, whereas the nearby tests
        // read the application's queue.
        assertEquals(YellowHomePageActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nearbyWithoutLoginGoesToLogin() {
        MainActivity activity = openDiscover();
        // No login is set, so tapping nearby shows 请先登录 and starts LoginActivity, which lands in
        // the application's started-activity queue.
        click(activity.findViewById(R.id.tv_nearby_find_fragment));
        assertTrue(toasted("请先登录"));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nearbyAsksToShareLocationThenOpensTheList() {
        login("7");
        // The answer is registered before opening, so the request made on confirm gets E00000.
        backend.answer("/api/position/show", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\"}");
        MainActivity activity = openDiscover();
        click(activity.findViewById(R.id.tv_nearby_find_fragment));
        click(popupView(R.id.tv_confirm_pop_nearby_fellow_tips));
        // The request is asynchronous, so the test polls until spDistanceShow turns true; then the
        // request has carried status "1".
        waitFor(() -> SPUtils.getInstance().getBoolean("spDistanceShow"));
        assertEquals("1", backend.last("/api/position/show").fields.get("status"));
        assertEquals(NearbyFellowActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // popupView returns null once the prompt has been dismissed.
        assertNull(popupView(R.id.tv_confirm_pop_nearby_fellow_tips));
    }

    @Test
    public void refusedLocationSharingKeepsThePrompt() {
        login("7");
        // An E00001 answer leads to the 开启失败，请重试 toast, leaves spDistanceShow false and keeps the
        // prompt open for another try.
        backend.answer("/api/position/show", "{\"errnum\":\"E00001\",\"errmsg\":\"no\"}");
        MainActivity activity = openDiscover();
        click(activity.findViewById(R.id.tv_nearby_find_fragment));
        click(popupView(R.id.tv_confirm_pop_nearby_fellow_tips));
        waitFor(() -> toasted("开启失败，请重试"));
        assertFalse(SPUtils.getInstance().getBoolean("spDistanceShow"));
        assertNotNull(popupView(R.id.tv_confirm_pop_nearby_fellow_tips));
    }

    @Test
    public void cancellingTheLocationPromptOpensNothing() {
        login("7");
        MainActivity activity = openDiscover();
        click(activity.findViewById(R.id.tv_nearby_find_fragment));
        // Cancel only closes the prompt: no position request is recorded, no preference is written
        // and no activity is started.
        click(popupView(R.id.tv_cancel_pop_nearby_fellow_tips));
        assertNull(popupView(R.id.tv_confirm_pop_nearby_fellow_tips));
        assertNull(backend.last("/api/position/show"));
        assertFalse(SPUtils.getInstance().getBoolean("spDistanceShow"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
