/*
 * Drives the comment-reply screen through Robolectric against the scripted backend. It checks
 * three cases: a reply to a reward review posts the review id and text to the reward endpoint;
 * edit mode prefills the old reply and posts the goods id to the group-buying endpoint; and an
 * empty reply or a refused request keeps the screen open. Each test builds the activity with open,
 * types into the content field and clicks confirm. It then reads either the recorded request
 * fields or the latest toast.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.commentreply;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.RewardGoldTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class CommentReplyActivityTest extends RewardGoldTestBase {

    /**
     * Runs the full setup lifecycle with the given extras, which decide the route: type 1 with eid
     * goes to the reward endpoint, and type 2 with pid goes to the group-buying endpoint.
     */
    private CommentReplyActivity open(Intent intent) {
        return Robolectric.buildActivity(CommentReplyActivity.class, intent).setup().get();
    }

    @Test
    public void repliesToARewardReview() {
        backend.answer("/api/shang/commentReply", "{\"errnum\":\"E00000\"}");
        CommentReplyActivity activity = open(new Intent().putExtra("eid", "88").putExtra("type", "1"));
        ((EditText) activity.findViewById(R.id.et_content_comment_reply_activity)).setText("谢谢好评");
        activity.findViewById(R.id.tv_confirm_comment_reply_activity).performClick();
        // Finishing is the success signal, so the recorded request is inspected only after it.
        waitFor(activity::isFinishing);
        assertEquals("88", backend.last("/api/shang/commentReply").fields.get("eid"));
        assertEquals("谢谢好评", backend.last("/api/shang/commentReply").fields.get("message"));
    }

    @Test
    public void editsAGoodsReply() {
        backend.answer("/api/tuangou/cru", "{\"errnum\":\"E00000\"}");
        CommentReplyActivity activity = open(new Intent().putExtra("pid", "5").putExtra("isEdit", true)
                .putExtra("message", "旧回复").putExtra("type", "2"));
        EditText content = activity.findViewById(R.id.et_content_comment_reply_activity);
        assertEquals("旧回复", content.getText().toString());
        content.setText("新回复");
        activity.findViewById(R.id.tv_confirm_comment_reply_activity).performClick();
        waitFor(activity::isFinishing);
        // Reads the newest recorded request of any path, which here can only be the group-buying
        // call made by confirm.
        assertEquals("5", backend.requests().get(backend.requests().size() - 1).fields.get("pid"));
        assertEquals("新回复", backend.requests().get(backend.requests().size() - 1).fields.get("message"));
    }

    @Test
    public void emptyReplyAndRefusalStay() {
        CommentReplyActivity activity = open(new Intent().putExtra("eid", "88").putExtra("type", "1"));
        // No canned answer is registered yet, because an empty field is refused locally with a
        // prompt toast.
        activity.findViewById(R.id.tv_confirm_comment_reply_activity).performClick();
        assertEquals("请输入回复内容", toast());
        backend.answer("/api/shang/commentReply", "{\"errnum\":\"E00009\",\"errmsg\":\"已回复过\"}");
        ((EditText) activity.findViewById(R.id.et_content_comment_reply_activity)).setText("谢谢");
        // Lets pending work run so the typed text is in place before the second click.
        settle();
        activity.findViewById(R.id.tv_confirm_comment_reply_activity).performClick();
        waitFor(() -> "已回复过".equals(toast()));
        // The server message is shown, but the screen stays open for another try.
        assertFalse(activity.isFinishing());
    }
}
