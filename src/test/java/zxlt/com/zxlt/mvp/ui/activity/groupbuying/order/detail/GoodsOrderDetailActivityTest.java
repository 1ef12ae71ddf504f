/*
 * Checks the order detail screen from both sides. With isCustomer it acts for the buyer
 * (redemption code, QR, refund); without it, for the merchant (deduction block, confirm
 * consumption). After a refund or consumption succeeds the screen fetches the detail again. Tests
 * therefore re-stub /api/tuangou/orderDetail with the next state before clicking, then wait for
 * the button text to change. Failures show the server message as a toast and leave the screen as
 * it was.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.detail;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zxlt.com.zxlt.LaunchKit;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.GroupBuyingTestBase;
import zxlt.com.zxlt.mvp.ui.activity.reward.comment.RewardCommentActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GoodsOrderDetailActivityTest extends GroupBuyingTestBase {

    /**
     * applyRefund and orderStatus are spliced in as strings and deductOid as a bare number.
     * Everything else is fixed, e.g. amount "2", code "880011" and deduct_order "D9".
     */
    static String detail(String applyRefund, String orderStatus, int deductOid) {
        return ok("{\"address\":\"人民路2号\",\"amount\":\"2\",\"apply_desc\":\"确定申请退款吗？\",\"apply_refund\":\"" + applyRefund + "\","
                + "\"code\":\"880011\",\"consumer\":0,\"deduct_oid\":" + deductOid + ",\"deduct_order\":\"D9\",\"deduct_price\":\"5\","
                + "\"deduct_reason\":\"超时\",\"delivery_type\":[\"1\"],\"img\":\"\",\"mobile\":\"13800000000\",\"orderStatus\":\""
                + orderStatus + "\",\"order_num\":\"TG501\",\"pay_time\":\"2020-05-01\",\"price\":\"118\",\"remark\":\"少辣\","
                + "\"subject\":\"双人套餐\",\"username\":\"小王\"}");
    }

    /**
     * Waits for the first detail request and settles, so each test starts from a bound screen.
     */
    private GoodsOrderDetailActivity open(boolean customer) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsOrderDetailActivity.class).putExtra("oid", "501");
        if (customer) intent.putExtra("isCustomer", true);
        GoodsOrderDetailActivity activity = Robolectric.buildActivity(GoodsOrderDetailActivity.class, intent).setup().get();
        waitFor(() -> backend.last("/api/tuangou/orderDetail") != null);
        settle();
        return activity;
    }

    private static String text(GoodsOrderDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void customerSeesTheRedemptionCodeAndAsksARefund() {
        backend.answer("/api/tuangou/orderDetail", detail("0", "0", 0));
        // Replaces the empty errmsg in the ok envelope so the refund success carries a message,
        // which is later expected as the toast.
        backend.answer("/api/tuangou/refund", ok("{}").replace("\"errmsg\":\"\"", "\"errmsg\":\"已申请退款\""));
        GoodsOrderDetailActivity activity = open(true);
        assertEquals("501", backend.last("/api/tuangou/orderDetail").fields.get("oid"));
        assertEquals("880011", text(activity, R.id.tv_code_order_detail_activity));
        assertEquals("TG501", text(activity, R.id.tv_order_number_order_detail_activity));
        // amount "2" is displayed as "× 2".
        assertEquals("× 2", text(activity, R.id.tv_sales_order_detail_activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_qr_code_order_detail_activity).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_address_order_detail_activity).getVisibility());
        // For the customer the consume button is hidden, and apply_refund "0" labels the refund
        // button 申请退款.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_consume_order_detail_activity).getVisibility());
        assertEquals("申请退款", text(activity, R.id.tv_apply_refund_order_detail_activity));

        // Next state: the refetch after the refund returns apply_refund "1", which turns the
        // button into 退款中 and hides the QR code.
        backend.answer("/api/tuangou/orderDetail", detail("1", "0", 0));
        click(activity.findViewById(R.id.tv_apply_refund_order_detail_activity));
        // The confirmation dialog's text comes from apply_desc.
        assertTrue(texts(dialog()).contains("确定申请退款吗？"));
        withText(dialog(), "确定").performClick();
        waitFor(() -> "退款中".equals(text(activity, R.id.tv_apply_refund_order_detail_activity)));
        assertEquals("501", backend.last("/api/tuangou/refund").fields.get("oid"));
        assertEquals("已申请退款", LaunchKit.lastToast());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_qr_code_order_detail_activity).getVisibility());
    }

    @Test
    public void refundErrorIsShownAndTheButtonStays() {
        backend.answer("/api/tuangou/orderDetail", detail("0", "0", 0));
        backend.answer("/api/tuangou/refund", error("E00040", "已超过退款期限"));
        GoodsOrderDetailActivity activity = open(true);
        click(activity.findViewById(R.id.tv_apply_refund_order_detail_activity));
        withText(dialog(), "确定").performClick();
        waitFor(() -> "已超过退款期限".equals(LaunchKit.lastToast()));
        // A refused refund does not hide the refund button.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_apply_refund_order_detail_activity).getVisibility());
    }

    @Test
    public void merchantConfirmsConsumptionAndSeesTheDeduction() {
        // Merchant view: deduct_oid 3 is non-zero, so the deduction block shows. orderStatus "1"
        // labels the button 确认消费, and the redemption code view stays empty.
        backend.answer("/api/tuangou/orderDetail", detail("-1", "1", 3));
        backend.answer("/api/tuangou/consumption", ok("{}").replace("\"errmsg\":\"\"", "\"errmsg\":\"核销成功\""));
        GoodsOrderDetailActivity activity = open(false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_deduct_order_detail_activity).getVisibility());
        assertEquals("订单编号：D9", text(activity, R.id.tv_deduct_order_number_order_detail_activity));
        assertEquals("确认消费", text(activity, R.id.tv_consume_order_detail_activity));
        assertEquals("", text(activity, R.id.tv_code_order_detail_activity));

        // After confirming, the refetched orderStatus "3" turns the same button into 增加点评.
        backend.answer("/api/tuangou/orderDetail", detail("-1", "3", 3));
        click(activity.findViewById(R.id.tv_consume_order_detail_activity));
        waitFor(() -> "增加点评".equals(text(activity, R.id.tv_consume_order_detail_activity)));
        assertEquals("501", backend.last("/api/tuangou/consumption").fields.get("oid"));
        assertEquals("核销成功", LaunchKit.lastToast());
    }

    @Test
    public void consumedOrderOpensTheReview() {
        // With orderStatus "3" the customer's click opens the review form with the oid as tid and
        // type "2", and the detail screen finishes.
        backend.answer("/api/tuangou/orderDetail", detail("-1", "3", 0));
        GoodsOrderDetailActivity activity = open(true);
        click(activity.findViewById(R.id.tv_consume_order_detail_activity));
        Intent review = next(activity, RewardCommentActivity.class);
        assertEquals("501", review.getStringExtra("tid"));
        assertEquals("2", review.getStringExtra("type"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void confirmErrorIsShown() {
        backend.answer("/api/tuangou/orderDetail", detail("-1", "1", 0));
        backend.answer("/api/tuangou/consumption", error("E00041", "订单已核销"));
        GoodsOrderDetailActivity activity = open(false);
        click(activity.findViewById(R.id.tv_consume_order_detail_activity));
        waitFor(() -> "订单已核销".equals(LaunchKit.lastToast()));
        // A failed confirmation triggers no refetch: the detail endpoint is still at one request.
        assertEquals(1, backend.count("/api/tuangou/orderDetail"));
    }

    @Test
    public void detailErrorIsShown() {
        backend.answer("/api/tuangou/orderDetail", error("E00005", "订单不存在"));
        open(true);
        // The toast is read straight after open, which has already waited and settled.
        assertEquals("订单不存在", LaunchKit.lastToast());
    }
}
