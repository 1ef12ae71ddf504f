/*
 * Tests the reward publish form. After setup it loads the allowed money range and a water flag,
 * then shows a service-agreement dialog that must be ticked and confirmed before the form can be
 * used. fillAll completes every field through round-trips to the content and industry pickers and
 * two picker dialogs. Preview is refused locally for an empty title or out-of-range money. A valid
 * preview is handed the collected extras, and a successful result opens task detail with needPay
 * set. Picture tests check that a picked image is uploaded, referenced by name in the published
 * blocks, and that giving up an edit deletes only the new upload.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.publish;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import zxlt.com.zxlt.RewardGoldTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.publish.add.AddContentActivity;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.PublishBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardPublishBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.preview.RewardPreviewActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail.RewardDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zxlt.com.zxlt.UploadKit.photo;
import static zxlt.com.zxlt.UploadKit.pick;
import static zxlt.com.zxlt.UploadKit.picked;
import static zxlt.com.zxlt.UploadKit.storageKeys;


public class RewardPublishActivityTest extends RewardGoldTestBase {

    private RewardPublishActivity open() {
        return open(new Intent());
    }

    private RewardPublishActivity open(Intent intent) {
        login("7");
        // Range 10 to 500 is what moneyOutsideTheServerRangeIsRefused expects in its toast;
        // answers are chained on the same backend.
        backend.answer("/api/money/range", "{\"errnum\":\"E00000\",\"data\":{\"min\":10,\"max\":500}}")
                .answer("/api/shang/water", "{\"errnum\":\"E00000\",\"data\":{\"is_water\":0}}");
        RewardPublishActivity activity = Robolectric.buildActivity(RewardPublishActivity.class, intent).setup().get();
        // The range request must have been made before filling, since the money check uses its
        // bounds.
        waitFor(() -> backend.last("/api/money/range") != null);
        settle();
        // the service agreement must be ticked first
        ((CheckBox) dialog().findViewById(R.id.cb_dialog_reward_protocol)).setChecked(true);
        // Confirming with the box ticked closes the dialog and leaves the form usable.
        dialog().findViewById(R.id.tv_confirm_dialog_reward_protocol).performClick();
        return activity;
    }

    private void fillAll(RewardPublishActivity activity, String money) {
        ((EditText) activity.findViewById(R.id.et_title_publish_activity)).setText("做个海报");
        activity.findViewById(R.id.tv_word_header_publish).performClick();
        // getNextStartedActivityForResult removes the request from the queue, so the next call
        // sees the industry picker instead.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AddContentActivity.class.getName(), asked.getComponent().getClassName());
        // Feeding the result back simulates AddContentActivity returning one text block.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("publishBean",
                new PublishBean(1, new PublishBean.ContentBean("要一张A3海报", "left", ""))));
        ((EditText) activity.findViewById(R.id.et_rewards_footer_reward_publish)).setText(money);
        activity.findViewById(R.id.ll_industry_category_footer_reward_publish).performClick();
        asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SelectIndustryActivity.class.getName(), asked.getComponent().getClassName());
        // The industry id and group id come back later as the preview's id and pid extras.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("industryName", "平面设计")
                .putExtra("industryId", "12").putExtra("industryGroupId", "3"));
        activity.findViewById(R.id.ll_deadline_footer_reward_publish).performClick();
        // Confirming each picker with its default choice is enough to make end and over non-empty.
        clickText(dialog(), "确定");
        activity.findViewById(R.id.ll_completion_time_footer_reward_publish).performClick();
        clickText(dialog(), "确定");
    }

    @Test
    public void filledFormGoesToPreviewWithEverything() {
        RewardPublishActivity activity = open();
        fillAll(activity, "50");
        activity.findViewById(R.id.tv_preview_reward_publish_activity).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RewardPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("做个海报", preview.getStringExtra("subject"));
        assertEquals("50", preview.getStringExtra("money"));
        assertEquals("12", preview.getStringExtra("id"));
        assertEquals("3", preview.getStringExtra("pid"));
        assertTrue(preview.getStringExtra("end").length() > 0);
        assertTrue(preview.getStringExtra("over").length() > 0);
        assertEquals("要一张A3海报", ((List<PublishBean>) preview.getSerializableExtra("publishBean")).get(0).getContent().getInfo());
        // Builds the result bean the way RewardPreviewActivity would return it after a successful
        // publish.
        RewardPublishBean published = new com.google.gson.Gson().fromJson("{\"errnum\":\"E00000\",\"data\":{\"tid\":\"31\"}}", RewardPublishBean.class);
        shadowOf(activity).receiveResult(preview, Activity.RESULT_OK, new Intent().putExtra("publishResultBean", published));
        Intent detail = next();
        assertEquals(RewardDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("31", detail.getStringExtra("tid"));
        // A freshly published task opens its detail with needPay true.
        assertTrue(detail.getBooleanExtra("needPay", false));
    }

    @Test
    public void pictureIsUploadedAndThePublishedTaskNamesIt() throws Exception {
        // Storage keys are set up before opening so the picture upload can run.
        storageKeys();
        backend.answer("/api/shang/add", "{\"errnum\":\"E00000\",\"errmsg\":\"发布成功\",\"data\":{\"tid\":\"31\"}}");
        RewardPublishActivity activity = open();
        fillAll(activity, "50");
        // Picks a photo through the header image button, which adds an image block ahead of the
        // text block.
        pick(activity, activity.findViewById(R.id.tv_image_header_publish), picked(photo("poster.jpg")));
        // the preview opens once the picture is up
        activity.findViewById(R.id.tv_preview_reward_publish_activity).performClick();
        // Preview is started only after the upload completes, so the test polls the next started
        // activity without consuming it.
        waitFor(() -> RewardPreviewActivity.class.getName().equals(shadowOf(activity).peekNextStartedActivity().getComponent().getClassName()));

        Intent preview = shadowOf(activity).getNextStartedActivity();
        // The real preview screen is built from that intent so its publish sends the blocks end to
        // end.
        RewardPreviewActivity screen = Robolectric.buildActivity(RewardPreviewActivity.class, preview).setup().get();
        layout(screen.getWindow().getDecorView());
        screen.findViewById(R.id.tv_publish_preview_activity).performClick();
        waitFor(screen::isFinishing);
        List<PublishBean> sent = java.util.Arrays.asList(new com.google.gson.Gson().fromJson(
                backend.last("/api/shang/add").fields.get("message"), PublishBean[].class));
        // The image block has type 2 and comes first, and the text block follows at index 1.
        assertEquals(2, sent.get(0).getType());
        String name = sent.get(0).getImg();
        assertTrue(name, name.startsWith("toutiaoforum/"));
        // The name sent in the block must point to an object that was actually stored.
        assertNotNull(backend.storage.object("toutiaoforum", name));
        assertEquals("要一张A3海报", sent.get(1).getContent().getInfo());
    }

    @Test
    public void emptyTitleIsRefused() {
        RewardPublishActivity activity = open();
        activity.findViewById(R.id.tv_preview_reward_publish_activity).performClick();
        assertEquals("标题不能为空", toast());
        // A null result confirms nothing was started after the refusal.
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void moneyOutsideTheServerRangeIsRefused() {
        RewardPublishActivity activity = open();
        fillAll(activity, "5");
        activity.findViewById(R.id.tv_preview_reward_publish_activity).performClick();
        // The bounds in the message come from the range response, so 5 is below the minimum of 10.
        assertEquals("悬赏金额应为10-500元", toast());
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void agreementMustBeTicked() {
        login("7");
        RewardPublishActivity activity = Robolectric.buildActivity(RewardPublishActivity.class, new Intent()).setup().get();
        // Confirming without ticking the box only toasts, and closing the dialog finishes the
        // activity.
        dialog().findViewById(R.id.tv_confirm_dialog_reward_protocol).performClick();
        assertEquals("请先阅读并同意服务协议", toast());
        dialog().findViewById(R.id.iv_close_dialog_reward_protocol).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void givingUpAnEditDeletesOnlyTheNewPicture() throws Exception {
        storageKeys();
        java.util.ArrayList<PublishBean> blocks = new java.util.ArrayList<>();
        // The existing image is an already stored picture that must survive giving up the edit.
        blocks.add(new PublishBean(2, "toutiaoforum/old.jpg", "", new PublishBean.ImgSizeBean(400, 300)));
        Intent intent = new Intent().putExtra("isEdit", true).putExtra("tid", "10000031").putExtra("subject", "做个海报")
                .putExtra("pid", "3").putExtra("id", "12").putExtra("name", "平面设计").putExtra("end", "2026-12-20")
                .putExtra("over", "2026-12-30").putExtra("money", "50").putExtra("canModifyMoney", false)
                .putExtra("publishBeanList", blocks);
        RewardPublishActivity activity = open(intent);
        RecyclerView rv = activity.findViewById(R.id.recycle_view_reward_publish_activity);
        layout(rv);
        // Row 1 follows the existing image block; its add button opens a popup menu for inserting
        // a picture.
        shownRow(rv, 1).findViewById(R.id.tv_add_publish).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pick(activity, menu.findViewById(R.id.tv_pop_publish_image), picked(photo("poster.jpg")));
        // A PUT request marks the new picture's upload.
        waitFor(() -> backend.requests().stream().anyMatch(r -> "PUT".equals(r.method)));
        settle();
        activity.findViewById(R.id.tv_cancel_reward_publish_activity).performClick();
        View giveUp = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        giveUp.findViewById(R.id.tv_give_up_edit_pop_cancel_publish).performClick();
        // Giving up triggers a DELETE, which must target the new upload and never old.jpg.
        waitFor(() -> backend.requests().stream().anyMatch(r -> "DELETE".equals(r.method)));
        settle();
        assertTrue(backend.requests().stream().noneMatch(r -> "DELETE".equals(r.method) && r.path.endsWith("/old.jpg")));
    }

    @Test
    public void editOpensFilledAndPreviewsUnderTheTid() {
        java.util.ArrayList<PublishBean> blocks = new java.util.ArrayList<>();
        blocks.add(new PublishBean(1, new PublishBean.ContentBean("要一张A3海报", "left", "")));
        Intent intent = new Intent().putExtra("isEdit", true).putExtra("tid", "10000031").putExtra("subject", "做个海报")
                .putExtra("pid", "3").putExtra("id", "12").putExtra("name", "平面设计").putExtra("end", "2026-12-20")
                .putExtra("over", "2026-12-30").putExtra("money", "50").putExtra("canModifyMoney", false)
                .putExtra("publishBeanList", blocks);
        RewardPublishActivity activity = open(intent);
        layout(activity.getWindow().getDecorView());
        assertEquals("做个海报", ((EditText) activity.findViewById(R.id.et_title_publish_activity)).getText().toString());
        // canModifyMoney false disables the money field in edit mode.
        assertTrue(!activity.findViewById(R.id.et_rewards_footer_reward_publish).isEnabled());
        activity.findViewById(R.id.tv_preview_reward_publish_activity).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RewardPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(preview.getBooleanExtra("isEdit", false));
        assertEquals("10000031", preview.getStringExtra("tid"));
        // Edit mode passes the original over value and money through unchanged to the preview.
        assertEquals("2026-12-30", preview.getStringExtra("over"));
        assertEquals("50", preview.getStringExtra("money"));
    }
}
