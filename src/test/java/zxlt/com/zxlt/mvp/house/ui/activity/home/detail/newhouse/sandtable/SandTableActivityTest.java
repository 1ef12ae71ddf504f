/*
 * Checks the sand-table screen, where the unit array of the answer drives the pager with one page
 * per building. Each page must show that building's facts and plans. The house id passed as
 * houseId is sent as hid.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse.sandtable;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zxlt.com.zxlt.mvp.house.HouseKit.*;

public class SandTableActivityTest extends AppTestBase {

    @Test
    public void eachUnitGetsItsTabWithItsFacts() {
        backend.answer("/api/xf/sp", ok("{\"sandbox\":\"s.png\",\"saPan\":[{\"name\":\"1号楼\",\"horizontal\":10,\"vertical\":20,\"sales\":1}],"
                + "\"unit\":[{\"name\":\"1号楼\",\"unit\":\"2\",\"lift\":\"3\",\"building\":\"高层\",\"floor\":\"18\",\"total_houses\":\"72\","
                + "\"plan\":[{\"name\":\"A户型\",\"layout\":\"3室\",\"area\":\"89㎡\",\"sales\":\"在售\"}]},"
                + "{\"name\":\"2号楼\",\"unit\":\"1\",\"lift\":\"2\",\"building\":\"洋房\",\"floor\":\"6\",\"total_houses\":\"12\",\"plan\":[]}]}"));
        SandTableActivity activity = Robolectric.buildActivity(SandTableActivity.class,
                new Intent().putExtra("houseId", "7")).setup().get();
        waitFor(() -> activity.mViewPager.getAdapter() != null);
        assertEquals("7", backend.last("/api/xf/sp").fields.get("hid"));
        // The count is 2 because unit has two entries. saPan has only one entry, so the page count
        // does not come from it.
        assertEquals(2, activity.mViewPager.getAdapter().getCount());
        // The whole window is laid out so the pager pages exist before their texts are gathered.
        layout(root(activity));
        String all = String.join("|", texts(activity.mViewPager));
        // lift 3 is shown as 3梯, and total_houses 72 is shown as 72户.
        assertTrue(all, all.contains("3梯"));
        assertTrue(all, all.contains("72户"));
        assertTrue(all, all.contains("A户型"));
    }
}
