/*
 * Tests the reply thread under one reply of a merchant post. thread() builds the api/yellow/reply
 * answer, open() launches the screen with the extras the merchant detail screen passes, and list()
 * lays out the rows before they are read. Each test signs in as a viewer where needed, drives the
 * send box, the plus button or a row control, and checks the recorded request fields, toasts and
 * started screens. openEditor answers the publish permit check and returns the intent it leads to.
 * The choice flag and the signed-in uid together decide which owner controls show.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.detail.discuss;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import standin.backend.BackendStandIn;
import zxlt.com.zxlt.CleanStateTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.MerchantDetailActivityTest;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.doublereply.YellowDoubleReplyActivity;
import zxlt.com.zxlt.mvp.ui.activity.search.searchforum.SearchForumActivityTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The thread under one reply of a merchant post, opened as MerchantDetailActivity opens it. */
public class YellowDiscussActivityTest extends CleanStateTestBase {

    /** The reply and its sub-replies as api/yellow/reply answers them; choice "1" when the post is the user's own. */
    public static String thread(String choice) {
        // Reply 620 by user 9 with one sub-reply, 630, by the merchant user 31, which has isAuthor
        // 1 and isedit 1. The list therefore holds two rows: the reply, then its sub-reply.
        return "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":{\"authorid\":\"9\",\"liketimes\":\"0\",\"message\":\"价格实惠\","
                + "\"replies\":\"1\",\"author\":\"小张\",\"avatar\":\"\",\"dateline\":\"刚刚\",\"fans\":\"1\",\"grouptitle\":\"Lv1\","
                + "\"img\":[],\"likestatus\":0,\"pid\":\"620\",\"status\":\"0\",\"subject\":\"上门保洁\",\"tid\":\"601\",\"attach\":[],"
                + "\"choice\":\"" + choice + "\",\"isAuthor\":\"0\",\"sub\":[{\"anonymous\":\"0\",\"author\":\"洁净家政\",\"authorid\":\"31\","
                + "\"avatar\":\"\",\"dateline\":\"刚刚\",\"grouptitle\":\"Lv1\",\"isAuthor\":\"1\",\"isDel\":\"0\",\"isedit\":\"1\","
                + "\"likestatus\":0,\"liketimes\":\"0\",\"message\":\"欢迎预约\",\"pfid\":\"620\",\"pid\":\"630\",\"replies\":\"0\","
                + "\"status\":\"0\",\"useip\":\"\"}]}}";
    }

    public static YellowDiscussActivity open(BackendStandIn backend, String json, String closed) {
        // Queued before setup, because the screen asks for the thread while it is created.
        backend.answer("/api/yellow/reply", json);
        // type becomes the company field of the request, as the first test checks; closed is
        // passed through as given, "1" for a closed thread.
        Intent intent = new Intent().putExtra("fans", "1").putExtra("tid", "601").putExtra("pid", "620").putExtra("fid", "0")
                .putExtra("type", "introduction").putExtra("closed", closed).putStringArrayListExtra("imgs", new ArrayList<>());
        YellowDiscussActivity activity = Robolectric.buildActivity(YellowDiscussActivity.class, intent).setup().get();
        // initData and onStart each ask for the thread: both answers are let in, so neither rebinds the rows later
        waitFor(() -> list(activity).getAdapter().getItemCount() == 2
                && backend.count("/api/yellow/reply") == 2);
        // Lets the second answer's rebinding finish before tests read or click rows.
        settle();
        return activity;
    }

    public static RecyclerView list(YellowDiscussActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.discuss_recycler_view_discuss);
        // Measures and lays out at a fixed 1080x1920, because rows are only created once the list
        // has a size; getChildAt depends on this.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /** The permit check that the plus button runs, answered "allowed", and the editor it opens. */
    public static Intent openEditor(BackendStandIn backend, YellowDiscussActivity activity) {
        // allow 1 with an empty message lets the plus button go on to the editor.
        backend.answer("/api/permit/publish", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":{\"allow\":1,\"message\":\"\"}}");
        click(activity.findViewById(R.id.iv_content_reply_add));
        // The editor opens only after the permit answer arrives, so the test waits for a started
        // activity.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    @Test
    public void threadShowsAndATypedReplyGoesUnderIt() {
        MerchantDetailActivityTest.loginWithToken("7");
        YellowDiscussActivity activity = open(backend, thread("0"), "0");
        BackendStandIn.Recorded asked = backend.last("/api/yellow/reply");
        // The thread is asked for by the reply's pid 620, not the post tid 601.
        assertEquals("620", asked.fields.get("pid"));
        assertEquals("introduction", asked.fields.get("company"));
        assertTrue(texts(list(activity)).toString(), texts(list(activity)).containsAll(java.util.Arrays.asList("价格实惠", "欢迎预约")));
        backend.answer("/api/company/addreply", "{\"errnum\":\"E00000\",\"errmsg\":\"回复成功\"}");
        EditText box = activity.findViewById(R.id.et_content_reply);
        box.setText("周末可以吗");
        // The send action on the keyboard posts the reply; there is no separate send button.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> toasted("回复成功"));
        BackendStandIn.Recorded sent = backend.last("/api/company/addreply");
        assertEquals("周末可以吗", sent.fields.get("message"));
        // A typed reply goes under reply 620 as its pfid.
        assertEquals("620", sent.fields.get("pfid"));
        assertEquals("601", sent.fields.get("tid"));
    }

    @Test
    public void plusOpensTheReplyEditorWithTheDraft() {
        MerchantDetailActivityTest.loginWithToken("7");
        YellowDiscussActivity activity = open(backend, thread("0"), "0");
        ((EditText) activity.findViewById(R.id.et_content_reply)).setText("草稿");
        Intent next = openEditor(backend, activity);
        assertEquals(YellowDoubleReplyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("send", next.getStringExtra("tag"));
        // The typed text is carried into the editor as messageNew, tagged "send" for a new reply.
        assertEquals("草稿", next.getStringExtra("messageNew"));
        assertEquals("620", next.getStringExtra("pid"));
        // isReply 2 marks the permit check as one for a sub-reply.
        assertEquals("2", backend.last("/api/permit/publish").fields.get("isReply"));
    }

    @Test
    public void closedThreadTakesNoReply() {
        MerchantDetailActivityTest.loginWithToken("7");
        YellowDiscussActivity activity = open(backend, thread("0"), "1");
        click(activity.findViewById(R.id.iv_content_reply_add));
        assertTrue(toasted("该主题已被管理员关闭，暂时不接受新回复"));
        // A closed thread is refused locally, before any permit request goes out.
        assertNull(backend.last("/api/permit/publish"));
    }

    @Test
    public void ownerHidesASubReply() {
        // Signs in as user 31, and choice "1" marks the post as the viewer's own, which shows the
        // cancel-choice control on row 1.
        MerchantDetailActivityTest.loginWithToken("31");
        YellowDiscussActivity activity = open(backend, thread("1"), "0");
        backend.answer("/api/manage/hide", "{\"errnum\":\"E00000\",\"errmsg\":\"已取消精选\"}");
        View row = list(activity).getChildAt(1);
        click(row.findViewById(R.id.tv_cancel_choice));
        // The dialog's "no" button is the one that confirms hiding here, so it is the one clicked.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_no));
        waitFor(() -> toasted("已取消精选"));
        assertEquals("630", backend.last("/api/manage/hide").fields.get("id"));
        // level 2 marks a sub-reply; id is the sub-reply's pid, 630.
        assertEquals("2", backend.last("/api/manage/hide").fields.get("level"));
        // The hidden sub-reply's content collapses at once, without the thread being reloaded.
        assertEquals(View.GONE, row.findViewById(R.id.layout_content_item_yellow_discuss).getVisibility());
    }

    @Test
    public void likingASubReplyTwiceSendsAddThenDel() {
        MerchantDetailActivityTest.loginWithToken("7");
        YellowDiscussActivity activity = open(backend, thread("0"), "0");
        backend.answer("/api/company/like", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\"}");
        View zan = list(activity).getChildAt(1).findViewById(R.id.tv_discuss_ry_item_zan_num);
        click(zan);
        waitFor(() -> backend.count("/api/company/like") == 1);
        assertEquals("add", backend.last("/api/company/like").fields.get("op"));
        assertEquals("630", backend.last("/api/company/like").fields.get("pid"));
        click(zan);
        waitFor(() -> backend.count("/api/company/like") == 2);
        // The second click sends del because the first like was accepted and flipped the like
        // state.
        assertEquals("del", backend.last("/api/company/like").fields.get("op"));
    }

    @Test
    public void editingOwnSubReplyOpensTheEditor() {
        // User 31 wrote sub-reply 630 and it has isedit 1, so its edit control is available.
        MerchantDetailActivityTest.loginWithToken("31");
        YellowDiscussActivity activity = open(backend, thread("0"), "0");
        click(list(activity).getChildAt(1).findViewById(R.id.tv_discuss_item_edit));
        Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(YellowDoubleReplyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("630", next.getStringExtra("pid"));
        assertEquals("620", next.getStringExtra("pfid"));
        assertEquals("欢迎预约", next.getStringExtra("messageNew"));
        // No tag means the editor edits 630 in place rather than sending a new reply.
        assertNull(next.getStringExtra("tag"));
    }

    @Test
    public void pullingUpAsksTheReplyListForTheNextPage() {
        YellowDiscussActivity activity = open(backend, thread("0"), "0");
        // Clears the two open-time requests, so the next recorded thread request is the pull-up's.
        backend.clear();
        SearchForumActivityTest.pullUp(activity.findViewById(R.id.smart_refresh_view_discuss));
        waitFor(() -> backend.last("/api/yellow/reply") != null);
        // After the first page, pulling up asks for page 2.
        assertEquals("2", backend.last("/api/yellow/reply").fields.get("p"));
    }

    @Test
    public void missingThreadIsToasted() {
        backend.answer("/api/yellow/reply", "{\"errnum\":\"E30002\",\"errmsg\":\"回复已删除\"}");
        Robolectric.buildActivity(YellowDiscussActivity.class, new Intent().putExtra("tid", "601").putExtra("pid", "9")
                .putExtra("type", "summary")).setup();
        waitFor(() -> toasted("回复已删除"));
    }
}
