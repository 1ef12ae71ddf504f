/*
 * Robolectric tests of the post editor and the screens it starts, chained by hand: the intent the
 * editor starts is taken with `getNextStartedActivity`, the child activity is built from it and
 * driven, and `returnFrom` hands the child's result back to the editor. The `@Before` method
 * registers the plate list, pre-publish and nickname answers, grants storage permission, empties
 * the saved draft and fills `MyApplication`'s static plate maps. The `@After` method clears those
 * maps again. The static helpers `toast`, `click` and `letClicksThrough` are also used by
 * `NewPreviewActivityTest`.
 */
package zxlt.com.zxlt.mvp.ui.activity.publish;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.backend.BackendStandIn;
import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.ui.activity.main.LocationBean;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.ContentDetailNewActivity;
import zxlt.com.zxlt.mvp.ui.activity.publish.add.AddContentActivity;
import zxlt.com.zxlt.mvp.ui.activity.publish.at.AtActivity;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.AtBean;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.PublishBean;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.VoteBean;
import zxlt.com.zxlt.mvp.ui.activity.publish.preview.NewPreviewActivity;
import zxlt.com.zxlt.mvp.ui.activity.publish.vote.VoteActivity;
import zxlt.com.zxlt.mvp.video.TrimVideoActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zxlt.com.zxlt.UploadKit.photo;
import static zxlt.com.zxlt.UploadKit.pick;
import static zxlt.com.zxlt.UploadKit.picked;
import static zxlt.com.zxlt.UploadKit.storageKeys;

public class NewPublishActivityTest extends AppTestBase {

    /**
     * There are two plates: 闲聊, fid 12, with categories of typeid 3 and 4; and 美食, fid 15, with no
     * categories. With no categories the category picker is hidden and the preview gets typeid
     * "0". Picking index 2 under 闲聊 lands on 分享, typeid 4, as the tests assert.
     */
    static final String PLATES = "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":["
            + "{\"fid\":12,\"name\":\"闲聊\",\"classinfo\":[{\"typeid\":\"3\",\"typename\":\"求助\"},{\"typeid\":\"4\",\"typename\":\"分享\"}]},"
            + "{\"fid\":15,\"name\":\"美食\",\"classinfo\":[]}]}";

    /** The last toast's text: a plain toast's, or the text in the view that utilcode's ToastUtils gives it. */
    public static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        // A toast with no custom view is read from its plain text.
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        List<String> texts = texts(toast.getView());
        // When the toast has a view, the last text found in it is taken; a view with no text falls
        // back to the toast's plain text.
        return texts.isEmpty() ? ShadowToast.getTextOfLatestToast() : texts.get(texts.size() - 1);
    }

    /** ButterKnife's @OnClick drops clicks until a runnable it posts has run; an earlier test may have left it pending. */
    public static void letClicksThrough() {
        try {
            // The field is static, so `setBoolean` is given a null receiver.
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // A reflection failure stops the test at once, instead of letting later clicks be
            // silently dropped.
            throw new IllegalStateException(e);
        }
    }

    /** A tap, once the main thread has run what earlier taps posted (ButterKnife lets a click through only then). */
    public static void click(View view) {
        // Idling the main looper runs the runnable that re-opens ButterKnife's click gate, along
        // with anything else earlier taps posted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        view.performClick();
    }

    @Before
    public void plates() {
        letClicksThrough();
        // Write-storage permission is granted up front so the picking and saving paths do not wait
        // on a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        backend.answer("/api/forummenu", PLATES);
        backend.answer("/api/forum/before", "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":{\"anonymous\":1}}");
        backend.answer("/api/nickname", "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":{\"username\":\"老王\"}}");
        // Each test starts with an empty draft, so a draft saved by an earlier test is not
        // restored into this one.
        SPUtils.getInstance().put("spDraft", "");
        LocationBean.myGridLocationID = 0;
        // The plate names here match `PLATES`, and their ids give the fid 12 and 15 that the
        // intents are expected to carry.
        MyApplication.plateNameAndImg.put("闲聊", "");
        MyApplication.plateNameAndImg.put("美食", "");
        MyApplication.plateNameAndID.put("闲聊", "12");
        MyApplication.plateNameAndID.put("美食", "15");
    }

    @After
    public void clearPlates() {
        // These maps are static and outlive the activity, so they are cleared to keep one test's
        // plates out of the next.
        MyApplication.plateNameAndImg.clear();
        MyApplication.plateNameAndID.clear();
    }

    static NewPublishActivity open(Intent intent) {
        NewPublishActivity activity = Robolectric.buildActivity(NewPublishActivity.class, intent).setup().get();
        TextView spinner = activity.findViewById(R.id.ns_spinner_publish_activity);
        // the plate list has arrived when the category picker is filled or hidden
        waitFor(() -> spinner.getVisibility() == View.GONE || spinner.getText().length() > 0);
        layout(activity);
        return activity;
    }

    static NewPublishActivity openFor(String plate) {
        return open(new Intent(RuntimeEnvironment.getApplication(), NewPublishActivity.class).putExtra("plateName", plate));
    }

    /** Lets the screen lay itself out (the list makes its rows then). */
    static void layout(Activity activity) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Hands the started screen's result back to the editor, as the system does when it finishes. */
    static void returnFrom(Activity child, NewPublishActivity editor, Intent started) {
        ShadowActivity shadow = shadowOf(child);
        // The child must have finished before its result code and result intent can be handed
        // back.
        assertTrue(child.isFinishing());
        // `receiveResult` calls the editor's `onActivityResult` with the request that started the
        // child and the child's result.
        shadowOf(editor).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
        layout(editor);
    }

    /** Adds a paragraph through the header's "word" button and the real AddContentActivity. */
    static void addParagraph(NewPublishActivity editor, String text) {
        click(editor.findViewById(R.id.tv_word_header_publish));
        // `getNextStartedActivity` removes the intent from the queue, so a later call sees only
        // activities started after this one.
        Intent started = shadowOf(editor).getNextStartedActivity();
        assertEquals(AddContentActivity.class.getName(), started.getComponent().getClassName());
        AddContentActivity add = Robolectric.buildActivity(AddContentActivity.class, started).setup().get();
        ((EditText) add.findViewById(R.id.et_content_add_content_activity)).setText(text);
        click(add.findViewById(R.id.tv_complete_add_content_activity));
        returnFrom(add, editor, started);
    }

    static void typeTitle(NewPublishActivity editor, String title) {
        ((EditText) editor.findViewById(R.id.et_title_publish_activity)).setText(title);
    }

    static void pickCategory(NewPublishActivity editor, int index) {
        click(editor.findViewById(R.id.ns_spinner_publish_activity));
        // The category picker opens a list popup; clicking position `index` in it chooses that
        // category.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(index);
    }

    static Intent preview(NewPublishActivity editor) {
        click(editor.findViewById(R.id.tv_preview_publish_activity));
        Intent started = shadowOf(editor).getNextStartedActivity();
        assertEquals(NewPreviewActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    static View popup() {
        // This is the content of the most recently shown popup, so the click that opens it must
        // come just before.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void textPostIsComposedPreviewedPublishedAndOpened() {
        NewPublishActivity editor = openFor("闲聊");
        assertEquals("闲聊", ((TextView) editor.findViewById(R.id.tv_forum_publish_activity)).getText().toString());
        assertEquals("选择分类", ((TextView) editor.findViewById(R.id.ns_spinner_publish_activity)).getText().toString());
        typeTitle(editor, "周末去哪");
        addParagraph(editor, "城南新开了一家茶馆");
        pickCategory(editor, 2);
        assertEquals("分享", ((TextView) editor.findViewById(R.id.ns_spinner_publish_activity)).getText().toString());

        Intent started = preview(editor);
        assertEquals("周末去哪", started.getStringExtra("subject"));
        assertEquals("12", started.getStringExtra("fid"));
        assertEquals("4", started.getStringExtra("typeid"));
        List<PublishBean> blocks = (List<PublishBean>) started.getSerializableExtra("publishBean");
        assertEquals("城南新开了一家茶馆", blocks.get(0).getContent().getInfo());

        // The publish answer is registered before the preview screen is built and its publish
        // button is pressed.
        backend.answer("/api/forum/addMei", "{\"errnum\":\"E00000\",\"errmsg\":\"发布成功\",\"data\":{\"tid\":\"88\",\"pid\":\"99\"}}");
        NewPreviewActivity preview = Robolectric.buildActivity(NewPreviewActivity.class, started).setup().get();
        click(preview.findViewById(R.id.tv_publish_preview_activity));
        waitFor(preview::isFinishing);
        assertEquals("周末去哪", backend.last("/api/forum/addMei").fields.get("subject"));
        // Feeding the preview's result back makes the editor start the detail screen for tid 88 in
        // fid 12, finish, and empty the draft, as the assertions below check.
        returnFrom(preview, editor, started);
        Intent detail = shadowOf(editor).getNextStartedActivity();
        assertEquals(ContentDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("88", detail.getStringExtra("tid"));
        assertEquals("12", detail.getStringExtra("fid"));
        assertTrue(editor.isFinishing());
        assertEquals("", SPUtils.getInstance().getString("spDraft"));
    }

    @Test
    public void videoAndPictureAreUploadedAndThePostNamesThem() throws Exception {
        storageKeys();
        backend.answer("/api/vodauth", "{\"uploadAddress\":\"addr\",\"uploadAuth\":\"auth\",\"videoId\":\"v77\",\"requestId\":\"r1\"}");
        backend.answer("/api/videocallback", "{\"errnum\":\"E00000\",\"errmsg\":\"\"}");
        backend.answer("/api/video/status", "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":[{\"Status\":\"Normal\"}]}");
        backend.answer("/api/forum/addMei", "{\"errnum\":\"E00000\",\"errmsg\":\"发布成功\",\"data\":{\"tid\":\"88\",\"pid\":\"99\"}}");
        NewPublishActivity editor = openFor("闲聊");
        typeTitle(editor, "茶馆开业");
        pickCategory(editor, 2);

        // The video the gallery gives goes to the trim screen, which returns the clip as PictureSelector does.
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        // The video file holds 20 KiB of zeros, so it exists and is not empty.
        Files.write(video.toPath(), new byte[20 * 1024]);
        LocalMedia chosen = new LocalMedia();
        chosen.setPath(video.getAbsolutePath());
        // The gallery result for the video button goes first to `TrimVideoActivity`, not straight
        // into the post.
        pick(editor, editor.findViewById(R.id.tv_video_header_publish), PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(chosen))));
        ShadowActivity.IntentForResult trim = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(TrimVideoActivity.class.getName(), trim.intent.getComponent().getClassName());
        LocalMedia clip = new LocalMedia();
        clip.setPath(video.getAbsolutePath());
        clip.setMimeType("video/mp4");
        clip.setDuration(5000);
        clip.setWidth(640);
        clip.setHeight(360);
        // The trimmed clip carries its MIME type, duration and size, the details a picked clip
        // normally has.
        shadowOf(editor).receiveResult(trim.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(clip))));
        // voucher, upload (VOD stand-in), video parameters, then the video's status check
        waitFor(() -> backend.count("/api/video/status") == 1);

        File tea = photo("tea.jpg");
        pick(editor, editor.findViewById(R.id.tv_image_header_publish), picked(tea));
        // the picture is uploaded at once; the status is checked again when it is up
        waitFor(() -> backend.count("/api/video/status") == 2);
        settle();
        // The first PUT request is the picture upload, and its path minus the "/toutiaoforum/"
        // prefix is the object key. For example, "/toutiaoforum/a.jpg" gives "a.jpg".
        BackendStandIn.Recorded put = backend.requests().stream().filter(r -> r.method.equals("PUT")).findFirst().get();
        String name = put.path.substring("/toutiaoforum/".length());

        Intent started = preview(editor);
        NewPreviewActivity preview = Robolectric.buildActivity(NewPreviewActivity.class, started).setup().get();
        layout(preview);
        click(preview.findViewById(R.id.tv_publish_preview_activity));
        waitFor(preview::isFinishing);
        String message = backend.last("/api/forum/addMei").fields.get("message");
        // The published message names the picture by that key and the video by the id "v77" from
        // the `/api/vodauth` answer.
        assertTrue(message, message.contains("\"img\":\"" + name + "\""));
        assertTrue(message, message.contains("v77"));
        // A HEAD request for the same object path was also made after the upload.
        assertTrue(backend.requests().stream().anyMatch(r -> r.method.equals("HEAD") && r.path.equals(put.path)));
        // The stored object holds exactly the picked photo's bytes.
        assertArrayEquals(Files.readAllBytes(tea.toPath()), backend.storage.object("toutiaoforum", name));
    }

    @Test
    public void previewRefusesAMissingTitleContentOrCategory() {
        NewPublishActivity editor = openFor("闲聊");
        // Preview checks run in order (title, then content, then category), and only the first
        // missing one is reported.
        click(editor.findViewById(R.id.tv_preview_publish_activity));
        assertEquals("标题不能为空", toast());
        typeTitle(editor, "周末去哪");
        click(editor.findViewById(R.id.tv_preview_publish_activity));
        assertEquals("请至少添加一项内容", toast());
        addParagraph(editor, "城南新开了一家茶馆");
        click(editor.findViewById(R.id.tv_preview_publish_activity));
        assertEquals("请选择分类", toast());
        // None of the refused previews started an activity.
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void titleKeepsItsPunctuationAndDropsEmoji() {
        NewPublishActivity editor = openFor("闲聊");
        // The emoji is a surrogate pair at the end of the input; it is removed while the ASCII
        // punctuation ? = < > ; stays.
        typeTitle(editor, "周末去哪? a=b <c>;\uD83D\uDE00");
        assertEquals("周末去哪? a=b <c>;", ((EditText) editor.findViewById(R.id.et_title_publish_activity)).getText().toString());
    }

    @Test
    public void anonymityVisibilityAndPlateChoiceGoToThePreview() {
        NewPublishActivity editor = openFor("闲聊");
        click(editor.findViewById(R.id.tv_forum_publish_activity));
        GridView plates = popup().findViewById(R.id.lv_release_popup_grid_view);
        // Position 1 of the plate grid is 美食, which has no categories, so the category picker is
        // hidden.
        plates.performItemClick(null, 1, 1);
        assertEquals("美食", ((TextView) editor.findViewById(R.id.tv_forum_publish_activity)).getText().toString());
        assertEquals(View.GONE, editor.findViewById(R.id.ns_spinner_publish_activity).getVisibility());

        click(editor.findViewById(R.id.ll_anonymity_footer_publish));
        click(popup().findViewById(R.id.rl_anonymous_private_pop));
        click(editor.findViewById(R.id.ll_who_footer_publish));
        click(popup().findViewById(R.id.rl_who_private_pop));
        // Both popup choices show in the footer and reach the preview below as isanonymous "1" and
        // whoLooks "2".
        assertEquals("匿名", ((TextView) editor.findViewById(R.id.tv_anonymity_footer_publish)).getText().toString());
        assertEquals("私密", ((TextView) editor.findViewById(R.id.tv_who_footer_publish)).getText().toString());

        typeTitle(editor, "红烧肉");
        addParagraph(editor, "做法如下");
        Intent started = preview(editor);
        assertEquals("15", started.getStringExtra("fid"));
        // A plate without categories sends typeid "0".
        assertEquals("0", started.getStringExtra("typeid"));
        assertEquals("1", started.getStringExtra("isanonymous"));
        assertEquals("2", started.getStringExtra("whoLooks"));
    }

    @Test
    public void voteAndMentionsMadeOnTheirScreensGoToThePreview() {
        NewPublishActivity editor = openFor("美食");
        click(editor.findViewById(R.id.tv_vote_header_publish));
        Intent voteStart = shadowOf(editor).getNextStartedActivity();
        VoteActivity vote = Robolectric.buildActivity(VoteActivity.class, voteStart).setup().get();
        ((EditText) vote.findViewById(R.id.et_content_vote_activity)).setText("哪家好吃");
        View options = vote.findViewById(R.id.ll_root);
        ((EditText) ((android.view.ViewGroup) options).getChildAt(0).findViewById(R.id.et_option_item_vote)).setText("甲");
        ((EditText) ((android.view.ViewGroup) options).getChildAt(1).findViewById(R.id.et_option_item_vote)).setText("乙");
        click(vote.findViewById(R.id.tv_complete_vote_activity));
        returnFrom(vote, editor, voteStart);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.cl_vote_footer_publish).getVisibility());
        assertEquals("哪家好吃", ((TextView) editor.findViewById(R.id.tv_vote_content_footer_publish)).getText().toString());
        click(editor.findViewById(R.id.tv_vote_header_publish));
        // A second vote is refused, since a post can have only one.
        assertEquals("一篇文章最多添加1个投票", toast());

        click(editor.findViewById(R.id.ll_at_foot_publish));
        Intent atStart = shadowOf(editor).getNextStartedActivity();
        assertEquals(AtActivity.class.getName(), atStart.getComponent().getClassName());
        // The mention search answer must be in place before `AtActivity` is built and the search
        // text is typed.
        backend.answer("/api/call/user", "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":[{\"uid\":\"7\",\"username\":\"小李\"}]}");
        AtActivity at = Robolectric.buildActivity(AtActivity.class, atStart).setup().get();
        ((EditText) at.findViewById(R.id.et_search)).setText("小");
        androidx.recyclerview.widget.RecyclerView found = at.findViewById(R.id.rv_search);
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        layout(at);
        click(found.getChildAt(0));
        // Pressing back finishes the mention screen with the chosen user, which `returnFrom` then
        // hands to the editor.
        at.onBackPressed();
        returnFrom(at, editor, atStart);

        typeTitle(editor, "聚餐");
        addParagraph(editor, "投票定地方");
        Intent started = preview(editor);
        assertEquals("哪家好吃", started.getStringExtra("mContentVote"));
        List<VoteBean> votes = (List<VoteBean>) started.getSerializableExtra("mVoteBeans");
        assertEquals(2, votes.size());
        assertEquals("乙", votes.get(1).getVoteValue());
        List<AtBean> ats = (List<AtBean>) started.getSerializableExtra("atBeanList");
        assertEquals("7", ats.get(0).getUid());
    }

    @Test
    public void keptDraftIsRestoredWhenTheEditorOpensAgain() {
        NewPublishActivity editor = openFor("闲聊");
        typeTitle(editor, "草稿标题");
        addParagraph(editor, "还没写完");
        click(editor.findViewById(R.id.tv_cancel_publish_activity));
        // Cancelling a post that has content opens a popup; its save choice writes the draft and
        // closes the editor.
        click(popup().findViewById(R.id.tv_save_pop_cancel_publish));
        assertTrue(editor.isFinishing());
        assertFalse(SPUtils.getInstance().getString("spDraft").isEmpty());

        // `isDraft` makes the editor rebuild the title, plate and paragraphs from the saved draft.
        NewPublishActivity again = open(new Intent(RuntimeEnvironment.getApplication(), NewPublishActivity.class).putExtra("isDraft", true));
        assertEquals("草稿标题", ((EditText) again.findViewById(R.id.et_title_publish_activity)).getText().toString());
        assertEquals("闲聊", ((TextView) again.findViewById(R.id.tv_forum_publish_activity)).getText().toString());
        assertTrue(texts(again.findViewById(R.id.recycle_view_publish_activity)).contains("还没写完"));
    }

    @Test
    public void merchantSummaryNeedsAParagraph() {
        // The merchant summary mode fills the title with "简介" and disables the plate chooser.
        NewPublishActivity editor = open(new Intent(RuntimeEnvironment.getApplication(), NewPublishActivity.class)
                .putExtra("isIntro", true).putExtra("type", "summary"));
        assertEquals("简介", ((EditText) editor.findViewById(R.id.et_title_publish_activity)).getText().toString());
        assertFalse(editor.findViewById(R.id.tv_forum_publish_activity).isEnabled());
        click(editor.findViewById(R.id.tv_subtitle_header_publish));
        Intent started = shadowOf(editor).getNextStartedActivity();
        AddContentActivity add = Robolectric.buildActivity(AddContentActivity.class, started).setup().get();
        ((EditText) add.findViewById(R.id.et_content_add_content_activity)).setText("店铺简介");
        click(add.findViewById(R.id.tv_complete_add_content_activity));
        returnFrom(add, editor, started);
        click(editor.findViewById(R.id.tv_preview_publish_activity));
        // A subtitle block on its own is not enough; the summary is refused until a plain
        // paragraph is added.
        assertEquals("请至少添加一段文字", toast());
        addParagraph(editor, "老字号茶馆");
        assertEquals("summary", preview(editor).getStringExtra("type"));
    }

    @Test
    public void cancellingAnEmptyPostClosesWithoutAsking() {
        // Even with an empty draft to start from, cancelling an empty post finishes at once with
        // no popup, and the draft stays empty.
        SPUtils.getInstance().put("spDraft", "");
        NewPublishActivity editor = openFor("闲聊");
        click(editor.findViewById(R.id.tv_cancel_publish_activity));
        assertTrue(editor.isFinishing());
        assertEquals("", SPUtils.getInstance().getString("spDraft"));
    }
}
