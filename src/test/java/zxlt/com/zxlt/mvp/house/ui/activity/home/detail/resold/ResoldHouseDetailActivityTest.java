/*
 * Checks the second-hand house detail screen using the shared DETAIL answer. It covers the request
 * and shown fields, the map, picture and call targets, the report fields, back navigation when
 * opened from the welcome flow, and an error toast. open waits until the call button text carries
 * the contact name, which is filled in only once the answer is bound.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.resold;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.map.MapDetailsActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.picturepreview.PicturePreviewActivity;
import zxlt.com.zxlt.mvp.ui.activity.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static zxlt.com.zxlt.mvp.house.HouseKit.*;

public class ResoldHouseDetailActivityTest extends AppTestBase {

    /**
     * This detail answer has one picture group of two images and a contact with a name, so the
     * call button text includes that name.
     */
    static final String DETAIL = ok("{\"base\":{\"court\":\"阳光小区\",\"address\":\"城东路2号\",\"price\":\"1万/㎡\",\"floor\":\"5/18\"},"
            + "\"contact\":{\"name\":\"李\",\"mobile\":\"13900000000\"},\"desc\":{\"description\":\"满五唯一\",\"environment\":\"\"},"
            + "\"img\":[{\"name\":\"室内\",\"img\":[\"a.png\",\"b.png\"]}],\"imgTotal\":2,"
            + "\"map\":{\"longitude\":\"120.1\",\"latitude\":\"30.2\",\"address\":\"城东路2号\"},\"share\":\"http://s\","
            + "\"top\":{\"title\":\"阳光小区 3室\",\"total_price\":\"80万\",\"layout\":\"3室\",\"area\":\"89㎡\",\"tag\":[],\"uid\":\"0\",\"username\":\"李\",\"views\":\"9\"}}");

    private ResoldHouseDetailActivity open(Intent intent) {
        backend.answer("/api/esf/detail", DETAIL);
        ResoldHouseDetailActivity activity = Robolectric.buildActivity(ResoldHouseDetailActivity.class, intent).setup().get();
        waitFor(() -> "拨打电话(李)".equals(activity.mTvCall.getText().toString()));
        return activity;
    }

    @Test
    public void detailShowsTheHouseAndOpensMapPicturesAndPhone() {
        ResoldHouseDetailActivity activity = open(new Intent().putExtra("resoldHouseId", "9"));
        // resoldHouseId is sent as id.
        assertEquals("9", backend.last("/api/esf/detail").fields.get("id"));
        assertEquals("阳光小区 3室", activity.mTvTitle.getText().toString());
        assertTrue(rowTexts(activity.mRecyclerView).contains("满五唯一"));
        shownRow(activity.mRecyclerView, 1).findViewById(R.id.tv_address_house_detail).performClick();
        Intent map = next();
        assertEquals(MapDetailsActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("城东路2号", map.getStringExtra("address"));
        // The map intent carries the address, plus a center built from the map coordinates in the
        // answer.
        assertNotNull(map.getParcelableExtra("center"));
        clickBanner(activity.mBanner);
        Intent pictures = next();
        assertEquals(PicturePreviewActivity.class.getName(), pictures.getComponent().getClassName());
        // The picture preview receives the contact mobile as phoneNumber1, which its own call
        // button dials.
        assertEquals("13900000000", pictures.getStringExtra("phoneNumber1"));
        click(activity.mTvCall);
        assertEquals("tel:13900000000", next().getDataString());
    }

    @Test
    public void reportIsSentWithTheReason() {
        ResoldHouseDetailActivity activity = open(new Intent().putExtra("resoldHouseId", "9"));
        login("5");
        backend.answer("/api/house/report", ok("{}"));
        report(activity, "虚假房源");
        waitFor(() -> "举报成功".equals(toast()));
        // The report carries the house id as hid, type 2 for a second-hand listing, and the picked
        // reason as message.
        java.util.Map<String, String> sent = backend.last("/api/house/report").fields;
        assertEquals("9", sent.get("hid"));
        assertEquals("2", sent.get("type"));
        assertEquals("虚假房源", sent.get("message"));
    }

    @Test
    public void fromADeepLinkBackGoesToMain() {
        // With isFromWelcome set, pressing back must start the main screen.
        ResoldHouseDetailActivity activity = open(new Intent().putExtra("resoldHouseId", "9").putExtra("isFromWelcome", true));
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextClass());
    }

    @Test
    public void backendErrorIsShown() {
        backend.answer("/api/esf/detail", err("房源已删除"));
        Robolectric.buildActivity(ResoldHouseDetailActivity.class, new Intent().putExtra("resoldHouseId", "9")).setup();
        waitFor(() -> "房源已删除".equals(toast()));
    }
}
