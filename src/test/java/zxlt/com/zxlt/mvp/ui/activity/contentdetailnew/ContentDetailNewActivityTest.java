/*
 * Tests the new post-detail screen opened on post 31 of plate 5, using the one-reply answer in
 * DETAIL. The post's subject, body and author must appear and the reply list must show the reply.
 * Tapping the reply's text opens a menu dialog whose buttons lead to the reply's thread or to a
 * report form. Further tests cover the order switch for replies, the like tab, and how error
 * answers from /api/forum/detail are shown, including the errnum that sends the user to login.
 * Opening goes through ReplyListFragmentTest.openDetail, which returns once reply rows exist, so
 * tests can tap rows straight away.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetailnew;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.discuss.DiscussActivity;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.fragment.reply.ReplyListFragmentTest.openDetail;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.next;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.toasted;

public class ContentDetailNewActivityTest extends AppTestBase {

    /**
     * The values the assertions rely on: closed "0", so replying is allowed; attachtype "0" with
     * empty img and mei; one reply with pid 320 and fid 5, which is distinct from the post's own
     * pid 310.
     */
    static final String DETAIL = "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":[{\"tid\":\"31\",\"pid\":\"310\",\"fid\":\"5\","
            + "\"forumname\":\"本地\",\"subject\":\"周末去哪儿\",\"message\":\"西湖边走走\",\"closed\":\"0\",\"thread_type\":\"0\","
            + "\"author\":\"老王\",\"authorid\":\"8\",\"authoravatar\":\"\",\"dateline\":\"1小时前\",\"fans\":\"2\",\"grouptitle\":\"Lv1\","
            + "\"mutual\":\"3\",\"views\":\"12\",\"replies\":\"1\",\"liketimes\":\"1\",\"likestatus\":\"0\",\"sharetimes\":\"0\","
            + "\"status\":\"0\",\"attachtype\":\"0\",\"attach\":[],\"img\":[],\"mei\":[],\"rewardList\":[],\"supplement\":[],"
            + "\"vote\":[],\"reply\":[{\"pid\":\"320\",\"tid\":\"31\",\"fid\":\"5\",\"author\":\"小张\",\"authorid\":\"9\",\"message\":\"好地方\","
            + "\"dateline\":\"刚刚\",\"fans\":\"1\",\"grouptitle\":\"Lv1\",\"attach\":[],\"liketimes\":\"0\",\"likestatus\":\"0\",\"replies\":\"0\",\"sub\":[]}],"
            + "\"selfReply\":[],\"total\":\"1\",\"isDel\":\"0\",\"isedit\":\"0\",\"anonymous\":\"0\",\"shoppingStatus\":\"0\",\"shoppingNum\":\"0\",\"whoLooksKey\":\"0\",\"isVote\":\"0\"}]}";

    /** The detail as the feed opens it (ShowContentFragment001: tid, pid, uid, fid). */
    private ContentDetailNewActivity open() {
        return openDetail(backend, DETAIL);
    }

    /** Taps the reply's text, which opens the reply menu, and returns the menu. */
    private Dialog replyMenu(ContentDetailNewActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.rv_reply_list);
        // The menu opens from the reply's content text view, not from the row itself, and the
        // newest dialog is taken to be that menu.
        rv.getChildAt(0).findViewById(R.id.tv_reply_item_user_content).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void detailShowsThePostAndReplyMenuOpensTheReplysThread() {
        ContentDetailNewActivity activity = open();
        assertTrue(texts(activity.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("周末去哪儿", "西湖边走走", "老王")));
        RecyclerView rv = activity.findViewById(R.id.rv_reply_list);
        assertTrue(texts(rv).toString(), texts(rv).contains("好地方"));
        // This button leads to DiscussActivity. The expected tid, pid and fid are the reply's own
        // values (31, 320, 5), not the post's pid 310.
        replyMenu(activity).findViewById(R.id.btn_content_reply_two).performClick();
        Intent discuss = next(activity, DiscussActivity.class);
        assertEquals("31", discuss.getStringExtra("tid"));
        assertEquals("320", discuss.getStringExtra("pid"));
        assertEquals("5", discuss.getStringExtra("fid"));
    }

    @Test
    public void textPostOpensWithoutTheVideoPlayer() {
        ContentDetailNewActivity activity = open();
        assertTrue(activity.findViewById(R.id.tv_content_detail_activity).isShown());
        // For this post only the text body is shown; the video player view is in the layout but
        // must not be shown.
        assertFalse(activity.findViewById(R.id.JZ_videoPlayer_detail_activity).isShown());
    }

    @Test
    public void reportingAReplySendsItsPidAndThePostsPlate() {
        ContentDetailNewActivity activity = open();
        // Registering the report answer after opening works because the report request is sent
        // only when the form is confirmed.
        backend.answer("/api/report", "{\"errnum\":\"E00000\",\"errmsg\":\"举报成功\"}");
        replyMenu(activity).findViewById(R.id.btn_content_reply_report).performClick();
        // The report form is itself a dialog shown after the menu, so the latest dialog is now the
        // form.
        Dialog report = ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.et_report_content)).setText("广告");
        report.findViewById(R.id.btn_report_confirm).performClick();
        waitFor(() -> backend.last("/api/report") != null);
        assertEquals("320", backend.last("/api/report").fields.get("pid"));
        // pid is the reply's (320) and fid is the post's plate (5).
        assertEquals("5", backend.last("/api/report").fields.get("fid"));
        assertEquals("广告", backend.last("/api/report").fields.get("message"));
    }

    @Test
    public void newestOrderReloadsTheReplies() {
        ContentDetailNewActivity activity = open();
        // Requests from opening are dropped, so the next /api/forum/detail request seen is the one
        // the order button sends, carrying o=timedown.
        backend.clear();
        activity.findViewById(R.id.rb_newest_reply_list).performClick();
        waitFor(() -> backend.last("/api/forum/detail") != null);
        assertEquals("timedown", backend.last("/api/forum/detail").fields.get("o"));
    }

    @Test
    public void likeTabListsTheUsersWhoLiked() {
        backend.answer("/api/like/index", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":[{\"uid\":\"12\","
                + "\"username\":\"点赞者\",\"likeNum\":\"4\",\"grouptitle\":\"Lv2\",\"mutual\":\"3\",\"avatar\":\"\"}]}");
        ContentDetailNewActivity activity = open();
        RecyclerView rv = activity.findViewById(R.id.rv_thumb_up_list);
        waitFor(() -> rv.getChildCount() > 0);
        // The expected label pairs the text prefix with likeNum (4), not with mutual (3).
        assertTrue(texts(rv).toString(), texts(rv).containsAll(java.util.Arrays.asList("点赞者", "粉丝 4")));
    }

    @Test
    public void detailErrorShowsTheServerMessage() {
        backend.answer("/api/forum/detail", "{\"errnum\":\"E30001\",\"errmsg\":\"帖子不存在\"}");
        // Built directly rather than through openDetail, because openDetail waits for reply rows
        // that an error answer never produces.
        Robolectric.buildActivity(ContentDetailNewActivity.class, new Intent().putExtra("tid", "99")).setup();
        waitFor(() -> toasted("帖子不存在"));
    }

    @Test
    public void expiredSessionOnTheDetailOpensTheLogin() {
        backend.answer("/api/forum/detail", "{\"errnum\":\"E00001\",\"errmsg\":\"请先登录\"}");
        ContentDetailNewActivity activity = Robolectric.buildActivity(ContentDetailNewActivity.class, new Intent().putExtra("tid", "99")).setup().get();
        waitFor(() -> toasted("请先登录"));
        // Besides the toast, errnum E00001 must start LoginActivity.
        assertNotNull(next(activity, LoginActivity.class));
    }
}
