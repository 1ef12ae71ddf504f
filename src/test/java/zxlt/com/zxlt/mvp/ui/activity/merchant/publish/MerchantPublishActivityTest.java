/*
 * Tests the edit mode of MerchantPublishActivity. openEdit logs in as user 31, opens that user's
 * MerchantDetailActivity through helpers of MerchantDetailActivityTest and taps the first row's
 * edit link. It then builds the publish screen from the Intent that link started, so the form is
 * prefilled just as in the app. Tests change the form and tap publish. They check the fields sent
 * to /api/company/edit, that /api/company/add is never called, that media are uploaded or refused,
 * that blank or overlong input is stopped before any request, and that a refused save keeps the
 * screen open.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.publish;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import standin.backend.BackendStandIn;
import zxlt.com.zxlt.CleanStateTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.MerchantDetailActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.MerchantDetailActivityTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zxlt.com.zxlt.UploadKit.photo;
import static zxlt.com.zxlt.UploadKit.pick;
import static zxlt.com.zxlt.UploadKit.picked;
import static zxlt.com.zxlt.UploadKit.storageKeys;

/** Editing a merchant post, opened by the edit link on the owner's MerchantDetailActivity {isModify, mEditData, isIntro, tid}. */
public class MerchantPublishActivityTest extends CleanStateTestBase {

    private MerchantPublishActivity openEdit() {
        MerchantDetailActivityTest.loginWithToken("31");
        MerchantDetailActivity detail = MerchantDetailActivityTest.open(backend, MerchantDetailActivityTest.detail("1", "0"));
        click(MerchantDetailActivityTest.list(detail).getChildAt(0).findViewById(R.id.tv_content_detail_edit));
        // Taking the next started Intent from the application's shadow captures the launch
        // whichever context made it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Building from that exact Intent is what puts the detail post's title and content into
        // the form checked below.
        return Robolectric.buildActivity(MerchantPublishActivity.class, intent).setup().get();
    }

    @Test
    public void editedTextPostIsSavedAndItsDetailOpens() {
        MerchantPublishActivity activity = openEdit();
        EditText title = activity.findViewById(R.id.et_title_merchant_publish_activity);
        EditText content = activity.findViewById(R.id.et_content_merchant_publish_activity);
        assertEquals("上门保洁", title.getText().toString());
        assertEquals("两小时起", content.getText().toString());
        // The heading follows the post kind taken from the detail data; this post is an
        // introduction, which is also sent below as the company field.
        assertEquals("关于我们", ((TextView) activity.findViewById(R.id.tv_title_merchant_publish_activity)).getText().toString());
        // The reply must exist before publish is tapped; its tid 601 is what the
        // MerchantDetailActivity started afterwards receives.
        backend.answer("/api/company/edit", "{\"errnum\":\"E00000\",\"errmsg\":\"修改成功\",\"data\":{\"tid\":\"601\"}}");
        content.setText("三小时起，含工具");
        click(activity.findViewById(R.id.bt_publish_merchant_publish_activity));
        // Finishing marks a successful save, and only then are the recorded request and the next
        // Intent inspected.
        waitFor(activity::isFinishing);
        BackendStandIn.Recorded sent = backend.last("/api/company/edit");
        assertEquals("601", sent.fields.get("tid"));
        assertEquals("introduction", sent.fields.get("company"));
        assertEquals("上门保洁", sent.fields.get("subject"));
        assertEquals("三小时起，含工具", sent.fields.get("message"));
        assertNull(backend.last("/api/company/add"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MerchantDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("601", next.getStringExtra("tid"));
    }

    @Test
    public void addedPictureIsUploadedAndTheSavedPostNamesIt() throws Exception {
        storageKeys();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        MerchantPublishActivity activity = openEdit();
        backend.answer("/api/company/edit", "{\"errnum\":\"E00000\",\"errmsg\":\"修改成功\",\"data\":{\"tid\":\"601\"}}");
        pick(activity, activity.findViewById(R.id.iv_release_image_new), picked(photo("shop.jpg")));
        click(activity.findViewById(R.id.bt_publish_merchant_publish_activity));
        waitFor(activity::isFinishing);
        // files[] carries the stored object name under the toutiaoforum prefix, and that object
        // must exist in the toutiaoforum bucket, which shows the upload finished before the edit
        // was sent.
        String name = backend.last("/api/company/edit").fields.get("files[]");
        assertTrue(name, name.startsWith("toutiaoforum/"));
        assertNotNull(backend.storage.object("toutiaoforum", name));
        assertEquals("上门保洁", backend.last("/api/company/edit").fields.get("subject"));
    }

    @Test
    public void overlongVideoIsRefusedAndNotPublished() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        MerchantPublishActivity activity = openEdit();
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "long.mp4");
        // The file holds 20 KiB of zeros; what matters is the declared duration of 20000 ms, which
        // is 20 s and so over the 15 s limit named in the toast.
        Files.write(video.toPath(), new byte[20 * 1024]);
        LocalMedia chosen = new LocalMedia();
        chosen.setPath(video.getAbsolutePath());
        chosen.setMimeType("video/mp4");
        chosen.setDuration(20000);
        pick(activity, activity.findViewById(R.id.iv_release_image_new), PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(chosen))));
        assertTrue(toasted("视频不能大于15秒"));
        backend.answer("/api/company/edit", "{\"errnum\":\"E00000\",\"errmsg\":\"修改成功\",\"data\":{\"tid\":\"601\"}}");
        click(activity.findViewById(R.id.bt_publish_merchant_publish_activity));
        waitFor(activity::isFinishing);
        // The post still publishes; no /api/vodauth request shows that the refused video was never
        // sent for upload.
        assertNull(backend.last("/api/vodauth"));
    }

    @Test
    public void emptyTitleIsRefused() {
        MerchantPublishActivity activity = openEdit();
        ((EditText) activity.findViewById(R.id.et_title_merchant_publish_activity)).setText(" ");
        // A title of only a space is refused like an empty one, before any request.
        click(activity.findViewById(R.id.bt_publish_merchant_publish_activity));
        assertTrue(toasted("标题不能为空"));
        assertNull(backend.last("/api/company/edit"));
    }

    @Test
    public void overlongTitleIsRefused() {
        MerchantPublishActivity activity = openEdit();
        ((EditText) activity.findViewById(R.id.et_title_merchant_publish_activity)).setText("专业上门保洁服务家电清洗地板打蜡玻璃擦洗全屋除螨开荒保洁油烟机清洗空调清洗加氟");
        // The title above is 39 characters, three over the 36-character limit the toast names.
        click(activity.findViewById(R.id.bt_publish_merchant_publish_activity));
        assertTrue(toasted("标题不能超过36个汉字"));
        assertNull(backend.last("/api/company/edit"));
    }

    @Test
    public void postWithoutContentIsRefused() {
        MerchantPublishActivity activity = openEdit();
        ((EditText) activity.findViewById(R.id.et_content_merchant_publish_activity)).setText("  ");
        // Content made only of spaces counts as no content.
        click(activity.findViewById(R.id.bt_publish_merchant_publish_activity));
        assertTrue(toasted("帖子没有内容"));
        assertNull(backend.last("/api/company/edit"));
    }

    @Test
    public void refusedEditStaysWithTheMessage() {
        MerchantPublishActivity activity = openEdit();
        backend.answer("/api/company/edit", "{\"errnum\":\"E00003\",\"errmsg\":\"含有违规内容\"}");
        click(activity.findViewById(R.id.bt_publish_merchant_publish_activity));
        waitFor(() -> toasted("含有违规内容"));
        // A refused edit toasts errmsg and keeps the activity open, so the typed changes remain in
        // the form.
        assertFalse(activity.isFinishing());
    }
}
