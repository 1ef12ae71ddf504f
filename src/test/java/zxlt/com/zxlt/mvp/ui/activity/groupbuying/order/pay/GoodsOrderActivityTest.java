/*
 * Exercises GoodsOrderActivity, which loads /api/tuangou/payDetail, lets the user set quantity and
 * delivery mode, and validates phone and address. It then places an order through
 * /api/tuangou/transaction, or in modify mode updates it through /api/tuangou/address, and pays it
 * through /api/tuangou/pay. The WeChat result comes back later through WXPayEntryActivity, which
 * weChatPayResult() plays into the app. Tests script the answers, open the screen with a tid extra
 * or with oid plus isModify, and assert on recorded request fields, toasts and started intents.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.pay;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zxlt.com.zxlt.LaunchKit;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.GroupBuyingTestBase;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.my.MyGroupBuyingOrderActivity;
import zxlt.com.zxlt.wxapi.WXPayEntryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class GoodsOrderActivityTest extends GroupBuyingTestBase {

    /**
     * Builds a payDetail answer whose unit price is always 59, so every total in these tests is
     * the quantity times 59. The types argument is spliced raw into the delivery_type JSON array,
     * so callers pass already-quoted items. With deliveryNum 1 the send option starts checked.
     */
    static String payDetail(String deliveryNum, String types, String mobile, String address, String amount) {
        return ok("{\"ad_slogan\":\"周末可用\",\"address\":\"" + address + "\",\"amount\":\"" + amount + "\",\"deliveryNum\":\""
                + deliveryNum + "\",\"delivery_type\":[" + types + "],\"img\":\"\",\"mobile\":\"" + mobile + "\",\"price\":\"59\","
                + "\"remark\":\"\",\"subject\":\"双人套餐\"}");
    }

    /**
     * Canned prepay parameters for the pay endpoint; the tests assert only on the oid sent, never
     * on these values.
     */
    static final String PAY = ok("{\"partnerid\":\"p1\",\"prepayid\":\"wx1\",\"package\":\"Sign=WXPay\",\"noncestr\":\"n1\","
            + "\"timestamp\":\"1600000000\",\"sign\":\"s1\"}");

    /** WeChat handing the pay result to wxapi.WXPayEntryActivity, as the SDK checks it. */
    static void weChatPayResult(int errCode) {
        com.tencent.mm.opensdk.modelpay.PayResp resp = new com.tencent.mm.opensdk.modelpay.PayResp();
        resp.errCode = errCode;
        android.os.Bundle extras = new android.os.Bundle();
        // The response goes into the extras through the SDK's own toBundle, so the entry activity
        // reads back a real PayResp with the chosen errCode.
        resp.toBundle(extras);
        // The checksum extra is computed from this content, SDK version and package, so the same
        // three values must be placed unchanged in the matching extras.
        String content = "weixin://sendresp?appid=" + zxlt.com.zxlt.mvp.app.Configuration.WX_APP_ID;
        int sdkVersion = 0x27000D00;
        String appPackage = "com.tencent.mm";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class)
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", appPackage)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, appPackage))
                .putExtra("_wxapi_command_type", com.tencent.mm.opensdk.constants.ConstantsAPI.COMMAND_PAY_BY_WX);
        // The entry activity must have finished by the end of setup, which shows it handled the
        // result in a single pass.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get().isFinishing());
    }

    /**
     * Login comes first because the detail request is made on creation. The helper waits for that
     * request to be recorded, and settle() then lets its answer fill the form before any
     * assertion.
     */
    private GoodsOrderActivity open(Intent intent) {
        LaunchKit.login("7");
        GoodsOrderActivity activity = Robolectric.buildActivity(GoodsOrderActivity.class, intent).setup().get();
        waitFor(() -> backend.last("/api/tuangou/payDetail") != null);
        settle();
        return activity;
    }

    /**
     * Opens the new-order path for goods tid 71, with detail served as the payDetail answer.
     */
    private GoodsOrderActivity openForGoods(String detail) {
        backend.answer("/api/tuangou/payDetail", detail);
        return open(new Intent(RuntimeEnvironment.getApplication(), GoodsOrderActivity.class).putExtra("tid", "71"));
    }

    private static String text(GoodsOrderActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void fill(GoodsOrderActivity activity, String phone, String address) {
        ((EditText) activity.findViewById(R.id.et_phone_goods_order_activity)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_address_goods_order_activity)).setText(address);
    }

    @Test
    public void deliveryOrderIsPlacedThenPaidThroughWeChat() {
        backend.answer("/api/tuangou/transaction", ok("{\"oid\":\"501\"}"));
        backend.answer("/api/tuangou/pay", PAY);
        GoodsOrderActivity activity = openForGoods(payDetail("1", "\"1\"", "", "", ""));
        assertEquals("71", backend.last("/api/tuangou/payDetail").fields.get("tid"));
        assertEquals("双人套餐", text(activity, R.id.tv_title_item_group_buying_classify));
        assertEquals("59.0", text(activity, R.id.tv_price_goods_order_activity));
        assertTrue(((android.widget.RadioButton) activity.findViewById(R.id.rb_send_goods_order_activity)).isChecked());

        // Starting from quantity 1, two adds and one minus give 2, and the price shown is 2 × 59 =
        // 118.0 as a double.
        click(activity.findViewById(R.id.tv_add_goods_order_activity));
        click(activity.findViewById(R.id.tv_add_goods_order_activity));
        click(activity.findViewById(R.id.tv_minus_goods_order_activity));
        assertEquals("2", text(activity, R.id.tv_num_goods_order_activity));
        assertEquals("118.0", text(activity, R.id.tv_price_goods_order_activity));
        fill(activity, "13800000000", "人民路2号");
        ((EditText) activity.findViewById(R.id.et_remark_goods_order_activity)).setText("少辣");
        click(activity.findViewById(R.id.tv_pay_goods_order_activity));
        waitFor(() -> backend.last("/api/tuangou/pay") != null);
        // The transaction carries the computed total 118.0 rather than the unit price, along with
        // the delivery mode, contact details and remark.
        java.util.Map<String, String> order = backend.last("/api/tuangou/transaction").fields;
        assertEquals("71", order.get("tid"));
        assertEquals("1", order.get("delivery"));
        assertEquals("2", order.get("amount"));
        assertEquals("118.0", order.get("price"));
        assertEquals("13800000000", order.get("mobile"));
        assertEquals("人民路2号", order.get("address"));
        assertEquals("少辣", order.get("remark"));
        assertEquals("501", backend.last("/api/tuangou/pay").fields.get("oid"));
        // The phone used for the order is also stored in SPUtils under spGroupBuyingPhone.
        assertEquals("13800000000", SPUtils.getInstance().getString("spGroupBuyingPhone"));

        // A success result shows the success toast and finishes the order screen.
        weChatPayResult(com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_OK);
        assertTrue(toastShown("支付成功，可以在我的团购中查看订单"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void payCancelledInWeChatGoesToMyOrders() {
        GoodsOrderActivity activity = openForGoods(payDetail("1", "\"1\"", "", "", ""));
        // A cancelled payment finishes the order screen and starts the my-orders list.
        weChatPayResult(com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_USER_CANCEL);
        assertTrue(activity.isFinishing());
        next(activity, MyGroupBuyingOrderActivity.class);
    }

    @Test
    public void inStoreOrderSendsNoPhoneOrAddress() {
        backend.answer("/api/tuangou/transaction", ok("{\"oid\":\"502\"}"));
        backend.answer("/api/tuangou/pay", PAY);
        GoodsOrderActivity activity = openForGoods(payDetail("2", "\"1\",\"2\"", "", "", ""));
        fill(activity, "", "");
        // Choosing in-store hides the phone row, so the empty phone and address pass validation
        // and are sent with delivery 2.
        click(activity.findViewById(R.id.rb_reach_store_goods_order_activity));
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.ll_phone_goods_order_activity).getVisibility());
        click(activity.findViewById(R.id.tv_pay_goods_order_activity));
        waitFor(() -> backend.last("/api/tuangou/pay") != null);
        assertEquals("2", backend.last("/api/tuangou/transaction").fields.get("delivery"));
        assertEquals("", backend.last("/api/tuangou/transaction").fields.get("mobile"));
    }

    @Test
    public void quantityTypedInTheDialog() {
        GoodsOrderActivity activity = openForGoods(payDetail("1", "\"1\"", "", "", ""));
        // Tapping the quantity opens an input dialog; confirming 3 gives 3 × 59 = 177.0.
        click(activity.findViewById(R.id.tv_num_goods_order_activity));
        ((EditText) dialog().findViewById(R.id.et_modify_number_group_buying_dialog)).setText("3");
        dialog().findViewById(R.id.tv_confirm_group_buying_dialog).performClick();
        assertEquals("3", text(activity, R.id.tv_num_goods_order_activity));
        assertEquals("177.0", text(activity, R.id.tv_price_goods_order_activity));
    }

    @Test
    public void wrongPhoneOrNoAddressIsRefused() {
        GoodsOrderActivity activity = openForGoods(payDetail("1", "\"1\"", "", "", ""));
        // A seven-digit phone is refused before the address is checked. A whitespace-only address
        // is then refused too, so the address is trimmed before its emptiness test.
        fill(activity, "1380000", "人民路2号");
        click(activity.findViewById(R.id.tv_pay_goods_order_activity));
        assertEquals("请填写正确的电话号码", LaunchKit.lastToast());
        fill(activity, "13800000000", " ");
        click(activity.findViewById(R.id.tv_pay_goods_order_activity));
        assertEquals("请填写收货地址", LaunchKit.lastToast());
        // settle() drains pending work so the null check shows that no order request was ever
        // sent.
        settle();
        assertNull(backend.last("/api/tuangou/transaction"));
    }

    @Test
    public void unpaidOrderIsModifiedThenPaid() {
        // In modify mode, the detail request sends the oid and an empty tid, and the form is
        // prefilled from the answer. Paying updates the address of the existing order and then
        // pays that same oid, without creating a transaction.
        backend.answer("/api/tuangou/payDetail", payDetail("1", "\"1\"", "13800000000", "人民路2号", "2"));
        backend.answer("/api/tuangou/address", ok("{}"));
        backend.answer("/api/tuangou/pay", PAY);
        GoodsOrderActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), GoodsOrderActivity.class)
                .putExtra("oid", "501").putExtra("isModify", true));
        assertEquals("501", backend.last("/api/tuangou/payDetail").fields.get("oid"));
        assertEquals("", backend.last("/api/tuangou/payDetail").fields.get("tid"));
        assertEquals("2", text(activity, R.id.tv_num_goods_order_activity));
        assertEquals("13800000000", text(activity, R.id.et_phone_goods_order_activity));
        ((EditText) activity.findViewById(R.id.et_address_goods_order_activity)).setText("人民路3号");
        click(activity.findViewById(R.id.tv_pay_goods_order_activity));
        waitFor(() -> backend.last("/api/tuangou/pay") != null);
        assertEquals("501", backend.last("/api/tuangou/address").fields.get("oid"));
        assertEquals("人民路3号", backend.last("/api/tuangou/address").fields.get("address"));
        assertEquals("501", backend.last("/api/tuangou/pay").fields.get("oid"));
        assertNull(backend.last("/api/tuangou/transaction"));
    }

    @Test
    public void detailErrorIsShown() {
        // A detail error shows its message as soon as the screen has settled.
        openForGoods(error("E00021", "商品已下架"));
        assertEquals("商品已下架", LaunchKit.lastToast());
    }

    @Test
    public void orderErrorIsShownAndNothingPaid() {
        // A refused order shows its message and never reaches the pay request.
        backend.answer("/api/tuangou/transaction", error("E00030", "库存不足"));
        GoodsOrderActivity activity = openForGoods(payDetail("1", "\"1\"", "", "", ""));
        fill(activity, "13800000000", "人民路2号");
        click(activity.findViewById(R.id.tv_pay_goods_order_activity));
        waitFor(() -> "库存不足".equals(LaunchKit.lastToast()));
        assertNull(backend.last("/api/tuangou/pay"));
    }

    @Test
    public void payErrorIsShown() {
        backend.answer("/api/tuangou/transaction", ok("{\"oid\":\"501\"}"));
        backend.answer("/api/tuangou/pay", error("E00031", "订单已过期"));
        GoodsOrderActivity activity = openForGoods(payDetail("1", "\"1\"", "", "", ""));
        fill(activity, "13800000000", "人民路2号");
        click(activity.findViewById(R.id.tv_pay_goods_order_activity));
        waitFor(() -> "订单已过期".equals(LaunchKit.lastToast()));
    }

    @Test
    public void modifyErrorIsShownAndNothingPaid() {
        backend.answer("/api/tuangou/payDetail", payDetail("1", "\"1\"", "13800000000", "人民路2号", "2"));
        // In modify mode, a refused address update likewise stops before payment.
        backend.answer("/api/tuangou/address", error("E00032", "订单已支付"));
        GoodsOrderActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), GoodsOrderActivity.class)
                .putExtra("oid", "501").putExtra("isModify", true));
        click(activity.findViewById(R.id.tv_pay_goods_order_activity));
        waitFor(() -> "订单已支付".equals(LaunchKit.lastToast()));
        assertNull(backend.last("/api/tuangou/pay"));
    }

    @Test
    public void zeroQuantityTypedInTheDialogKeepsTheLastOne() {
        GoodsOrderActivity activity = openForGoods(payDetail("1", "\"1\"", "", "", ""));
        click(activity.findViewById(R.id.tv_num_goods_order_activity));
        ((EditText) dialog().findViewById(R.id.et_modify_number_group_buying_dialog)).setText("0");
        dialog().findViewById(R.id.tv_confirm_group_buying_dialog).performClick();
        assertEquals("1", text(activity, R.id.tv_num_goods_order_activity));
        assertEquals("59.0", text(activity, R.id.tv_price_goods_order_activity));
    }
}
