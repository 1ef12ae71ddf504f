/*
 * Tests the shop home fragment from one /api/house/shop answer, which carries the filter menu
 * (searchShow), the shop list and the subclass grid (class). open hosts a fresh fragment and waits
 * for the two grid entries. Tests follow a list row, a subclass entry and the login-guarded entry
 * to the activities they start. They check that a filter choice reloads with the chosen option's
 * id, and that an error answer or a lost connection ends in a toast or a finished pull.
 */
package zxlt.com.zxlt.mvp.house.ui.fragment.home.shop;

import android.content.Intent;

import org.junit.Test;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.shop.ShopDetailActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.home.shoplist.ShopSubclassListActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.my.HouseMyActivity;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zxlt.com.zxlt.mvp.house.HouseKit.*;

public class ShopContentFragmentTest extends AppTestBase {

    private ShopContentFragment open() {
        // The area filter offers ids 0 and 4, and the filter test picks the second to see 4 sent.
        // Of the two class entries, the one with subclass 0 is the login-guarded entry.
        backend.answer("/api/house/shop", ok("{\"searchShow\":[{\"field\":\"area\",\"key\":\"面积\",\"value\":[{\"id\":\"0\",\"info\":\"不限\"},"
                + "{\"id\":\"4\",\"info\":\"50㎡以上\"}]}],\"searchHide\":[],\"list\":[{\"id\":12,\"title\":\"步行街商铺\",\"img\":\"a.png\","
                + "\"middle\":[],\"tag\":[],\"price\":\"2万/月\"}],\"class\":[{\"info\":\"商铺出租\",\"subclass\":\"3\",\"app_img\":\"\"},"
                + "{\"info\":\"我的\",\"subclass\":\"0\",\"app_img\":\"\"}]}"));
        ShopContentFragment fragment = host(ShopContentFragment.newInstance("", ""));
        waitFor(() -> fragment.mGridView.getAdapter().getCount() == 2);
        return fragment;
    }

    @Test
    public void shopListOpensTheShopDetail() {
        ShopContentFragment fragment = open();
        // The list has no rows until a layout pass, so it is laid out before counting and
        // clicking.
        layout(fragment.getView());
        assertEquals(1, count(fragment.mRecycleView));
        assertTrue(texts(fragment.mRecycleView).contains("步行街商铺"));
        clickRow(fragment.mRecycleView, 0);
        Intent next = next();
        assertEquals(ShopDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("12", next.getStringExtra("shopId"));
    }

    @Test
    public void subclassNavOpensItsList() {
        ShopContentFragment fragment = open();
        clickItem(fragment.mGridView, 0);
        Intent next = next();
        assertEquals(ShopSubclassListActivity.class.getName(), next.getComponent().getClassName());
        // The subclass and info of the first class entry are passed on as subclassId and
        // titleString.
        assertEquals("3", next.getStringExtra("subclassId"));
        assertEquals("商铺出租", next.getStringExtra("titleString"));
    }

    @Test
    public void myEntryNeedsALogin() {
        ShopContentFragment fragment = open();
        clickItem(fragment.mGridView, 1);
        // Without a login the entry opens LoginActivity, and after login("5") it opens
        // HouseMyActivity.
        assertEquals(LoginActivity.class.getName(), nextClass());
        login("5");
        clickItem(fragment.mGridView, 1);
        assertEquals(HouseMyActivity.class.getName(), nextClass());
    }

    @Test
    public void filterReloadsWithTheChoice() {
        ShopContentFragment fragment = open();
        // Cleared so that last() can only return the reload the filter triggers, not the first
        // load.
        backend.clear();
        // Menu 0 is the area filter, and option 1 is the one with id 4.
        filter(fragment.mDropDownMenu, 0, 1);
        waitFor(() -> backend.last("/api/house/shop") != null);
        assertEquals("4", backend.last("/api/house/shop").fields.get("area"));
    }

    @Test
    public void backendErrorIsShown() {
        backend.answer("/api/house/shop", err("服务繁忙"));
        host(ShopContentFragment.newInstance("", ""));
        waitFor(() -> "服务繁忙".equals(toast()));
    }

    @Test
    public void refreshWithoutNetworkEndsThePull() {
        ShopContentFragment fragment = open();
        // With the connection closed the refresh request fails. autoRefresh is retried until it
        // returns true, which shows the pull triggered here has ended.
        backend.close();
        assertTrue(fragment.mRefreshLayout.autoRefresh());
        waitFor(() -> fragment.mRefreshLayout.autoRefresh());
    }
}
