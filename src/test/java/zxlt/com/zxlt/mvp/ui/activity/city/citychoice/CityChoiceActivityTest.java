/*
 * Tests the city picker. Provinces load from /api/pro on open, typed text is searched through
 * /api/search/dist, and picking a district or a recent city confirms it through /api/city/confirm;
 * after that the picker starts MainActivity and finishes. open passes the myCity extra MC1, and
 * assertOpensMain expects it passed on unchanged, together with the chosen city's name. Other
 * state comes through SPUtils: cityName fills the location label, cityJson holds recent cities,
 * and cid is written after a confirmed search pick. When a request fails, only a toast must
 * appear, with no launch and the picker still open.
 */
package zxlt.com.zxlt.mvp.ui.activity.city.citychoice;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.city.cityregionchoice.RegionChoiceActivity;
import zxlt.com.zxlt.mvp.ui.activity.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zxlt.com.zxlt.LaunchKit.lastToast;
import static zxlt.com.zxlt.LaunchKit.nextStarted;

public class CityChoiceActivityTest extends AppTestBase {

    /**
     * Two provinces with codes 44 and 33; picking the first sends province 44 to
     * RegionChoiceActivity.
     */
    private static final String PROVINCES = "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":["
            + "{\"province\":\"广东省\",\"code\":\"44\",\"first\":\"G\"},"
            + "{\"province\":\"浙江省\",\"code\":\"33\",\"first\":\"Z\"}]}";
    /**
     * errnum E00000 with an empty message is the success answer for every path here.
     */
    private static final String CONFIRMED = "{\"errnum\":\"E00000\",\"errmsg\":\"\"}";

    /** As HomeFragment's city title opens it. */
    private CityChoiceActivity open() {
        backend.answer("/api/pro", PROVINCES);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CityChoiceActivity.class).putExtra("myCity", "MC1");
        return Robolectric.buildActivity(CityChoiceActivity.class, intent).setup().get();
    }

    /**
     * Measures the list and lays it out at 1080 by 1920 so its rows get view holders; without
     * this, findViewHolderForAdapterPosition returns null.
     */
    private static RecyclerView laidOut(CityChoiceActivity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /**
     * Used after a successful confirmation: MainActivity must be started with both extras, and the
     * picker must be finishing.
     */
    private static void assertOpensMain(CityChoiceActivity activity, String cityName) {
        Intent next = nextStarted(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("MC1", next.getStringExtra("myCity"));
        assertEquals(cityName, next.getStringExtra("cityName"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickingAProvinceOpensItsDistricts() {
        // Stored before the activity is built, so the location label shows it.
        SPUtils.getInstance().put("cityName", "杭州");
        CityChoiceActivity activity = open();
        assertEquals("杭州", ((TextView) activity.findViewById(R.id.tv_location_city_choice_activity)).getText().toString());
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.rv_city_choice)).getAdapter().getItemCount() == 2);
        RecyclerView rv = laidOut(activity, R.id.rv_city_choice);
        assertTrue(texts(rv).containsAll(java.util.Arrays.asList("广东省", "浙江省")));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = nextStarted(activity);
        assertEquals(RegionChoiceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("44", next.getStringExtra("province"));
    }

    @Test
    public void searchHitConfirmsTheDistrict() {
        backend.answer("/api/search/dist", "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":["
                + "{\"dist\":\"440305\",\"district\":\"南山区\",\"dist_first\":\"N\"}]}");
        backend.answer("/api/city/confirm", CONFIRMED);
        CityChoiceActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_searh_view_new)).setText("南山");
        waitFor(() -> activity.findViewById(R.id.rv_search_list).getVisibility() == View.VISIBLE);
        assertEquals("南山", backend.last("/api/search/dist").fields.get("dist"));
        RecyclerView rv = laidOut(activity, R.id.rv_search_list);
        assertEquals(java.util.Collections.singletonList("南山区"), texts(rv));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> activity.isFinishing());
        // The hit's dist code is sent as cid and also stored in SPUtils, and its district name is
        // passed to MainActivity.
        assertEquals("440305", backend.last("/api/city/confirm").fields.get("cid"));
        assertOpensMain(activity, "南山区");
        assertEquals("440305", SPUtils.getInstance().getString("cid"));
    }

    @Test
    public void recentCityConfirmsAgain() {
        // In this stored recent entry the name sits under dist and the code under district; the
        // label shows the name, and the code is what gets confirmed.
        SPUtils.getInstance().put("cityJson", "{\"data\":[{\"dist\":\"福田区\",\"district\":\"440304\"}]}");
        backend.answer("/api/city/confirm", CONFIRMED);
        CityChoiceActivity activity = open();
        TextView recent = activity.findViewById(R.id.tv_select_city1_choice_activity);
        assertEquals("福田区", recent.getText().toString());
        // The placeholder is hidden once a recent city exists.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_select_placeholder_choice_activity).getVisibility());
        recent.performClick();
        waitFor(() -> activity.isFinishing());
        assertEquals("440304", backend.last("/api/city/confirm").fields.get("cid"));
        assertOpensMain(activity, "福田区");
    }

    @Test
    public void provinceErrorIsToasted() {
        backend.answer("/api/pro", "{\"errnum\":\"E00002\",\"errmsg\":\"服务繁忙\"}");
        // Built without open, since only the toast from the province error is checked.
        Robolectric.buildActivity(CityChoiceActivity.class, new Intent().putExtra("myCity", "MC1")).setup();
        waitFor(() -> "服务繁忙".equals(lastToast()));
    }

    @Test
    public void refusedCityStaysWithTheToast() {
        SPUtils.getInstance().put("cityJson", "{\"data\":[{\"dist\":\"福田区\",\"district\":\"440304\"}]}");
        backend.answer("/api/city/confirm", "{\"errnum\":\"E00004\",\"errmsg\":\"该城市暂未开通\"}");
        CityChoiceActivity activity = open();
        activity.findViewById(R.id.tv_select_city1_choice_activity).performClick();
        waitFor(() -> "该城市暂未开通".equals(lastToast()));
        // A refused confirmation must start nothing and keep the picker open.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
