/*
 * Tests InviteFriendsActivity. It loads its marquee, draw chances, invite code, level rewards,
 * invited friends and reward records from four endpoints. open() waits until the level grid has
 * its cells and the reward request has gone out, then lays the window out so grid children exist.
 * The tests cover copying the code, opening a friend's page, drawing a lottery and showing server
 * errors.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.invitefriends;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.RewardGoldTestBase;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** InviteFriendsActivity and the lottery dialog it opens (type 5). */
public class InviteFriendsActivityTest extends RewardGoldTestBase {

    /**
     * chances becomes the "num" draw count and rewards the /api/invite/reward body; the invite
     * reply always holds one friend, code "AB12" and one level entry.
     */
    private InviteFriendsActivity open(String chances, String rewards) {
        login("7");
        backend.answer("/api/bean/scroll", "{\"errnum\":\"E00000\",\"data\":[{\"author\":\"小王\",\"bean_num\":\"800\",\"dateline\":\"12-01\",\"uid\":\"9\",\"small_type\":\"1\"}]}")
                .answer("/api/bean/chance", "{\"errnum\":\"E00000\",\"data\":{\"num\":\"" + chances + "\"}}")
                .answer("/api/bean/invite", "{\"errnum\":\"E00000\",\"data\":{\"friend\":[{\"uid\":\"21\",\"username\":\"小李\",\"grouptitle\":\"Lv1\",\"avatar\":\"\"}],"
                        + "\"info\":{\"code\":\"AB12\",\"level\":[{\"groupid\":\"Lv3\",\"invite_reward_bean\":\"200\"}]}}}")
                .answer("/api/invite/reward", rewards);
        InviteFriendsActivity activity = Robolectric.buildActivity(InviteFriendsActivity.class,
                new Intent().putExtra("inviteWord", "邀请好友得金豆")).setup().get();
        GridView bole = activity.findViewById(R.id.gridView_bole_invite_friends_activity);
        // Two cells appear in the level grid from the single level entry; waiting on both
        // conditions ensures every reply has been applied.
        waitFor(() -> bole.getAdapter().getCount() == 2 && backend.last("/api/invite/reward") != null);
        settle();
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    @Test
    public void showsCodeLevelsFriendsAndDrawsTheLottery() {
        InviteFriendsActivity activity = open("1", InviteFriendsRecordActivityTest.REWARDS);
        assertTrue(texts(activity.getWindow().getDecorView()).contains("邀请好友得金豆"));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("小王成功邀请好友获得800金豆\t\t12-01"));
        activity.findViewById(R.id.tv_copy_code_invite_friends_activity).performClick();
        assertEquals("复制成功，发送给你的好友吧", toast());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the invite code "AB12" on the clipboard as well as toasting.
        assertEquals("AB12", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        GridView friends = activity.findViewById(R.id.gridView_invite_friends_activity);
        // The first friend cell opens that friend's home page with uid "21".
        friends.performItemClick(friends.getChildAt(0), 0, 0);
        Intent next = next();
        assertEquals(MerchantHomePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("21", next.getStringExtra("uid"));
        View draw = ((GridView) activity.findViewById(R.id.gridView_bole_invite_friends_activity)).getChildAt(0)
                .findViewById(R.id.tv_click_lottery_bole_item);
        // With one chance, the first level cell shows its draw button; noChanceNoRecords shows it
        // hidden when the count is "0".
        assertEquals(View.VISIBLE, draw.getVisibility());
        draw.performClick();
        String url = shadowOf(find(dialog(), WebView.class)).getLastLoadedUrl();
        // The draw dialog loads a WebView whose URL carries type 5.
        assertTrue(url, url.contains("&type=5&"));
        android.app.Dialog lottery = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.tv_invite_friends_activity).performClick();
        // Tapping the invite text shows a new dialog that is still open, distinct from the lottery
        // one.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() != lottery);
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void noChanceNoRecords() {
        InviteFriendsActivity activity = open("0", "{\"errnum\":\"E00000\",\"data\":[]}");
        assertTrue(texts(activity.getWindow().getDecorView()).contains("暂无奖励记录"));
        assertEquals(View.GONE, ((GridView) activity.findViewById(R.id.gridView_bole_invite_friends_activity)).getChildAt(0)
                .findViewById(R.id.tv_click_lottery_bole_item).getVisibility());
    }

    @Test
    public void serverErrorIsShown() {
        login("7");
        // The scroll error E01000 does not stop the screen; the chance error's errmsg is what gets
        // toasted.
        backend.answer("/api/bean/scroll", "{\"errnum\":\"E01000\"}").answer("/api/bean/chance", "{\"errnum\":\"E00001\",\"errmsg\":\"请先登录\"}")
                .answer("/api/invite/reward", "{\"errnum\":\"E00000\",\"data\":[]}");
        Robolectric.buildActivity(InviteFriendsActivity.class, new Intent().putExtra("inviteWord", "")).setup();
        waitFor(() -> "请先登录".equals(toast()));
    }
}
