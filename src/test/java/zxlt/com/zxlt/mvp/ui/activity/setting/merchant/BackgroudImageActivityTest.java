/*
 * Opens BackgroudImageActivity as a personal account with empty imgApp and imgPc, and uploads both
 * backgrounds through the picker. The PC button starts the picker with request code 1000 and
 * uploads with field img. The app button uses 2000 and field appimg. Both go to /api/company/img,
 * and an error code's errmsg is shown as a toast. Every pick follows the same order:
 * letPickerStart, the click, then pickCropped.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.merchant;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.LaunchKit;
import zxlt.com.zxlt.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BackgroudImageActivityTest extends AppTestBase {

    private BackgroudImageActivity activity;

    @Before
    public void open() {
        LaunchKit.letClicksThrough();
        MerchantImageKit.launchState();
        // SettingCommonActivity: bundle {imgApp, imgPc, isPersonal=true}
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BackgroudImageActivity.class)
                .putExtra("imgApp", "").putExtra("imgPc", "").putExtra("isPersonal", true);
        activity = Robolectric.buildActivity(BackgroudImageActivity.class, intent).setup().get();
    }

    @Test
    public void uploadsThePcAndTheAppBackground() throws Exception {
        backend.answer("/api/company/img", "{\"errnum\":\"E00000\",\"errmsg\":\"上传成功\",\"data\":{\"img\":\"http://img/bg.png\"}}");
        MerchantImageKit.letPickerStart();
        activity.findViewById(R.id.iv_add_computer_background_image_activity).performClick();
        // pickCropped asserts the request code, so this also checks that the PC button maps to
        // 1000.
        File pc = MerchantImageKit.pickCropped(activity, 1000);
        waitFor(() -> backend.last("/api/company/img") != null);
        assertEquals("img", backend.last("/api/company/img").fields.get("field"));
        // The uploaded file is the one pickCropped wrote, named crop1000.jpg.
        assertEquals(pc.getName(), backend.last("/api/company/img").fileNames.get(0));
        waitFor(() -> "上传成功".equals(LaunchKit.lastToast()));

        // Clearing the recorded requests makes the next wait see the app upload rather than the
        // earlier PC one.
        backend.clear();
        // The picker's double-click guard would drop a second start within 800 ms, so it is reset
        // again before the second pick.
        MerchantImageKit.letPickerStart();
        LaunchKit.letClicksThrough();
        activity.findViewById(R.id.iv_add_app_background_image_activity).performClick();
        MerchantImageKit.pickCropped(activity, 2000);
        waitFor(() -> backend.last("/api/company/img") != null);
        assertEquals("appimg", backend.last("/api/company/img").fields.get("field"));

        LaunchKit.letClicksThrough();
        activity.findViewById(R.id.tv_complete_background_image_activity).performClick();
        // The complete button only closes the screen; the uploads have already been sent.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUploadErrorIsShown() throws Exception {
        backend.answer("/api/company/img", "{\"errnum\":\"E80001\",\"errmsg\":\"图片审核中\"}");
        MerchantImageKit.letPickerStart();
        activity.findViewById(R.id.iv_add_app_background_image_activity).performClick();
        MerchantImageKit.pickCropped(activity, 2000);
        waitFor(() -> "图片审核中".equals(LaunchKit.lastToast()));
    }
}
