/*
 * Checks the new-house information screen. A full profile answer must become five rows whose texts
 * are searched, and an unanswered request must surface as a toast. The house id goes out as the id
 * field.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse.info;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zxlt.com.zxlt.mvp.house.HouseKit.*;

public class NewHouseInforActivityTest extends AppTestBase {

    @Test
    public void projectInformationIsListed() {
        backend.answer("/api/xf/profile", ok("{\"base\":{\"region\":\"城东\",\"price\":\"1万/㎡\",\"address\":\"城东路1号\","
                + "\"layout\":[{\"room\":\"3室\",\"area\":\"89㎡\"},{\"room\":\"2室\",\"area\":\"70㎡\"}]},"
                + "\"sales\":{\"developer\":\"某地产\",\"permit_num\":\"2\",\"permit_type\":\"2\",\"permit\":[{\"name\":\"预售证A\",\"time\":\"2020\",\"permit\":\"001\"}]},"
                + "\"court\":{\"greening_rate\":\"35%\"},\"periphery\":{\"traffic\":\"地铁\",\"school\":\"小学\",\"hospital\":\"医院\","
                + "\"market\":\"超市\",\"bank\":\"银行\"},\"project\":\"大型社区\"}"));
        NewHouseInforActivity activity = Robolectric.buildActivity(NewHouseInforActivity.class,
                new Intent().putExtra("newHouseId", "7")).setup().get();
        waitFor(() -> count(activity.mRecycleView) == 5);
        assertEquals("7", backend.last("/api/xf/profile").fields.get("id"));
        // The list is laid out tall so that lower rows, such as the one holding project, exist as
        // views before their texts are read.
        layoutTall(activity.mRecycleView);
        String all = String.join("|", texts(activity.mRecycleView));
        // Each layout entry is rendered as room(area), and entries are joined with 、. So the two
        // entries give 3室(89㎡)、2室(70㎡).
        assertTrue(all, all.contains("3室(89㎡)、2室(70㎡)"));
        assertTrue(all, all.contains("预售证A"));
        assertTrue(all, all.contains("大型社区"));
    }

    @Test
    public void failedRequestIsShown() {
        // No answer is registered for the profile path, and the test expects that to appear as a
        // 404 network error.
        Robolectric.buildActivity(NewHouseInforActivity.class, new Intent().putExtra("newHouseId", "7")).setup();
        waitFor(() -> "网络错误(404)".equals(toast()));
    }
}
