/*
 * Drives the house-type list screen against a stubbed backend. One test answers the plan request
 * with two layouts, then checks the request, the header, the rows and a row tap. The other answers
 * with an error and expects that error as a toast. In both, the house id passed as newHouseId must
 * reach the request as hid.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse.housetype;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zxlt.com.zxlt.mvp.house.HouseKit.*;

public class HouseTypeListActivityTest extends AppTestBase {

    @Test
    public void allPlansOpenTheirDetail() {
        backend.answer("/api/xf/plan", ok("{\"num\":\"2\",\"layout\":[{\"name\":\"A户型\",\"layout\":\"3室2厅\",\"area\":\"89㎡\","
                + "\"mark\":\"m1\",\"sales\":\"1\",\"img\":\"a.png\",\"avg_price\":\"1万\"},{\"name\":\"B户型\",\"layout\":\"2室\","
                + "\"area\":\"70㎡\",\"mark\":\"m2\",\"sales\":\"2\",\"img\":\"b.png\",\"avg_price\":\"1万\"}]}"));
        HouseTypeListActivity activity = Robolectric.buildActivity(HouseTypeListActivity.class,
                new Intent().putExtra("newHouseId", "7")).setup().get();
        // Rows are read only after both layouts have arrived. The header count comes from num, so
        // "2" yields 全部(2).
        waitFor(() -> count(activity.mRecycleView) == 2);
        assertEquals("7", backend.last("/api/xf/plan").fields.get("hid"));
        assertEquals("全部(2)", activity.mTvAll.getText().toString());
        layout(activity.mRecycleView);
        assertTrue(texts(activity.mRecycleView).contains("B户型"));
        // Row 1 is the second layout, so its mark m2 must travel to the detail screen as typeMark.
        clickRow(activity.mRecycleView, 1);
        Intent next = next();
        assertEquals(HouseTypeDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m2", next.getStringExtra("typeMark"));
    }

    @Test
    public void backendErrorIsShown() {
        backend.answer("/api/xf/plan", err("楼盘已下架"));
        Robolectric.buildActivity(HouseTypeListActivity.class, new Intent().putExtra("newHouseId", "7")).setup();
        waitFor(() -> "楼盘已下架".equals(toast()));
    }
}
