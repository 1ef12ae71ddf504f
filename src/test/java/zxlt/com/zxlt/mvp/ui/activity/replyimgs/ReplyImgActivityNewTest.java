/*
 * Exercises ReplyImgActivityNew, the reply editor, reached the way a user reaches it. A logged-in
 * user opens a post detail and taps its reply bar. The ReplyDialogActivity's picture button hands
 * the draft back to the post, and the post, after a /api/permit/publish check, starts the editor.
 * Tests then edit text, attach pictures and tap send, asserting the form fields of /api/reply/add
 * or /api/reply/edit, the editor's result code, and the post's reload. The post and replyIntent
 * fields are set by the opening helpers and reused when results are fed back to the post.
 */
package zxlt.com.zxlt.mvp.ui.activity.replyimgs;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.ReplyDialogActivity;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.ContentDetailNewActivity;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zxlt.com.zxlt.UploadKit.photo;
import static zxlt.com.zxlt.UploadKit.pick;
import static zxlt.com.zxlt.UploadKit.picked;
import static zxlt.com.zxlt.UploadKit.storageKeys;
import static zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.fragment.reply.ReplyListFragmentTest.MINE;
import static zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.fragment.reply.ReplyListFragmentTest.customDialog;
import static zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.fragment.reply.ReplyListFragmentTest.detail;
import static zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.fragment.reply.ReplyListFragmentTest.inRow;
import static zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.fragment.reply.ReplyListFragmentTest.login;
import static zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.fragment.reply.ReplyListFragmentTest.openDetail;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.enableClicks;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.next;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.toasted;

public class ReplyImgActivityNewTest extends AppTestBase {

    /**
     * %d is the permit's allow flag: 1 lets the post start the editor, 0 makes it show message in
     * a dialog instead.
     */
    private static final String PERMIT = "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":{\"allow\":%d,\"message\":\"今日回复已达上限\"}}";

    private ContentDetailNewActivity post;
    private Intent replyIntent;

    /**
     * Every click in this file goes through here, so enableClicks runs before each performClick.
     */
    private static void tap(View view) {
        enableClicks();
        view.performClick();
    }

    /** The post's reply bar, the reply dialog's picture button with the typed draft, the reply permit. */
    private void replyFromTheBar(String typed, int allow) {
        // login comes before openDetail, so the post loads for a logged-in user; the permit reply
        // is queued before anything can ask for it.
        login("7");
        backend.answer("/api/permit/publish", String.format(PERMIT, allow));
        post = openDetail(backend, detail("0", "", "null"));
        tap(post.findViewById(R.id.tv_reply_detail_activity));
        // The dialog is built from the exact intent the post started, so it gets the post's
        // extras.
        Intent dialogIntent = next(post, ReplyDialogActivity.class);
        ReplyDialogActivity dialog = Robolectric.buildActivity(ReplyDialogActivity.class, dialogIntent).setup().get();
        ((EditText) dialog.findViewById(R.id.ed_input_input_popup)).setText(typed);
        tap(dialog.findViewById(R.id.iv_reply_input_popup));
        // Robolectric does not route results between separately built activities, so the dialog's
        // result is handed to the post by hand. The post reacts with the permit check that opens
        // the editor or refuses.
        shadowOf(post).receiveResult(dialogIntent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
    }

    private ReplyImgActivityNew openFromTheBar(String typed) {
        replyFromTheBar(typed, 1);
        // The editor starts only after the asynchronous permit reply, hence the wait. replyIntent
        // is kept so the editor's result can later be fed back to the post.
        waitFor(() -> (replyIntent = next(post, ReplyImgActivityNew.class)) != null);
        return Robolectric.buildActivity(ReplyImgActivityNew.class, replyIntent).setup().get();
    }

    private static EditText input(ReplyImgActivityNew reply) {
        return reply.findViewById(R.id.rl_et_content_new);
    }

    @Test
    public void textReplyIsPostedAndThePostReloads() {
        backend.answer("/api/reply/add", "{\"errnum\":\"E00000\",\"errmsg\":\"回复成功\"}");
        ReplyImgActivityNew reply = openFromTheBar("说两句");
        // A permit check made from the reply path sends isReply as 2.
        assertEquals("2", backend.last("/api/permit/publish").fields.get("isReply"));
        assertEquals("回复", ((TextView) reply.findViewById(R.id.tv_title_reply_img_activity)).getText().toString());
        // Text typed in the dialog arrives as the editor's initial content.
        assertEquals("说两句", input(reply).getText().toString());
        input(reply).setText("说两句，真不错");
        tap(reply.findViewById(R.id.rl_bt_reply_new));
        waitFor(() -> backend.last("/api/reply/add") != null);
        // fid 5, tid 31 and pfid 0 come from the post built by detail(...). files is empty when
        // nothing is attached, isanonymous defaults to 0, and is_supplement is absent on an
        // ordinary reply.
        assertEquals("5", backend.last("/api/reply/add").fields.get("fid"));
        assertEquals("31", backend.last("/api/reply/add").fields.get("tid"));
        assertEquals("0", backend.last("/api/reply/add").fields.get("pfid"));
        assertEquals("说两句，真不错", backend.last("/api/reply/add").fields.get("message"));
        assertEquals("", backend.last("/api/reply/add").fields.get("files"));
        assertEquals("0", backend.last("/api/reply/add").fields.get("isanonymous"));
        assertNull(backend.last("/api/reply/add").fields.get("is_supplement"));
        waitFor(reply::isFinishing);
        // The editor finishes with result code 99, and that same code is handed back to the post
        // below.
        assertEquals(99, shadowOf(reply).getResultCode());
        // Clearing first means the wait below sees only the detail request caused by the editor's
        // result, not the one from when the post opened.
        backend.clear();
        shadowOf(post).receiveResult(replyIntent, 99, shadowOf(reply).getResultIntent());
        waitFor(() -> backend.last("/api/forum/detail") != null);
    }

    @Test
    public void picturesAreUploadedAndTheReplyNamesThem() throws Exception {
        storageKeys();
        backend.answer("/api/reply/add", "{\"errnum\":\"E00000\",\"errmsg\":\"回复成功\"}");
        ReplyImgActivityNew reply = openFromTheBar("看图");
        // Attaches two photos through the image button.
        pick(reply, reply.findViewById(R.id.rl_iv_image_new), picked(photo("a.jpg"), photo("b.jpg")));
        tap(reply.findViewById(R.id.rl_bt_reply_new));
        waitFor(() -> backend.last("/api/reply/add") != null);
        // files is a comma-separated list of uploaded object names. Each must start with
        // toutiaoforum/ and exist in the backend's storage under that bucket, so the reply names
        // what was actually uploaded.
        String[] files = backend.last("/api/reply/add").fields.get("files").split(",");
        assertEquals(2, files.length);
        for (String name : files) {
            assertTrue(name, name.startsWith("toutiaoforum/"));
            assertNotNull(backend.storage.object("toutiaoforum", name));
        }
        assertEquals("看图", backend.last("/api/reply/add").fields.get("message"));
        waitFor(reply::isFinishing);
    }

    @Test
    public void emptyReplyIsRefused() {
        ReplyImgActivityNew reply = openFromTheBar("");
        tap(reply.findViewById(R.id.rl_bt_reply_new));
        // The empty-content toast appears as soon as the click returns.
        assertTrue(toasted("回复没有内容"));
        // settle lets pending work run, so the null below shows no add request was sent at all,
        // not merely not sent yet.
        settle();
        assertNull(backend.last("/api/reply/add"));
    }

    @Test
    public void serverRefusalIsShownAndTheReplyStays() {
        backend.answer("/api/reply/add", "{\"errnum\":\"E00040\",\"errmsg\":\"回复太快了\"}");
        // The post's like tab is answered, so that its late 404 toast doesn't replace the one awaited.
        backend.answer("/api/like/index", "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":[]}");
        ReplyImgActivityNew reply = openFromTheBar("说两句");
        tap(reply.findViewById(R.id.rl_bt_reply_new));
        waitFor(() -> toasted("回复太快了"));
        // A server refusal leaves the editor open with the draft untouched.
        assertFalse(reply.isFinishing());
        assertEquals("说两句", input(reply).getText().toString());
    }

    @Test
    public void loggedOutReplyOpensLogin() {
        ReplyImgActivityNew reply = openFromTheBar("说两句");
        // Clearing the token after the editor opened makes send see a logged-out user, so it opens
        // LoginActivity and posts nothing.
        zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil.setStringPreference(reply, "token", "");
        tap(reply.findViewById(R.id.rl_bt_reply_new));
        assertNotNull(next(reply, LoginActivity.class));
        assertNull(backend.last("/api/reply/add"));
    }

    @Test
    public void refusedPermitShowsTheReasonInsteadOfTheEditor() {
        // allow 0: the post shows a custom dialog with the permit's message, and no editor is
        // started.
        replyFromTheBar("说两句", 0);
        waitFor(() -> customDialog() != null);
        assertTrue(texts(customDialog().getWindow().getDecorView()).contains("今日回复已达上限"));
        assertNull(next(post, ReplyImgActivityNew.class));
    }

    @Test
    public void myReplyIsEditedInPlace() {
        login("7");
        backend.answer("/api/reply/edit", "{\"errnum\":\"E00000\",\"errmsg\":\"修改成功\"}");
        // MINE puts one of the user's replies into the post's my-reply list, whose edit button
        // opens the editor in edit mode.
        post = openDetail(backend, detail("0", MINE, "null"));
        inRow(post, R.id.rv_my_reply_list, R.id.tv_reply_item_edit).performClick();
        ReplyImgActivityNew reply = Robolectric.buildActivity(ReplyImgActivityNew.class, next(post, ReplyImgActivityNew.class)).setup().get();
        // Edit mode is titled 编辑, is prefilled with the reply's text, and sends tid 31 and pid 330
        // to /api/reply/edit rather than add.
        assertEquals("编辑", ((TextView) reply.findViewById(R.id.tv_title_reply_img_activity)).getText().toString());
        assertEquals("我也去过", input(reply).getText().toString());
        input(reply).setText("我也去过两次");
        tap(reply.findViewById(R.id.rl_bt_reply_new));
        waitFor(() -> backend.last("/api/reply/edit") != null);
        assertEquals("31", backend.last("/api/reply/edit").fields.get("tid"));
        assertEquals("330", backend.last("/api/reply/edit").fields.get("pid"));
        assertEquals("我也去过两次", backend.last("/api/reply/edit").fields.get("message"));
        waitFor(reply::isFinishing);
        assertEquals(99, shadowOf(reply).getResultCode());
    }

    @Test
    public void supplementToTheOwnPostIsSentAsOne() {
        // User 8 with the replenish button opens the editor titled 补充内容. Its add request carries
        // is_supplement 1, unlike the ordinary reply, where that field is absent.
        login("8");
        backend.answer("/api/reply/add", "{\"errnum\":\"E00000\",\"errmsg\":\"补充成功\"}");
        post = openDetail(backend, detail("0", "", "null"));
        tap(post.findViewById(R.id.tv_replenish_function_detail_activity));
        ReplyImgActivityNew reply = Robolectric.buildActivity(ReplyImgActivityNew.class, next(post, ReplyImgActivityNew.class)).setup().get();
        assertEquals("补充内容", ((TextView) reply.findViewById(R.id.tv_title_reply_img_activity)).getText().toString());
        input(reply).setText("门票20元");
        tap(reply.findViewById(R.id.rl_bt_reply_new));
        waitFor(() -> backend.last("/api/reply/add") != null);
        assertEquals("1", backend.last("/api/reply/add").fields.get("is_supplement"));
        assertEquals("门票20元", backend.last("/api/reply/add").fields.get("message"));
    }
}
