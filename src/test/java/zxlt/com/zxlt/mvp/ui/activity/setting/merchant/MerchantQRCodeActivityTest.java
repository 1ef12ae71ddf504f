/*
 * Tests MerchantQRCodeActivity opened with qrcode and isGov extras; setup grants write-storage
 * permission before any activity is built, so the save test runs with storage writes allowed.
 * Uploading picks with request code 1000 and sends field qrcode to /api/company/img. Saving
 * fetches the qrcode url with a GET from the test backend and ends with PictureSelector's
 * save-success toast. With isGov true, the title and save button use the unit wording, and upload
 * errors are still shown.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.merchant;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.LaunchKit;
import zxlt.com.zxlt.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MerchantQRCodeActivityTest extends AppTestBase {

    @Before
    public void launchState() {
        LaunchKit.letClicksThrough();
        MerchantImageKit.launchState();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Opened as SettingAccountActivity opens it: bundle {qrcode, isGov}. */
    private MerchantQRCodeActivity open(boolean isGov) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantQRCodeActivity.class)
                .putExtra("qrcode", "http://img/qr.png").putExtra("isGov", isGov);
        return Robolectric.buildActivity(MerchantQRCodeActivity.class, intent).setup().get();
    }

    @Test
    public void uploadsANewLogoForTheCode() throws Exception {
        backend.answer("/api/company/img", "{\"errnum\":\"E00000\",\"errmsg\":\"更换成功\",\"data\":{\"img\":\"http://img/qr2.png\"}}");
        MerchantQRCodeActivity activity = open(false);
        MerchantImageKit.letPickerStart();
        activity.findViewById(R.id.tv_upload_merchant_QR_code_activity).performClick();
        MerchantImageKit.pickCropped(activity, 1000);
        waitFor(() -> "更换成功".equals(LaunchKit.lastToast()));
        // The same endpoint as the other merchant screens; only the field value tells the uploads
        // apart.
        assertEquals("qrcode", backend.last("/api/company/img").fields.get("field"));
    }

    @Test
    public void savesTheCodeImageToTheGallery() {
        // The backend answers the image path itself, so the save has something to download.
        backend.answer("/img/qr.png", "PNG");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantQRCodeActivity.class)
                .putExtra("qrcode", backend.baseUrl() + "/img/qr.png").putExtra("isGov", false);
        MerchantQRCodeActivity activity = Robolectric.buildActivity(MerchantQRCodeActivity.class, intent).setup().get();
        activity.findViewById(R.id.tv_save_merchant_QR_code_activity).performClick();
        String saved = activity.getString(com.luck.picture.lib.R.string.picture_save_success);
        // Only the start of the toast is compared, since it may carry more text after the success
        // message.
        waitFor(() -> LaunchKit.lastToast() != null && LaunchKit.lastToast().startsWith(saved));
        assertEquals("GET", backend.last("/img/qr.png").method);
    }

    @Test
    public void unitCodeUsesTheUnitWordsAndShowsUploadErrors() throws Exception {
        backend.answer("/api/company/img", "{\"errnum\":\"E80002\",\"errmsg\":\"上传失败\"}");
        MerchantQRCodeActivity activity = open(true);
        // isGov true changes the wording only; the upload below follows the same path as the
        // merchant code.
        assertEquals("单位码", ((TextView) activity.findViewById(R.id.tv_title_merchant_QR_code_activity)).getText().toString());
        assertEquals("保存单位码", ((TextView) activity.findViewById(R.id.tv_save_merchant_QR_code_activity)).getText().toString());
        MerchantImageKit.letPickerStart();
        activity.findViewById(R.id.tv_upload_merchant_QR_code_activity).performClick();
        MerchantImageKit.pickCropped(activity, 1000);
        waitFor(() -> "上传失败".equals(LaunchKit.lastToast()));
    }
}
