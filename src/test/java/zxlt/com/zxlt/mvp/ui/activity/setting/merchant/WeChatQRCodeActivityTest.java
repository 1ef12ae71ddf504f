package zxlt.com.zxlt.mvp.ui.activity.setting.merchant;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.LaunchKit;
import zxlt.com.zxlt.R;

import static org.junit.Assert.assertEquals;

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
}
