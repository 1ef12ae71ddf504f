/*
 * Tests the reward home screen. A single info response fills two short lists, recent published
 * tasks from xs and taken orders from jd. open logs in, serves that response and waits for the
 * orders list; each test then lays out the window so list children exist before they are clicked.
 * Item clicks open task detail unless the task is revoked, and two header rows open the full
 * reward and order list screens.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.my;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.RewardGoldTestBase;
import zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail.RewardDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyRewardMainActivityTest extends RewardGoldTestBase {

    private MyRewardMainActivity open() {
        login("7");
        // The xs row has verify 1 and is clickable into detail; the jd row has verify 2, which the
        // revoked test relies on.
        backend.answer("/api/shang/info", "{\"errnum\":\"E00000\",\"data\":{"
                + "\"xs\":[{\"tid\":\"31\",\"subject\":\"做个海报\",\"money\":\"50\",\"verify\":\"1\",\"displayorder\":\"1\"}],"
                + "\"jd\":[{\"tid\":\"41\",\"subject\":\"修电脑\",\"money\":\"80\",\"verify\":\"2\",\"displayorder\":\"1\"}]}}");
        MyRewardMainActivity activity = Robolectric.buildActivity(MyRewardMainActivity.class).setup().get();
        ListView orders = activity.findViewById(R.id.lv_order_reward_main_activity);
        // Only the orders adapter is awaited, on the assumption that both lists come from the same
        // response and load together.
        waitFor(() -> orders.getAdapter().getCount() == 1);
        return activity;
    }

    @Test
    public void showsRecentRewardsAndOrdersAndOpensOne() {
        MyRewardMainActivity activity = open();
        ListView rewards = activity.findViewById(R.id.lv_my_reward_main_activity);
        // Layout is required so getChildAt(0) returns a real row view for performItemClick.
        layout(activity.getWindow().getDecorView());
        assertTrue(texts(rewards).contains("做个海报"));
        rewards.performItemClick(rewards.getChildAt(0), 0, 0);
        Intent next = next();
        assertEquals(RewardDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("31", next.getStringExtra("tid"));
        activity.findViewById(R.id.ll_my_reward_main_activity).performClick();
        assertEquals(MyRewardActivity.class.getName(), nextClass());
        // Drains pending work between the two navigation clicks so nextClass reads the activity
        // started by the second click.
        settle();
        activity.findViewById(R.id.ll_order_reward_main_activity).performClick();
        assertEquals(MyOrderActivity.class.getName(), nextClass());
    }

    @Test
    public void revokedOrderOnlyTells() {
        MyRewardMainActivity activity = open();
        ListView orders = activity.findViewById(R.id.lv_order_reward_main_activity);
        layout(activity.getWindow().getDecorView());
        orders.performItemClick(orders.getChildAt(0), 0, 0);
        assertEquals("此订单已被撤销", toast());
        // A null next intent proves the revoked order started nothing.
        assertEquals(null, next());
    }
}
