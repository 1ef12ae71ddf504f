/*
 * Tests the reward preview screen, which receives the task fields and content blocks as extras,
 * renders them, and on publish sends them to the add endpoint, or to the edit endpoint when isEdit
 * and tid are set. On success the activity finishes. For a new task it hands the parsed response
 * back as its result; a refused request keeps it open with the server message. One test also
 * checks that publishing leaves an unrelated saved post draft untouched.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.preview;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.RewardGoldTestBase;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.PublishBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardPublishBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RewardPreviewActivityTest extends RewardGoldTestBase {

    private RewardPreviewActivity open(boolean edit) {
        login("7");
        List<PublishBean> blocks = new ArrayList<>();
        blocks.add(new PublishBean(1, new PublishBean.ContentBean("要一张A3海报", "left", "")));
        // The block list is cast to Serializable because putExtra needs a Serializable; the
        // ArrayList behind it is one.
        Intent intent = new Intent().putExtra("publishBean", (java.io.Serializable) blocks).putExtra("subject", "做个海报")
                .putExtra("pid", "3").putExtra("id", "12").putExtra("end", "2026-12-20").putExtra("over", "2026-12-30")
                .putExtra("money", "50");
        // Setting isEdit with tid switches publishing to the edit endpoint, which sends the tid.
        if (edit) intent.putExtra("isEdit", true).putExtra("tid", "31");
        RewardPreviewActivity activity = Robolectric.buildActivity(RewardPreviewActivity.class, intent).setup().get();
        // The subject is rendered synchronously during setup, so no wait is needed.
        assertTrue(texts(activity.findViewById(R.id.rv_preview_activity)).contains("做个海报"));
        return activity;
    }

    @Test
    public void publishSendsTheTaskAndHandsBackTheResult() {
        RewardPreviewActivity activity = open(false);
        backend.answer("/api/shang/add", "{\"errnum\":\"E00000\",\"errmsg\":\"发布成功\",\"data\":{\"tid\":\"31\"}}");
        activity.findViewById(R.id.tv_publish_preview_activity).performClick();
        waitFor(activity::isFinishing);
        assertEquals("50", backend.last("/api/shang/add").fields.get("money"));
        assertEquals("12", backend.last("/api/shang/add").fields.get("id"));
        // The content blocks are sent serialized in the message field, so the block text appears
        // inside it.
        assertTrue(backend.last("/api/shang/add").fields.get("message").contains("要一张A3海报"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result intent carries the response as publishResultBean; RewardPublishActivity reads
        // this to open the new task's detail.
        RewardPublishBean result = (RewardPublishBean) shadowOf(activity).getResultIntent().getSerializableExtra("publishResultBean");
        assertEquals("31", result.getData().getTid());
    }

    @Test
    public void publishingARewardKeepsTheSavedPostDraft() {
        RewardPreviewActivity activity = open(false);
        // The draft is written after setup, so the check covers the publish path rather than
        // activity startup.
        SPUtils.getInstance().put("spDraft", "{\"subject\":\"周末去哪\"}");
        backend.answer("/api/shang/add", "{\"errnum\":\"E00000\",\"errmsg\":\"发布成功\",\"data\":{\"tid\":\"31\"}}");
        activity.findViewById(R.id.tv_publish_preview_activity).performClick();
        waitFor(activity::isFinishing);
        assertEquals("{\"subject\":\"周末去哪\"}", SPUtils.getInstance().getString("spDraft"));
    }

    @Test
    public void editSavesUnderTheTid() {
        RewardPreviewActivity activity = open(true);
        backend.answer("/api/shang/edit", "{\"errnum\":\"E10000\",\"errmsg\":\"等待审核\",\"data\":{\"tid\":\"31\"}}");
        activity.findViewById(R.id.tv_publish_preview_activity).performClick();
        waitFor(activity::isFinishing);
        assertEquals("31", backend.last("/api/shang/edit").fields.get("tid"));
        // The edit answer uses a different code than E00000, yet the activity still finishes and
        // shows the returned message.
        assertEquals("等待审核", toast());
    }

    @Test
    public void refusedPublishStaysWithTheMessage() {
        RewardPreviewActivity activity = open(false);
        backend.answer("/api/shang/add", "{\"errnum\":\"E00003\",\"errmsg\":\"含敏感词\"}");
        activity.findViewById(R.id.tv_publish_preview_activity).performClick();
        waitFor(() -> "含敏感词".equals(toast()));
        // A refused publish shows the server message and does not finish.
        assertFalse(activity.isFinishing());
    }
}
