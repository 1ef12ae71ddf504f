/*
 * Tests for the floor-plan detail screen. One test answers /api/xf/pd and checks the facts it
 * shows and the picture preview its banner opens; the other gives no answer and checks the error
 * toast.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse.housetype;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.AppTestBase;

import static org.junit.Assert.assertEquals;
import static zxlt.com.zxlt.mvp.house.HouseKit.*;

public class HouseTypeDetailActivityTest extends AppTestBase {

    @Test
    public void planShowsItsFactsAndOpensItsPictures() {
        // sales is "1" in the answer, and the screen shows it as the state text waited for below.
        backend.answer("/api/xf/pd", ok("{\"list\":{\"name\":\"A户型\",\"layout\":\"3室2厅\",\"area\":\"89㎡\",\"avg_price\":\"1万/㎡\","
                + "\"sales\":\"1\",\"introduction\":\"南北通透\",\"img\":[\"a.png\",\"b.png\"]}}"));
        HouseTypeDetailActivity activity = Robolectric.buildActivity(HouseTypeDetailActivity.class,
                new Intent().putExtra("typeMark", "m1")).setup().get();
        // Waits on the state text, because the screen fills in its views only after the answer
        // arrives.
        waitFor(() -> "在售".equals(activity.mTvState.getText().toString()));
        assertEquals("m1", backend.last("/api/xf/pd").fields.get("mark"));
        assertEquals("3室2厅", activity.mTvHouseType.getText().toString());
        assertEquals("89㎡", activity.mTvArea.getText().toString());
        clickBanner(activity.mBanner);
        Intent next = next();
        assertEquals(HouseTypePicturePreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getStringArrayListExtra("imgLists").size());
        // The banner's first page was tapped, so the preview opens at position 0 of the two
        // pictures.
        assertEquals(0, next.getIntExtra("position", -1));
    }

    @Test
    public void failedRequestIsShown() {
        // No answer is registered for /api/xf/pd, so the request fails and the screen toasts with
        // status 404.
        Robolectric.buildActivity(HouseTypeDetailActivity.class, new Intent().putExtra("typeMark", "m1")).setup();
        waitFor(() -> "网络错误(404)".equals(toast()));
    }
}
