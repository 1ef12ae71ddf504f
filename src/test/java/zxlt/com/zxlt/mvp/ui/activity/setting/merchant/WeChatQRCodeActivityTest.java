/*
 * Opens WeChatQRCodeActivity with a payqrcode extra and uploads a new payment code through the
 * picker. The picker uses request code 1000, and the upload goes to /api/company/img with field
 * payqrcode. An error code's errmsg is shown as a toast. The third test answers the picker by hand
 * with different original and cropped files and checks that only the crop is sent; pickCropped
 * cannot show this because it uses one file for both paths.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.merchant;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.LaunchKit;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.UploadKit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WeChatQRCodeActivityTest extends AppTestBase {

    private WeChatQRCodeActivity activity;

    @Before
    public void open() {
        LaunchKit.letClicksThrough();
        MerchantImageKit.launchState();
        // SettingAccountActivity: bundle {payqrcode}
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeChatQRCodeActivity.class).putExtra("payqrcode", "http://img/pay.png");
        activity = Robolectric.buildActivity(WeChatQRCodeActivity.class, intent).setup().get();
    }

    @Test
    public void uploadsANewPaymentCode() throws Exception {
        backend.answer("/api/company/img", "{\"errnum\":\"E00000\",\"errmsg\":\"上传成功\",\"data\":{\"img\":\"http://img/pay2.png\"}}");
        MerchantImageKit.letPickerStart();
        activity.findViewById(R.id.tv_upload_wechat_QR_code_activity).performClick();
        MerchantImageKit.pickCropped(activity, 1000);
        waitFor(() -> "上传成功".equals(LaunchKit.lastToast()));
        assertEquals("payqrcode", backend.last("/api/company/img").fields.get("field"));
    }

    @Test
    public void anUploadErrorIsShown() throws Exception {
        backend.answer("/api/company/img", "{\"errnum\":\"E80003\",\"errmsg\":\"二维码无效\"}");
        MerchantImageKit.letPickerStart();
        activity.findViewById(R.id.tv_upload_wechat_QR_code_activity).performClick();
        MerchantImageKit.pickCropped(activity, 1000);
        waitFor(() -> "二维码无效".equals(LaunchKit.lastToast()));
    }

    @Test
    public void uploadsTheCroppedSquareNotThePickedPhoto() throws Exception {
        backend.answer("/api/company/img", "{\"errnum\":\"E00000\",\"errmsg\":\"上传成功\",\"data\":{\"img\":\"http://img/pay2.png\"}}");
        MerchantImageKit.letPickerStart();
        activity.findViewById(R.id.tv_upload_wechat_QR_code_activity).performClick();
        // Taken here directly, not through pickCropped, because path and cutPath must name
        // different files.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        LocalMedia media = new LocalMedia();
        media.setPath(UploadKit.photo("photo.jpg").getAbsolutePath());
        media.setCut(true);
        media.setCutPath(UploadKit.photo("photo_crop.jpg").getAbsolutePath());
        // The result is delivered for the intent the screen started, with the one-item list packed
        // as PictureSelector returns it.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        waitFor(() -> "上传成功".equals(LaunchKit.lastToast()));
        // Comparing with a one-element list proves exactly one file was uploaded and that it is
        // the crop.
        assertEquals(Collections.singletonList("photo_crop.jpg"), backend.last("/api/company/img").fileNames);
    }
}
