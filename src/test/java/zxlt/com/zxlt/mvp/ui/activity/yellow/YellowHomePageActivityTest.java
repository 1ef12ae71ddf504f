/*
 * Hosts the yellow-pages directory in its stand-alone activity and checks the merchant list, the
 * category header and the error path against scripted replies. The static fixtures and helpers
 * here (TRADES, MERCHANTS, giveLocationFix, laidOut) are also used by the search and category
 * tests in this package. open() sets a location fix and answers for categories and merchants, then
 * waits until the list holds the header row plus one merchant row. list() re-lays out the same
 * RecyclerView on each lookup, so children exist before getChildAt is used.
 */
package zxlt.com.zxlt.mvp.ui.activity.yellow;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zxlt.com.zxlt.CleanStateTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.MerchantDetailActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The yellow-pages directory (YellowPageFragment) as the stand-alone screen hosts it. */
public class YellowHomePageActivityTest extends CleanStateTestBase {

    /**
     * Two trade categories with empty image strings; the second, id "4" 家政服务, is the one the
     * header test clicks.
     */
    static final String TRADES = "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":["
            + "{\"id\":\"3\",\"name\":\"餐饮美食\",\"img\":\"\"},{\"id\":\"4\",\"name\":\"家政服务\",\"img\":\"\"}]}";
    /**
     * One merchant, uid "31", with one post (tid "501") under child; tests across the package
     * count on exactly one row and on these ids.
     */
    static final String MERCHANTS = "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":[{\"uid\":\"31\",\"username\":\"老王茶餐厅\","
            + "\"address\":\"天河路1号\",\"distance\":\"1.2km\",\"fan\":\"8\",\"mutual\":\"-1\",\"phone\":\"02012345678\",\"grouptitle\":[],"
            + "\"child\":[{\"tid\":\"501\",\"subject\":\"早茶套餐\",\"img\":\"\"}]}]}";

    /**
     * Grants fine location to the application and sets a GPS last known location at longitude
     * 113.26, which the home test later finds in the request's longitude field.
     */
    static void giveLocationFix() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(23.13);
        location.setLongitude(113.26);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /**
     * Measures and lays out the list at an exact 1080x1920, so the adapter's rows are bound into
     * child views that getChildAt can return; it returns the same list for chaining.
     */
    static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private YellowHomePageActivity open() {
        giveLocationFix();
        // Replies are scripted before the screen is built, so whatever it requests during setup
        // already has an answer.
        backend.answer("/api/trade/class", TRADES).answer("/api/yellow", MERCHANTS);
        YellowHomePageActivity activity = Robolectric.buildActivity(YellowHomePageActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.recycleView_yellow_page_home_fragment);
        // Two items: the header row at position 0 and the single merchant row from MERCHANTS.
        waitFor(() -> laidOut(rv).getAdapter().getItemCount() == 2);
        return activity;
    }

    private static RecyclerView list(YellowHomePageActivity activity) {
        return laidOut(activity.findViewById(R.id.recycleView_yellow_page_home_fragment));
    }

    @Test
    public void merchantsNearTheFixListAndOpenTheirPage() {
        YellowHomePageActivity activity = open();
        // The fix's longitude and page 1 appear in the merchant request.
        assertEquals("113.26", backend.last("/api/yellow").fields.get("longitude"));
        assertEquals("1", backend.last("/api/yellow").fields.get("p"));
        // Child 1 is the merchant row, because child 0 is the header.
        View row = list(activity).getChildAt(1);
        assertTrue(texts(row).contains("老王茶餐厅"));
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MerchantHomePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("31", next.getStringExtra("uid"));
        GridView posts = row.findViewById(R.id.gridView_item_yellow_page);
        // Clicking the first cell of the row's post grid opens the post detail; tid "501" from
        // child must appear somewhere in the extras, whatever key carries it.
        posts.performItemClick(posts.getAdapter().getView(0, null, posts), 0, 0);
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MerchantDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getExtras().toString().contains("501"));
    }

    @Test
    public void categoryHeaderOpensTheCategoryAndSearch() {
        YellowHomePageActivity activity = open();
        // The home header asks for top-level categories with id "0".
        assertEquals("0", backend.last("/api/trade/class").fields.get("id"));
        RecyclerView categories = laidOut(list(activity).getChildAt(0).findViewById(R.id.recycleView_header_yellow_page));
        assertTrue(texts(categories).contains("家政服务"));
        // Child 1 of the header's category list is 家政服务, so its id "4" becomes pid and its name
        // becomes title.
        categories.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(YellowClassifyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("pid"));
        assertEquals("家政服务", next.getStringExtra("title"));
        assertEquals("0", next.getStringExtra("typeId"));
        list(activity).getChildAt(0).findViewById(R.id.searchView_header_yellow_page).performClick();
        assertEquals(SearchYellowActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedListShowsTheServerMessage() {
        giveLocationFix();
        // Categories still answer, so only the merchant list fails and its errmsg is toasted.
        backend.answer("/api/trade/class", TRADES).answer("/api/yellow", "{\"errnum\":\"E00001\",\"errmsg\":\"黄页暂未开放\"}");
        Robolectric.buildActivity(YellowHomePageActivity.class).setup();
        waitFor(() -> toasted("黄页暂未开放"));
    }
}
