/*
 * Checks the my-listings screen. State counts from the info answer must become tab badges, and the
 * customer service link must open its screen. The shelf and space requests are answered so that
 * setup can finish. A second test checks that a shelf error is toasted.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.my;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;

import static org.junit.Assert.assertEquals;
import static zxlt.com.zxlt.mvp.house.HouseKit.*;

public class HouseMyActivityTest extends AppTestBase {

    @Test
    public void tabsCountTheListingsOfEachState() {
        login("5");
        backend.answer("/api/house/info", ok("{\"up\":2,\"down\":1,\"check\":0,\"perfect\":3}"));
        backend.answer("/api/shelf/num", ok("{\"shelfNum\":1,\"shelfWaring\":\"\"}"));
        backend.answer("/api/house/space", ok("[]"));
        HouseMyActivity activity = Robolectric.buildActivity(HouseMyActivity.class).setup().get();
        waitFor(() -> activity.mViewpager.getAdapter() != null);
        assertEquals(5, activity.mTabLayout.getTabCount());
        assertEquals("已上架", activity.mViewpager.getAdapter().getPageTitle(1));
        // Tab 0 expects 6, the sum of up 2, down 1, check 0 and perfect 3. Tab 4 expects perfect's
        // 3, and tab 3's badge is expected to be gone.
        assertEquals("6", activity.mTabLayout.getMsgView(0).getText().toString());
        assertEquals("3", activity.mTabLayout.getMsgView(4).getText().toString());
        assertEquals(android.view.View.GONE, activity.mTabLayout.getMsgView(3).getVisibility());
        click(activity.findViewById(R.id.tv_customer_service_house_my_activity));
        assertEquals(CustomerServiceActivity.class.getName(), nextClass());
    }

    @Test
    public void shelfErrorIsShown() {
        login("5");
        backend.answer("/api/house/info", ok("{\"up\":0,\"down\":0,\"check\":0,\"perfect\":0}"));
        backend.answer("/api/house/space", ok("[]"));
        backend.answer("/api/shelf/num", err("账号已冻结"));
        // The info and space answers are ordinary, so only the shelf error can produce the toast.
        Robolectric.buildActivity(HouseMyActivity.class).setup();
        waitFor(() -> "账号已冻结".equals(toast()));
    }
}
