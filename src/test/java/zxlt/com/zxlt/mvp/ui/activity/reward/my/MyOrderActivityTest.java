/*
 * Tests the taker-side order screen. It loads the jd endpoint for the logged-in user and fills
 * both the header counts and the first tab's list from that one response. Clicking a normal row
 * opens task detail, clicking a revoked row only shows a toast, and the header card opens the
 * user's profile in taker mode. The fixture is shared with the reward list test, so both screens
 * are checked against identical data.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.my;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.RewardGoldTestBase;
import zxlt.com.zxlt.mvp.ui.activity.reward.personaldetail.PersonalDetailActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail.RewardDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

/** MyOrderActivity and its tabs (MyOrderFragment). */
public class MyOrderActivityTest extends RewardGoldTestBase {

    /**
     * Two rows: tid 31 with verify 1 opens detail, and tid 32 with verify 2 is treated as revoked.
     */
    static final String LIST = MyRewardActivityTest.LIST;

    @Test
    public void headerStatsAndTabListsAndTheirRows() {
        login("7");
        backend.answer("/api/shang/jd", LIST);
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView all = inFragment(activity, MyOrderFragment.class, 0, R.id.recycleView_my_order_fragment);
        waitFor(() -> count(all) == 2);
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("已完成(4)"));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("总评(4)"));
        // Among the first-page requests, the smallest order value sent must be 1; sorting makes
        // the check independent of the order in which the tabs issue their loads.
        assertEquals("1", backend.requests().stream().filter(r -> r.path.equals("/api/shang/jd") && "1".equals(r.fields.get("p")))
                .map(r -> r.fields.get("order")).sorted().findFirst().get());
        clickRow(all, 0);
        Intent next = next();
        assertEquals(RewardDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("31", next.getStringExtra("tid"));
        clickRow(all, 1);
        assertEquals("此订单已被撤销", toast());
        activity.findViewById(R.id.cv_my_order_activity).performClick();
        next = next();
        assertEquals(PersonalDetailActivity.class.getName(), next.getComponent().getClassName());
        // The default of true makes this pass only when the extra is present and false, marking
        // the taker profile.
        assertFalse(next.getBooleanExtra("isReward", true));
        assertEquals("7", next.getStringExtra("uid"));
    }

    @Test
    public void serverErrorIsShown() {
        login("7");
        backend.answer("/api/shang/jd", "{\"errnum\":\"E00005\",\"errmsg\":\"请稍后\"}");
        Robolectric.buildActivity(MyOrderActivity.class).setup();
        waitFor(() -> "请稍后".equals(toast()));
    }
}
