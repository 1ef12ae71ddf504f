/*
 * Robolectric tests of the preview screen built straight from the extras the editor would put,
 * through `post`. Each test presses publish and checks the request sent to `/api/forum/addMei` or
 * `/api/company/addMei`, the result given back and the toast. Reply code E00000 finishes with
 * `RESULT_OK`, E10000 finishes with the isAudit flag, and E30001 shows the message and keeps the
 * screen open. The click and toast helpers come from `NewPublishActivityTest`.
 */
package zxlt.com.zxlt.mvp.ui.activity.publish.preview;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.Configuration;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.AtBean;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.PublishBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zxlt.com.zxlt.mvp.ui.activity.publish.NewPublishActivityTest.click;
import static zxlt.com.zxlt.mvp.ui.activity.publish.NewPublishActivityTest.letClicksThrough;
import static zxlt.com.zxlt.mvp.ui.activity.publish.NewPublishActivityTest.toast;

public class NewPreviewActivityTest extends AppTestBase {

    @Before
    public void clicks() {
        // An earlier test may have left ButterKnife's click gate closed, which would drop the
        // publish click.
        letClicksThrough();
    }

    /** The extras NewPublishActivity puts for a one-paragraph post. */
    private static Intent post(String type) {
        ArrayList<PublishBean> blocks = new ArrayList<>();
        // Block type 1 is a text paragraph with "left" alignment.
        blocks.add(new PublishBean(1, new PublishBean.ContentBean("城南新开了一家茶馆", "left", "")));
        return new Intent(RuntimeEnvironment.getApplication(), NewPreviewActivity.class)
                .putExtra("publishBean", blocks).putExtra("subject", "周末去哪").putExtra("fid", "12")
                .putExtra("typeid", "4").putExtra("isanonymous", "0").putExtra("whoLooks", "0")
                .putExtra("videoNumber", 0).putExtra("type", type).putExtra("mContentVote", (String) null);
    }

    private static NewPreviewActivity publish(Intent intent) {
        NewPreviewActivity preview = Robolectric.buildActivity(NewPreviewActivity.class, intent).setup().get();
        // This returns without waiting; callers wait for `isFinishing` or a toast themselves.
        click(preview.findViewById(R.id.tv_publish_preview_activity));
        return preview;
    }

    @Test
    public void showsThePostWithItsMentionsAndSendsIt() {
        backend.answer("/api/forum/addMei", "{\"errnum\":\"E00000\",\"errmsg\":\"发布成功\",\"data\":{\"tid\":\"88\",\"pid\":\"99\"}}");
        AtBean li = new AtBean();
        li.setUid("7");
        li.setUsername("小李");
        // One mentioned user gives the header "作者@了：小李" and a `callUser` field holding that user's
        // uid.
        Intent intent = post("").putExtra("atBeanList", new ArrayList<>(Arrays.asList(li)));
        NewPreviewActivity preview = Robolectric.buildActivity(NewPreviewActivity.class, intent).setup().get();
        assertEquals("作者@了：小李", ((TextView) preview.findViewById(R.id.tv_at_preview_activity)).getText().toString());
        assertTrue(texts(preview.findViewById(R.id.rv_preview_activity)).contains("周末去哪"));
        click(preview.findViewById(R.id.tv_publish_preview_activity));
        waitFor(preview::isFinishing);
        java.util.Map<String, String> sent = backend.last("/api/forum/addMei").fields;
        assertEquals("12", sent.get("fid"));
        assertEquals("4", sent.get("typeid"));
        assertTrue(sent.get("message").contains("城南新开了一家茶馆"));
        assertTrue(sent.get("callUser").contains("\"uid\":\"7\""));
        // A successful publish finishes the screen with `RESULT_OK`.
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
    }

    @Test
    public void editedPostShowsItsUploadedGifFromTheImageHost() throws Exception {
        // NewPublishActivity hands an edited post's server images on as keys, without the host.
        String gif = "toutiaoforum/202401/05/9f1c-20240105123456.gif";
        ArrayList<PublishBean> blocks = new ArrayList<>();
        // Block type 2 is an image given as a relative key with a size of 400x300.
        blocks.add(new PublishBean(2, gif, "", new PublishBean.ImgSizeBean(400, 300)));
        Intent intent = post("").putExtra("publishBean", blocks).putExtra("isEdit", true).putExtra("tid", "88").putExtra("pid", "99");
        NewPreviewActivity preview = Robolectric.buildActivity(NewPreviewActivity.class, intent).setup().get();
        RecyclerView rv = preview.findViewById(R.id.rv_preview_activity);
        // Row 1 of the preview list is the image block.
        ImageView image = shownRow(rv, 1).findViewById(R.id.iv_preview_item);
        // What Glide was asked to load: the model of the request it keeps on the view.
        Object request = image.getTag(R.id.glide_custom_view_target_tag);
        // Glide's request keeps what it loads in a private `model` field, read here by reflection.
        // The test fails with an exception if the field is absent.
        java.lang.reflect.Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        // The key is shown by prefixing it with `BASE_IMAGE_URL`.
        assertEquals(Configuration.BASE_IMAGE_URL + gif, model.get(request));
    }

    @Test
    public void postHeldForReviewReturnsTheAuditFlag() {
        backend.answer("/api/forum/addMei", "{\"errnum\":\"E10000\",\"errmsg\":\"已提交审核\"}");
        NewPreviewActivity preview = publish(post(""));
        waitFor(preview::isFinishing);
        // A post held for review still finishes, and its result carries `isAudit` set to true.
        assertTrue(shadowOf(preview).getResultIntent().getBooleanExtra("isAudit", false));
        assertEquals("已提交审核", toast());
    }

    @Test
    public void refusedPostShowsTheMessageAndStays() {
        backend.answer("/api/forum/addMei", "{\"errnum\":\"E30001\",\"errmsg\":\"标题含敏感词\"}");
        NewPreviewActivity preview = publish(post(""));
        waitFor(() -> "标题含敏感词".equals(toast()));
        // A refused post keeps the screen open so it can be changed.
        assertFalse(preview.isFinishing());
    }

    @Test
    public void refusedPostKeepsTheSavedDraft() {
        SPUtils.getInstance().put("spDraft", "{\"subject\":\"周末去哪\"}");
        backend.answer("/api/forum/addMei", "{\"errnum\":\"E30001\",\"errmsg\":\"标题含敏感词\"}");
        publish(post(""));
        waitFor(() -> "标题含敏感词".equals(toast()));
        // A refused publish leaves the saved draft untouched.
        assertEquals("{\"subject\":\"周末去哪\"}", SPUtils.getInstance().getString("spDraft"));
    }

    @Test
    public void merchantPostGoesToTheCompanyEndpoint() {
        backend.answer("/api/company/addMei", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":{\"tid\":\"5\",\"pid\":\"6\"}}");
        // Type "introduction" sends the post to the company endpoint with a `company` field,
        // instead of the forum endpoint.
        NewPreviewActivity preview = publish(post("introduction"));
        waitFor(preview::isFinishing);
        assertEquals("introduction", backend.last("/api/company/addMei").fields.get("company"));
        assertEquals("周末去哪", backend.last("/api/company/addMei").fields.get("subject"));
    }
}
