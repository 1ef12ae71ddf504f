/*
 * Tests MerchantDetailActivity, which loads a service post through the yellow detail call and
 * lists it in mDelegationAdapter. For the answer detail builds there are three rows: the post, a
 * row with the order and management links, and the one reply. Replies go through the addreply
 * call, whether typed in the bottom box, returned by ReplyDialogActivity, or sent from
 * YellowReplyImgActivityNew after a permit check. That editor's result code 99 makes the activity
 * load the detail again. The static helpers build the answer, log in with a token, open the
 * activity and lay out its list.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.detail;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackendStandIn;
import zxlt.com.zxlt.CleanStateTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.ReplyDialogActivity;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.discuss.YellowDiscussActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.reply.YellowReplyImgActivityNew;
import zxlt.com.zxlt.mvp.ui.activity.merchant.manage.MerchantManagerActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.publish.MerchantPublishActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A merchant's service post, opened as ServicesActivity opens it: MerchantDetailActivity.start(tid, uid, "", "", false). */
public class MerchantDetailActivityTest extends CleanStateTestBase {

    /**
     * The errmsg of this answer is what the reply tests see toasted.
     */
    static final String OK = "{\"errnum\":\"E00000\",\"errmsg\":\"回复成功\"}";

    /** The post as api/yellow/detail answers it; isedit "1" and choice "1" when it is the user's own. */
    public static String detail(String own, String closed) {
        // own fills isedit and choice on the post and isedit on its single reply (pid 620, author
        // id 9); closed fills the post's closed flag. Since authorid 31 matches the uid in open's
        // intent, detail("1", "0") is the owner's view of an open post.
        return "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":[{\"tid\":\"601\",\"pid\":\"6010\",\"fid\":\"0\","
                + "\"forumname\":\"黄页\",\"subject\":\"上门保洁\",\"message\":\"两小时起\",\"closed\":\"" + closed + "\","
                + "\"thread_type\":\"0\",\"company\":\"introduction\",\"author\":\"洁净家政\",\"authorid\":\"31\",\"authoravatar\":\"\","
                + "\"dateline\":\"1小时前\",\"fans\":\"2\",\"grouptitle\":\"Lv1\",\"mutual\":\"3\",\"views\":\"12\",\"replies\":\"1\","
                + "\"liketimes\":\"1\",\"likestatus\":\"0\",\"sharetimes\":\"0\",\"status\":\"0\",\"attachtype\":\"0\",\"attach\":[],"
                + "\"img\":[],\"mei\":[],\"rewardList\":[],\"supplement\":[],\"isedit\":\"" + own + "\",\"choice\":\"" + own + "\","
                + "\"total\":\"2\",\"reply_unread\":\"1\",\"child_reply_unread\":\"1\",\"reply\":[{\"pid\":\"620\",\"tid\":\"601\","
                + "\"author\":\"小张\",\"authorid\":\"9\",\"message\":\"价格实惠\",\"dateline\":\"刚刚\",\"fans\":\"1\","
                + "\"grouptitle\":\"Lv1\",\"attach\":[],\"img\":[],\"liketimes\":\"0\",\"likestatus\":\"0\",\"replies\":\"0\",\"sub\":[],\"isedit\":\"" + own + "\"}]}]}";
    }

    public static void loginWithToken(String uid) {
        // The token is stored as "t" plus the uid, e.g. "t7". commit writes synchronously, so the
        // activity built next already sees it.
        login(uid);
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("token", "t" + uid).commit();
    }

    public static RecyclerView list(MerchantDetailActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.recycler_view_content_detail);
        // The list is measured and laid out at 1080 by 5000 pixels so that getChildAt returns
        // bound rows; the height leaves room for every row these answers produce.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    public static MerchantDetailActivity open(BackendStandIn backend, String json) {
        backend.answer("/api/yellow/detail", json);
        Intent intent = new Intent().putExtra("tid", "601").putExtra("uid", "31").putExtra("fid", "")
                .putExtra("videoPlayPathNew", "").putExtra("isIntro", false);
        MerchantDetailActivity activity = Robolectric.buildActivity(MerchantDetailActivity.class, intent).setup().get();
        // Three items means the answer was handled: post, order row and the one reply.
        waitFor(() -> activity.mDelegationAdapter.getItemCount() == 3);
        return activity;
    }

    @Test
    public void postShowsWithItsRepliesAndATypedReplyIsSent() {
        loginWithToken("7");
        MerchantDetailActivity activity = open(backend, detail("0", "0"));
        // The detail call carries company "introduction" and the intent's tid; the reply, like,
        // delete and thread actions below carry the same company.
        assertEquals("introduction", backend.last("/api/yellow/detail").fields.get("company"));
        assertEquals("601", backend.last("/api/yellow/detail").fields.get("tid"));
        assertTrue(texts(list(activity)).toString(), texts(list(activity)).containsAll(java.util.Arrays.asList("上门保洁", "洁净家政", "价格实惠")));
        backend.answer("/api/company/addreply", OK);
        EditText box = activity.findViewById(R.id.et_content_reply);
        box.setText("什么时候有空");
        // IME_ACTION_SEND is how a keyboard send reaches the activity. The toast of the answer's
        // errmsg marks the reply as answered.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> toasted("回复成功"));
        assertEquals("什么时候有空", backend.last("/api/company/addreply").fields.get("message"));
        assertEquals("601", backend.last("/api/company/addreply").fields.get("tid"));
        assertEquals("introduction", backend.last("/api/company/addreply").fields.get("company"));
    }

    @Test
    public void replyWithAHiddenSubReplyByTheAuthorShowsItsName() {
        // Swaps the reply's empty sub list for one sub-reply by the post author with status "1",
        // and sets its replies count to "1". Row 2 must then show that sub-reply's author name and
        // the coupon_popup3 view.
        String json = detail("0", "0").replace("\"replies\":\"0\",\"sub\":[]",
                "\"replies\":\"1\",\"sub\":[{\"author\":\"小李\",\"isAuthor\":\"1\",\"message\":\"已隐藏\",\"status\":\"1\"}]");
        MerchantDetailActivity activity = open(backend, json);
        View row = list(activity).getChildAt(2);
        assertEquals("小李", ((android.widget.TextView) row.findViewById(R.id.tv_reply_item_one)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.coupon_popup3).getVisibility());
    }

    @Test
    public void textPostShowsNoVideoPlayer() {
        MerchantDetailActivity activity = open(backend, detail("0", "0"));
        // isShown is false if the player or any ancestor is not visible, so the check holds
        // however the row hides it.
        assertFalse(list(activity).getChildAt(0).findViewById(R.id.JZ_videoPlayer).isShown());
    }

    @Test
    public void emptyReplyIsRefused() {
        loginWithToken("7");
        MerchantDetailActivity activity = open(backend, detail("0", "0"));
        EditText box = activity.findViewById(R.id.et_content_reply);
        // Whitespace only counts as empty: the refusal toast is immediate, with no wait, and no
        // addreply call is made.
        box.setText("  ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertTrue(toasted("请输入回复内容"));
        assertNull(backend.last("/api/company/addreply"));
    }

    @Test
    public void replyRefusedForLoginOpensLogin() {
        loginWithToken("7");
        MerchantDetailActivity activity = open(backend, detail("0", "0"));
        backend.answer("/api/company/addreply", "{\"errnum\":\"E00001\",\"errmsg\":\"请重新登录\"}");
        EditText box = activity.findViewById(R.id.et_content_reply);
        box.setText("在吗");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> toasted("请重新登录"));
        // An addreply error answer is toasted and starts LoginActivity from the activity.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void imageReplyIsSentFromItsEditorAndTheDetailReloads() {
        loginWithToken("7");
        MerchantDetailActivity activity = open(backend, detail("0", "0"));
        backend.answer("/api/permit/publish", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":{\"allow\":1,\"message\":\"\"}}");
        backend.answer("/api/company/addreply", OK);
        click(activity.findViewById(R.id.iv_content_reply_add));
        // The reply editor opens only after the permit call, sent with type "3", allows it, so the
        // test waits for the start.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(YellowReplyImgActivityNew.class.getName(), next.getComponent().getClassName());
        assertEquals("3", backend.last("/api/permit/publish").fields.get("type"));
        // The editor is built from the started intent, which gives its reply the post's tid and
        // company.
        YellowReplyImgActivityNew reply = Robolectric.buildActivity(YellowReplyImgActivityNew.class, next).setup().get();
        ((EditText) reply.findViewById(R.id.rl_et_content_new)).setText("有发票吗");
        click(reply.findViewById(R.id.rl_bt_reply_new));
        waitFor(reply::isFinishing);
        assertEquals(99, shadowOf(reply).getResultCode());
        BackendStandIn.Recorded sent = backend.last("/api/company/addreply");
        assertEquals("有发票吗", sent.fields.get("message"));
        assertEquals("601", sent.fields.get("tid"));
        assertEquals("introduction", sent.fields.get("company"));
        assertEquals("0", sent.fields.get("isanonymous"));
        // Clearing the recorded requests makes the next detail request the reload caused by
        // handing result 99 back, not the first load.
        backend.clear();
        shadowOf(activity).receiveResult(next, 99, new Intent());
        waitFor(() -> backend.last("/api/yellow/detail") != null);
    }

    @Test
    public void postedReplyShowsOnceInTheReloadedList() {
        loginWithToken("7");
        MerchantDetailActivity activity = open(backend, detail("0", "0"));
        // The reload answer puts a new reply, pid 621, ahead of the old one. The list must grow
        // from three items to four, so the posted reply shows exactly once.
        backend.answer("/api/yellow/detail", detail("0", "0").replace("\"reply\":[{", "\"reply\":[{\"pid\":\"621\","
                + "\"tid\":\"601\",\"author\":\"小李\",\"authorid\":\"7\",\"message\":\"有发票吗\",\"dateline\":\"刚刚\","
                + "\"fans\":\"0\",\"grouptitle\":\"Lv1\",\"attach\":[],\"img\":[],\"liketimes\":\"0\",\"likestatus\":\"0\","
                + "\"replies\":\"0\",\"sub\":[],\"isedit\":\"1\"},{"));
        backend.answer("/api/permit/publish", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":{\"allow\":1,\"message\":\"\"}}");
        click(activity.findViewById(R.id.iv_content_reply_add));
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, 99, new Intent());
        waitFor(() -> activity.mDelegationAdapter.getItemCount() != 3);
        assertEquals(4, activity.mDelegationAdapter.getItemCount());
    }

    @Test
    public void imageReplyWithoutContentIsRefused() {
        loginWithToken("7");
        MerchantDetailActivity activity = open(backend, detail("0", "0"));
        backend.answer("/api/permit/publish", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":{\"allow\":1,\"message\":\"\"}}");
        click(activity.findViewById(R.id.iv_content_reply_add));
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        YellowReplyImgActivityNew reply = Robolectric.buildActivity(YellowReplyImgActivityNew.class,
                shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        click(reply.findViewById(R.id.rl_bt_reply_new));
        // An empty editor is refused at once with a toast, and no addreply call is made.
        assertTrue(toasted("回复没有内容"));
        assertNull(backend.last("/api/company/addreply"));
    }

    @Test
    public void replyNotPermittedShowsTheReason() {
        loginWithToken("7");
        MerchantDetailActivity activity = open(backend, detail("0", "0"));
        backend.answer("/api/permit/publish", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":{\"allow\":0,\"message\":\"等级不足\"}}");
        click(activity.findViewById(R.id.iv_content_reply_add));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // allow 0 puts the permit answer's message in a dialog, and no editor is started.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("等级不足"));
        assertNull(shadowOf(activity).peekNextStartedActivityForResult());
    }

    @Test
    public void closedPostTakesNoReply() {
        loginWithToken("7");
        MerchantDetailActivity activity = open(backend, detail("0", "1"));
        click(activity.findViewById(R.id.iv_content_reply_add));
        // A closed post is refused before any permit call, with an immediate toast.
        assertTrue(toasted("该主题已被管理员关闭，暂时不接受新回复"));
        assertNull(backend.last("/api/permit/publish"));
    }

    @Test
    public void tappingAReplyOpensItsThread() {
        loginWithToken("7");
        MerchantDetailActivity activity = open(backend, detail("0", "0"));
        RecyclerView rv = list(activity);
        click(rv.getChildAt(2).findViewById(R.id.ll_reply_item_user_reply_content));
        // Tapping a reply row starts YellowDiscussActivity with the reply's pid, the post's tid
        // and closed flag, and the company as type.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(YellowDiscussActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("620", next.getStringExtra("pid"));
        assertEquals("601", next.getStringExtra("tid"));
        assertEquals("introduction", next.getStringExtra("type"));
        assertEquals("0", next.getStringExtra("closed"));
    }

    @Test
    public void ownerDeletesThePost() {
        loginWithToken("31");
        MerchantDetailActivity activity = open(backend, detail("1", "0"));
        backend.answer("/api/company/del", "{\"errnum\":\"E00000\",\"errmsg\":\"删除成功\"}");
        click(list(activity).getChildAt(0).findViewById(R.id.tv_delete_function));
        // Delete asks first; in this flow the action goes ahead through the dialog_no button.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_no));
        waitFor(activity::isFinishing);
        assertEquals("601", backend.last("/api/company/del").fields.get("tid"));
        assertEquals("introduction", backend.last("/api/company/del").fields.get("company"));
        assertTrue(toasted("删除成功"));
    }

    @Test
    public void refusedDeleteKeepsThePost() {
        loginWithToken("31");
        MerchantDetailActivity activity = open(backend, detail("1", "0"));
        // A refused delete is toasted and the activity stays open.
        backend.answer("/api/company/del", "{\"errnum\":\"E00002\",\"errmsg\":\"无权删除\"}");
        click(list(activity).getChildAt(0).findViewById(R.id.tv_delete_function));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_no));
        waitFor(() -> toasted("无权删除"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void ownerOpensEditAndReplyManagement() {
        loginWithToken("31");
        MerchantDetailActivity activity = open(backend, detail("1", "0"));
        RecyclerView rv = list(activity);
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.tv_content_detail_edit).getVisibility());
        click(rv.getChildAt(0).findViewById(R.id.tv_content_detail_edit));
        // Edit and management are started through the application context, so they are read from
        // the application's queue, not the activity's.
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MerchantPublishActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("isModify", false));
        assertEquals("601", edit.getStringExtra("tid"));
        click(list(activity).getChildAt(1).findViewById(R.id.layout_manager_navigation));
        Intent manage = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MerchantManagerActivity.class.getName(), manage.getComponent().getClassName());
        assertEquals("introduction", manage.getStringExtra("type"));
        // Management gets the company as type and parentNumber "1".
        assertEquals("1", manage.getStringExtra("parentNumber"));
    }

    @Test
    public void missingPostIsToasted() {
        backend.answer("/api/yellow/detail", "{\"errnum\":\"E30001\",\"errmsg\":\"帖子不存在\"}");
        // Only a tid is given; the detail call's error answer is toasted.
        Robolectric.buildActivity(MerchantDetailActivity.class, new Intent().putExtra("tid", "9")).setup();
        waitFor(() -> toasted("帖子不存在"));
    }

    @Test
    public void editingOwnReplySendsTheEdit() {
        // User 9 wrote the reply, and own "1" makes the reply row offer its edit button.
        loginWithToken("9");
        MerchantDetailActivity activity = open(backend, detail("1", "0"));
        click(list(activity).getChildAt(2).findViewById(R.id.tv_reply_item_edit));
        Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
        YellowReplyImgActivityNew reply = Robolectric.buildActivity(YellowReplyImgActivityNew.class, next).setup().get();
        EditText text = reply.findViewById(R.id.rl_et_content_new);
        // The editor opens prefilled with the reply's text, and its send goes to the editreply
        // call with the reply's pid.
        assertEquals("价格实惠", text.getText().toString());
        backend.answer("/api/company/editreply", "{\"errnum\":\"E00000\",\"errmsg\":\"修改成功\"}");
        text.setText("价格实惠，推荐");
        click(reply.findViewById(R.id.rl_bt_reply_new));
        waitFor(reply::isFinishing);
        BackendStandIn.Recorded sent = backend.last("/api/company/editreply");
        assertEquals("620", sent.fields.get("pid"));
        assertEquals("价格实惠，推荐", sent.fields.get("message"));
        assertEquals("introduction", sent.fields.get("company"));
    }

    @Test
    public void newestOrderAsksForTheRepliesAgain() {
        MerchantDetailActivity activity = open(backend, detail("0", "0"));
        backend.clear();
        click(list(activity).getChildAt(1).findViewById(R.id.ll_one_low_layout));
        waitFor(() -> backend.last("/api/yellow/detail") != null);
        // The order link in row 1 asks for the detail again with o "timedown"; with the same
        // answer the list returns to three items.
        assertEquals("timedown", backend.last("/api/yellow/detail").fields.get("o"));
        waitFor(() -> activity.mDelegationAdapter.getItemCount() == 3);
    }

    @Test
    public void replyBoxSendsWhatItsDialogReturns() {
        loginWithToken("7");
        MerchantDetailActivity activity = open(backend, detail("0", "0"));
        backend.answer("/api/company/addreply", OK);
        click(activity.findViewById(R.id.tv_reply_detail_activity));
        Intent dialog = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ReplyDialogActivity.class.getName(), dialog.getComponent().getClassName());
        // ReplyDialogActivity hands back its text as replyContent with isSend true; on RESULT_OK
        // the activity sends it through addreply.
        shadowOf(activity).receiveResult(dialog, android.app.Activity.RESULT_OK,
                new Intent().putExtra("isSend", true).putExtra("replyContent", "已预约"));
        waitFor(() -> backend.last("/api/company/addreply") != null);
        assertEquals("已预约", backend.last("/api/company/addreply").fields.get("message"));
    }

    @Test
    public void likingThePostIsSent() {
        loginWithToken("7");
        MerchantDetailActivity activity = open(backend, detail("0", "0"));
        backend.answer("/api/company/like", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\"}");
        click(activity.findViewById(R.id.layout_like_click_detail_activity));
        waitFor(() -> backend.last("/api/company/like") != null);
        // A like goes out with op "add", type "tid" and the company.
        assertEquals("add", backend.last("/api/company/like").fields.get("op"));
        assertEquals("tid", backend.last("/api/company/like").fields.get("type"));
        assertEquals("introduction", backend.last("/api/company/like").fields.get("company"));
    }
}
