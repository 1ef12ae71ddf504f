/*
 * Tests the share sheet opened from three places: a post's detail, a feed row and a bounty detail.
 * It also tests the report dialog that the sheet opens. detailSheet starts
 * ContentDetailNewActivity for post 31 and opens its sheet from the share icon. report taps the
 * report entry and fills in the reason. Each test then checks what one sheet entry sends to the
 * backend, what it toasts, whether the dialog closes, and which entries the sheet shows for this
 * user and post.
 */
package zxlt.com.zxlt.mvp.uitls;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.LaunchKit;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.ContentDetailNewActivity;
import zxlt.com.zxlt.mvp.ui.activity.main.MainActivity;
import zxlt.com.zxlt.mvp.ui.activity.publish.NewPublishActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail.RewardDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.enableClicks;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.layOut;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.openHome;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.post;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.toasted;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.withText;

/** The share sheet and its report dialog, opened from a post's detail and from a feed row. */
public class ShareWeiXinUtilTest extends AppTestBase {

    /**
     * Detail answer for post 31, pid 310, fid 5 in the plate "本地" by author 8. The isedit value is
     * spliced in so tests can choose whether the post counts as editable.
     */
    private static String detail(String isedit) {
        return "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":[{\"tid\":\"31\",\"pid\":\"310\",\"fid\":\"5\","
                + "\"forumname\":\"本地\",\"subject\":\"周末去哪儿\",\"message\":\"西湖边走走\",\"closed\":\"0\",\"thread_type\":\"0\","
                + "\"author\":\"老王\",\"authorid\":\"8\",\"authoravatar\":\"\",\"dateline\":\"1小时前\",\"fans\":\"2\",\"grouptitle\":\"Lv1\","
                + "\"mutual\":\"3\",\"views\":\"12\",\"replies\":\"0\",\"liketimes\":\"1\",\"likestatus\":\"0\",\"sharetimes\":\"0\","
                + "\"status\":\"0\",\"attachtype\":\"0\",\"attach\":[],\"img\":[],\"mei\":[],\"rewardList\":[],\"supplement\":[],"
                + "\"vote\":[],\"reply\":[],\"selfReply\":[],\"total\":\"0\",\"isDel\":\"0\",\"isedit\":\"" + isedit + "\",\"anonymous\":\"0\","
                + "\"typeid\":\"9\",\"typename\":\"美食\",\"shareurl\":\"http://s.example/t?tid=31\",\"shareImg\":\"\","
                + "\"shoppingStatus\":\"0\",\"shoppingNum\":\"0\",\"whoLooksKey\":\"0\",\"isVote\":\"0\"}]}";
    }

    /**
     * Kept so ownEditablePostOpensTheEditor can read the intent that the detail screen started.
     */
    private ContentDetailNewActivity activity;

    /** The post's detail as the feed opens it, with its share sheet opened from the title bar. */
    private Dialog detailSheet(String isedit) {
        enableClicks();
        // As WelComeActivity stores them at the start; the report sends them.
        SharedPrefsUtil.setStringPreference(RuntimeEnvironment.getApplication(), "android_id", "a1");
        SharedPrefsUtil.setStringPreference(RuntimeEnvironment.getApplication(), "ver", "2.0");
        backend.answer("/api/forum/detail", detail(isedit));
        // The extras match the post in the detail answer, with uid 8 as the author.
        activity = Robolectric.buildActivity(ContentDetailNewActivity.class,
                new Intent().putExtra("tid", "31").putExtra("pid", "310").putExtra("uid", "8").putExtra("fid", "5")).setup().get();
        // the reply tab exists once the post's answer came
        waitFor(() -> activity.findViewById(R.id.rv_reply_list) != null);
        // The title bar's share icon opens the sheet, which is then the latest dialog.
        activity.findViewById(R.id.iv_share_detail_activity).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Taps report in the sheet, types the reason in the report dialog and returns the dialog. */
    private static Dialog report(Dialog sheet, String reason) {
        sheet.findViewById(R.id.tv_share_report).performClick();
        // The report dialog is now the latest dialog, above the sheet.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_content)).setText(reason);
        return dialog;
    }

    @Test
    public void copyPutsThePostTextOnTheClipboard() {
        Dialog sheet = detailSheet("0");
        // Copy puts the post's message "西湖边走走" on the clipboard, toasts success and closes the
        // sheet.
        sheet.findViewById(R.id.tv_share_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("西湖边走走", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(toasted("复制成功"));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void collectSendsThePostAndShowsSuccess() {
        backend.answer("/api/faorite/edit", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\"}");
        detailSheet("0").findViewById(R.id.tv_share_collect).performClick();
        waitFor(() -> toasted("收藏成功"));
        // Collecting sends the post's tid with op "add".
        assertEquals("31", backend.last("/api/faorite/edit").fields.get("tid"));
        assertEquals("add", backend.last("/api/faorite/edit").fields.get("op"));
    }

    @Test
    public void collectErrorShowsTheServerMessage() {
        backend.answer("/api/faorite/edit", "{\"errnum\":\"E40001\",\"errmsg\":\"已收藏过\"}");
        detailSheet("0").findViewById(R.id.tv_share_collect).performClick();
        // A failed collect toasts the server's errmsg instead of the success text.
        waitFor(() -> toasted("已收藏过"));
    }

    @Test
    public void reportSendsTheReasonForThePost() {
        backend.answer("/api/report", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\"}");
        // The reason is padded with spaces; the request below must carry it trimmed to "广告".
        Dialog dialog = report(detailSheet("0"), "  广告  ");
        // Here dialog_no sends the report; the cancel test uses dialog_yes.
        dialog.findViewById(R.id.dialog_no).performClick();
        waitFor(() -> backend.last("/api/report") != null);
        waitFor(() -> toasted("举报成功"));
        assertEquals("310", backend.last("/api/report").fields.get("pid"));
        assertEquals("5", backend.last("/api/report").fields.get("fid"));
        assertEquals("广告", backend.last("/api/report").fields.get("message"));
        // The report dialog closes after sending.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancellingTheReportSendsNothing() {
        Dialog dialog = report(detailSheet("0"), "广告");
        dialog.findViewById(R.id.dialog_yes).performClick();
        // Settling gives any request time to start before the test checks that none was recorded.
        settle();
        assertFalse(dialog.isShowing());
        assertNull(backend.last("/api/report"));
    }

    @Test
    public void ownEditablePostOpensTheEditor() {
        // The logged-in user and onlyUid are both 8, the post's authorid. Together with isedit "1"
        // this makes the edit entry visible.
        LaunchKit.login("8");
        SharedPrefsUtil.setStringPreference(RuntimeEnvironment.getApplication(), "onlyUid", "8");
        View edit = detailSheet("1").findViewById(R.id.tv_content_edit);
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.performClick();
        // The editor gets the post's ids, the isEdit flag, the plate name and the subject.
        Intent editor = LaunchKit.nextStarted(activity);
        assertEquals(NewPublishActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("31", editor.getStringExtra("tid"));
        assertEquals("310", editor.getStringExtra("pid"));
        assertTrue(editor.getBooleanExtra("isEdit", false));
        assertEquals("本地", editor.getStringExtra("plateName"));
        assertEquals("周末去哪儿", editor.getStringExtra("subject"));
    }

    @Test
    public void othersPostHasNoEdit() {
        LaunchKit.login("7");
        SharedPrefsUtil.setStringPreference(RuntimeEnvironment.getApplication(), "onlyUid", "8");
        // With isedit "1" but a logged-in user 7 who is not the author, the edit entry stays
        // hidden.
        assertEquals(View.GONE, detailSheet("1").findViewById(R.id.tv_content_edit).getVisibility());
    }

    @Test
    public void bountyShareToAFriendTellsTheServerAndKeepsTheSharer() {
        LaunchKit.login("7");
        // The bounty's shareurl carries bean=b1 and shareUid=7 in its query; the assertions at the
        // end expect these same values to be stored.
        backend.answer("/api/shang/detail", "{\"errnum\":\"E00000\",\"data\":{\"buttonStatus\":\"0\",\"cancelOrder\":\"0\",\"isedit\":\"0\","
                + "\"markup\":\"0\",\"userType\":\"2\",\"weChat\":\"1\",\"supplement\":[],\"supplementShow\":\"0\","
                + "\"grabOrder\":{\"shield\":\"0\",\"total\":\"0\",\"list\":[]},\"statistics\":{\"complete\":\"0\",\"processing\":\"0\",\"flee\":\"0\"},"
                + "\"thread\":{\"tid\":\"10000031\",\"subject\":\"做个海报\",\"money\":\"50\",\"type_name\":\"平面设计\",\"authorid\":\"9\",\"author\":\"阿明\","
                + "\"shareurl\":\"http://s.example/r?bean=b1&shareUid=7\",\"message\":[]}}}")
                .answer("/api/shang/reply", "{\"errnum\":\"E00000\",\"data\":{\"list\":[],\"total\":\"0\"}}")
                .answer("/api/shang/share", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\"}");
        enableClicks();
        RewardDetailActivity reward = Robolectric.buildActivity(RewardDetailActivity.class, new Intent().putExtra("tid", "10000031")).setup().get();
        waitFor(() -> backend.last("/api/shang/detail") != null);
        // Waiting for the detail request and then settling makes sure its answer is applied before
        // the share icon is tapped.
        settle();
        reward.findViewById(R.id.iv_share_reward_detail_activity).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The bounty's sheet hides the report entry.
        assertEquals(View.GONE, sheet.findViewById(R.id.tv_share_report).getVisibility());
        sheet.findViewById(R.id.tv_share_friend).performClick();
        waitFor(() -> backend.last("/api/shang/share") != null);
        // Sharing to a friend tells /api/shang/share which bounty was shared.
        assertEquals("10000031", backend.last("/api/shang/share").fields.get("tid"));
        // After the share, SPUtils holds shareUid "7" and bean "b1", matching the shareurl's
        // query, and the sheet is closed.
        assertEquals("7", com.blankj.utilcode.util.SPUtils.getInstance().getString("shareUid"));
        assertEquals("b1", com.blankj.utilcode.util.SPUtils.getInstance().getString("bean"));
        assertFalse(sheet.isShowing());
    }

    /** The feed row of the home tab that holds the subject. */
    private static View feedRow(MainActivity activity, String subject) {
        RecyclerView rv = activity.findViewById(R.id.recycle_view_show);
        // Lays out the home feed each round until the subject's text view exists, then climbs to
        // the row that is the list's direct child.
        waitFor(() -> {
            layOut(rv);
            return withText(rv, subject) != null;
        });
        View view = withText(rv, subject);
        while (view.getParent() != rv) view = (View) view.getParent();
        return view;
    }

    @Test
    public void feedRowShareReportsThePost() {
        backend.answer("/api/index", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":[" + post("31", "周末去哪儿") + "]}");
        backend.answer("/api/report", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\"}");
        MainActivity activity = openHome(backend, "", "");
        feedRow(activity, "周末去哪儿").findViewById(R.id.rl_ry_share_num).performClick();
        // A sheet opened from a feed row never offers edit.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.tv_content_edit).getVisibility());
        report(ShadowDialog.getLatestDialog(), "引战").findViewById(R.id.dialog_no).performClick();
        waitFor(() -> backend.last("/api/report") != null);
        // The report from a feed row sends that row's pid 310 and fid 5, plus the typed reason.
        assertEquals("310", backend.last("/api/report").fields.get("pid"));
        assertEquals("5", backend.last("/api/report").fields.get("fid"));
        assertEquals("引战", backend.last("/api/report").fields.get("message"));
    }

    @Test
    public void feedRowWithoutPidCannotBeReported() {
        // The same row with its pid field removed.
        backend.answer("/api/index", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":["
                + post("31", "周末去哪儿").replace("\"pid\":\"310\",", "") + "]}");
        MainActivity activity = openHome(backend, "", "");
        feedRow(activity, "周末去哪儿").findViewById(R.id.rl_ry_share_num).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_share_report).performClick();
        // Without a pid, report only toasts "pid为空". The sheet stays open and no report dialog is
        // opened above it.
        assertTrue(toasted("pid为空"));
        assertTrue(sheet.isShowing());
        assertEquals(sheet, ShadowDialog.getLatestDialog());
    }
}
