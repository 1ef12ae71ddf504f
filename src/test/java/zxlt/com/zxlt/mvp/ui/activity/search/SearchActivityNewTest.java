/*
 * Drives SearchActivityNew's combined search, which sends type index with the trimmed text to
 * /api/search and then shows a results fragment tagged 1 instead of the page tagged 0. hits()
 * builds answers with a chosen number of users and posts. The tests check the counts shown, the
 * more links, the Intents a tapped row starts, and that blank, repeated or refused searches send
 * nothing or show no results.
 */
package zxlt.com.zxlt.mvp.ui.activity.search;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.ContentDetailNewActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.ui.activity.search.searchforum.SearchForumActivity;
import zxlt.com.zxlt.mvp.ui.activity.search.searchuser.SearchUserActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchActivityNewTest extends AppTestBase {

    /**
     * Builds a success body with users u1 to uN and posts with fid fi and tid ti. A comma goes
     * only before items after the first, so zero items gives an empty array; hits(2, 1), for
     * example, yields u1, u2 and the single post f1/t1.
     */
    private static String hits(int users, int posts) {
        StringBuilder u = new StringBuilder();
        for (int i = 1; i <= users; i++) {
            u.append(i > 1 ? "," : "").append("{\"uid\":\"u").append(i).append("\",\"username\":\"用户").append(i).append("\",\"avatar\":\"\"}");
        }
        StringBuilder f = new StringBuilder();
        for (int i = 1; i <= posts; i++) {
            f.append(i > 1 ? "," : "").append("{\"fid\":\"f").append(i).append("\",\"tid\":\"t").append(i)
                    .append("\",\"subject\":\"帖子").append(i).append("\",\"forumname\":\"闲聊\",\"replies\":\"3\",\"views\":\"9\",\"dateline\":\"昨天\"}");
        }
        return "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":{\"user\":[" + u + "],\"forum\":[" + f + "]}}";
    }

    /**
     * Set by open() or by the recreate test, and read by search() and results(), so one of those
     * must run first.
     */
    private SearchActivityNew activity;

    @org.junit.Before
    public void clicks() {
        // Runs before every test, because rows and more links are clicked several times within a
        // single test here.
        zxlt.com.zxlt.mvp.ui.activity.publish.NewPublishActivityTest.letClicksThrough();
    }

    private void search(String text) {
        ((EditText) activity.findViewById(R.id.et_searh_view_new)).setText(text);
        activity.findViewById(R.id.tv_start_search).performClick();
    }

    private Fragment results() {
        // Null until a search succeeds; the page shown before any search has tag 0.
        return activity.getSupportFragmentManager().findFragmentByTag("1");
    }

    /**
     * Measures and lays out at a fixed 1080 by 1920 so the list creates its row views; without
     * this, getChildAt returns null.
     */
    private static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildAt(i);
    }

    private void open() {
        activity = Robolectric.buildActivity(SearchActivityNew.class).setup().get();
        settle();
    }

    @Test
    public void searchShowsHitsAndTapOpensThePostOrTheUser() {
        backend.answer("/api/search", hits(2, 1));
        open();
        search(" 茶馆 ");
        waitFor(() -> results() != null && results().getView() != null);
        assertEquals("index", backend.last("/api/search").fields.get("type"));
        // The text was typed with surrounding spaces, so the trimmed value is what srchtxt must
        // hold.
        assertEquals("茶馆", backend.last("/api/search").fields.get("srchtxt"));
        View page = results().getView();
        RecyclerView users = page.findViewById(R.id.recycle_view_user_results);
        RecyclerView posts = page.findViewById(R.id.recycler_view_invitation_result);
        assertEquals(2, users.getAdapter().getItemCount());
        assertEquals(1, posts.getAdapter().getItemCount());
        // With two users and one post, both more links stay GONE; the next test shows they are
        // tappable once there are eight users.
        assertEquals(View.GONE, page.findViewById(R.id.tv_search_user_result_more).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_search_user_invitation_more).getVisibility());

        row(posts, 0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("f1", detail.getStringExtra("fid"));
        assertEquals("t1", detail.getStringExtra("tid"));
        assertEquals("茶馆", detail.getStringExtra("searchTxt"));

        row(users, 1).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MerchantHomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("u2", home.getStringExtra("uid"));
    }

    @Test
    public void manyHitsShowSixUsersAndMoreLinksToFullSearches() {
        backend.answer("/api/search", hits(8, 3));
        open();
        search("茶");
        waitFor(() -> results() != null && results().getView() != null);
        View page = results().getView();
        // Eight users come back but the adapter holds six, so the page caps users at six and
        // leaves the rest to SearchUserActivity.
        assertEquals(6, ((RecyclerView) page.findViewById(R.id.recycle_view_user_results)).getAdapter().getItemCount());
        page.findViewById(R.id.tv_search_user_result_more).performClick();
        Intent users = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchUserActivity.class.getName(), users.getComponent().getClassName());
        assertEquals("茶", users.getStringExtra("searchTxt"));
        waitFor(() -> true); // the links drop a second tap until the main thread has run
        page.findViewById(R.id.tv_search_user_invitation_more).performClick();
        Intent forum = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchForumActivity.class.getName(), forum.getComponent().getClassName());
        assertEquals("茶", forum.getStringExtra("searchTxt"));
    }

    @Test
    public void aNewSearchRefreshesTheShownHits() {
        backend.answer("/api/search", hits(1, 1));
        open();
        search("茶");
        waitFor(() -> results() != null && results().getView() != null);
        backend.answer("/api/search", hits(3, 2));
        search("咖啡");
        // results() is read right after the second search and so points at the fragment already
        // shown. Its post count moving from 1 to 2 shows that fragment was refreshed in place.
        RecyclerView posts = results().getView().findViewById(R.id.recycler_view_invitation_result);
        waitFor(() -> posts.getAdapter().getItemCount() == 2);
        row(posts, 1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("t2", detail.getStringExtra("tid"));
        assertEquals("咖啡", detail.getStringExtra("searchTxt"));
    }

    @Test
    public void blankOrRepeatedTextSendsNothing() {
        backend.answer("/api/search", hits(1, 1));
        open();
        search("   ");
        settle();
        // Spaces alone count as blank, so no request is recorded.
        assertNull(backend.last("/api/search"));
        search("茶");
        waitFor(() -> backend.requests().size() == 1);
        search("茶");
        settle();
        // Repeating the same text adds no request, so the count stays at 1.
        assertEquals(1, backend.requests().size());
    }

    @Test
    public void backendErrorIsShownAndResultsStayHidden() {
        backend.answer("/api/search", "{\"errnum\":\"E10001\",\"errmsg\":\"关键字过短\"}");
        open();
        search("茶");
        waitFor(() -> "关键字过短".equals(ShadowToast.getTextOfLatestToast()));
        // On an error answer the tag 1 fragment is never added and the tag 0 page stays visible.
        assertNull(results());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("0").isVisible());
    }

    @Test
    public void turnedBeforeAnySearchStillShowsTheHits() {
        backend.answer("/api/search", hits(1, 2));
        ActivityController<SearchActivityNew> controller = Robolectric.buildActivity(SearchActivityNew.class).setup();
        settle();
        // recreate() rebuilds the activity, as a rotation would, before any search has run; the
        // test then searches on the rebuilt instance and expects its hits to show.
        activity = controller.recreate().get();
        search("茶");
        waitFor(() -> results() != null && results().getView() != null);
        RecyclerView posts = results().getView().findViewById(R.id.recycler_view_invitation_result);
        waitFor(() -> posts.getAdapter() != null && posts.getAdapter().getItemCount() == 2);
        assertTrue(results().isVisible());
    }
}
