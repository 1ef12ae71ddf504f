/*
 * Tests YellowDoubleReplyActivity by reaching it as users do. The discuss screen is opened through
 * YellowDiscussActivityTest's helpers, the intent it starts is captured, and that intent builds
 * the editor, so the editor sees exactly the extras the discuss screen sends. The tests cover a
 * new reply that is sent anonymously and returns result 99, an edit of an existing sub-reply, an
 * empty message stopped before any request, and a refusal from the backend that leaves the screen
 * open.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.detail.doublereply;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.backend.BackendStandIn;
import zxlt.com.zxlt.CleanStateTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.doublereply.DoubleReplyAnonymousActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.MerchantDetailActivityTest;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.discuss.YellowDiscussActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.discuss.YellowDiscussActivityTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The second-level reply editor, opened from a merchant reply thread (YellowDiscussActivity). */
public class YellowDoubleReplyActivityTest extends CleanStateTestBase {

    /**
     * With send true the path runs through the permit check and plus button, giving a new-reply
     * intent tagged "send"; with false it clicks edit on row 1, the sub-reply, giving an edit
     * intent that carries its text and pid 630. The caller must log in first.
     */
    private YellowDoubleReplyActivity editor(boolean send) {
        YellowDiscussActivity discuss = YellowDiscussActivityTest.open(backend, YellowDiscussActivityTest.thread("0"), "0");
        Intent intent;
        if (send) {
            intent = YellowDiscussActivityTest.openEditor(backend, discuss);
        } else {
            click(YellowDiscussActivityTest.list(discuss).getChildAt(1).findViewById(R.id.tv_discuss_item_edit));
            intent = shadowOf(discuss).getNextStartedActivityForResult().intent;
        }
        return Robolectric.buildActivity(YellowDoubleReplyActivity.class, intent).setup().get();
    }

    @Test
    public void anonymousReplyIsSentAndReturns99() {
        MerchantDetailActivityTest.loginWithToken("7");
        YellowDoubleReplyActivity activity = editor(true);
        assertEquals("公开", ((TextView) activity.findViewById(R.id.tv_release_content)).getText().toString());
        click(activity.findViewById(R.id.release_ll_anonymous));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        DoubleReplyAnonymousActivity anonymous = Robolectric.buildActivity(DoubleReplyAnonymousActivity.class, pick).setup().get();
        click(anonymous.findViewById(R.id.rl_anonymous_private));
        click(anonymous.findViewById(R.id.iv_release_anonymous_back));
        // Robolectric does not pass results between activities by itself, so the picker's result
        // code and intent are handed back to the editor by hand.
        shadowOf(activity).receiveResult(pick, shadowOf(anonymous).getResultCode(), shadowOf(anonymous).getResultIntent());
        assertEquals("匿名", ((TextView) activity.findViewById(R.id.tv_release_content)).getText().toString());

        backend.answer("/api/company/addreply", "{\"errnum\":\"E00000\",\"errmsg\":\"回复成功\"}");
        ((EditText) activity.findViewById(R.id.rl_et_content_new)).setText("几点上门");
        click(activity.findViewById(R.id.rl_bt_reply_new));
        // A successful send finishes the editor with result code 99, which is checked once it is
        // finishing.
        waitFor(activity::isFinishing);
        assertEquals(99, shadowOf(activity).getResultCode());
        BackendStandIn.Recorded sent = backend.last("/api/company/addreply");
        assertEquals("几点上门", sent.fields.get("message"));
        assertEquals("620", sent.fields.get("pfid"));
        assertEquals("introduction", sent.fields.get("company"));
        // Picking the private option turns into isanonymous "1"; company is the type extra carried
        // over from the discuss screen.
        assertEquals("1", sent.fields.get("isanonymous"));
    }

    @Test
    public void editedSubReplyIsSentAsAnEdit() {
        MerchantDetailActivityTest.loginWithToken("31");
        // User 31 wrote the sub-reply, so its edit control is present, and the editor opens
        // prefilled with its text.
        YellowDoubleReplyActivity activity = editor(false);
        EditText text = activity.findViewById(R.id.rl_et_content_new);
        assertEquals("欢迎预约", text.getText().toString());
        backend.answer("/api/company/editreply", "{\"errnum\":\"E00000\",\"errmsg\":\"修改成功\"}");
        text.setText("欢迎预约，周末也在");
        click(activity.findViewById(R.id.rl_bt_reply_new));
        waitFor(activity::isFinishing);
        BackendStandIn.Recorded sent = backend.last("/api/company/editreply");
        // The edit names the sub-reply itself as pid 630 and its parent as pfid 620.
        assertEquals("630", sent.fields.get("pid"));
        assertEquals("620", sent.fields.get("pfid"));
        assertEquals("欢迎预约，周末也在", sent.fields.get("message"));
        // Without a pick in the anonymity screen the flag is sent as "0".
        assertEquals("0", sent.fields.get("isanonymous"));
    }

    @Test
    public void emptyReplyIsRefused() {
        MerchantDetailActivityTest.loginWithToken("7");
        YellowDoubleReplyActivity activity = editor(true);
        click(activity.findViewById(R.id.rl_bt_reply_new));
        assertTrue(toasted("帖子没有内容"));
        // The empty check runs locally: no addreply request is recorded.
        assertNull(backend.last("/api/company/addreply"));
    }

    @Test
    public void refusedReplyStaysOpenWithTheMessage() {
        MerchantDetailActivityTest.loginWithToken("7");
        YellowDoubleReplyActivity activity = editor(true);
        backend.answer("/api/company/addreply", "{\"errnum\":\"E00003\",\"errmsg\":\"含有敏感词\"}");
        ((EditText) activity.findViewById(R.id.rl_et_content_new)).setText("xx");
        click(activity.findViewById(R.id.rl_bt_reply_new));
        waitFor(() -> toasted("含有敏感词"));
        // On an error answer the errmsg is toasted and the editor stays open so the text is not
        // lost.
        assertFalse(activity.isFinishing());
    }
}
