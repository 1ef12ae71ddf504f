/*
 * Drives the "more" sheet of a merchant home page under Robolectric. openMerchant registers an
 * /api/info reply whose companyInfo.payqrcode is its argument, builds MerchantHomePageActivity for
 * uid 31, waits for the request and then taps the menu_more item, so later popupView lookups find
 * the sheet. Each test taps one sheet item and checks the started Intent, the card's text or a
 * toast. The argument picks the branch: a non-empty URL leads to MerchantPayQRCodeActivity, and an
 * empty one leads to a toast with no launch.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.homepage;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import zxlt.com.zxlt.CleanStateTestBase;
import zxlt.com.zxlt.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The more sheet of a merchant's home page (and the merchant card it opens), through the page's menu. */
public class MerchantMorePopupTest extends CleanStateTestBase {

    private MerchantHomePageActivity openMerchant(String payQrCode) {
        // The reply must be registered before the activity is built, because setup() runs the
        // creation path that sends this request.
        backend.answer("/api/info", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"companyType\":\"1\","
                + "\"data\":{\"username\":\"老王茶餐厅\",\"authoravatar\":\"\",\"shareUrl\":\"\",\"fans\":\"8\",\"mutual\":\"-1\",\"groupName\":\"商家\",\"gender\":\"1\",\"fng\":\"0\",\"friendNum\":\"0\",\"forumTotal\":\"0\"},"
                + "\"companyInfo\":{\"phone\":\"02012345678\",\"payqrcode\":\"" + payQrCode + "\",\"qrcode\":\"\",\"poster\":\"\"},"
                + "\"trade\":[],\"introduction\":[],\"commodity\":[],\"commodityNum\":\"0\",\"introductionTotal\":\"0\",\"orderNum\":\"0\",\"visit\":{\"monthNum\":\"3\",\"todayNum\":\"1\",\"yesterdayNum\":\"0\"},\"summary\":{\"message\":\"\",\"tid\":\"\",\"total\":\"0\"}}");
        MerchantHomePageActivity activity = Robolectric.buildActivity(MerchantHomePageActivity.class,
                new Intent().putExtra("uid", "31")).setup().get();
        // waitFor blocks until the request is recorded, and settle lets the reply reach the views;
        // opening the menu earlier would show a sheet before the name and phone are known.
        waitFor(() -> backend.last("/api/info") != null);
        settle();
        shadowOf(activity).clickMenuItem(R.id.menu_more);
        return activity;
    }

    @Test
    public void paymentCodeOpensWithTheMerchantsName() {
        MerchantHomePageActivity activity = openMerchant("http://127.0.0.1/qr.jpg");
        // The extras checked below both come from the /api/info reply: the URL given to
        // openMerchant and data.username.
        click(popupView(R.id.tv_wechat_QR_code_pop));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MerchantPayQRCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/qr.jpg", next.getStringExtra("qr_code"));
        assertEquals("老王茶餐厅", next.getStringExtra("userName"));
    }

    @Test
    public void merchantCardShowsNameAndPhone() {
        openMerchant("");
        click(popupView(R.id.tv_merchant_QR_code_pop));
        // The card shows data.username and companyInfo.phone from that same reply.
        assertEquals("老王茶餐厅", ((TextView) popupView(R.id.tv_name_merchant_infor_pop)).getText().toString());
        assertEquals("02012345678", ((TextView) popupView(R.id.tv_phone_merchant_infor_pop)).getText().toString());
    }

    /** Native graphics, as on a device: the legacy shadows hand back the view's drawing cache, recycled before it is written. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void merchantCardIsSaved() {
        openMerchant("");
        click(popupView(R.id.tv_merchant_QR_code_pop));
        click(popupView(R.id.tv_save_QR_code_merchant_infor_pop));
        assertTrue(toasted("保存成功"));
    }

    @Test
    public void noPaymentCodeIsToldAndOpensNothing() {
        MerchantHomePageActivity activity = openMerchant("");
        click(popupView(R.id.tv_wechat_QR_code_pop));
        assertTrue(toasted("商家暂未设置收款码"));
        // An empty payqrcode only toasts, so Robolectric's queue of started intents stays empty.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
