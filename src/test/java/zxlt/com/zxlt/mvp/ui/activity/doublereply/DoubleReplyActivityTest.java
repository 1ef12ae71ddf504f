/*
 * Drives the reply editor, DoubleReplyActivity, through Robolectric against a scripted backend.
 * Each test logs in, opens a discussion thread and reaches the editor, either through the thread's
 * "+" button or through a row's edit button. It then types and sends, and checks the form fields
 * posted to /api/reply/add or /api/reply/edit. It also checks whether the editor finishes with
 * result code 99. Activities here are built one by one, so each result is handed back to the
 * caller by hand with receiveResult. For that reason openToSend keeps the thread and the intent
 * that started the editor in fields.
 */
package zxlt.com.zxlt.mvp.ui.activity.doublereply;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.discuss.DiscussActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.fragment.reply.ReplyListFragmentTest.login;
import static zxlt.com.zxlt.mvp.ui.activity.discuss.DiscussActivityTest.open;
import static zxlt.com.zxlt.mvp.ui.activity.discuss.DiscussActivityTest.row;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.next;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.toasted;

public class DoubleReplyActivityTest extends AppTestBase {

    /**
     * Kept so a test can deliver the editor's finishing result back to the same thread and then
     * inspect its reply box.
     */
    private DiscussActivity thread;
    /**
     * The exact intent the thread started; receiveResult pairs the editor's result with this
     * request.
     */
    private Intent editorIntent;

    /** The editor as the thread's "+" opens it (after the reply permit), with the text typed in the thread's box. */
    private DoubleReplyActivity openToSend(String typed) {
        login("7");
        // Scripted before the click so the permit check behind "+" is answered with allow 1, which
        // lets the editor be started.
        backend.answer("/api/permit/publish", "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":{\"allow\":1,\"message\":\"\"}}");
        thread = open(backend, "0");
        ((EditText) thread.findViewById(R.id.et_content_reply)).setText(typed);
        thread.findViewById(R.id.iv_content_reply_add).performClick();
        // The editor is started only after the permit reply arrives, so wait until an activity is
        // queued before reading it.
        waitFor(() -> shadowOf(thread).peekNextStartedActivity() != null);
        editorIntent = next(thread, DoubleReplyActivity.class);
        // setup runs the create, start and resume steps, so the editor's views hold the
        // carried-over text before the test reads them.
        return Robolectric.buildActivity(DoubleReplyActivity.class, editorIntent).setup().get();
    }

    /**
     * Overwrites whatever the editor box was prefilled with, so the posted message is exactly the
     * given text.
     */
    private static void send(DoubleReplyActivity editor, String text) {
        ((EditText) editor.findViewById(R.id.rl_et_content_new)).setText(text);
        editor.findViewById(R.id.rl_bt_reply_new).performClick();
    }

    @Test
    public void sentReplyGoesUnderTheFloorAndTheThreadClearsItsBox() {
        // Registered before the editor opens so the later send is answered with success (E00000).
        backend.answer("/api/reply/add", "{\"errnum\":\"E00000\",\"errmsg\":\"回复成功\"}");
        DoubleReplyActivity editor = openToSend("@小李");
        EditText input = editor.findViewById(R.id.rl_et_content_new);
        // The text typed in the thread's box, "@小李", arrives prefilled in the editor.
        assertEquals("@小李", input.getText().toString());
        assertEquals("公开", ((TextView) editor.findViewById(R.id.tv_release_content)).getText().toString());
        send(editor, "@小李 说得对");
        waitFor(() -> backend.last("/api/reply/add") != null);
        // fid, tid and pfid are not typed by the user; they come from the thread fixture opened
        // with "0" and travel to the editor in its intent.
        assertEquals("5", backend.last("/api/reply/add").fields.get("fid"));
        assertEquals("31", backend.last("/api/reply/add").fields.get("tid"));
        assertEquals("320", backend.last("/api/reply/add").fields.get("pfid"));
        assertEquals("@小李 说得对", backend.last("/api/reply/add").fields.get("message"));
        // "0" matches the default 公开 label checked above; the anonymous test shows "1" for the
        // other choice.
        assertEquals("0", backend.last("/api/reply/add").fields.get("isanonymous"));
        waitFor(editor::isFinishing);
        assertEquals(99, shadowOf(editor).getResultCode());
        // Feeding result 99 back to the thread makes it empty its own reply box, so the text just
        // sent is not left behind.
        shadowOf(thread).receiveResult(editorIntent, 99, shadowOf(editor).getResultIntent());
        assertEquals("", ((EditText) thread.findViewById(R.id.et_content_reply)).getText().toString());
    }

    @Test
    public void anonymousChoiceIsShownAndSent() {
        backend.answer("/api/reply/add", "{\"errnum\":\"E00000\",\"errmsg\":\"回复成功\"}");
        DoubleReplyActivity editor = openToSend("");
        // The anonymous row opens a chooser activity; its result has to be handed back manually
        // before the editor's label changes.
        editor.findViewById(R.id.release_ll_anonymous).performClick();
        Intent chooserIntent = next(editor, DoubleReplyAnonymousActivity.class);
        DoubleReplyAnonymousActivity chooser = Robolectric.buildActivity(DoubleReplyAnonymousActivity.class, chooserIntent).setup().get();
        chooser.findViewById(R.id.rl_anonymous_private).performClick();
        chooser.findViewById(R.id.iv_release_anonymous_back).performClick();
        shadowOf(editor).receiveResult(chooserIntent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // After the chooser returns "匿名", the editor shows that label, and the next send posts
        // isanonymous "1".
        assertEquals("匿名", ((TextView) editor.findViewById(R.id.tv_release_content)).getText().toString());
        send(editor, "悄悄说");
        waitFor(() -> backend.last("/api/reply/add") != null);
        assertEquals("1", backend.last("/api/reply/add").fields.get("isanonymous"));
    }

    @Test
    public void editedReplyIsSentAsAnEdit() {
        login("7");
        backend.answer("/api/reply/edit", "{\"errnum\":\"E00000\",\"errmsg\":\"修改成功\"}");
        thread = open(backend, "0");
        // Row 1's edit button opens the editor in edit mode, prefilled with that reply's text
        // "同意".
        row(thread, 1, R.id.tv_discuss_item_edit).performClick();
        DoubleReplyActivity editor = Robolectric.buildActivity(DoubleReplyActivity.class, next(thread, DoubleReplyActivity.class)).setup().get();
        assertEquals("同意", ((EditText) editor.findViewById(R.id.rl_et_content_new)).getText().toString());
        send(editor, "非常同意");
        waitFor(() -> backend.last("/api/reply/edit") != null);
        // An edit posts pid 321 to name the reply being changed, alongside pfid 320 for its floor,
        // rather than the fid used by /api/reply/add.
        assertEquals("31", backend.last("/api/reply/edit").fields.get("tid"));
        assertEquals("321", backend.last("/api/reply/edit").fields.get("pid"));
        assertEquals("320", backend.last("/api/reply/edit").fields.get("pfid"));
        assertEquals("非常同意", backend.last("/api/reply/edit").fields.get("message"));
        waitFor(editor::isFinishing);
        assertEquals(99, shadowOf(editor).getResultCode());
    }

    @Test
    public void emptyReplyIsRefused() {
        DoubleReplyActivity editor = openToSend("");
        // Whitespace only counts as empty; the refusal toast appears at once, without a request.
        send(editor, "  ");
        assertTrue(toasted("帖子没有内容"));
        // Lets pending work run, so the null check below cannot pass merely because a request had
        // not been issued yet.
        settle();
        assertEquals(null, backend.last("/api/reply/add"));
        assertFalse(editor.isFinishing());
    }

    @Test
    public void serverRefusalIsShownAndTheEditorStays() {
        // An E00040 refusal shows its errmsg as a toast and keeps the editor open for another try.
        backend.answer("/api/reply/add", "{\"errnum\":\"E00040\",\"errmsg\":\"回复太快了\"}");
        DoubleReplyActivity editor = openToSend("");
        send(editor, "再说一句");
        waitFor(() -> toasted("回复太快了"));
        assertFalse(editor.isFinishing());
    }

    @Test
    public void replyTheServerDropsClosesTheEditorWithoutAResult() {
        // Unlike E00040, E10000 closes the editor, but without result 99, so the thread does not
        // treat the reply as sent.
        backend.answer("/api/reply/add", "{\"errnum\":\"E10000\",\"errmsg\":\"主题已删除\"}");
        DoubleReplyActivity editor = openToSend("");
        send(editor, "再说一句");
        waitFor(editor::isFinishing);
        assertTrue(toasted("主题已删除"));
        assertFalse(shadowOf(editor).getResultCode() == 99);
    }
}
