/*
 * Tests the paged share-award list. The first page fills the RecyclerView from AWARDS, an error
 * answer is toasted, and a refused page is asked for again on the next pull-up instead of being
 * skipped. AWARDS also serves as the reward fixture of ShareArticleActivityTest.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.sharearticle;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.RewardGoldTestBase;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static zxlt.com.zxlt.mvp.ui.activity.search.searchforum.SearchForumActivityTest.pullUp;

public class ShareArticleRecordActivityTest extends RewardGoldTestBase {

    /**
     * Two awards dated 12-01 and 12-02, so the list shows two rows.
     */
    static final String AWARDS = "{\"errnum\":\"E00000\",\"data\":[{\"bean_num\":\"5\",\"dateline\":\"12-01\"},{\"bean_num\":\"8\",\"dateline\":\"12-02\"}]}";

    @Test
    public void listsTheShareAwards() {
        login("7");
        backend.answer("/api/share/reward", AWARDS);
        ShareArticleRecordActivity activity = Robolectric.buildActivity(ShareArticleRecordActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_share_article_record_activity);
        waitFor(() -> count(rv) == 2);
        // The list is laid out so that its rows exist before their texts are read.
        layout(rv);
        assertTrue(texts(rv).contains("时间  12-02"));
    }

    @Test
    public void serverErrorIsShown() {
        // This test does not log in; only the toast of the errmsg is checked.
        backend.answer("/api/share/reward", "{\"errnum\":\"E00001\",\"errmsg\":\"请先登录\"}");
        Robolectric.buildActivity(ShareArticleRecordActivity.class).setup();
        waitFor(() -> "请先登录".equals(toast()));
    }

    @Test
    public void refusedPageIsAskedForAgainOnTheNextPullUp() {
        login("7");
        backend.answer("/api/share/reward", AWARDS);
        ShareArticleRecordActivity activity = Robolectric.buildActivity(ShareArticleRecordActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_share_article_record_activity);
        waitFor(() -> count(rv) == 2);
        // The next answer is an error, so the second page is refused.
        backend.answer("/api/share/reward", "{\"errnum\":\"E10000\",\"errmsg\":\"服务繁忙\"}");
        pullUp(activity.findViewById(R.id.smart_refresh_view_share_article_record_activity));
        waitFor(() -> "服务繁忙".equals(toast()));
        // The pull-up asked for page 2.
        assertEquals("2", backend.last("/api/share/reward").fields.get("p"));
        // clear drops the recorded requests, so last below can only return the request of the
        // second pull-up.
        backend.clear();
        backend.answer("/api/share/reward", AWARDS);
        pullUp(activity.findViewById(R.id.smart_refresh_view_share_article_record_activity));
        waitFor(() -> backend.last("/api/share/reward") != null);
        // Still page 2, because a refused page does not advance the page counter.
        assertEquals("2", backend.last("/api/share/reward").fields.get("p"));
    }
}
