/*
 * Drives the district-picking screen under Robolectric against a backend whose answers each test
 * sets per path. The screen asks /api/dist for the districts of the province in its intent and
 * lists them. A tap on a row confirms that district through /api/city/confirm. On success the
 * tests expect MainActivity to start with the city extras, the name to be saved in SPUtils and the
 * screen to finish. On an error errnum the server's errmsg is toasted and the screen stays open.
 * Answers are registered before open(), because the district request goes out during setup.
 */
package zxlt.com.zxlt.mvp.ui.activity.city.cityregionchoice;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zxlt.com.zxlt.LaunchKit.lastToast;
import static zxlt.com.zxlt.LaunchKit.nextStarted;

public class RegionChoiceActivityTest extends AppTestBase {

    /**
     * Two districts in the success shape: errnum E00000 and a data array. Row 0 must confirm cid
     * 440305; row 1 is the one the refused-confirm test taps.
     */
    private static final String REGIONS = "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":["
            + "{\"dist\":\"440305\",\"district\":\"南山区\",\"dist_first\":\"N\"},"
            + "{\"dist\":\"440304\",\"district\":\"福田区\",\"dist_first\":\"F\"}]}";

    /** Opened as CityChoiceActivity opens it (RegionChoiceActivity.start puts {province}). */
    private RegionChoiceActivity open() {
        // The "province" extra is what the district request carries; the first test checks that it
        // arrives as the "province" field with value 44.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegionChoiceActivity.class).putExtra("province", "44");
        // setup() runs create, start and resume, so the district request is already under way when
        // this returns.
        return Robolectric.buildActivity(RegionChoiceActivity.class, intent).setup().get();
    }

    /** The list once the district rows have been laid out. */
    private static RecyclerView laidOut(RegionChoiceActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.rv_city_choice);
        // Adapter items and laid-out rows differ. The adapter can hold two items before any row
        // view exists, and findViewHolderForAdapterPosition returns null for rows that are not
        // laid out. Clicks therefore wait for two children.
        waitFor(() -> rv.getChildCount() == 2);
        return rv;
    }

    @Test
    public void pickingADistrictConfirmsItAndOpensMain() {
        backend.answer("/api/dist", REGIONS);
        backend.answer("/api/city/confirm", "{\"errnum\":\"E00000\",\"errmsg\":\"\"}");
        RegionChoiceActivity activity = open();
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.rv_city_choice)).getAdapter().getItemCount() == 2);
        assertEquals("44", backend.last("/api/dist").fields.get("province"));
        RecyclerView rv = laidOut(activity);
        assertTrue(texts(rv).containsAll(java.util.Arrays.asList("南山区", "福田区")));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The confirm answer is handled asynchronously, so the started activity is polled for
        // rather than read at once.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("440305", backend.last("/api/city/confirm").fields.get("cid"));
        Intent next = nextStarted(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // "MC1" appears in neither scripted answer, so the expected myCity value comes from state
        // outside these two requests.
        assertEquals("MC1", next.getStringExtra("myCity"));
        assertEquals("南山区", next.getStringExtra("cityName"));
        assertEquals("南山区", SPUtils.getInstance().getString("cityName"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void regionErrorIsToasted() {
        backend.answer("/api/dist", "{\"errnum\":\"E00003\",\"errmsg\":\"省份不存在\"}");
        open();
        waitFor(() -> "省份不存在".equals(lastToast()));
    }

    @Test
    public void refusedConfirmStaysWithTheToast() {
        backend.answer("/api/dist", REGIONS);
        backend.answer("/api/city/confirm", "{\"errnum\":\"E00004\",\"errmsg\":\"该城市暂未开通\"}");
        RegionChoiceActivity activity = open();
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.rv_city_choice)).getAdapter().getItemCount() == 2);
        laidOut(activity).findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> "该城市暂未开通".equals(lastToast()));
        // No activity was started after the refused confirm, so a refusal toasts only and does not
        // navigate.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
