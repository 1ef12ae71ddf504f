/*
 * Checks the shop list for one subclass. The subclass id must reach the request, rows must open
 * shop details, a filter must reload with its value, and publishing must open the shop editor or
 * show the shelf warning. open registers an answer with one price filter and one shop, then waits
 * for that row.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.shoplist;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.shop.ShopDetailActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.shop.ShopPublishActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static zxlt.com.zxlt.mvp.house.HouseKit.*;

public class ShopSubclassListActivityTest extends AppTestBase {

    private ShopSubclassListActivity open() {
        backend.answer("/api/shop/subclass", ok("{\"searchShow\":[{\"field\":\"price\",\"key\":\"价格\",\"value\":[{\"id\":\"0\",\"info\":\"不限\"},"
                + "{\"id\":\"2\",\"info\":\"1-2万\"}]}],\"searchHide\":[],\"list\":[{\"id\":\"31\",\"title\":\"临街旺铺\",\"img\":\"a.png\","
                + "\"middle\":[\"50㎡\"],\"tag\":[],\"price\":\"3000元/月\",\"avg_price\":\"\"}]}"));
        Intent intent = new Intent().putExtra("subclassId", "3").putExtra("titleString", "商铺出租");
        ShopSubclassListActivity activity = Robolectric.buildActivity(ShopSubclassListActivity.class, intent).setup().get();
        waitFor(() -> count(activity.mRecycleView) == 1);
        return activity;
    }

    @Test
    public void shopsOfTheSubclassOpenTheirDetail() {
        ShopSubclassListActivity activity = open();
        // subclassId is sent as the subclass field, and titleString becomes the screen title.
        assertEquals("3", backend.last("/api/shop/subclass").fields.get("subclass"));
        assertEquals("商铺出租", activity.mTvTitle.getText().toString());
        clickRow(activity.mRecycleView, 0);
        Intent next = next();
        assertEquals(ShopDetailActivity.class.getName(), next.getComponent().getClassName());
        // The row's id 31 is passed on as shopId.
        assertEquals("31", next.getStringExtra("shopId"));
    }

    @Test
    public void filterReloadsWithTheChoice() {
        ShopSubclassListActivity activity = open();
        backend.clear();
        filter(activity.mDropDownMenu, 0, 1);
        waitFor(() -> backend.last("/api/shop/subclass") != null);
        // Option 1 of the price column has id 2, which is sent as price.
        assertEquals("2", backend.last("/api/shop/subclass").fields.get("price"));
    }

    @Test
    public void publishOpensTheShopEditorForTheSubclass() {
        ShopSubclassListActivity activity = open();
        login("5");
        backend.answer("/api/shelf/num", ok("{\"shelfNum\":1,\"shelfWaring\":\"\"}"));
        click(activity.mTvPublish);
        Intent next = waitNext();
        assertEquals(ShopPublishActivity.class.getName(), next.getComponent().getClassName());
        // The editor receives the subclass id as typeId, the title as info, and template 1.
        assertEquals("3", next.getStringExtra("typeId"));
        assertEquals("商铺出租", next.getStringExtra("info"));
        assertEquals("1", next.getStringExtra("template"));
    }

    @Test
    public void fullShelfShowsTheWarning() {
        ShopSubclassListActivity activity = open();
        login("5");
        backend.answer("/api/shelf/num", ok("{\"shelfNum\":0,\"shelfWaring\":\"上架数量已满\"}"));
        click(activity.mTvPublish);
        waitFor(() -> dialogTexts().contains("上架数量已满"));
        // With shelfNum 0, the warning dialog appears and no editor starts.
        assertNull(next());
    }

    @Test
    public void backendErrorIsShown() {
        backend.answer("/api/shop/subclass", err("分类不存在"));
        // subclassId 99 is used only to get the error answer; the toast shows the backend's
        // message.
        Robolectric.buildActivity(ShopSubclassListActivity.class, new Intent().putExtra("subclassId", "99")).setup();
        waitFor(() -> "分类不存在".equals(toast()));
    }
}
