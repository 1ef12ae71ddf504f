/*
 * Checks the publish type picker. After login it loads the shelf count and the type list; a tapped
 * type then opens its editor, goes to the post editor, or shows the shelf warning. open takes the
 * shelfNum to answer with. The warning text is always present in the answer, so only shelfNum
 * decides whether it is shown.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.rent.RentPublishActivity;
import zxlt.com.zxlt.mvp.ui.activity.publish.NewPublishActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static zxlt.com.zxlt.mvp.house.HouseKit.*;

public class HouseClassifyActivityTest extends AppTestBase {

    private HouseClassifyActivity open(int shelfNum) {
        login("5");
        backend.answer("/api/shelf/num", ok("{\"shelfNum\":" + shelfNum + ",\"shelfWaring\":\"上架数量已满\"}"));
        backend.answer("/api/house/type", ok("[{\"name\":\"新房\",\"type\":\"1\",\"img\":\"\"},{\"name\":\"二手房\",\"type\":\"2\",\"img\":\"\"},"
                + "{\"name\":\"出租\",\"type\":\"3\",\"img\":\"\"}]"));
        HouseClassifyActivity activity = Robolectric.buildActivity(HouseClassifyActivity.class).setup().get();
        waitFor(() -> activity.mListView.getAdapter().getCount() == 3);
        return activity;
    }

    @Test
    public void typeOpensItsEditor() {
        HouseClassifyActivity activity = open(1);
        clickItem(activity.mListView, 2);
        assertEquals(RentPublishActivity.class.getName(), nextClass());
        // Item 2 is the rental type. With one free slot, its editor opens and the picker finishes.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newHousesGoToThePostEditorOfTheHousePlate() {
        // shelfNum 0 blocks other types, yet the new-house entry still opens the post editor with
        // the house plate name.
        HouseClassifyActivity activity = open(0);
        clickItem(activity.mListView, 0);
        Intent next = next();
        assertEquals(NewPublishActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("房产", next.getStringExtra("plateName"));
    }

    @Test
    public void fullShelfShowsTheWarning() {
        HouseClassifyActivity activity = open(0);
        clickItem(activity.mListView, 1);
        // This is checked right after the click with no wait, because the shelf count was already
        // loaded when the screen opened.
        assertTrue(dialogTexts().contains("上架数量已满"));
        assertNull(next());
    }

    @Test
    public void shelfErrorIsShown() {
        login("5");
        backend.answer("/api/shelf/num", err("请先登录"));
        // The type list is left unanswered, and only the shelf error is expected as a toast.
        Robolectric.buildActivity(HouseClassifyActivity.class).setup();
        waitFor(() -> "请先登录".equals(toast()));
    }
}
