/*
 * Tests the publisher-side reward list screen. It loads the xs endpoint for the logged-in user and
 * fills the header statistics and the first tab's rows from one response. Clicking a normal row
 * opens task detail, clicking a revoked row only shows a toast, and the header card opens the
 * user's profile in publisher mode. A server error code shows the returned message as a toast.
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

/** MyRewardActivity and its tabs (MyRewardFragment). */
public class MyRewardActivityTest extends RewardGoldTestBase {

    /**
     * The statistics block feeds the header, and both list tests expect 4 in the completed and
     * total-review labels, so editing complete, perfecte, good or bad here can break them. The
     * result rows differ only in verify: 1 opens detail, while 2 yields the revoked toast.
     */
    public static final String LIST = "{\"errnum\":\"E00000\",\"data\":{\"statistics\":{\"username\":\"阿明\",\"complete\":\"4\",\"processing\":\"1\",\"flee\":\"0\","
            + "\"perfecte\":3,\"good\":1,\"bad\":0,\"description\":4.5,\"fee\":4,\"attitude\":5,\"efficiency\":4,\"quality\":4.5},"
            + "\"result\":[{\"tid\":\"31\",\"subject\":\"做个海报\",\"money\":\"50\",\"verify\":\"1\",\"displayorder\":\"1\",\"pay\":\"1\"},"
            + "{\"tid\":\"32\",\"subject\":\"撤掉的\",\"money\":\"9\",\"verify\":\"2\",\"displayorder\":\"1\",\"pay\":\"1\"}]}}";

    @Test
    public void headerStatsAndTabListsAndTheirRows() {
        login("7");
        backend.answer("/api/shang/xs", LIST);
        MyRewardActivity activity = Robolectric.buildActivity(MyRewardActivity.class).setup().get();
        RecyclerView all = inFragment(activity, MyRewardFragment.class, 0, R.id.recycleView_my_reward_fragment);
        // Waiting for two rows ensures the first tab has loaded before anything is clicked or
        // counted.
        waitFor(() -> count(all) == 2);
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("已完成(4)"));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("总评(4)"));
        // Filters to first-page requests of this endpoint and takes the lowest order value; it
        // must be 1.
        assertEquals("1", backend.requests().stream().filter(r -> r.path.equals("/api/shang/xs") && "1".equals(r.fields.get("p")))
                .map(r -> r.fields.get("order")).sorted().findFirst().get());
        clickRow(all, 0);
        Intent next = next();
        assertEquals(RewardDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("31", next.getStringExtra("tid"));
        clickRow(all, 1);
        assertEquals("此订单已被撤销", toast());
        activity.findViewById(R.id.cv_my_reward_activity).performClick();
        next = next();
        assertEquals(PersonalDetailActivity.class.getName(), next.getComponent().getClassName());
        // The default of false makes this pass only when the extra is present and true, marking
        // the publisher profile.
        assertTrue(next.getBooleanExtra("isReward", false));
        assertEquals("7", next.getStringExtra("uid"));
    }

    @Test
    public void serverErrorIsShown() {
        login("7");
        backend.answer("/api/shang/xs", "{\"errnum\":\"E00005\",\"errmsg\":\"请稍后\"}");
        Robolectric.buildActivity(MyRewardActivity.class).setup();
        waitFor(() -> "请稍后".equals(toast()));
    }
}
