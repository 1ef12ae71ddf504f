/*
 * Tests the invite reward record list. Each /api/invite/reward entry becomes a RecyclerView row,
 * and clicking a row's span opens the named friend's home page by uid. A server error is shown as
 * a toast.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.invitefriends;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.RewardGoldTestBase;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;

import static org.junit.Assert.assertEquals;

public class InviteFriendsRecordActivityTest extends RewardGoldTestBase {

    /**
     * Two records: a type "10" entry with a grouptitle, and a type "1" entry without one, for
     * friends with uid "21" and "22".
     */
    public static final String REWARDS = "{\"errnum\":\"E00000\",\"data\":[{\"bean_num\":\"100\",\"dateline\":\"12-01\",\"grouptitle\":\"Lv2\","
            + "\"name\":\"小李\",\"type\":\"10\",\"uid\":\"21\"},{\"bean_num\":\"50\",\"dateline\":\"12-02\",\"name\":\"小周\",\"type\":\"1\",\"uid\":\"22\"}]}";

    @Test
    public void listsRewardsAndOpensTheFriend() {
        login("7");
        backend.answer("/api/invite/reward", REWARDS);
        InviteFriendsRecordActivity activity = Robolectric.buildActivity(InviteFriendsRecordActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_invite_friends_record_activity);
        // Rows arrive asynchronously, so wait for both before laying out and reading view holders.
        waitFor(() -> count(rv) == 2);
        layout(rv);
        android.widget.TextView first = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_explain_jd_award_record_item);
        // The type "10" record reads as a level-up reward: name 小李, grouptitle Lv2 and bean_num
        // 100 fill "好友小李升级到Lv2,您获得奖励100金豆".
        assertEquals("好友小李升级到Lv2,您获得奖励100金豆", first.getText().toString());
        // The second row's span opens MerchantHomePageActivity with that record's uid "22".
        clickSpan(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_explain_jd_award_record_item));
        Intent next = next();
        assertEquals(MerchantHomePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("22", next.getStringExtra("uid"));
    }

    @Test
    public void serverErrorIsShown() {
        backend.answer("/api/invite/reward", "{\"errnum\":\"E00001\",\"errmsg\":\"请先登录\"}");
        Robolectric.buildActivity(InviteFriendsRecordActivity.class).setup();
        waitFor(() -> "请先登录".equals(toast()));
    }
}
