/*
 * Tests ServicesActivity, which lists a merchant's services from /api/yellow/guide for the uid
 * extra. grid() lays the RecyclerView out at 1080x1920 so that its rows exist. Whether the
 * logged-in uid equals the extra decides the mode. A visitor gets only the listed services and no
 * sort box. The owner gets one extra tile, so two services show as three items, plus a visible
 * sort box. Turning sorting on before any list has arrived must leave the screen working, and a
 * list loaded in that state has no add tile.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.serve;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.CleanStateTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.MerchantDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A merchant's services, opened from the merchant's home page with its uid. */
public class ServicesActivityTest extends CleanStateTestBase {

    /**
     * Two services with tids 601 and 602; a visitor tapping the second row must open tid 602.
     */
    private static final String SERVICES = "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":{\"total\":\"2\",\"list\":["
            + "{\"tid\":\"601\",\"id\":\"1\",\"subject\":\"上门保洁\",\"img\":\"\",\"num\":\"3\"},"
            + "{\"tid\":\"602\",\"id\":\"2\",\"subject\":\"家电清洗\",\"img\":\"\",\"num\":\"0\"}]}}";

    private static RecyclerView grid(ServicesActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.recycleView_services_activity);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    @Test
    public void visitorSeesTheServicesAndOpensOne() {
        // User 7 viewing uid 31 is a visitor, not the owner.
        login("7");
        backend.answer("/api/yellow/guide", SERVICES);
        ServicesActivity activity = Robolectric.buildActivity(ServicesActivity.class, new Intent().putExtra("uid", "31")).setup().get();
        waitFor(() -> grid(activity).getAdapter().getItemCount() == 2);
        // The uid sent is the intent extra, not the logged-in user.
        assertEquals("31", backend.last("/api/yellow/guide").fields.get("uid"));
        assertEquals(View.GONE, activity.findViewById(R.id.cb_sort_services_activity).getVisibility());
        assertTrue(texts(grid(activity)).contains("家电清洗"));
        // For a visitor there is no add tile, so index 1 is the second service.
        grid(activity).getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MerchantDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("602", next.getStringExtra("tid"));
    }

    @Test
    public void ownerGetsTheAddTileAndSorting() {
        login("31");
        backend.answer("/api/yellow/guide", SERVICES);
        ServicesActivity activity = Robolectric.buildActivity(ServicesActivity.class, new Intent().putExtra("uid", "31")).setup().get();
        // Two services plus the owner's add tile give three items.
        waitFor(() -> grid(activity).getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cb_sort_services_activity).getVisibility());
    }

    @Test
    public void ownerSortingBeforeAnyListKeepsTheScreenAndTheListComesWithoutTheAddTile() {
        login("31");
        ServicesActivity activity = Robolectric.buildActivity(ServicesActivity.class, new Intent().putExtra("uid", "31")).setup().get();
        // No reply is registered for this first load, so the list is still empty when sorting is
        // switched on.
        waitFor(() -> backend.last("/api/yellow/guide") != null);
        ((CheckBox) activity.findViewById(R.id.cb_sort_services_activity)).setChecked(true);
        backend.answer("/api/yellow/guide", SERVICES);
        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout_services_activity)).autoRefresh();
        waitFor(() -> grid(activity).getAdapter().getItemCount() == 2);
    }

    @Test
    public void refusedListIsToasted() {
        // A reply with any errnum other than E00000 is shown as a toast of its errmsg.
        backend.answer("/api/yellow/guide", "{\"errnum\":\"E00001\",\"errmsg\":\"商家不存在\"}");
        Robolectric.buildActivity(ServicesActivity.class, new Intent().putExtra("uid", "31")).setup();
        waitFor(() -> toasted("商家不存在"));
    }
}
