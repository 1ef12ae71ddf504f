/*
 * Tests the shop category list: tapping a category either opens the shop editor with that
 * category's typeId, info and template, or shows the warning from the shelf answer and opens
 * nothing. open answers both requests before building the activity and waits until both categories
 * are listed.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.shop.ShopPublishActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static zxlt.com.zxlt.mvp.house.HouseKit.*;

public class ShopClassifyActivityTest extends AppTestBase {

    /**
     * shelfNum decides what a tap does: with 1 the editor opens, and with 0 the shelfWaring text
     * appears in a dialog.
     */
    private ShopClassifyActivity open(int shelfNum) {
        login("5");
        backend.answer("/api/shelf/num", ok("{\"shelfNum\":" + shelfNum + ",\"shelfWaring\":\"上架数量已满\"}"));
        backend.answer("/api/house/subclass", ok("[{\"info\":\"商铺出租\",\"typeId\":\"3\",\"template\":\"1\",\"img\":\"\"},"
                + "{\"info\":\"厂房出售\",\"typeId\":\"6\",\"template\":\"2\",\"img\":\"\"}]"));
        ShopClassifyActivity activity = Robolectric.buildActivity(ShopClassifyActivity.class).setup().get();
        waitFor(() -> activity.mListView.getAdapter().getCount() == 2);
        return activity;
    }

    @Test
    public void categoryOpensTheShopEditorWithItsTemplate() {
        ShopClassifyActivity activity = open(1);
        // The category list is requested with type "4".
        assertEquals("4", backend.last("/api/house/subclass").fields.get("type"));
        clickItem(activity.mListView, 1);
        Intent next = next();
        assertEquals(ShopPublishActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("6", next.getStringExtra("typeId"));
        assertEquals("厂房出售", next.getStringExtra("info"));
        assertEquals("2", next.getStringExtra("template"));
    }

    @Test
    public void fullShelfShowsTheWarning() {
        ShopClassifyActivity activity = open(0);
        clickItem(activity.mListView, 0);
        assertTrue(dialogTexts().contains("上架数量已满"));
        assertNull(next());
    }
}
