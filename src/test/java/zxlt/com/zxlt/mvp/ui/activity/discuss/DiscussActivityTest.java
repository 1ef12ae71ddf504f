/*
 * Tests the thread screen for one floor of a post. It loads /api/replylist for the floor and its
 * second-level replies, shows the floor as row 0 and the replies after it, and takes replies from
 * a bottom input. Tests drive liking, reporting, deleting and editing a second-level reply,
 * sending a reply, opening the full editor once /api/permit/publish allows it, the closed-post and
 * logged-out refusals, and paging on pull-up. open() returns only after both requests that opening
 * makes have been answered, so later requests and toasts come from each test's own steps. open()
 * and row() are public for reuse elsewhere.
 */
package zxlt.com.zxlt.mvp.ui.activity.discuss;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import standin.backend.BackendStandIn;
import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.doublereply.DoubleReplyActivity;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.fragment.reply.ReplyListFragmentTest.OK;
import static zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.fragment.reply.ReplyListFragmentTest.customDialog;
import static zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.fragment.reply.ReplyListFragmentTest.login;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.enableClicks;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.layOut;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.next;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.toasted;
import static zxlt.com.zxlt.mvp.ui.activity.search.searchforum.SearchForumActivityTest.pullUp;

public class DiscussActivityTest extends AppTestBase {

    /** Floor 320 of post 31 with one second-level reply (321) that the viewer wrote. */
    public static final String THREAD = "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":{\"tid\":\"31\",\"pid\":\"320\","
            + "\"authorid\":\"9\",\"author\":\"小张\",\"avatar\":\"\",\"dateline\":\"刚刚\",\"fans\":\"1\",\"grouptitle\":\"Lv1\","
            + "\"img\":[],\"attach\":[],\"likestatus\":0,\"liketimes\":\"2\",\"message\":\"好地方\",\"replies\":\"1\",\"status\":\"0\","
            + "\"subject\":\"周末去哪儿\",\"isAuthor\":\"0\",\"sub\":[{\"pid\":\"321\",\"pfid\":\"320\",\"author\":\"小李\",\"authorid\":\"7\","
            + "\"avatar\":\"\",\"dateline\":\"刚刚\",\"grouptitle\":\"Lv1\",\"isAuthor\":\"0\",\"isDel\":\"1\",\"isedit\":\"1\",\"likestatus\":0,"
            + "\"liketimes\":\"0\",\"message\":\"同意\",\"replies\":\"0\",\"status\":\"0\",\"anonymous\":\"0\",\"useip\":\"\"}]}}";

    /** As the detail's reply menu opens it: {fans, tid, pid, fid, imgs}; closed as the reply row adds it. */
    public static DiscussActivity open(BackendStandIn backend, String closed) {
        // The thread answer is registered before building, because setup sends the first request.
        enableClicks();
        backend.answer("/api/replylist", THREAD);
        DiscussActivity activity = Robolectric.buildActivity(DiscussActivity.class, new Intent().putExtra("fans", "1")
                .putExtra("tid", "31").putExtra("pid", "320").putExtra("fid", "5").putExtra("closed", closed)
                .putStringArrayListExtra("imgs", new ArrayList<>())).setup().get();
        // initData and onStart each ask for the thread: both answers are let in, so neither comes after the test's next step
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.discuss_recycler_view_discuss)).getAdapter().getItemCount() == 2
                && backend.count("/api/replylist") == 2);
        // Once both answers are in, remaining work settles and the list is laid out, so row()
        // finds two child views.
        settle();
        layOut(activity.findViewById(R.id.discuss_recycler_view_discuss));
        return activity;
    }

    /** The view with the id in the row (0 is the floor, 1 the second-level reply). */
    public static View row(DiscussActivity activity, int row, int id) {
        // getChildAt indexes laid-out children, which matches row position here only because both
        // rows are on screen.
        return ((RecyclerView) activity.findViewById(R.id.discuss_recycler_view_discuss)).getChildAt(row).findViewById(id);
    }

    /** As the reply tab's last-reply line opens it: {tid, pid, timedown}. */
    @Test
    public void threadOpenedNewestFirstAsksForTheFloorAndShowsItsError() {
        // Built directly because the error answer yields no rows for open() to wait on. The extras
        // are those the last-reply line sends.
        enableClicks();
        backend.answer("/api/replylist", "{\"errnum\":\"E50001\",\"errmsg\":\"回复已删除\"}");
        Robolectric.buildActivity(DiscussActivity.class, new Intent().putExtra("tid", "31")
                .putExtra("pid", "320").putExtra("timedown", true)).setup();
        waitFor(() -> backend.last("/api/replylist") != null);
        assertEquals("31", backend.last("/api/replylist").fields.get("tid"));
        assertEquals("320", backend.last("/api/replylist").fields.get("pid"));
        // The timedown extra becomes o=timedown; a normal open sends timeup, as the next test
        // checks.
        assertEquals("timedown", backend.last("/api/replylist").fields.get("o"));
        waitFor(() -> toasted("回复已删除"));
    }

    @Test
    public void threadShowsTheFloorAndItsReplies() {
        DiscussActivity activity = open(backend, "0");
        assertTrue(texts(activity.findViewById(R.id.discuss_recycler_view_discuss)).containsAll(
                Arrays.asList("小张", "好地方", "小李", "同意")));
        assertEquals("timeup", backend.last("/api/replylist").fields.get("o"));
    }

    @Test
    public void likingASecondLevelReplySendsItsPid() {
        backend.answer("/api/likeadd", OK);
        DiscussActivity activity = open(backend, "0");
        TextView zan = (TextView) row(activity, 1, R.id.tv_discuss_ry_item_zan_num);
        zan.performClick();
        // The count changes to "1" on the tap itself, before the like request is answered.
        assertEquals("1", zan.getText().toString());
        waitFor(() -> backend.last("/api/likeadd") != null);
        assertEquals("add", backend.last("/api/likeadd").fields.get("op"));
        assertEquals("321", backend.last("/api/likeadd").fields.get("pid"));
        assertEquals("31", backend.last("/api/likeadd").fields.get("tid"));
    }

    @Test
    public void likingTheFloorSendsItsPidAndARefusalIsUndone() {
        backend.answer("/api/likeadd", "{\"errnum\":\"E00021\",\"errmsg\":\"操作太频繁\"}");
        DiscussActivity activity = open(backend, "0");
        TextView like = (TextView) row(activity, 0, R.id.likeView_zan);
        like.performClick();
        waitFor(() -> backend.last("/api/likeadd") != null);
        assertEquals("320", backend.last("/api/likeadd").fields.get("pid"));
        assertEquals("add", backend.last("/api/likeadd").fields.get("op"));
        waitFor(() -> toasted("操作太频繁"));
        // After the refusal the floor's label is back to the outline heart and its liketimes of 2.
        assertEquals("\u2661 2", like.getText().toString());
    }

    @Test
    public void reportingAReplySendsItsPidPlateAndReason() {
        backend.answer("/api/report", "{\"errnum\":\"E00000\",\"errmsg\":\"举报成功\"}");
        DiscussActivity activity = open(backend, "0");
        row(activity, 1, R.id.tv_discuss_ry_item_user_content).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_content_reply_report).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.et_report_content)).setText("广告");
        report.findViewById(R.id.btn_report_confirm).performClick();
        waitFor(() -> backend.last("/api/report") != null);
        assertEquals("321", backend.last("/api/report").fields.get("pid"));
        assertEquals("5", backend.last("/api/report").fields.get("fid"));
        assertEquals("广告", backend.last("/api/report").fields.get("message"));
    }

    @Test
    public void deletingMyReplyAfterConfirmingSendsItAndReloadsTheThread() {
        backend.answer("/api/del/reply", "{\"errnum\":\"E00000\",\"errmsg\":\"删除成功\"}");
        DiscussActivity activity = open(backend, "0");
        row(activity, 1, R.id.tv_discuss_item_delete).performClick();
        backend.clear();
        customDialog().findViewById(R.id.dialog_yes).performClick();
        waitFor(() -> backend.last("/api/del/reply") != null);
        assertEquals("321", backend.last("/api/del/reply").fields.get("pid"));
        // level "2" marks a second-level reply; the detail screen sends "1" for a floor reply.
        assertEquals("2", backend.last("/api/del/reply").fields.get("level"));
        // Success both toasts the server's message and asks for the thread again.
        waitFor(() -> toasted("删除成功") && backend.last("/api/replylist") != null);
    }

    @Test
    public void refusedDeleteShowsTheReason() {
        backend.answer("/api/del/reply", "{\"errnum\":\"E00030\",\"errmsg\":\"无权删除\"}");
        DiscussActivity activity = open(backend, "0");
        row(activity, 1, R.id.tv_discuss_item_delete).performClick();
        backend.clear();
        customDialog().findViewById(R.id.dialog_yes).performClick();
        waitFor(() -> toasted("无权删除"));
        // A refused delete must not reload the thread.
        assertNull(backend.last("/api/replylist"));
    }

    @Test
    public void sendingAReplyPostsItUnderTheFloorAndReloads() {
        login("7");
        backend.answer("/api/reply/add", "{\"errnum\":\"E00000\",\"errmsg\":\"回复成功\"}");
        DiscussActivity activity = open(backend, "0");
        EditText input = activity.findViewById(R.id.et_content_reply);
        input.setText("我也来");
        backend.clear();
        activity.findViewById(R.id.tv_face_bottom_send).performClick();
        // The input is cleared as soon as send is tapped, before the answer arrives.
        assertEquals("", input.getText().toString());
        waitFor(() -> backend.last("/api/reply/add") != null);
        assertEquals("5", backend.last("/api/reply/add").fields.get("fid"));
        assertEquals("31", backend.last("/api/reply/add").fields.get("tid"));
        // pfid is the floor's pid (320), so the new reply goes under that floor.
        assertEquals("320", backend.last("/api/reply/add").fields.get("pfid"));
        assertEquals("我也来", backend.last("/api/reply/add").fields.get("message"));
        waitFor(() -> toasted("回复成功") && backend.last("/api/replylist") != null);
    }

    @Test
    public void replyRefusedByTheServerShowsTheReason() {
        login("7");
        backend.answer("/api/reply/add", "{\"errnum\":\"E00040\",\"errmsg\":\"回复太快了\"}");
        DiscussActivity activity = open(backend, "0");
        ((EditText) activity.findViewById(R.id.et_content_reply)).setText("我也来");
        backend.clear();
        activity.findViewById(R.id.tv_face_bottom_send).performClick();
        waitFor(() -> toasted("回复太快了"));
        // A refused reply is toasted but does not reload the thread.
        assertNull(backend.last("/api/replylist"));
    }

    @Test
    public void emptyReplyIsNotSent() {
        login("7");
        DiscussActivity activity = open(backend, "0");
        ((EditText) activity.findViewById(R.id.et_content_reply)).setText("   ");
        activity.findViewById(R.id.tv_face_bottom_send).performClick();
        assertTrue(toasted("请输入回复内容"));
        // Any late request is let through before asserting that no reply was sent.
        settle();
        assertNull(backend.last("/api/reply/add"));
    }

    @Test
    public void sendingWhileLoggedOutOpensLogin() {
        // No login here, so send must open LoginActivity and send nothing.
        DiscussActivity activity = open(backend, "0");
        ((EditText) activity.findViewById(R.id.et_content_reply)).setText("我也来");
        activity.findViewById(R.id.tv_face_bottom_send).performClick();
        assertTrue(next(activity, LoginActivity.class) != null);
        assertNull(backend.last("/api/reply/add"));
    }

    @Test
    public void fullEditorOpensWithTheTypedTextWhenPermitted() {
        login("7");
        backend.answer("/api/permit/publish", "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":{\"allow\":1,\"message\":\"\"}}");
        DiscussActivity activity = open(backend, "0");
        ((EditText) activity.findViewById(R.id.et_content_reply)).setText("@小李 ");
        activity.findViewById(R.id.iv_content_reply_add).performClick();
        waitFor(() -> backend.last("/api/permit/publish") != null);
        // The permit check carries isReply "2" and the post's tid.
        assertEquals("2", backend.last("/api/permit/publish").fields.get("isReply"));
        assertEquals("31", backend.last("/api/permit/publish").fields.get("tid"));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent editor = next(activity, DoubleReplyActivity.class);
        assertEquals("5", editor.getStringExtra("fid"));
        assertEquals("31", editor.getStringExtra("tid"));
        assertEquals("320", editor.getStringExtra("pid"));
        assertEquals("@小李", editor.getStringExtra("messageNew"));
        // tag "send" marks a new reply; editing an existing reply leaves tag null.
        assertEquals("send", editor.getStringExtra("tag"));
    }

    @Test
    public void fullEditorRefusedShowsTheServersReason() {
        login("7");
        backend.answer("/api/permit/publish", "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":{\"allow\":0,\"message\":\"今日回复已达上限\"}}");
        DiscussActivity activity = open(backend, "0");
        activity.findViewById(R.id.iv_content_reply_add).performClick();
        // allow 0 shows the server's message in a CustomDialog. It is polled for because the
        // permit answer arrives asynchronously.
        waitFor(() -> customDialog() != null);
        assertTrue(texts(customDialog().getWindow().getDecorView()).contains("今日回复已达上限"));
        assertNull(next(activity, DoubleReplyActivity.class));
    }

    @Test
    public void closedPostTakesNoReply() {
        login("7");
        DiscussActivity activity = open(backend, "1");
        // With closed "1" the add button toasts at once, and no permit request follows.
        activity.findViewById(R.id.iv_content_reply_add).performClick();
        assertTrue(toasted("该主题已被管理员关闭，暂时不接受新回复"));
        settle();
        assertNull(backend.last("/api/permit/publish"));
    }

    @Test
    public void editingMyReplyOpensTheEditorWithIt() {
        login("7");
        DiscussActivity activity = open(backend, "0");
        row(activity, 1, R.id.tv_discuss_item_edit).performClick();
        Intent editor = next(activity, DoubleReplyActivity.class);
        assertEquals("31", editor.getStringExtra("tid"));
        assertEquals("321", editor.getStringExtra("pid"));
        // For an edit, pid is the reply itself (321) and pfid is its floor (320).
        assertEquals("320", editor.getStringExtra("pfid"));
        assertEquals("同意", editor.getStringExtra("messageNew"));
        assertNull(editor.getStringExtra("tag"));
    }

    @Test
    public void pullingUpAsksForTheNextPageOfReplies() {
        DiscussActivity activity = open(backend, "0");
        backend.clear();
        // THREAD is registered again after clear, so the paging request has it as its answer.
        backend.answer("/api/replylist", THREAD);
        pullUp(activity.findViewById(R.id.smart_refresh_view_discuss));
        waitFor(() -> backend.last("/api/replylist") != null);
        // Pull-up must ask for page 2 of the replies.
        assertEquals("2", backend.last("/api/replylist").fields.get("p"));
    }
}
