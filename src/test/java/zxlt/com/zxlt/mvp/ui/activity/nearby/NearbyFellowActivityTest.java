/*
 * Drives the nearby-fellow screen starting from a clean app state. giveLocationFix grants fine
 * location and plants a last-known GPS position; then the screen is built and the tests read the
 * requests it sends and the views it shows. With a position, the screen is expected to report it
 * to /api/user/position and to query /api/search/fellow with the coordinates and a sex filter.
 * Without one, it shows a permission panel and sends nothing. list measures and lays out the
 * RecyclerView on every call, so that its rows exist as child views to read and click.
 */
package zxlt.com.zxlt.mvp.ui.activity.nearby;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zxlt.com.zxlt.CleanStateTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NearbyFellowActivityTest extends CleanStateTestBase {

    /**
     * The second entry has uid 7, the same uid the tests log in with, so one row is expected
     * rather than two; fan_num 4 is the count the follow test expects to become 5.
     */
    private static final String FELLOWS = "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":["
            + "{\"uid\":\"21\",\"username\":\"阿明\",\"sex\":\"男\",\"distance\":\"300m\",\"fan_num\":\"4\",\"mutual\":\"-1\",\"dateline\":\"1小时前\"},"
            + "{\"uid\":\"7\",\"username\":\"我自己\",\"sex\":\"女\",\"distance\":\"0m\",\"fan_num\":\"0\",\"mutual\":\"-1\",\"dateline\":\"刚刚\"}]}";

    /** A location fix at hand, as the device gives it to the AMap client. */
    private static void giveLocationFix() {
        // Both the permission grant and the last-known location are needed; the test that skips
        // this call expects the permission panel instead of a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(23.13);
        location.setLongitude(113.26);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    private static RecyclerView list(NearbyFellowActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.recycleView_nearby_fellow_activity);
        // Without an explicit measure and layout the RecyclerView has no attached children, and
        // getChildAt(0) would return null; 1080 by 1920 pixels is room enough for the rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    @Test
    public void fixListsOthersNearbyAndTapOpensTheirPage() {
        login("7");
        giveLocationFix();
        backend.answer("/api/search/fellow", FELLOWS).answer("/api/user/position", "{\"errnum\":\"E00000\"}");
        NearbyFellowActivity activity = Robolectric.buildActivity(NearbyFellowActivity.class).setup().get();
        // Waiting on the adapter count instead of the request also proves the own-uid entry was
        // dropped: FELLOWS has two entries, and one row is expected.
        waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
        waitFor(() -> backend.last("/api/user/position") != null);
        // The position report and the search both carry the coordinates set in giveLocationFix,
        // 23.13 and 113.26, sent as strings.
        assertEquals("23.13", backend.last("/api/user/position").fields.get("latitude"));
        assertEquals("113.26", backend.last("/api/search/fellow").fields.get("longitude"));
        // sex 0 is the value sent before any gender is picked; the filter test expects 2 after
        // choosing women.
        assertEquals("0", backend.last("/api/search/fellow").fields.get("sex"));
        RecyclerView rv = list(activity);
        assertTrue(texts(rv).contains("阿明"));
        // The single row is uid 21, so the click must start a page with that uid.
        rv.getChildAt(0).performClick();
        assertEquals("21", shadowOf(activity).getNextStartedActivity().getStringExtra("uid"));
    }

    @Test
    public void followFromTheListCountsTheNewFan() {
        login("7");
        giveLocationFix();
        backend.answer("/api/search/fellow", FELLOWS).answer("/api/follow/add", "{\"errnum\":\"E00000\",\"errmsg\":\"关注成功\"}");
        NearbyFellowActivity activity = Robolectric.buildActivity(NearbyFellowActivity.class).setup().get();
        waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
        View row = list(activity).getChildAt(0);
        row.findViewById(R.id.bt_follow_item_nearby_fellow).performClick();
        // The follow reply is handled asynchronously, so the test waits on the button text of the
        // same row view and then expects the fan count to go from 4 to 5.
        waitFor(() -> "已关注".contentEquals(((TextView) row.findViewById(R.id.bt_follow_item_nearby_fellow)).getText()));
        assertEquals("粉丝 5", ((TextView) row.findViewById(R.id.tv_fans_item_nearby_fellow)).getText().toString());
        // The follow request is expected to carry op add and the other user's uid as fuid.
        assertEquals("add", backend.last("/api/follow/add").fields.get("op"));
        assertEquals("21", backend.last("/api/follow/add").fields.get("fuid"));
    }

    @Test
    public void genderFilterAsksAgainForWomen() {
        giveLocationFix();
        backend.answer("/api/search/fellow", FELLOWS);
        NearbyFellowActivity activity = Robolectric.buildActivity(NearbyFellowActivity.class).setup().get();
        waitFor(() -> backend.last("/api/search/fellow") != null);
        // Clearing the recorded requests makes the next backend.last see only the search sent
        // after the filter is chosen, not the one sent on opening.
        backend.clear();
        click(activity.findViewById(R.id.iv_more_nearby_fellow_activity));
        // The women item lives in the popup's content view, not in the activity's tree, so it is
        // looked up there.
        click(popupView(R.id.tv_woman_pop_nearby_more));
        waitFor(() -> backend.last("/api/search/fellow") != null);
        assertEquals("2", backend.last("/api/search/fellow").fields.get("sex"));
        assertEquals("附近的老乡(女)", ((TextView) activity.findViewById(R.id.tv_title_nearby_fellow_activity)).getText().toString());
    }

    @Test
    public void withoutFixItAsksForLocationPermission() {
        // No giveLocationFix here, so there is neither a permission nor a position.
        NearbyFellowActivity activity = Robolectric.buildActivity(NearbyFellowActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.layout_permission_nearby_fellow_activity).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.refreshLayout_nearby_fellow_activity).getVisibility());
        assertTrue(((TextView) activity.findViewById(R.id.tv_tips_nearby_fellow_activity)).getText().toString().startsWith("无法获取您的位置信息"));
        assertEquals(null, backend.last("/api/search/fellow"));
    }

    @Test
    public void serverRefusalShowsItsMessageInsteadOfTheList() {
        giveLocationFix();
        // E00011 is expected to put errmsg in the no-result view and hide the refresh layout,
        // rather than raise a toast.
        backend.answer("/api/search/fellow", "{\"errnum\":\"E00011\",\"errmsg\":\"请先开启位置共享\"}");
        NearbyFellowActivity activity = Robolectric.buildActivity(NearbyFellowActivity.class).setup().get();
        TextView noResult = activity.findViewById(R.id.tv_no_result_nearby_fellow_activity);
        waitFor(() -> noResult.getVisibility() == View.VISIBLE);
        assertEquals("请先开启位置共享", noResult.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.refreshLayout_nearby_fellow_activity).getVisibility());
    }

    @Test
    public void otherErrorIsToasted() {
        giveLocationFix();
        // Any other errnum, E00001 here, is expected to surface as a toast instead of the
        // no-result view.
        backend.answer("/api/search/fellow", "{\"errnum\":\"E00001\",\"errmsg\":\"系统繁忙\"}");
        Robolectric.buildActivity(NearbyFellowActivity.class).setup();
        waitFor(() -> toasted("系统繁忙"));
    }
}
