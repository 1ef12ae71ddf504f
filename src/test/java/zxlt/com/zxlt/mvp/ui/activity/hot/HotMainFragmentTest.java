/*
 * Tests the hot-ranking plate of the home strip: the hot-post page and the V-list page of its
 * ViewPager. Each test queues one endpoint's JSON, opens the home screen through openHome, and
 * polls while laying out the list, because the rows only appear after the answer is handled. It
 * then checks the row texts and that a click starts the right screen with the right id extra.
 */
package zxlt.com.zxlt.mvp.ui.activity.hot;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.ContentDetailNewActivity;
import zxlt.com.zxlt.mvp.ui.activity.main.MainActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.layOut;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.next;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.openHome;

/** The 热榜 plate of the home strip (nav_type -1): hot posts and the V list. */
public class HotMainFragmentTest extends AppTestBase {

    @Test
    public void hotPostRowOpensItsDetail() {
        // The subject holds an escaped newline, which the row shows as a space, "今日 热帖"; the first
        // row's rank reads "1".
        backend.answer("/api/hot/bulletin", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":[{\"tid\":\"51\","
                + "\"subject\":\"今日\\n热帖\",\"author\":\"小李\",\"authorid\":\"6\",\"dateline\":\"今天\",\"views\":\"900\",\"replies\":\"20\"}]}");
        MainActivity activity = openHome(backend, "", "");
        RecyclerView rv = activity.findViewById(R.id.rv_hot_list);
        waitFor(() -> {
            layOut(rv);
            return rv.getChildCount() > 0;
        });
        assertTrue(texts(rv).containsAll(java.util.Arrays.asList("1", "今日 热帖", "阅读 900", "回复 20", "小李")));
        rv.getChildAt(0).performClick();
        // The clicked row opens the post detail for tid 51.
        assertEquals("51", next(activity, ContentDetailNewActivity.class).getStringExtra("tid"));
    }

    @Test
    public void vListRowOpensTheUsersHomePage() {
        backend.answer("/api/fan/bulletin", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":[{\"uid\":\"66\","
                + "\"username\":\"大V\",\"fanNum\":\"300\",\"grouptitle\":\"Lv3\",\"mutual\":\"3\",\"avatar\":\"\"}]}");
        MainActivity activity = openHome(backend, "", "");
        ((ViewPager) activity.findViewById(R.id.vp_hot_main)).setCurrentItem(1);
        // Runs the pending page change so the views below are in place.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // On the V-list page the hot-post explanation is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_explain_hot_main).getVisibility());
        RecyclerView rv = activity.findViewById(R.id.rv_v_list);
        waitFor(() -> {
            layOut(rv);
            return rv.getChildCount() > 0;
        });
        assertTrue(texts(rv).containsAll(java.util.Arrays.asList("大V", "粉丝 300")));
        rv.getChildAt(0).performClick();
        // The user row opens that user's home page by uid 66, not a post.
        assertEquals("66", next(activity, MerchantHomePageActivity.class).getStringExtra("uid"));
    }
}
