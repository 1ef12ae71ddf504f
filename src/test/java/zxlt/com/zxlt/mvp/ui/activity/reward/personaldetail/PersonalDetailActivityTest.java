/*
 * Tests the user profile screen in both modes. The isReward extra picks the endpoint: awardDetail
 * for the publisher profile and grabDetail for the taker profile. open serves one fixture on both
 * endpoints, waits until the list holds the statistics header plus one review, and lays it out so
 * view holders exist. The tests then check the header texts and the review's action buttons, which
 * open edit, reply and complaint screens with the review's ids. The rating filter radio buttons
 * trigger a fresh request carrying a rating code.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.personaldetail;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.RewardGoldTestBase;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.CommentBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.comment.RewardCommentActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.commentreply.CommentReplyActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.complaint.RewardComplaintActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PersonalDetailActivityTest extends RewardGoldTestBase {

    /**
     * Every show flag is 1, so the edit, reply and complain views exist on the row. The img, reply
     * and append arrays are empty, which the no-video test relies on.
     */
    static final String DETAIL = "{\"errnum\":\"E00000\",\"data\":{\"statistics\":{\"username\":\"阿明\",\"complete\":\"4\",\"processing\":\"1\","
            + "\"flee\":\"0\",\"perfecte\":3,\"good\":1,\"bad\":0,\"description\":4.5,\"fee\":4,\"attitude\":5,\"efficiency\":4,\"quality\":4.5},"
            + "\"result\":[{\"id\":\"88\",\"subject\":\"做个海报\",\"author\":\"小李\",\"authorid\":\"9\",\"message\":\"很满意\",\"dateline\":\"12-01\","
            + "\"attitude\":5,\"description\":5,\"fee\":4,\"rating\":\"1\",\"img\":[],\"reply\":[],\"append\":[],"
            + "\"edit_show\":\"1\",\"reply_show\":\"1\",\"append_show\":\"1\",\"complaint_show\":\"1\"}]}}";

    private RecyclerView open(boolean reward) {
        // Both endpoints are answered so the same helper serves either mode.
        backend.answer("/api/shang/awardDetail", DETAIL).answer("/api/shang/grabDetail", DETAIL);
        Intent intent = new Intent().putExtra("isReward", reward).putExtra("uid", "7");
        PersonalDetailActivity activity = Robolectric.buildActivity(PersonalDetailActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_invite_friends_personal_detail);
        // Two items are the header at position 0 and the single review at position 1.
        waitFor(() -> count(rv) == 2);
        layout(rv);
        return rv;
    }

    @Test
    public void publisherProfileWithReviewActions() {
        RecyclerView rv = open(true);
        // The uid extra is forwarded unchanged as the request's uid field.
        assertEquals("7", backend.last("/api/shang/awardDetail").fields.get("uid"));
        assertTrue(texts(rv.getRootView()).contains("悬赏者详情"));
        assertTrue(texts(rv).contains("总评(4)"));
        assertTrue(texts(rv).contains("描述 4.5"));
        assertTrue(texts(rv).contains("很满意"));
        View row = rv.findViewHolderForAdapterPosition(1).itemView;
        row.findViewById(R.id.tv_edit_item_personal_detail).performClick();
        Intent next = next();
        assertEquals(RewardCommentActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isEdit", false));
        assertEquals("88", next.getStringExtra("id"));
        // Editing from the publisher profile passes userType 2 and the whole review as a
        // serializable bean.
        assertEquals("2", next.getStringExtra("userType"));
        assertEquals("很满意", ((CommentBean) next.getSerializableExtra("dataBean")).getMessage());
        row.findViewById(R.id.tv_reply_item_personal_detail).performClick();
        next = next();
        assertEquals(CommentReplyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("88", next.getStringExtra("eid"));
        // Type 1 with eid is the pairing that CommentReplyActivity sends to the reward reply
        // endpoint.
        assertEquals("1", next.getStringExtra("type"));
        row.findViewById(R.id.tv_complain_item_personal_detail).performClick();
        assertEquals(RewardComplaintActivity.class.getName(), nextClass());
    }

    @Test
    public void reviewWithoutVideoShowsNoPlayer() {
        View row = open(true).findViewHolderForAdapterPosition(1).itemView;
        // isShown is false whether the player is hidden or its parent is, so the check holds
        // either way.
        assertFalse(row.findViewById(R.id.videoPlayer_item_personal_detail).isShown());
        assertFalse(row.findViewById(R.id.videoPlayer_append_item_personal_detail).isShown());
    }

    @Test
    public void takerProfileFiltersBadReviews() {
        RecyclerView rv = open(false);
        assertTrue(texts(rv.getRootView()).contains("接单者详情"));
        assertTrue(texts(rv).contains("质量 4.5"));
        // Clearing the recorded requests makes last return null until the filter issues a new
        // request, so the wait detects exactly that request.
        backend.clear();
        ((RadioButton) rv.findViewById(R.id.rb_bad_goods_details_activity)).setChecked(true);
        waitFor(() -> backend.last("/api/shang/grabDetail") != null);
        // The bad-review filter sends rating 3, and the all filter below sends 0.
        assertEquals("3", backend.last("/api/shang/grabDetail").fields.get("rating"));
        backend.clear();
        ((RadioButton) rv.findViewById(R.id.rb_all_goods_details_activity)).setChecked(true);
        waitFor(() -> backend.last("/api/shang/grabDetail") != null);
        assertEquals("0", backend.last("/api/shang/grabDetail").fields.get("rating"));
    }

    @Test
    public void serverErrorIsShown() {
        // Only awardDetail is answered, because isReward true selects it.
        backend.answer("/api/shang/awardDetail", "{\"errnum\":\"E00004\",\"errmsg\":\"用户不存在\"}");
        Robolectric.buildActivity(PersonalDetailActivity.class, new Intent().putExtra("isReward", true).putExtra("uid", "7")).setup();
        waitFor(() -> "用户不存在".equals(toast()));
    }
}
