/*
 * Tests SubjectActivity, a plate's feed, reached the way the app reaches it. The start stubs are
 * loaded, home is opened, a post detail is opened and its plate link is clicked, and the Intent
 * that click produced is used to build SubjectActivity. Once the plate's Intent is in hand,
 * recorded requests are cleared and only /api/forum and /api/forum/top are answered, so
 * backend.last reflects the plate's own requests. The tests cover the feed's request fields and
 * rows, the category tab and the newest sort, and a feed error. They also follow the publish flow
 * as it branches on login, a bound phone, the permit answer and a stored draft, and the row menu's
 * shield action. Many helpers are statics shared from ReplyListFragmentTest and HomeFragmentTest.
 */
package zxlt.com.zxlt.mvp.ui.activity.subject;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.ContentDetailNewActivity;
import zxlt.com.zxlt.mvp.ui.activity.login.BindingPhoneDialog;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.publish.NewPublishActivity;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.fragment.reply.ReplyListFragmentTest.customDialog;
import static zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.fragment.reply.ReplyListFragmentTest.detail;
import static zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.fragment.reply.ReplyListFragmentTest.login;
import static zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.fragment.reply.ReplyListFragmentTest.openDetail;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.OK_EMPTY;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.enableClicks;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.layOut;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.lastToast;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.next;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.openHome;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.post;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.withText;

public class SubjectActivityTest extends AppTestBase {

    /**
     * A feed with one post, tid 41, titled "本地新鲜事".
     */
    private static final String FEED = "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":[" + post("41", "本地新鲜事") + "]}";
    /**
     * The permit answer template: %d fills allow, where 1 lets the user publish and 0 refuses with
     * the message.
     */
    private static final String PERMIT = "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":{\"allow\":%d,\"message\":\"今日发帖已达上限\"}}";

    /**
     * The plate as a post's plate link opens it ({name, fid}), after the app's start has loaded the plates
     * (本地 is fid 5 with the category 美食).
     */
    private SubjectActivity open() {
        // The start's and the post's other requests are answered: a late 404 toast would hide the toasts awaited here.
        backend.loadFolder(new java.io.File("stubs/data"));
        // These requests are answered empty so that no error toast of theirs can arrive late.
        for (String path : new String[]{"/api/hot/bulletin", "/api/fan/bulletin", "/api/like/index"}) {
            backend.answer(path, OK_EMPTY);
        }
        openHome(backend, "", "");
        ContentDetailNewActivity post = openDetail(backend, detail("0", "", "null"));
        post.findViewById(R.id.tv_plate_detail_activity).performClick();
        // The plate screen may be started on the post activity or on the application, so started
        // checks both.
        Intent plate = started(post, SubjectActivity.class);
        // This drops the requests recorded so far, so later backend.last calls see only requests
        // made from here on.
        backend.clear();
        backend.answer("/api/forum", FEED);
        backend.answer("/api/forum/top", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":{\"top\":[{\"tid\":\"51\",\"fid\":\"5\","
                + "\"subject\":\"本版版规\"}],\"self\":[]}}");
        enableClicks();
        SubjectActivity activity = Robolectric.buildActivity(SubjectActivity.class, plate).setup().get();
        // The tabs and sort bar come after the header's chain of answers, the post with the feed's answer.
        waitFor(() -> {
            layOut(feed(activity));
            return withText(feed(activity), "美食") != null && withText(feed(activity), "本地新鲜事") != null
                    && feed(activity).findViewById(R.id.rb_newest_show_navigation_item) != null;
        });
        // After settling, the feed is laid out once more so that rows added late also exist as
        // views.
        settle();
        layOut(feed(activity));
        return activity;
    }

    private static RecyclerView feed(SubjectActivity activity) {
        return activity.findViewById(R.id.recycle_view_show);
    }

    /** The next activity of the class started on the activity or, through utilcode's ActivityUtils, on the app. */
    private static Intent started(Activity activity, Class<?> cls) {
        Intent next = next(activity, cls);
        while (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null || next.getComponent().getClassName().equals(cls.getName())) return next;
            next = null;
        }
        return next;
    }

    /**
     * Clicks publish, waits for the permit request, lets pending work finish, and returns the
     * editor's Intent. It returns null when no editor was opened, as with the draft dialog, a
     * refusal or an error.
     */
    private Intent publish(SubjectActivity activity) {
        enableClicks();
        activity.findViewById(R.id.tv_publish_subject_activity).performClick();
        waitFor(() -> backend.last("/api/permit/publish") != null);
        settle();
        return started(activity, NewPublishActivity.class);
    }

    @Test
    public void plateShowsItsPinnedPostsTabsAndFeedAndARowOpensThePost() {
        SubjectActivity activity = open();
        assertEquals("本地", ((TextView) activity.findViewById(R.id.tv_title_subject_activity)).getText().toString());
        // By default the feed asks for fid 5, typeid 0 and order "reply".
        assertEquals("5", backend.last("/api/forum").fields.get("fid"));
        assertEquals("0", backend.last("/api/forum").fields.get("typeid"));
        assertEquals("reply", backend.last("/api/forum").fields.get("order"));
        // On failure the assertion message lists every text found in the feed.
        assertTrue(texts(feed(activity)).toString(), texts(feed(activity)).containsAll(
                Arrays.asList("本版版规", "全部", "美食", "本地新鲜事", "老王")));
        // A row click opens the post with tid 41, pid 410 and fid 5.
        feedRow(activity).findViewById(R.id.ll_show_content_layout).performClick();
        Intent detail = started(activity, ContentDetailNewActivity.class);
        assertEquals("41", detail.getStringExtra("tid"));
        assertEquals("410", detail.getStringExtra("pid"));
        assertEquals("5", detail.getStringExtra("fid"));
    }

    @Test
    public void categoryTabAsksForThatCategory() {
        SubjectActivity activity = open();
        backend.clear();
        // The category tab asks for typeid 9 starting again from page "1".
        withText(feed(activity), "美食").performClick();
        waitFor(() -> backend.last("/api/forum") != null);
        assertEquals("9", backend.last("/api/forum").fields.get("typeid"));
        assertEquals("1", backend.last("/api/forum").fields.get("p"));
    }

    @Test
    public void newestSortAsksByPublishTime() {
        SubjectActivity activity = open();
        backend.clear();
        // The newest sort switches the order to "dateline" and keeps typeid 0.
        feed(activity).findViewById(R.id.rb_newest_show_navigation_item).performClick();
        waitFor(() -> backend.last("/api/forum") != null);
        assertEquals("dateline", backend.last("/api/forum").fields.get("order"));
        assertEquals("0", backend.last("/api/forum").fields.get("typeid"));
    }

    @Test
    public void feedErrorShowsTheServerMessage() {
        // The screens' later requests are answered, so that no error toast of theirs hides the one awaited.
        backend.loadFolder(new java.io.File("stubs/data"));
        // open is not used here, since its wait needs feed rows that an error answer never
        // produces. /api/index is also answered empty.
        for (String path : new String[]{"/api/index", "/api/hot/bulletin", "/api/fan/bulletin", "/api/like/index"}) {
            backend.answer(path, OK_EMPTY);
        }
        openHome(backend, "", "");
        ContentDetailNewActivity post = openDetail(backend, detail("0", "", "null"));
        post.findViewById(R.id.tv_plate_detail_activity).performClick();
        backend.answer("/api/forum", "{\"errnum\":\"E20001\",\"errmsg\":\"版块已关闭\"}");
        backend.answer("/api/forum/top", "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":{\"top\":[],\"self\":[]}}");
        // The Intent is taken from the post, as open does, but with the error answer for the feed
        // already registered.
        Robolectric.buildActivity(SubjectActivity.class, started(post, SubjectActivity.class)).setup();
        waitFor(() -> "版块已关闭".equals(lastToast()));
    }

    @Test
    public void publishingLoggedOutOpensLogin() {
        SubjectActivity activity = open();
        activity.findViewById(R.id.tv_publish_subject_activity).performClick();
        // When logged out, publish opens login without asking for the permit.
        assertNotNull(next(activity, LoginActivity.class));
        assertNull(backend.last("/api/permit/publish"));
    }

    @Test
    public void publishingWithoutABoundPhoneAsksToBindIt() {
        login("7");
        // A BindPhone value of "BindFalse" makes publish show BindingPhoneDialog instead of asking
        // for the permit.
        SharedPrefsUtil.setStringPreference(RuntimeEnvironment.getApplication(), "BindPhone", "BindFalse");
        SubjectActivity activity = open();
        activity.findViewById(R.id.tv_publish_subject_activity).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BindingPhoneDialog);
        assertNull(backend.last("/api/permit/publish"));
    }

    @Test
    public void permittedPublishOpensTheEditorOnThisPlate() {
        login("7");
        backend.answer("/api/permit/publish", String.format(PERMIT, 1));
        SubjectActivity activity = open();
        Intent editor = publish(activity);
        // The permit request carries isReply "1", and the editor receives this plate's name.
        assertEquals("1", backend.last("/api/permit/publish").fields.get("isReply"));
        assertEquals("本地", editor.getStringExtra("plateName"));
    }

    @Test
    public void publishWithADraftCanContinueIt() {
        login("7");
        backend.answer("/api/permit/publish", String.format(PERMIT, 1));
        // With a draft stored under spDraft, a granted permit shows a dialog instead of opening
        // the editor. dialog_yes then opens the editor with isDraft true.
        SPUtils.getInstance().put("spDraft", "{\"type\":\"0\",\"publishBeans\":[]}");
        SubjectActivity activity = open();
        assertNull(publish(activity));
        Dialog dialog = customDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("您有未发布的草稿"));
        dialog.findViewById(R.id.dialog_yes).performClick();
        Intent editor = started(activity, NewPublishActivity.class);
        assertTrue(editor.getBooleanExtra("isDraft", false));
    }

    @Test
    public void discardingTheDraftStartsAFreshPostOnThisPlate() {
        login("7");
        backend.answer("/api/permit/publish", String.format(PERMIT, 1));
        SPUtils.getInstance().put("spDraft", "{\"type\":\"0\",\"publishBeans\":[{\"type\":1}]}");
        SubjectActivity activity = open();
        publish(activity);
        // dialog_no empties spDraft and opens a fresh editor on this plate.
        customDialog().findViewById(R.id.dialog_no).performClick();
        assertEquals("", SPUtils.getInstance().getString("spDraft"));
        assertEquals("本地", started(activity, NewPublishActivity.class).getStringExtra("plateName"));
    }

    @Test
    public void refusedPublishShowsTheServersReason() {
        login("7");
        backend.answer("/api/permit/publish", String.format(PERMIT, 0));
        SubjectActivity activity = open();
        // With allow 0 no editor opens, and the dialog shows the server's message.
        assertNull(publish(activity));
        assertTrue(texts(customDialog().getWindow().getDecorView()).contains("今日发帖已达上限"));
    }

    @Test
    public void publishPermitErrorIsShown() {
        login("7");
        // An error errnum shows its errmsg as a toast, and no editor opens.
        backend.answer("/api/permit/publish", "{\"errnum\":\"E00001\",\"errmsg\":\"账号已被禁言\"}");
        SubjectActivity activity = open();
        assertNull(publish(activity));
        waitFor(() -> "账号已被禁言".equals(lastToast()));
    }

    /**
     * Climbs from the post's title view up to the direct child of the RecyclerView, which is the
     * row. It relies on open having put that title on screen.
     */
    private static View feedRow(SubjectActivity activity) {
        View row = withText(feed(activity), "本地新鲜事");
        while (row.getParent() != feed(activity)) row = (View) row.getParent();
        return row;
    }

    @Test
    public void shieldingAPostersUserFromTheRowSendsTheirId() {
        login("7");
        backend.answer("/api/shield", "{\"errnum\":\"E00000\",\"errmsg\":\"屏蔽成功\"}");
        SubjectActivity activity = open();
        // The row's close icon opens a dialog, and its shield button sends /api/shield with type
        // "uid" and the poster's id from the feed post, 8.
        feedRow(activity).findViewById(R.id.iv_head_user_close).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_shield).performClick();
        waitFor(() -> backend.last("/api/shield") != null);
        assertEquals("uid", backend.last("/api/shield").fields.get("type"));
        assertEquals("8", backend.last("/api/shield").fields.get("id"));
        waitFor(() -> "屏蔽成功".equals(lastToast()));
    }

    @Test
    public void rowMenuAsksToLogInFirst() {
        SubjectActivity activity = open();
        // The dialogs shown so far are counted first, to prove that a logged-out tap adds none and
        // only shows the toast.
        int dialogs = ShadowDialog.getShownDialogs().size();
        feedRow(activity).findViewById(R.id.iv_head_user_close).performClick();
        assertEquals("请登录", lastToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }
}
