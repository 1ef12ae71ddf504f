/*
 * Tests the merchant's redemption screen: two GoodsManagerOrderFragment tabs and a code search,
 * all backed by /api/tuangou/merchant with different type values. Type 1 appears among the tab
 * loads, 2 after the second tab's header filter, and 0 for a code search. open logs in user 9 and
 * waits until both tabs exist and have each made a request, so a later search is not confused with
 * tab loading. A search opens the detail only when exactly one order matches; zero or several
 * matches give different toasts.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.manager;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zxlt.com.zxlt.LaunchKit;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.GroupBuyingTestBase;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.detail.GoodsOrderDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** GoodsManagerOrderActivity (redemption) and its tabs (GoodsManagerOrderFragment). */
public class GoodsManagerOrderActivityTest extends GroupBuyingTestBase {

    /**
     * Builds n orders with oids 501, 502, … ("50" followed by i + 1). n = 0 gives an empty array,
     * which the no-match search uses.
     */
    static String orders(int n) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < n; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"oid\":\"50").append(i + 1).append("\",\"tid\":\"71\",\"amount\":\"2\",\"price\":\"118\",")
                    .append("\"subject\":\"双人套餐\",\"img\":\"\",\"delivery_type\":[\"2\"],\"displayorder\":\"4\",")
                    .append("\"pay_time\":\"2020-05-01\",\"consumption\":\"2020-05-03\",\"settlement_time\":\"2020-05-09\"}");
        }
        return ok("[" + rows + "]");
    }

    private GoodsManagerOrderActivity open() {
        LaunchKit.login("9");
        // No intent extras: the merchant uid comes from the logged-in user, as the uid "9" in
        // later requests shows.
        GoodsManagerOrderActivity activity = Robolectric.buildActivity(GoodsManagerOrderActivity.class).setup().get();
        waitFor(() -> {
            layoutScreen(activity);
            return fragments(activity, GoodsManagerOrderFragment.class) == 2;
        });
        // both tabs' first pages are asked for before the test searches (same endpoint as the search)
        waitFor(() -> backend.requests().stream().filter(r -> "/api/tuangou/merchant".equals(r.path)).count() >= 2);
        settle();
        return activity;
    }

    private static RecyclerView list(GoodsManagerOrderActivity activity, int tab) {
        return fragment(activity, GoodsManagerOrderFragment.class, tab).getView().findViewById(R.id.recycleView_goods_manager_fragment);
    }

    /**
     * backend.clear drops recorded requests but keeps the stubbed answers, so backend.last can
     * only return the request this search sends.
     */
    private void search(GoodsManagerOrderActivity activity, String code) {
        backend.clear();
        ((EditText) activity.findViewById(R.id.et_search_manager_order_activity)).setText(code);
        click(activity.findViewById(R.id.tv_search_manager_order_activity));
    }

    @Test
    public void tabsListTheMerchantsOrdersThatOpenTheirDetail() {
        backend.answer("/api/tuangou/merchant", orders(1));
        GoodsManagerOrderActivity activity = open();
        RecyclerView open = list(activity, 0);
        RecyclerView consumed = list(activity, 1);
        // The second tab shows two rows for one order: row 0 is a header with filter buttons, and
        // row 1 is the order.
        waitFor(() -> count(open) == 1 && count(consumed) == 2);
        assertTrue(backend.requests().stream().anyMatch(r -> "1".equals(r.fields.get("type")) && "9".equals(r.fields.get("uid"))));
        // delivery_type ["2"] labels the order 到店消费, and pay_time and settlement_time appear after
        // their labels.
        assertTrue(texts(row(open, 0)).containsAll(java.util.Arrays.asList("到店消费", "下单时间  2020-05-01")));
        assertTrue(texts(row(consumed, 1)).contains("结算时间  2020-05-09"));
        row(open, 0).performClick();
        assertEquals("501", next(activity, GoodsOrderDetailActivity.class).getStringExtra("oid"));

        backend.clear();
        // The header's radio button reloads the second tab with type "2" and settlement "2".
        row(consumed, 0).findViewById(R.id.rb_clsd_header_goods_manager).performClick();
        waitFor(() -> backend.last("/api/tuangou/merchant") != null);
        assertEquals("2", backend.last("/api/tuangou/merchant").fields.get("type"));
        assertEquals("2", backend.last("/api/tuangou/merchant").fields.get("settlement"));
    }

    @Test
    public void typedCodeFindsTheOrderToRedeem() {
        GoodsManagerOrderActivity activity = open();
        backend.answer("/api/tuangou/merchant", orders(1));
        // Surrounding spaces are trimmed before the code is sent.
        search(activity, " 880011 ");
        // Waits for the start because the detail opens only after the asynchronous search answer
        // has been handled.
        waitForStart(activity);
        assertEquals("501", next(activity, GoodsOrderDetailActivity.class).getStringExtra("oid"));
        assertEquals("880011", backend.last("/api/tuangou/merchant").fields.get("code"));
        assertEquals("0", backend.last("/api/tuangou/merchant").fields.get("type"));
        assertEquals("9", backend.last("/api/tuangou/merchant").fields.get("uid"));
    }

    @Test
    public void scannedCodeIsSearched() {
        // Camera permission is granted up front, so tapping scan goes straight to the capture
        // screen, started for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        GoodsManagerOrderActivity activity = open();
        click(activity.findViewById(R.id.iv_scan_search_manager_order_activity));
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        backend.answer("/api/tuangou/merchant", orders(1));
        backend.clear();
        // The scanner result's codedContent extra is searched exactly like a typed code.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", "880012"));
        waitFor(() -> backend.last("/api/tuangou/merchant") != null);
        assertEquals("880012", backend.last("/api/tuangou/merchant").fields.get("code"));
    }

    @Test
    public void emptyAmbiguousOrUnknownCodeIsRefused() {
        GoodsManagerOrderActivity activity = open();
        // Blank input is refused locally: a toast appears and, after settling, no request has been
        // sent.
        search(activity, "  ");
        assertEquals("请输入要搜索的内容", LaunchKit.lastToast());
        settle();
        assertNull(backend.last("/api/tuangou/merchant"));

        backend.answer("/api/tuangou/merchant", orders(2));
        // Two matches ask for a more precise code, and zero matches report an invalid or used
        // code. Neither starts an activity.
        search(activity, "88");
        waitFor(() -> "请输入准确的兑换码".equals(LaunchKit.lastToast()));
        backend.answer("/api/tuangou/merchant", orders(0));
        search(activity, "999999");
        waitFor(() -> "兑换码不正确或已使用".equals(LaunchKit.lastToast()));
        assertNull(LaunchKit.nextStarted(activity));
    }

    @Test
    public void errorIsShown() {
        // An error on the tab loads surfaces as a toast.
        backend.answer("/api/tuangou/merchant", error("E00005", "无权限"));
        open();
        waitFor(() -> "无权限".equals(LaunchKit.lastToast()));
    }
}
