/*
 * Drives the home screen's post feeds in MainActivity: the first pager page, which asks
 * /api/index, and plate page 1, which asks /api/forum. Tests check the request fields that each
 * tap, swipe or event sends. firstFeed polls with a layout pass each round, because rows and the
 * sort radio buttons exist only once laid out. Before a tap whose request is read, tests wait
 * until the startup answer is on screen and then clear the backend, so the request read is the one
 * the tap caused. Helpers such as openHome, post, layOut and withText come from HomeFragmentTest.
 */
package zxlt.com.zxlt.mvp.ui.fragment.showContentNew001;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.function.Predicate;

import org.greenrobot.eventbus.EventBus;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.event.EventGoTopAndRefresh;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.ContentDetailNewActivity;
import zxlt.com.zxlt.mvp.ui.activity.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.OK_EMPTY;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.enableClicks;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.lastToast;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.layOut;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.next;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.openHome;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.post;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.withText;

public class ShowContentFragment001Test extends AppTestBase {

    /**
     * One post, tid 31; the detail test's pid "310", fid "5" and author text come from what post()
     * builds for it.
     */
    private static final String FEED = "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":[" + post("31", "周末去哪儿") + "]}";

    /** The first plate's feed, laid out until it shows what the test reads next. */
    private RecyclerView firstFeed(MainActivity activity, Predicate<RecyclerView> shows) {
        RecyclerView rv = activity.findViewById(R.id.recycle_view_show);
        waitFor(() -> {
            // Laying out on every poll lets rows bound since the last round appear in the view
            // tree before the predicate reads it.
            layOut(rv);
            return shows.test(rv);
        });
        return rv;
    }

    @Test
    public void feedRowShowsThePostAndOpensItsDetail() {
        backend.answer("/api/index", FEED);
        MainActivity activity = openHome(backend, "", "");
        RecyclerView rv = firstFeed(activity, feed -> withText(feed, "周末去哪儿") != null);
        View subject = withText(rv, "周末去哪儿");
        assertNotNull(subject);
        assertTrue(texts(rv).contains("老王"));
        while (subject.getParent() != rv) subject = (View) subject.getParent();
        subject.findViewById(R.id.ll_show_content_layout).performClick();
        Intent next = next(activity, ContentDetailNewActivity.class);
        assertEquals("31", next.getStringExtra("tid"));
        assertEquals("310", next.getStringExtra("pid"));
        assertEquals("5", next.getStringExtra("fid"));
    }

    @Test
    public void newestSortAsksForPostsByPublishTime() {
        backend.answer("/api/index", FEED);
        MainActivity activity = openHome(backend, "", "");
        // With the post shown too, the feed's first answer came, and no second first-page request is on its way.
        RecyclerView rv = firstFeed(activity, feed -> feed.findViewById(R.id.rb_newest_show_navigation_item) != null
                && withText(feed, "周末去哪儿") != null);
        backend.clear();
        rv.findViewById(R.id.rb_newest_show_navigation_item).performClick();
        waitFor(() -> backend.last("/api/index") != null);
        // The newest sort sends order "dateline" and restarts at page "1".
        assertEquals("dateline", backend.last("/api/index").fields.get("order"));
        assertEquals("1", backend.last("/api/index").fields.get("p"));
    }

    @Test
    public void sortChosenAfterTheTimePanelWasClearedSendsNoTimeRange() {
        backend.answer("/api/index", FEED);
        MainActivity activity = openHome(backend, "", "");
        RecyclerView rv = firstFeed(activity, feed -> feed.findViewById(R.id.rb_yesterday_show_navigation_item) != null
                && withText(feed, "周末去哪儿") != null);
        backend.clear();
        rv.findViewById(R.id.rb_yesterday_show_navigation_item).performClick();
        waitFor(() -> backend.last("/api/index") != null);
        // A quick time choice sends a non-empty start.
        assertTrue(backend.last("/api/index").fields.get("start").length() > 0);
        // "more" clears the panel's quick time choice and checks the hot sort, which asks again;
        // the sort picked next goes without a range too
        backend.clear();
        rv.findViewById(R.id.rb_more_show_navigation_item).performClick();
        waitFor(() -> backend.last("/api/index") != null);
        assertEquals("hot", backend.last("/api/index").fields.get("order"));
        assertEquals("", backend.last("/api/index").fields.get("start"));
        backend.clear();
        rv.findViewById(R.id.rb_sort_publish_time_show_navigation_item).performClick();
        waitFor(() -> backend.last("/api/index") != null);
        assertEquals("dateline", backend.last("/api/index").fields.get("order"));
        assertEquals("", backend.last("/api/index").fields.get("start"));
        assertEquals("", backend.last("/api/index").fields.get("end"));
    }

    @Test
    public void swipingToAPlateLoadsItsFeedWithAllCategories() {
        backend.answer("/api/index", FEED);
        backend.answer("/api/forum", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":[" + post("41", "本地新鲜事") + "]}");
        MainActivity activity = openHome(backend, "", "");
        ((ViewPager) activity.findViewById(R.id.viewpager_home)).setCurrentItem(1);
        waitFor(() -> backend.last("/api/forum") != null);
        assertEquals("5", backend.last("/api/forum").fields.get("fid"));
        // A plate's first load asks for all categories as typeid "0", sorted by "reply".
        assertEquals("0", backend.last("/api/forum").fields.get("typeid"));
        assertEquals("reply", backend.last("/api/forum").fields.get("order"));
    }

    @Test
    public void backToTheTopOfAPlateRefreshesOnlyItsOwnFeed() {
        // Eleven posts, tids 41 to 51, make the plate feed tall enough to scroll 1500 pixels away
        // from the top.
        StringBuilder posts = new StringBuilder(post("41", "本地新鲜事"));
        for (int i = 42; i < 52; i++) posts.append(",").append(post("" + i, "帖子" + i));
        backend.answer("/api/index", FEED);
        backend.answer("/api/forum", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":[" + posts + "]}");
        MainActivity activity = openHome(backend, "", "");
        firstFeed(activity, feed -> withText(feed, "周末去哪儿") != null);
        ViewPager pager = activity.findViewById(R.id.viewpager_home);
        pager.setCurrentItem(1);
        RecyclerView rv = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.recycle_view_show);
        waitFor(() -> {
            layOut(rv);
            return withText(rv, "本地新鲜事") != null;
        });
        settle(); // the feeds' first-page requests are all answered before the clear
        rv.scrollBy(0, 1500);
        // Confirms the list really left the top, so the event below has a scroll to undo.
        assertTrue(rv.canScrollVertically(-1));
        backend.clear();
        // The event goes out on the default EventBus; only the showing plate refreshes, from page
        // "1".
        EventBus.getDefault().post(new EventGoTopAndRefresh());
        waitFor(() -> backend.last("/api/forum") != null);
        // A second settle lets any /api/index request that the event caused be recorded before it
        // is counted as zero.
        settle();
        assertEquals("1", backend.last("/api/forum").fields.get("p"));
        assertEquals(0, backend.count("/api/index"));
    }

    @Test
    public void plateWithAnUnnamedCategoryShowsItsFeed() {
        enableClicks();
        // Plate 5 has one category with an empty typename and one named "美食"; the test checks the
        // feed still shows its post and the named category.
        backend.answer("/api/forummenu", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":["
                + "{\"fid\":\"-2\",\"name\":\"推荐\",\"nav_type\":\"1\",\"classinfo\":[]},"
                + "{\"fid\":\"5\",\"name\":\"本地\",\"nav_type\":\"1\",\"classinfo\":["
                + "{\"typeid\":\"8\",\"typename\":\"\"},{\"typeid\":\"9\",\"typename\":\"美食\"}]}]}");
        // The other startup requests get empty success answers too.
        for (String path : new String[]{"/api/animate", "/api/top"}) {
            backend.answer(path, OK_EMPTY);
        }
        backend.answer("/api/forum/top", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":{\"top\":[],\"self\":[]}}");
        backend.answer("/api/index", FEED);
        backend.answer("/api/forum", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":[" + post("41", "本地新鲜事") + "]}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager_home);
        // The menu has two plates, so the pager adapter is ready once it holds two pages.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        pager.setCurrentItem(1);
        RecyclerView rv = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.recycle_view_show);
        waitFor(() -> {
            layOut(rv);
            return withText(rv, "美食") != null && withText(rv, "本地新鲜事") != null;
        });
    }

    @Test
    public void feedErrorShowsTheServerMessage() {
        // the home screen's other start requests are answered too: a late 404 would replace the toast
        backend.loadFolder(new java.io.File("stubs/data"));
        // This answer is registered after the folder is loaded, and the test expects its errmsg,
        // so it is the one used for /api/index.
        backend.answer("/api/index", "{\"errnum\":\"E20001\",\"errmsg\":\"版块已关闭\"}");
        openHome(backend, "", "");
        waitFor(() -> "版块已关闭".equals(lastToast()));
    }
}
