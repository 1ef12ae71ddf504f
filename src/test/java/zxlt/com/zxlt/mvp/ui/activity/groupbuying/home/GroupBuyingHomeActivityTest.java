/*
 * Covers the group-buying home screen. It loads the category menu first and only then the first
 * page of goods, showing both in one RecyclerView whose row 0 holds a nested category list. Tests
 * check the title taken from the intent, where categories and goods lead, the login gate on the
 * my-orders button, and that a menu failure stops the goods request.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.home;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zxlt.com.zxlt.LaunchKit;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.GroupBuyingTestBase;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.classify.GroupBuyingClassifyActivity;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.goodsdetails.GoodsDetailsActivity;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.my.MyGroupBuyingOrderActivity;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class GroupBuyingHomeActivityTest extends GroupBuyingTestBase {

    /**
     * One real category with id 5 and one placeholder with id -1, which the test expects to open
     * nothing.
     */
    public static final String MENU = ok("[{\"id\":\"5\",\"name\":\"美食\",\"img\":\"\"},{\"id\":\"-1\",\"name\":\"敬请期待\",\"img\":\"\"}]");
    /**
     * Goods arrive wrapped in an object under list.
     */
    public static final String GOODS = ok("{\"list\":[{\"tid\":\"71\",\"img\":\"\",\"price\":\"99\",\"purchase_price\":\"59\","
            + "\"sales\":\"12\",\"subject\":\"双人套餐\",\"ad_slogan\":\"\"}]}");

    private GroupBuyingHomeActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupBuyingHomeActivity.class).putExtra("title", "团购");
        return Robolectric.buildActivity(GroupBuyingHomeActivity.class, intent).setup().get();
    }

    @Test
    public void categoriesAndGoodsOpenTheirScreens() {
        backend.answer("/api/nav/menu", MENU);
        backend.answer("/api/tuangou", GOODS);
        GroupBuyingHomeActivity activity = open();
        RecyclerView grid = activity.findViewById(R.id.rv_group_buying_home_activity);
        // Two rows: the category header and the single goods item.
        waitFor(() -> count(grid) == 2);
        assertEquals("团购", ((android.widget.TextView) activity.findViewById(R.id.tv_title_group_buying_home_activity)).getText().toString());
        // The menu request asks for pid "0", and goods start at page 1.
        assertEquals("0", backend.last("/api/nav/menu").fields.get("pid"));
        assertEquals("1", backend.last("/api/tuangou").fields.get("p"));
        assertTrue(texts(row(grid, 1)).contains("双人套餐"));

        row(grid, 1).performClick();
        assertEquals("71", next(activity, GoodsDetailsActivity.class).getStringExtra("tid"));

        // Categories sit in a RecyclerView inside the header row, so the test reaches them through
        // row 0.
        RecyclerView categories = row(grid, 0).findViewById(R.id.recycleView_header_yellow_page);
        // The id -1 entry starts no activity. The id 5 entry opens the category screen with its id
        // as pid and its name as title.
        row(categories, 1).performClick();
        assertNull(LaunchKit.nextStarted(activity));
        row(categories, 0).performClick();
        Intent classify = next(activity, GroupBuyingClassifyActivity.class);
        assertEquals("5", classify.getStringExtra("pid"));
        assertEquals("美食", classify.getStringExtra("title"));
    }

    @Test
    public void myOrdersNeedALogin() {
        GroupBuyingHomeActivity activity = open();
        activity.findViewById(R.id.iv_my_group_buying_home_activity).performClick();
        assertEquals("请先登录", LaunchKit.lastToast());
        next(activity, LoginActivity.class);

        // After letClicksThrough and a login as user 7, the same button opens the order list.
        LaunchKit.letClicksThrough();
        LaunchKit.login("7");
        activity.findViewById(R.id.iv_my_group_buying_home_activity).performClick();
        next(activity, MyGroupBuyingOrderActivity.class);
    }

    @Test
    public void categoryErrorIsShownAndNoGoodsAsked() {
        backend.answer("/api/nav/menu", error("E00005", "分类不存在"));
        open();
        waitFor(() -> "分类不存在".equals(LaunchKit.lastToast()));
        // No goods request follows a failed menu request, so the two loads run in that order.
        assertNull(backend.last("/api/tuangou"));
    }

    @Test
    public void goodsErrorIsShown() {
        backend.answer("/api/nav/menu", MENU);
        backend.answer("/api/tuangou", error("E00005", "暂无团购"));
        open();
        waitFor(() -> "暂无团购".equals(LaunchKit.lastToast()));
    }
}
