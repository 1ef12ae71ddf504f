/*
 * Robolectric tests of the map location picker, opened three ways: from the resale editor of a
 * loaded listing, from a new resale listing, and from account settings. In the editor tests,
 * openFrom records the start request in `started`, and that same intent is later passed to
 * receiveResult, so the steps must run in this order: open, act on the picker, confirm, then
 * deliver the result. In the settings tests the picker sends the merchant address itself and
 * finishes without returning a result.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.resold.ResoldDetailsInfoActivityTest;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.resold.ResoldPublishActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.resold.ResoldPublishActivityTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zxlt.com.zxlt.mvp.house.HouseKit.*;

public class SelectLocationActivityTest extends AppTestBase {

    /**
     * The start request recorded by the latest openFrom call; both editor tests pass its intent
     * back with receiveResult, so openFrom must run before that.
     */
    private ShadowActivity.IntentForResult started;

    /**
     * Clicks the editor's location field, requires request code 500, and builds the picker from
     * the exact intent the editor started, so that intent's extras reach the picker; settle lets
     * posted work finish before the caller asserts.
     */
    private SelectLocationActivity openFrom(Activity editor) {
        click(editor.findViewById(R.id.tv_location_resold_publish_activity));
        started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(500, started.requestCode);
        SelectLocationActivity screen = Robolectric.buildActivity(SelectLocationActivity.class, started.intent).setup().get();
        settle();
        return screen;
    }

    /**
     * Simulates a horizontal swipe at mid-height as one DOWN, MOVE, UP sequence 50 ms apart; with
     * 600 to 300 the finger moves 300 pixels left, and the caller then expects the camera target's
     * longitude to have risen above 120.1.
     */
    private static void drag(View map, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        float y = map.getHeight() / 2f;
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, y, 0));
        settle();
    }

    @Test
    public void theDraggedMapPointGoesBackToTheEditorAndIsSent() {
        ResoldPublishActivity editor = ResoldDetailsInfoActivityTest.openEditor(backend);
        SelectLocationActivity screen = openFrom(editor);
        // Opened from the loaded listing, the tip is hidden, and both the address label and the
        // detail field start from the listing's address.
        assertEquals(View.GONE, screen.mTvTips.getVisibility());
        assertEquals("阳光小区", screen.mTvAddress.getText().toString());
        assertEquals("阳光小区", screen.mEtDetailAddress.getText().toString());
        // The search runs on AMap's servers: the stand-in reports a network error and no suggestion shows.
        assertEquals(0, screen.mEtDetailAddress.getAdapter().getCount());
        // The camera starts at latitude 30.2 from LISTING, and the 1e-9 tolerance requires exactly
        // that value, not a nearby one.
        LatLng before = screen.mMapView.getMap().getCameraPosition().target;
        assertEquals(30.2, before.latitude, 1e-9);
        // The map must have a laid-out width, or the drag below would have no area to act on.
        assertTrue(screen.mMapView.getWidth() > 0);
        drag(screen.mMapView, 600, 300);
        LatLng picked = screen.mMapView.getMap().getCameraPosition().target;
        assertTrue(picked.longitude > 120.1);
        // Confirming returns RESULT_OK with the coordinates as text from String.valueOf of the
        // camera target's doubles, so the extras are compared as exact strings.
        click(screen.findViewById(R.id.tv_confirm_select_location_activity));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(String.valueOf(picked.latitude), result.getStringExtra("latitude"));
        assertEquals(String.valueOf(picked.longitude), result.getStringExtra("longitude"));
        assertEquals("阳光小区", result.getStringExtra("detailAddress"));

        // Delivering the result under the original request intent and then publishing checks that
        // the picked longitude reaches the /api/esf/edit request fields.
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, result);
        click(editor.findViewById(R.id.tv_publish_resold_publish_activity));
        waitFor(editor::isFinishing);
        assertEquals(String.valueOf(picked.longitude), backend.last("/api/esf/edit").fields.get("longitude"));
    }

    @Test
    public void aNewListingGetsTheTypedPlaceAndTheMapCentre() {
        login("5");
        backend.answer("/api/esf/option", ok("{" + ResoldPublishActivityTest.OPTIONS + "}"));
        // A fresh editor without isEdit loads only /api/esf/option, so no listing coordinates are
        // given to the picker.
        ResoldPublishActivity editor = Robolectric.buildActivity(ResoldPublishActivity.class).setup().get();
        waitFor(() -> backend.last("/api/esf/option") != null);
        settle();
        SelectLocationActivity screen = openFrom(editor);
        // Finding the city on the map fails with the network error: the map stays where it was and the tip stays.
        assertEquals(View.VISIBLE, screen.mTvTips.getVisibility());
        screen.mEtDetailAddress.setText("解放路");
        settle();
        assertEquals(0, screen.mEtDetailAddress.getAdapter().getCount());
        // No suggestion is picked, so the returned point is simply wherever the camera sits.
        LatLng centre = screen.mMapView.getMap().getCameraPosition().target;
        click(screen.findViewById(R.id.tv_confirm_select_location_activity));
        Intent result = shadowOf(screen).getResultIntent();
        // The typed text comes back under "address", and the editor shows it in its detail-address
        // field.
        assertEquals("解放路", result.getStringExtra("address"));
        assertEquals(String.valueOf(centre.latitude), result.getStringExtra("latitude"));
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, result);
        assertEquals("解放路", ((TextView) editor.findViewById(R.id.et_detail_address_resold_publish_activity)).getText().toString());
    }

    /** As the account settings open it: the merchant's address is saved, not returned. */
    private SelectLocationActivity openFromSettings() {
        login("5");
        // isFromSetting switches the picker to saving itself; the title extra and the string
        // coordinates are sent back unchanged in the save request.
        Intent intent = new Intent().putExtra("isFromSetting", true).putExtra("title", "解放路1号")
                .putExtra("latitude", "30.5").putExtra("longitude", "114.3");
        SelectLocationActivity screen = Robolectric.buildActivity(SelectLocationActivity.class, intent).setup().get();
        settle();
        return screen;
    }

    @Test
    public void fromSettingsTheMerchantAddressIsSaved() {
        // The "ok" text in the answer is replaced, so the toast can be shown to come from the
        // response.
        backend.answer("/api/company/address", ok("{}").replace("ok", "修改成功"));
        SelectLocationActivity screen = openFromSettings();
        screen.mEtDetailAddress.setText("解放路2号");
        click(screen.findViewById(R.id.tv_confirm_select_location_activity));
        waitFor(screen::isFinishing);
        // The typed text is sent as address while the title extra is sent as detailedAddress; the
        // coordinates pass through as "30.5" and "114.3".
        java.util.Map<String, String> sent = backend.last("/api/company/address").fields;
        assertEquals("解放路2号", sent.get("address"));
        assertEquals("解放路1号", sent.get("detailedAddress"));
        assertEquals("30.5", sent.get("latitude"));
        assertEquals("114.3", sent.get("longitude"));
        assertEquals("修改成功", toast());
        // In settings mode the picker finishes without setting a result intent.
        assertEquals(null, shadowOf(screen).getResultIntent());
    }

    @Test
    public void fromSettingsAFailedSaveKeepsTheScreen() {
        // With a body that is not JSON the save fails, and the screen must then stay open.
        backend.answer("/api/company/address", "<html>");
        SelectLocationActivity screen = openFromSettings();
        click(screen.findViewById(R.id.tv_confirm_select_location_activity));
        waitFor(() -> backend.last("/api/company/address") != null);
        settle();
        assertFalse(screen.isFinishing());
    }
}
