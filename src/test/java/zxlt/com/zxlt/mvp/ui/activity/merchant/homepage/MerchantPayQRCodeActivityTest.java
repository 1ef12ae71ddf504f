/*
 * Checks that MerchantPayQRCodeActivity titles itself with the userName extra followed by a fixed
 * suffix, and that tapping save fetches the qr_code URL and toasts the picture_save_success text.
 * The image path is answered before the activity is built. The toast is matched by prefix, so text
 * added after the saved message still passes.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.homepage;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import zxlt.com.zxlt.CleanStateTestBase;
import zxlt.com.zxlt.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class MerchantPayQRCodeActivityTest extends CleanStateTestBase {

    @Test
    public void codeIsShownAndSavedToTheGallery() {
        backend.answer("/qr/pay.jpg", "JPEG-BYTES");
        MerchantPayQRCodeActivity activity = Robolectric.buildActivity(MerchantPayQRCodeActivity.class, new Intent()
                .putExtra("qr_code", backend.baseUrl() + "/qr/pay.jpg").putExtra("userName", "老王茶餐厅")).setup().get();
        assertEquals("老王茶餐厅的收款码", ((TextView) activity.findViewById(R.id.tv_QR_code_pay_merchant_activity)).getText().toString());
        activity.findViewById(R.id.tv_save_pay_merchant_activity).performClick();
        String saved = RuntimeEnvironment.getApplication().getString(R.string.picture_save_success);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith(saved));
        assertNotNull(backend.last("/qr/pay.jpg"));
    }
}
