/*
 * Tests the my-group-buying-orders screen and its four tab fragments. The backend answers every
 * tab with the same two orders: 501 is unpaid with ten minutes on its countdown, and 502 has been
 * paid and consumed. open() signs in, builds the activity and waits until all four tabs exist.
 * list() and asked() then read a tab's rows and count order requests per type. The tests cover row
 * rendering and navigation, paying again, the countdown surviving a rebind, the consumed tab's
 * review filter, reload on an event and error handling.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.my;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.LaunchKit;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.event.EventRewardDetailRefresh;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.GroupBuyingTestBase;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.goodsdetails.GoodsDetailsActivity;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.detail.GoodsOrderDetailActivity;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.pay.GoodsOrderActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MyGroupBuyingOrderActivity and its tabs (MyGroupBuyingOrderFragment). */
public class MyGroupBuyingOrderActivityTest extends GroupBuyingTestBase {

    /**
     * displayorder 0 with dateline 600 s after now_time makes row 501 unpaid with a countdown. Row
     * 502 has displayorder 2 and a consumption date, so it shows the date and no pay button.
     */
    static final String ORDERS = ok("[{\"oid\":\"501\",\"tid\":\"71\",\"amount\":\"2\",\"price\":\"118\",\"subject\":\"双人套餐\",\"img\":\"\","
            + "\"displayorder\":\"0\",\"dateline\":1600000600,\"now_time\":1600000000,\"pay_time\":\"\",\"consumption\":\"\"},"
            + "{\"oid\":\"502\",\"tid\":\"72\",\"amount\":\"1\",\"price\":\"19\",\"subject\":\"洗车一次\",\"img\":\"\","
            + "\"displayorder\":\"2\",\"dateline\":0,\"now_time\":0,\"pay_time\":\"2020-05-01\",\"consumption\":\"2020-05-03\"}]");

    private MyGroupBuyingOrderActivity open() {
        LaunchKit.login("7");
        MyGroupBuyingOrderActivity activity = Robolectric.buildActivity(MyGroupBuyingOrderActivity.class).setup().get();
        waitFor(() -> {
            layoutScreen(activity);
            // Layout is repeated on each poll, because the pager only attaches its tab fragments
            // once it is measured.
            return fragments(activity, MyGroupBuyingOrderFragment.class) == 4;
        });
        return activity;
    }

    private static RecyclerView list(MyGroupBuyingOrderActivity activity, int tab) {
        // Each tab holds its own RecyclerView, found inside that tab's fragment view; tab is the
        // fragment's index, 0 to 3.
        return fragment(activity, MyGroupBuyingOrderFragment.class, tab).getView().findViewById(R.id.recycleView_group_buying_classify_fragment);
    }

    private long asked(String type) {
        // Counts every recorded request to the order endpoint whose type field equals type,
        // including repeats, so a tab that asks twice counts 2.
        return backend.requests().stream().filter(r -> r.path.equals("/api/tuangou/order") && type.equals(r.fields.get("type"))).count();
    }

    @Test
    public void tabsListOrdersThatOpenDetailGoodsAndModify() {
        backend.answer("/api/tuangou/order", ORDERS);
        MyGroupBuyingOrderActivity activity = open();
        RecyclerView all = list(activity, 0);
        waitFor(() -> count(all) == 2);
        // One request per tab, types 0 to 3, so each fragment loads once when it is created.
        waitFor(() -> asked("0") + asked("1") + asked("2") + asked("3") == 4);
        // The last tab's first load asks for orders not yet reviewed, is_comment 0.
        assertTrue(backend.requests().stream().anyMatch(r -> "3".equals(r.fields.get("type")) && "0".equals(r.fields.get("is_comment"))));
        assertTrue(texts(row(all, 0)).containsAll(java.util.Arrays.asList("双人套餐", "× 2", "118")));
        assertEquals(View.VISIBLE, row(all, 0).findViewById(R.id.tv_pay_item_my_group_buying_order).getVisibility());
        assertTrue(texts(row(all, 1)).contains("消费时间  2020-05-03"));
        assertEquals(View.GONE, row(all, 1).findViewById(R.id.tv_pay_item_my_group_buying_order).getVisibility());

        row(all, 1).performClick();
        Intent detail = next(activity, GoodsOrderDetailActivity.class);
        assertEquals("502", detail.getStringExtra("oid"));
        // isCustomer true opens the order detail as the buyer.
        assertTrue(detail.getBooleanExtra("isCustomer", false));
        row(all, 1).findViewById(R.id.iv_content_item_my_group_buying_order).performClick();
        assertEquals("72", next(activity, GoodsDetailsActivity.class).getStringExtra("tid"));
        row(all, 0).findViewById(R.id.tv_modify_address_item_my_group_buying_order).performClick();
        Intent modify = next(activity, GoodsOrderActivity.class);
        assertEquals("501", modify.getStringExtra("oid"));
        // The address button reopens the order screen for order 501 in modify mode rather than as
        // a new order.
        assertTrue(modify.getBooleanExtra("isModify", false));
    }

    @Test
    public void unpaidOrderIsPaidAgain() {
        backend.answer("/api/tuangou/order", ORDERS);
        backend.answer("/api/tuangou/pay", ok("{\"partnerid\":\"p1\",\"prepayid\":\"wx1\",\"package\":\"Sign=WXPay\","
                + "\"noncestr\":\"n1\",\"timestamp\":\"1600000000\",\"sign\":\"s1\"}"));
        MyGroupBuyingOrderActivity activity = open();
        RecyclerView all = list(activity, 0);
        waitFor(() -> count(all) == 2);
        row(all, 0).findViewById(R.id.tv_pay_item_my_group_buying_order).performClick();
        waitFor(() -> backend.last("/api/tuangou/pay") != null);
        // Paying again sends the existing order id, not the goods tid.
        assertEquals("501", backend.last("/api/tuangou/pay").fields.get("oid"));
    }

    @Test
    public void unpaidCountdownCountsOnWhenItsRowIsBoundAgain() {
        backend.answer("/api/tuangou/order", ORDERS);
        MyGroupBuyingOrderActivity activity = open();
        RecyclerView all = list(activity, 0);
        waitFor(() -> count(all) == 2);
        // Advances the main looper's clock by four minutes, which also moves
        // SystemClock.elapsedRealtime.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        // Rebinding the row must start the countdown from the time now left, not from the server's
        // ten minutes again.
        all.getAdapter().notifyItemChanged(0);
        CountdownView countdown = row(all, 0).findViewById(R.id.count_down_item_my_group_buying_order);
        shadowOf(Looper.getMainLooper()).idle();
        // ten minutes were left when the list came, four have passed since
        assertEquals(360_000, countdown.getRemainTime(), 1_000);
    }

    @Test
    public void payAgainErrorIsShown() {
        backend.answer("/api/tuangou/order", ORDERS);
        backend.answer("/api/tuangou/pay", error("E00031", "订单已过期"));
        MyGroupBuyingOrderActivity activity = open();
        RecyclerView all = list(activity, 0);
        waitFor(() -> count(all) == 2);
        row(all, 0).findViewById(R.id.tv_pay_item_my_group_buying_order).performClick();
        waitFor(() -> "订单已过期".equals(LaunchKit.lastToast()));
    }

    @Test
    public void consumedTabFiltersByReviewAndPaidOrdersReload() {
        backend.answer("/api/tuangou/order", ORDERS);
        MyGroupBuyingOrderActivity activity = open();
        RecyclerView consumed = list(activity, 3);
        // Three children: the consumed tab shows a header row (it holds the review filter button)
        // above the two orders.
        waitFor(() -> count(consumed) == 3);
        // every tab's first request came, so none comes after the clear
        waitFor(() -> asked("0") + asked("1") + asked("2") + asked("3") == 4);
        backend.clear();
        // The header's button switches the consumed tab to orders already reviewed.
        row(consumed, 0).findViewById(R.id.rb_for_the_header_goods_manager).performClick();
        waitFor(() -> backend.last("/api/tuangou/order") != null);
        assertEquals("3", backend.last("/api/tuangou/order").fields.get("type"));
        assertEquals("1", backend.last("/api/tuangou/order").fields.get("is_comment"));

        backend.clear();
        // This event makes the tabs load their orders again, as after a payment.
        EventBus.getDefault().post(new EventRewardDetailRefresh());
        // Screens of earlier tests stay registered on the bus, so only this tab's reload is looked for.
        waitFor(() -> backend.requests().stream().anyMatch(r -> "3".equals(r.fields.get("type")) && "1".equals(r.fields.get("is_comment"))));
    }

    @Test
    public void listErrorIsShown() {
        backend.answer("/api/tuangou/order", error("E00005", "暂无订单"));
        open();
        waitFor(() -> "暂无订单".equals(LaunchKit.lastToast()));
    }

    @Test
    public void failedReloadStopsItsSpinner() {
        backend.answer("/api/tuangou/order", ORDERS);
        MyGroupBuyingOrderActivity activity = open();
        waitFor(() -> count(list(activity, 0)) == 2);
        // From now on every order request is refused, so the pull below fails.
        backend.answer("/api/tuangou/order", error("E00005", "暂无订单"));
        SmartRefreshLayout refresh = fragment(activity, MyGroupBuyingOrderFragment.class, 0).getView().findViewById(R.id.refreshLayout_group_buying_classify_fragment);
        refresh.autoRefresh();
        waitFor(() -> "暂无订单".equals(LaunchKit.lastToast()));
        shadowOf(Looper.getMainLooper()).idle();
        // scrollY 0 shows that the refresh header closed after the failed reload.
        assertEquals(0, refresh.getScrollY());
    }
}
