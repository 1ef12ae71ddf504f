/*
 * Opens UserFollowFansActivity on its follows page (TYPE 0) for user 5 while logged in as user 7,
 * with FOLLOWS as the answer. openFollows takes the first UserFollowFragment it finds and waits
 * for its two rows, then checks the count header built from the "fng_num" extra. Tests then tap a
 * row's avatar, recreate the screen, or unfollow through a confirm dialog. openFollows hands the
 * activity back through a one-element array because it already returns the list.
 */
package zxlt.com.zxlt.mvp.ui.activity.userfollow;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;

import static org.junit.Assert.assertEquals;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.login;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.nextStarted;
import static zxlt.com.zxlt.mvp.ui.fragment.mfollow.FollowActivityTest.FOLLOWS;
import static zxlt.com.zxlt.mvp.ui.fragment.mfollow.FollowActivityTest.listRow;

public class UserFollowFragmentTest extends AppTestBase {

    /** User 5's follows page in UserFollowFansActivity, as the space's 关注 entry opens it; turned recreates the screen first. */
    private ListView openFollows(UserFollowFansActivity[] out, boolean turned) {
        login("7");
        backend.answer("/api/follow", FOLLOWS);
        Intent intent = new Intent().putExtra("TYPE", 0).putExtra("uid", "5").putExtra("fng_num", "4").putExtra("fans_num", "12");
        ActivityController<UserFollowFansActivity> controller = Robolectric.buildActivity(UserFollowFansActivity.class, intent).setup();
        if (turned) {
            // settle first lets the startup requests finish, so the request read after recreate
            // comes from the rebuilt screen.
            settle();
            controller.recreate();
        }
        UserFollowFansActivity activity = controller.get();
        out[0] = activity;
        UserFollowFragment page = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only the first UserFollowFragment in the manager's list is kept.
            if (f instanceof UserFollowFragment && page == null) page = (UserFollowFragment) f;
        }
        ListView list = page.getView().findViewById(R.id.listview_view_filter);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // The header reads "关注数 " followed by the fng_num extra, "4".
        assertEquals("关注数 4", ((TextView) page.getView().findViewById(R.id.iv_follow_num)).getText().toString());
        return list;
    }

    @Test
    public void listsTheUsersFollowsAndOpensOne() {
        UserFollowFansActivity[] activity = new UserFollowFansActivity[1];
        ListView list = openFollows(activity, false);
        // The viewed user's uid, not the logged-in user's "7", is what the follow list is asked
        // for.
        assertEquals("5", backend.last("/api/follow").fields.get("uid"));
        listRow(list, 0).findViewById(R.id.iv_head_user_icon).performClick();
        Intent next = nextStarted(activity[0]);
        assertEquals(MerchantHomePageActivity.class.getName(), next.getComponent().getClassName());
        // Row 0's avatar opens that followed user's home page with uid "5".
        assertEquals("5", next.getStringExtra("uid"));
    }

    @Test
    public void keepsTheUsersFollowsWhenTheScreenIsRecreated() {
        openFollows(new UserFollowFansActivity[1], true);
        // After recreate the list request still carries uid "5", so the rebuilt fragment kept the
        // viewed user.
        assertEquals("5", backend.last("/api/follow").fields.get("uid"));
    }

    @Test
    public void unfollowsFromTheRow() {
        UserFollowFansActivity[] activity = new UserFollowFansActivity[1];
        ListView list = openFollows(activity, false);
        backend.answer("/api/follow/add", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\"}");
        listRow(list, 0).findViewById(R.id.bt_follow_mutual).performClick();
        // The row button only opens a dialog; btn_report is the dialog button that confirms the
        // unfollow.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_report).performClick();
        waitFor(() -> backend.last("/api/follow/add") != null);
        // Unfollowing uses /api/follow/add with op "del" and the row's user as fuid.
        assertEquals("del", backend.last("/api/follow/add").fields.get("op"));
        assertEquals("5", backend.last("/api/follow/add").fields.get("fuid"));
    }
}
