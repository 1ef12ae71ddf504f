/*
 * Tests MerchantHomePageActivity, the user space screen, as a visitor, a guest and the owner would
 * see it. openSpace sets the profile answer and waits until the fans label shows the count from
 * it, so each test starts with the header bound. quietPages gives the pager's list endpoints empty
 * answers so no failing page request toasts. Follow results are checked in the request fields and
 * in the button label and counter. Navigation is checked through the intents the screen starts.
 * post, page and list are public static helpers that build a list item and find a page fragment or
 * RecyclerView.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.homepage;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.backend.BackendStandIn;
import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.message.friendmsg.FriendMsgActivity;
import zxlt.com.zxlt.mvp.ui.activity.personalspace.visitor.VisitorListActivity;
import zxlt.com.zxlt.mvp.ui.activity.userfollow.UserFollowFansActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.click;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.lastToast;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.login;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.nextStarted;

/**
 * Login, click, lastToast and nextStarted come from MsgFragmentTest's static helpers rather than
 * from the base class.
 */
public class MerchantHomePageActivityTest extends AppTestBase {

    /** A post as the space lists (topics, replies, collections) give it. */
    public static String post(String tid, String subject) {
        // pid is derived from tid with a "p" prefix, so tid "12" gives pid "p12"; the other fields
        // are fixed for every post.
        return "{\"tid\":\"" + tid + "\",\"pid\":\"p" + tid + "\",\"fid\":\"2\",\"subject\":\"" + subject + "\",\"message\":\"正文\","
                + "\"author\":\"阿明\",\"authorid\":\"5\",\"authoravatar\":\"\",\"dateline\":\"昨天\",\"forumname\":\"杂谈\","
                + "\"views\":\"9\",\"replies\":\"1\",\"liketimes\":\"0\",\"likestatus\":\"0\",\"sharetimes\":\"0\",\"fans\":\"12\","
                + "\"mutual\":\"-1\",\"attach\":[],\"attachtype\":\"0\",\"imageNum\":0,\"closed\":\"0\",\"grouptitle\":\"Lv2\","
                + "\"shareurl\":\"\",\"status\":\"0\",\"displayorder\":\"0\"}";
    }

    /** The page of the space's pager that is a fragment of the class. */
    public static <T extends androidx.fragment.app.Fragment> T page(MerchantHomePageActivity activity, Class<T> type) {
        // Pager pages are created after setup, so this waits until a fragment of the requested
        // class exists and has its view, which its lists need.
        waitFor(() -> {
            for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) return true;
            }
            return false;
        });
        // Returns the first fragment of the class, in the order the fragment manager lists them.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** The first RecyclerView under the view. */
    public static androidx.recyclerview.widget.RecyclerView list(android.view.View view) {
        // A depth-first search that counts the view itself and returns the first RecyclerView in
        // child order; it yields null when none lies under the view.
        if (view instanceof androidx.recyclerview.widget.RecyclerView) return (androidx.recyclerview.widget.RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView found = list(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Empty topic, reply and collection pages, so that no failed page request toasts over the screen's own. */
    private void quietPages() {
        // These are the topic, reply and collection list requests the pages make, each answered
        // with an empty data array.
        for (String path : new String[]{"/api/space", "/api/reply", "/api/favorite"}) {
            backend.answer(path, "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":[]}");
        }
    }

    /** Opens user 5's space as every avatar link does ({uid}, and {tabIndex} from the Me tab). */
    public static MerchantHomePageActivity openSpace(BackendStandIn backend, String uid, int tabIndex) {
        // The profile answer holds fans "12" and fng "4", which become the "粉丝 12" and "关注 4"
        // labels the tests look for; companyType here is "0", unlike the "1" of the merchant-page
        // test.
        backend.answer("/api/info", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"companyType\":\"0\","
                + "\"data\":{\"username\":\"阿明\",\"authoravatar\":\"\",\"gender\":\"2\",\"groupName\":\"Lv2\",\"fans\":\"12\","
                + "\"fng\":\"4\",\"mutual\":\"-1\",\"sightml\":\"签名一句\",\"friendNum\":\"2\",\"medal\":[]},"
                + "\"visit\":{\"monthNum\":\"30\",\"todayNum\":\"1\",\"yesterdayNum\":\"2\"}}");
        // tabIndex is put as an int extra, while uid is a string.
        Intent intent = new Intent().putExtra("uid", uid).putExtra("tabIndex", tabIndex);
        MerchantHomePageActivity activity = Robolectric.buildActivity(MerchantHomePageActivity.class, intent).setup().get();
        TextView fans = activity.findViewById(R.id.tv_fans_personal_activity);
        // The fans label reads "粉丝 " followed by the fans field, so seeing "粉丝 12" means the
        // profile answer has been bound.
        waitFor(() -> "粉丝 12".equals(fans.getText().toString()));
        return activity;
    }

    @Test
    public void visitorSeesTheUserAndFollows() {
        login("7");
        // The list answers are set before opening because the pages request them as the space
        // opens.
        quietPages();
        MerchantHomePageActivity activity = openSpace(backend, "5", 0);
        List<String> shown = texts(activity.getWindow().getDecorView());
        // The header shows the name, signature, the follow count built from fng, and the follow
        // button label before any follow.
        assertTrue(shown.toString(), shown.contains("阿明") && shown.contains("签名一句") && shown.contains("关注 4") && shown.contains("+关注"));
        backend.answer("/api/follow/add", "{\"errnum\":\"E00000\",\"errmsg\":\"关注成功\"}");
        click(activity.findViewById(R.id.bt_attention_personal_activity));
        waitFor(() -> "关注成功".equals(lastToast()));
        assertEquals("add", backend.last("/api/follow/add").fields.get("op"));
        assertEquals("5", backend.last("/api/follow/add").fields.get("fuid"));
        // On success the button switches to "已关注" and the fans counter goes from 12 to 13.
        assertEquals("已关注", ((TextView) activity.findViewById(R.id.bt_attention_personal_activity)).getText().toString());
        assertEquals("粉丝 13", ((TextView) activity.findViewById(R.id.tv_fans_personal_activity)).getText().toString());
    }

    @Test
    public void refusedFollowKeepsTheCount() {
        login("7");
        quietPages();
        MerchantHomePageActivity activity = openSpace(backend, "5", 0);
        // With a refusal the errmsg is toasted and the counter keeps its 12.
        backend.answer("/api/follow/add", "{\"errnum\":\"E30001\",\"errmsg\":\"关注太频繁\"}");
        click(activity.findViewById(R.id.bt_attention_personal_activity));
        waitFor(() -> "关注太频繁".equals(lastToast()));
        assertEquals("粉丝 12", ((TextView) activity.findViewById(R.id.tv_fans_personal_activity)).getText().toString());
    }

    @Test
    public void guestIsSentToLoginToFollow() {
        // No login: the follow click starts LoginActivity instead of sending a request.
        MerchantHomePageActivity activity = openSpace(backend, "5", 0);
        click(activity.findViewById(R.id.bt_attention_personal_activity));
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void messageFansAndVisitorsOpenTheirScreens() {
        login("7");
        MerchantHomePageActivity activity = openSpace(backend, "5", 0);
        click(activity.findViewById(R.id.bt_send_msg_personal_activity));
        Intent chat = nextStarted(activity);
        assertEquals(FriendMsgActivity.class.getName(), chat.getComponent().getClassName());
        // The chat gets the space's uid as touid and the username as its title.
        assertEquals("5", chat.getStringExtra("touid"));
        assertEquals("阿明", chat.getStringExtra("title"));
        click(activity.findViewById(R.id.tv_fans_personal_activity));
        Intent fans = nextStarted(activity);
        assertEquals(UserFollowFansActivity.class.getName(), fans.getComponent().getClassName());
        // TYPE is an int extra of 1, and the follow and fans counts pass on as the strings "4" and
        // "12" from the profile.
        assertEquals(1, fans.getIntExtra("TYPE", -1));
        assertEquals("5", fans.getStringExtra("uid"));
        assertEquals("4", fans.getStringExtra("fng_num"));
        assertEquals("12", fans.getStringExtra("fans_num"));
        activity.findViewById(R.id.layout_today_visitor_merchant_home_page_activity).performClick();
        Intent visitors = nextStarted(activity);
        assertEquals(VisitorListActivity.class.getName(), visitors.getComponent().getClassName());
        // The visitor list is opened with type as the string "1".
        assertEquals("1", visitors.getStringExtra("type"));
    }

    @Test
    public void ownerMerchantPageWithoutSummaryOrServicesOffersToAddThem() {
        // Logging in as 31 and opening uid 31 makes this the owner's own space.
        login("31");
        // This profile answer has companyType "1" and empty trade and commodity lists, with
        // introductionTotal "0".
        backend.answer("/api/info", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"companyType\":\"1\","
                + "\"data\":{\"username\":\"老王茶餐厅\",\"authoravatar\":\"\",\"shareUrl\":\"\",\"fans\":\"8\",\"mutual\":\"-1\",\"groupName\":\"商家\",\"gender\":\"1\",\"fng\":\"0\",\"friendNum\":\"0\",\"forumTotal\":\"0\"},"
                + "\"companyInfo\":{\"phone\":\"02012345678\",\"payqrcode\":\"\",\"qrcode\":\"\",\"poster\":\"\"},"
                + "\"trade\":[],\"commodity\":[],\"commodityNum\":\"0\",\"introductionTotal\":\"0\",\"orderNum\":\"0\",\"visit\":{\"monthNum\":\"3\",\"todayNum\":\"1\",\"yesterdayNum\":\"0\"}}");
        MerchantHomePageActivity activity = Robolectric.buildActivity(MerchantHomePageActivity.class,
                new Intent().putExtra("uid", "31")).setup().get();
        // This test does not go through openSpace, so it waits for the profile request and then
        // settles before reading the screen.
        waitFor(() -> backend.last("/api/info") != null);
        settle();
        List<String> shown = texts(activity.getWindow().getDecorView());
        // With no summary or services on record, the owner is offered "添加关于我们".
        assertTrue(shown.toString(), shown.contains("添加关于我们"));
    }

    @Test
    public void ownerSpaceOpensOnTheTabTheMeTabAsks() {
        login("5");
        // The logged-in user and the uid are both 5, so this is the owner's own space, opened with
        // tabIndex 2.
        MerchantHomePageActivity activity = openSpace(backend, "5", 2);
        ViewPager pager = activity.findViewById(R.id.viewpager_personal_activity);
        // The owner's pager has four pages, with index 2 titled "收藏", and the tabIndex extra
        // selects it.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("收藏", pager.getAdapter().getPageTitle(2));
        assertEquals(2, pager.getCurrentItem());
        // On one's own space the follow and message buttons are not shown.
        assertFalse(activity.findViewById(R.id.bt_attention_personal_activity).isShown());
        assertFalse(activity.findViewById(R.id.bt_send_msg_personal_activity).isShown());
    }
}
