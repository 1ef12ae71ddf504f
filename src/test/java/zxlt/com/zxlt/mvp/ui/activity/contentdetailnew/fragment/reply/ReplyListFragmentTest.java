/*
 * Tests the reply list of the post detail screen through its visible controls: liking a reply,
 * deleting the viewer's own reply behind a confirm dialog, loading the next page, the menu a
 * reply's text opens, the last-reply line and shielded sub-replies. Each test queues JSON for an
 * endpoint on the backend, then opens the screen with openDetail on a post built by detail(). It
 * clicks views that inRow finds, then waits for the recorded request and checks its form fields,
 * the toast or the screen started next. Tests that need a signed-in viewer call login before the
 * screen opens.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.fragment.reply;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackendStandIn;
import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.ContentDetailNewActivity;
import zxlt.com.zxlt.mvp.ui.activity.discuss.DiscussActivity;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.enableClicks;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.next;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.toasted;
import static zxlt.com.zxlt.mvp.ui.activity.search.searchforum.SearchForumActivityTest.pullUp;

public class ReplyListFragmentTest extends AppTestBase {

    /**
     * Success answer with the same errnum that detail() carries, reused for any endpoint whose
     * body only needs to pass.
     */
    public static final String OK = "{\"errnum\":\"E00000\",\"errmsg\":\"操作成功\"}";
    /** The viewer's own reply (MyReplyBean), which they may edit and delete. */
    public static final String MINE = "{\"pid\":\"330\",\"tid\":\"31\",\"author\":\"我\",\"authorid\":\"7\",\"message\":\"我也去过\","
            + "\"dateline\":\"刚刚\",\"fans\":\"0\",\"grouptitle\":\"Lv1\",\"attach\":[],\"liketimes\":\"2\",\"likestatus\":\"1\","
            + "\"replies\":\"0\",\"sub\":[],\"isDel\":\"1\",\"isedit\":\"1\",\"stick\":\"0\",\"status\":\"0\"}";

    /** Post 31 of plate 5 as api/forum/detail answers it, with one reply (320) by someone else. */
    public static String detail(String closed, String selfReply, String lastReply) {
        // closed is spliced into the post's closed flag, selfReply into the selfReply array (an
        // empty string yields []), and lastReply as raw JSON, so the text "null" leaves the
        // last-reply line without data. Reply 320 is the only entry in reply, which is why
        // first-row lookups hit it.
        return "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":[{\"tid\":\"31\",\"pid\":\"310\",\"fid\":\"5\","
                + "\"forumname\":\"本地\",\"subject\":\"周末去哪儿\",\"message\":\"西湖边走走\",\"closed\":\"" + closed + "\",\"thread_type\":\"0\","
                + "\"author\":\"老王\",\"authorid\":\"8\",\"authoravatar\":\"\",\"dateline\":\"1小时前\",\"fans\":\"2\",\"grouptitle\":\"Lv1\","
                + "\"mutual\":\"3\",\"views\":\"12\",\"replies\":\"1\",\"liketimes\":\"1\",\"likestatus\":\"0\",\"sharetimes\":\"0\","
                + "\"status\":\"0\",\"attachtype\":\"0\",\"attach\":[],\"img\":[],\"mei\":[],\"rewardList\":[],\"supplement\":[],"
                + "\"vote\":[],\"reply\":[{\"pid\":\"320\",\"tid\":\"31\",\"fid\":\"5\",\"author\":\"小张\",\"authorid\":\"9\",\"message\":\"好地方\","
                + "\"dateline\":\"刚刚\",\"fans\":\"1\",\"grouptitle\":\"Lv1\",\"attach\":[],\"liketimes\":\"0\",\"likestatus\":\"0\",\"replies\":\"0\",\"sub\":[]}],"
                + "\"selfReply\":[" + selfReply + "],\"lastReply\":" + lastReply + ",\"total\":\"1\",\"isDel\":\"0\",\"isedit\":\"0\",\"anonymous\":\"0\","
                + "\"shoppingStatus\":\"0\",\"shoppingNum\":\"0\",\"whoLooksKey\":\"0\",\"isVote\":\"0\"}]}";
    }

    /** The detail as the feed opens it (tid, pid, uid, fid), its reply tab laid out. */
    public static ContentDetailNewActivity openDetail(BackendStandIn backend, String detailJson) {
        // Turns clicks on before the screen is built, so performClick on its rows reaches their
        // listeners.
        enableClicks();
        // Queued before the activity is built, because setup() sends the detail request at once.
        backend.answer("/api/forum/detail", detailJson);
        // The four extras mirror detail(): tid 31, pid 310, author 8, plate 5; a mismatch would
        // make the screen ask for a post the answer does not describe.
        ContentDetailNewActivity activity = Robolectric.buildActivity(ContentDetailNewActivity.class,
                new Intent().putExtra("tid", "31").putExtra("pid", "310").putExtra("uid", "8").putExtra("fid", "5")).setup().get();
        // The reply tab exists once the post's answer came, and its rows once the tab's own answer came.
        waitFor(() -> {
            RecyclerView replies = activity.findViewById(R.id.rv_reply_list);
            return replies != null && replies.getChildCount() > 0;
        });
        return activity;
    }

    /** Logs in the way the login screen stores it. */
    public static void login(String uid) {
        // Stores uId and a token derived from it, "tk7" for "7". Screens read these preferences to
        // decide that the viewer is signed in and which rows are theirs.
        SharedPrefsUtil.setStringPreference(RuntimeEnvironment.getApplication(), "uId", uid);
        SharedPrefsUtil.setStringPreference(RuntimeEnvironment.getApplication(), "token", "tk" + uid);
    }

    /** The view with the id in the first row of the list. */
    public static View inRow(ContentDetailNewActivity activity, int list, int id) {
        // Reads only child 0, so it needs a list that is already laid out with at least one row;
        // an empty list throws a NullPointerException here.
        return ((RecyclerView) activity.findViewById(list)).getChildAt(0).findViewById(id);
    }

    public static CustomDialog customDialog() {
        CustomDialog found = null;
        // Keeps the last CustomDialog that is still showing, so a dialog dismissed earlier is
        // skipped. Returns null when none is up.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof CustomDialog && d.isShowing()) found = (CustomDialog) d;
        return found;
    }

    @Test
    public void likingAReplySendsItAndCountsIt() {
        // Viewer 7 is not reply 320's author 9, so the like is for someone else's reply.
        login("7");
        backend.answer("/api/likeadd", OK);
        ContentDetailNewActivity activity = openDetail(backend, detail("0", "", "null"));
        TextView like = (TextView) inRow(activity, R.id.rv_reply_list, R.id.likeView_zan);
        like.performClick();
        waitFor(() -> backend.last("/api/likeadd") != null);
        assertEquals("add", backend.last("/api/likeadd").fields.get("op"));
        assertEquals("rid", backend.last("/api/likeadd").fields.get("type"));
        // pid 320 with type "rid" shows that the like names the reply, not post 310.
        assertEquals("320", backend.last("/api/likeadd").fields.get("pid"));
        assertEquals("31", backend.last("/api/likeadd").fields.get("tid"));
        // The count is only redrawn after the answer is handled, so the pending main-thread work
        // is run before the text is read.
        settle();
        // Reply 320 came with liketimes 0 and likestatus 0, so one accepted like gives a filled
        // heart and 1.
        assertEquals("\u2665 1", like.getText().toString());
    }

    @Test
    public void refusedLikeIsUndoneAndTheReasonShown() {
        login("7");
        // Any errnum other than E00000 counts as a refusal, and its errmsg is what the toast must
        // show.
        backend.answer("/api/likeadd", "{\"errnum\":\"E00021\",\"errmsg\":\"操作太频繁\"}");
        ContentDetailNewActivity activity = openDetail(backend, detail("0", "", "null"));
        TextView like = (TextView) inRow(activity, R.id.rv_reply_list, R.id.likeView_zan);
        like.performClick();
        waitFor(() -> toasted("操作太频繁"));
        // The heart is back to empty with 0: the screen may show the like at once, but it returns
        // to the answered state after a refusal.
        assertEquals("\u2661 0", like.getText().toString());
    }

    @Test
    public void deletingMyReplyAfterConfirmingSendsItAndReloadsThePost() {
        login("7");
        backend.answer("/api/del/reply", "{\"errnum\":\"E00000\",\"errmsg\":\"删除成功\"}");
        // MINE has authorid 7 and isDel 1, which puts it in the own-reply list with a delete
        // control.
        ContentDetailNewActivity activity = openDetail(backend, detail("0", MINE, "null"));
        assertTrue(texts(activity.findViewById(R.id.rv_my_reply_list)).contains("我也去过"));
        inRow(activity, R.id.rv_my_reply_list, R.id.tv_reply_item_delete).performClick();
        CustomDialog confirm = customDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("回复删除后不可恢复，是否删除"));
        // Clicking delete alone must send nothing; only the dialog's yes button sends the request.
        assertNull(backend.last("/api/del/reply"));
        // Clears the requests recorded while opening, so the later check on api/forum/detail can
        // only match a reload caused by the delete.
        backend.clear();
        confirm.findViewById(R.id.dialog_yes).performClick();
        waitFor(() -> backend.last("/api/del/reply") != null);
        assertEquals("330", backend.last("/api/del/reply").fields.get("pid"));
        // level 1 marks a reply to the post itself, as opposed to a sub-reply.
        assertEquals("1", backend.last("/api/del/reply").fields.get("level"));
        waitFor(() -> toasted("删除成功") && backend.last("/api/forum/detail") != null);
    }

    @Test
    public void refusedDeleteShowsTheReasonAndKeepsThePost() {
        login("7");
        // A refused delete must not reload the post, so only the toast is expected.
        backend.answer("/api/del/reply", "{\"errnum\":\"E00030\",\"errmsg\":\"无权删除\"}");
        ContentDetailNewActivity activity = openDetail(backend, detail("0", MINE, "null"));
        inRow(activity, R.id.rv_my_reply_list, R.id.tv_reply_item_delete).performClick();
        backend.clear();
        customDialog().findViewById(R.id.dialog_yes).performClick();
        waitFor(() -> toasted("无权删除"));
        // Lets any pending callbacks run, so a reload sent late would already be recorded when the
        // next line checks for it.
        settle();
        assertNull(backend.last("/api/forum/detail"));
    }

    @Test
    public void failedLoadMoreEndsThePullAndAsksForThatPageAgain() {
        // No login: loading more pages needs no signed-in viewer.
        ContentDetailNewActivity activity = openDetail(backend, detail("0", "", "null"));
        View refresh = activity.findViewById(R.id.refresh_layout_detail_activity);
        // An answer that is not JSON makes the page load fail.
        backend.answer("/api/forum/detail", "<html>");
        backend.clear();
        pullUp(refresh);
        // scrollY back at 0 shows that the pull-up footer was closed even though the load failed.
        waitFor(() -> backend.count("/api/forum/detail") == 1 && refresh.getScrollY() == 0);
        assertEquals("2", backend.last("/api/forum/detail").fields.get("p"));
        // This time the answer parses but holds no rows.
        backend.answer("/api/forum/detail", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":[]}");
        pullUp(refresh);
        waitFor(() -> backend.count("/api/forum/detail") == 2);
        // Asking again for page 2 shows that the failed load did not advance the page counter.
        assertEquals("2", backend.last("/api/forum/detail").fields.get("p"));
    }

    @Test
    public void replyMenuCopiesTheReplyText() {
        ContentDetailNewActivity activity = openDetail(backend, detail("0", "", "null"));
        // Clicking a reply's text opens a menu dialog instead of replying at once.
        inRow(activity, R.id.rv_reply_list, R.id.tv_reply_item_user_content).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_content_reply_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("好地方", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(toasted("复制成功"));
    }

    @Test
    public void replyMenuOnAClosedPostRefusesToReply() {
        ContentDetailNewActivity activity = openDetail(backend, detail("1", "", "null"));
        inRow(activity, R.id.rv_reply_list, R.id.tv_reply_item_user_content).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_content_reply_two).performClick();
        // With closed set to 1, the menu's reply button only toasts the admin-closed message and
        // starts no reply screen.
        assertTrue(toasted("该主题已被管理员关闭，暂时不接受新回复"));
        assertNull(next(activity, DiscussActivity.class));
    }

    @Test
    public void lastReplyLineOpensThatThreadNewestFirst() {
        ContentDetailNewActivity activity = openDetail(backend, detail("0", "",
                "{\"last_child_pid\":\"322\",\"last_pid\":\"320\",\"lastpost\":\"5分钟前\",\"lastposter\":\"小李\"}"));
        TextView last = activity.findViewById(R.id.tv_last_reply_list);
        assertEquals(View.VISIBLE, last.getVisibility());
        // The poster, two spaces, then the time: "小李  最后回复于5分钟前".
        assertEquals("小李  最后回复于5分钟前", last.getText().toString());
        last.performClick();
        Intent discuss = next(activity, DiscussActivity.class);
        assertEquals("31", discuss.getStringExtra("tid"));
        assertEquals("320", discuss.getStringExtra("pid"));
        // The timedown extra asks the reply thread to list its newest entries first.
        assertTrue(discuss.getBooleanExtra("timedown", false));
    }

    @Test
    public void lastReplyOnTheFloorItselfShowsTheNewestReplies() {
        ContentDetailNewActivity activity = openDetail(backend, detail("0", "",
                "{\"last_child_pid\":\"0\",\"last_pid\":\"320\",\"lastpost\":\"5分钟前\",\"lastposter\":\"小张\"}"));
        backend.clear();
        activity.findViewById(R.id.tv_last_reply_list).performClick();
        waitFor(() -> backend.last("/api/forum/detail") != null);
        // The post is requested again with o=timedown, newest first, instead of opening a thread.
        assertEquals("timedown", backend.last("/api/forum/detail").fields.get("o"));
        assertNull(next(activity, DiscussActivity.class));
    }

    @Test
    public void authorsShieldedSubReplyShowsOnlyTheName() {
        // Gives reply 320 one sub-reply by the post author 老王 (authorid 8) with status 1. Only
        // that reply has replies 0 next to an empty sub, so only it is changed.
        ContentDetailNewActivity activity = openDetail(backend, detail("0", "", "null").replace("\"replies\":\"0\",\"sub\":[]",
                "\"replies\":\"1\",\"sub\":[{\"author\":\"老王\",\"isAuthor\":\"1\",\"message\":\"谢谢\",\"status\":\"1\"}]"));
        // Only the author's name shows in the sub-reply line; its message 谢谢 does not.
        assertEquals("老王", ((TextView) inRow(activity, R.id.rv_reply_list, R.id.tv_reply_item_one)).getText().toString());
        assertEquals(View.VISIBLE, inRow(activity, R.id.rv_reply_list, R.id.coupon_popup3).getVisibility());
    }
}
