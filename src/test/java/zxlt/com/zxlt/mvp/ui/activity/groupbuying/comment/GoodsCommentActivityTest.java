/*
 * Drives the review list screen under Robolectric against the stubbed backend, checking which
 * rating filter it requests, how rows render, where each row action leads and how a server error
 * surfaces. Each test stubs /api/tuangou/review first, then opens the activity with a tid and a
 * starting rating extra. It then waits for the RecyclerView to fill, because the answer arrives
 * asynchronously. The helpers review and LIST are reused by the goods detail test, so changing
 * their fields changes its expectations too.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.comment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zxlt.com.zxlt.LaunchKit;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.GroupBuyingTestBase;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.comment.RewardCommentActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.commentreply.CommentReplyActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.complaint.RewardComplaintActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class GoodsCommentActivityTest extends GroupBuyingTestBase {

    /** One review row as the server sends it (also in the goods detail preview). */
    public static String review(String id, String anonymous) {
        // Every field except id and anonymous is fixed: authorid "9" is the uid later expected on
        // the author's home page, rating "1" renders as 好评, img is an empty array and there is one
        // merchant reply.
        return "{\"id\":\"" + id + "\",\"authorid\":\"9\",\"author\":\"小王\",\"avatar\":\"\",\"rating\":\"1\",\"anonymous\":\""
                + anonymous + "\",\"attachment\":\"0\",\"dateline\":\"2020-05-01\",\"message\":\"很好吃\",\"img\":[],"
                + "\"reply\":[{\"pid\":\"81\",\"message\":\"谢谢光临\",\"dateline\":\"2020-05-02\",\"isedit\":\"0\"}],\"append\":[],"
                + "\"complaint_show\":\"1\",\"edit_show\":\"0\",\"reply_show\":\"1\",\"append_show\":\"1\"}";
    }

    /**
     * Two reviews, 301 named and 302 anonymous, plus the per-rating counts 2, 1 and 0 that the
     * list header prints.
     */
    static final String LIST = ok("{\"result\":[" + review("301", "0") + "," + review("302", "1") + "],"
            + "\"rating\":{\"perfect\":\"2\",\"good\":\"1\",\"bad\":\"0\"}}");

    /**
     * The rating extra is sent unchanged as the request's rating field, as the first test checks
     * with "2".
     */
    private GoodsCommentActivity open(String rating) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsCommentActivity.class)
                .putExtra("tid", "71").putExtra("rating", rating);
        return Robolectric.buildActivity(GoodsCommentActivity.class, intent).setup().get();
    }

    @Test
    public void reviewsOfTheAskedRatingAndAnotherFilter() {
        backend.answer("/api/tuangou/review", LIST);
        GoodsCommentActivity activity = open("2");
        RecyclerView list = activity.findViewById(R.id.rv_goods_comment_activity);
        // Three rows: position 0 is a header holding the rating counts and filter buttons,
        // followed by the two reviews.
        waitFor(() -> count(list) == 3);
        assertEquals("2", backend.last("/api/tuangou/review").fields.get("rating"));
        assertEquals("71", backend.last("/api/tuangou/review").fields.get("tid"));
        View header = row(list, 0);
        assertTrue(texts(header).containsAll(java.util.Arrays.asList("好评(2)", "中评(1)", "差评(0)")));
        assertTrue(texts(row(list, 1)).containsAll(java.util.Arrays.asList("小王", "好评", "很好吃")));
        // The review's img array is empty, so the row's video player stays hidden.
        assertFalse(row(list, 1).findViewById(R.id.videoPlayer_item_personal_detail).isShown());

        // Clearing the recorded requests lets the next wait detect only the request that the
        // bad-rating button sends.
        backend.clear();
        header.findViewById(R.id.rb_bad_goods_details_activity).performClick();
        waitFor(() -> backend.last("/api/tuangou/review") != null);
        // Switching the filter asks for rating "3" and starts again from page 1.
        assertEquals("3", backend.last("/api/tuangou/review").fields.get("rating"));
        assertEquals("1", backend.last("/api/tuangou/review").fields.get("p"));
    }

    @Test
    public void rowActionsOpenReplyAppendComplaintAndAuthor() {
        backend.answer("/api/tuangou/review", LIST);
        GoodsCommentActivity activity = open("0");
        RecyclerView list = activity.findViewById(R.id.rv_goods_comment_activity);
        waitFor(() -> count(list) == 3);
        assertEquals("0", backend.last("/api/tuangou/review").fields.get("rating"));
        // Row 1 is review 301. Each of its action views starts a different screen, and next()
        // reads those back in order.
        View first = row(list, 1);
        first.findViewById(R.id.tv_reply_item_personal_detail).performClick();
        Intent reply = next(activity, CommentReplyActivity.class);
        assertEquals("301", reply.getStringExtra("eid"));
        assertEquals("2", reply.getStringExtra("type"));
        first.findViewById(R.id.tv_add_comment_item_personal_detail).performClick();
        Intent append = next(activity, RewardCommentActivity.class);
        assertEquals("301", append.getStringExtra("id"));
        assertTrue(append.getBooleanExtra("isAppend", false));
        first.findViewById(R.id.tv_complain_item_personal_detail).performClick();
        next(activity, RewardComplaintActivity.class);
        first.findViewById(R.id.iv_head_item_personal_detail).performClick();
        assertEquals("9", next(activity, MerchantHomePageActivity.class).getStringExtra("uid"));

        // Row 2 is review 302 with anonymous "1", so tapping its nickname must start nothing.
        row(list, 2).findViewById(R.id.tv_nickname_item_personal_detail).performClick();
        assertNull(LaunchKit.nextStarted(activity));
    }

    @Test
    public void errorIsShown() {
        // The error's message text, not its code, is what ends up as the toast.
        backend.answer("/api/tuangou/review", error("E00005", "暂无点评"));
        open("0");
        waitFor(() -> "暂无点评".equals(LaunchKit.lastToast()));
    }
}
