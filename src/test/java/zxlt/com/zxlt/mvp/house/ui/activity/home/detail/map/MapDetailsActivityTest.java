/*
 * Tests for the map screen's navigation popup. navigation() opens the map with an address, a title
 * and a center, taps the marker's window and returns the popup's view. The tests install a map app
 * or leave it out, tap its row, and check the started intent or the toast.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.map;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.PopupWindow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import com.amap.api.maps.model.LatLng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zxlt.com.zxlt.mvp.house.HouseKit.*;

public class MapDetailsActivityTest extends AppTestBase {

    /** Opens the map as the detail screens do, taps the marker's window and returns the navigation popup. */
    private View navigation() {
        Intent intent = new Intent().putExtra("address", "城东路2号").putExtra("title", "阳光小区")
                .putExtra("center", new LatLng(30.2, 120.1));
        MapDetailsActivity activity = Robolectric.buildActivity(MapDetailsActivity.class, intent).setup().get();
        View title = activity.mMap.findViewById(R.id.tv_title);
        assertEquals("阳光小区", ((android.widget.TextView) title).getText().toString());
        View window = title;
        while (window.getParent() != activity.mMap) window = (View) window.getParent();
        window.performClick();
        // The popup may appear only after posted work has run, so the test waits for it before
        // reading it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    @Test
    public void markerNavigatesWithGaode() {
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        // Installs a package with this name, so the app finds the app on the device and starts
        // navigation instead of toasting.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gaode);
        navigation().findViewById(R.id.tv_gaode).performClick();
        Intent next = next();
        assertEquals("com.autonavi.minimap", next.getPackage());
        // The coordinates in the URI come from the center LatLng(30.2, 120.1). The data string is
        // passed as the failure message, so a mismatch shows the URI that was built.
        assertTrue(next.getDataString(), next.getDataString().startsWith("amapuri://route/plan/?dlat=30.2&dlon=120.1"));
    }

    @Test
    public void missingBaiduAppIsSaid() {
        // No Baidu package is installed, so tapping the row toasts and starts nothing.
        navigation().findViewById(R.id.tv_baidu).performClick();
        assertEquals("请先安装百度地图客户端", toast());
        assertNull(next());
    }
}
