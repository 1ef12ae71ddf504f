/*
 * Checks the 我 tab of the main screen (tab index 4): the profile card for a logged-in user, its
 * links to topics and fans, the reward-rule entry and the logged-out card. openLoggedIn logs in
 * user 7, scripts a /api/personal/center reply, and waits for the name so later reads see a filled
 * card. text() reads a TextView's text by id from the fragment's view. Navigation is checked by
 * draining the started-intent queue before each click, then reading the intent the click starts.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme.my;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.main.MainActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.ui.fragment.mfollow.FollowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.click;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.login;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.nextStarted;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.openMainTab;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.tab;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.toastShown;

public class MyFragmentTest extends AppTestBase {

    private Fragment openLoggedIn() {
        login("7");
        // Fixture profile: postNum 3, following 4, follower 12; the tests expect 3 as the topic
        // count and 12 as fans.
        backend.answer("/api/personal/center", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":{\"username\":\"小王\","
                + "\"avatar\":\"\",\"type\":\"0\",\"sightml\":\"你好\",\"postNum\":\"3\",\"following\":\"4\",\"follower\":\"12\"}}");
        Fragment me = openMainTab(4, "我");
        TextView name = me.getView().findViewById(R.id.tv_name_my_fragment);
        // The name appearing is the signal that the profile reply has been bound to the card.
        waitFor(() -> "小王".equals(name.getText().toString()));
        return me;
    }

    private String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void cardShowsTheProfileAndOpensMyTopics() {
        Fragment me = openLoggedIn();
        assertEquals("你好", text(me, R.id.tv_sign_my_fragment));
        assertEquals("3", text(me, R.id.tv_subject_num_my_fragment));
        assertEquals("12", text(me, R.id.tv_fans_my_fragment));
        // Once a profile is loaded, the not-logged-in text must not be shown.
        assertFalse(me.getView().findViewById(R.id.tv_not_login_my_fragment).isShown());
        nextStarted(me.getActivity());
        click(me.getView().findViewById(R.id.layout_subject_my_fragment));
        Intent next = nextStarted(me.getActivity());
        assertEquals(MerchantHomePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("uid"));
        // Topics opens user 7's own space on tab 0.
        assertEquals(0, next.getIntExtra("tabIndex", -1));
    }

    @Test
    public void fansOpensMyFansWithTheirCount() {
        Fragment me = openLoggedIn();
        nextStarted(me.getActivity());
        click(me.getView().findViewById(R.id.layout_fans_my_fragment));
        Intent next = nextStarted(me.getActivity());
        assertEquals(FollowActivity.class.getName(), next.getComponent().getClassName());
        // The fans entry opens FollowActivity with TYPE 1 and passes the follower count "12" as
        // the string extra "fans".
        assertEquals(1, next.getIntExtra("TYPE", -1));
        assertEquals("12", next.getStringExtra("fans"));
    }

    @Test
    public void rewardRuleShowsWhenTheAwardIsOpen() {
        // No login here; only the /api/bean/open status "1" is expected to make the reward-rule
        // entry visible.
        backend.answer("/api/bean/open", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":{\"status\":\"1\"}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        waitFor(() -> backend.last("/api/bean/open") != null);
        // Settling after the request lets its reply reach the tab before visibility is read.
        settle();
        Fragment me = tab(main, 4, "我");
        assertEquals(View.VISIBLE, me.getView().findViewById(R.id.layout_reward_rule_my_fragment).getVisibility());
    }

    @Test
    public void loggedOutCardOpensLogin() {
        // No login, so the card must show its not-logged-in layout.
        Fragment me = openMainTab(4, "我");
        assertEquals(View.VISIBLE, me.getView().findViewById(R.id.layout_not_login_my_fragment).getVisibility());
        nextStarted(me.getActivity());
        click(me.getView().findViewById(R.id.tv_not_login_my_fragment));
        assertEquals(LoginActivity.class.getName(), nextStarted(me.getActivity()).getComponent().getClassName());
    }

    @Test
    public void profileErrorIsShown() {
        login("7");
        // Only the errmsg is expected in a toast; errnum E10001 has no other assertion here.
        backend.answer("/api/personal/center", "{\"errnum\":\"E10001\",\"errmsg\":\"登录已过期\"}");
        openMainTab(4, "我");
        waitFor(() -> toastShown("登录已过期"));
    }
}
