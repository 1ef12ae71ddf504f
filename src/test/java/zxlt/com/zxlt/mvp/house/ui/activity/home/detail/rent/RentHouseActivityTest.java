/*
 * Checks the rental detail screen against a stubbed detail answer. It covers what the screen
 * shows, where taps on the address, banner and call button lead, how a report is sent, that
 * sharing still opens without pictures, and that a backend error is toasted. open waits for the
 * title from top.title before returning the activity, so every test starts with the detail bound.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.rent;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.map.MapDetailsActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.picturepreview.PicturePreviewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zxlt.com.zxlt.mvp.house.HouseKit.*;

public class RentHouseActivityTest extends AppTestBase {

    /**
     * The default picture set is one group with a single image.
     */
    private RentHouseActivity open() {
        return open("[{\"name\":\"室内\",\"img\":[\"a.png\"]}]");
    }

    /**
     * img is spliced in raw as the JSON of the img field. This lets a test pass a group with an
     * empty image list.
     */
    private RentHouseActivity open(String img) {
        backend.answer("/api/zu/detail", ok("{\"base\":{\"court\":\"绿城\",\"address\":\"城西路3号\",\"mode\":\"整租\"},"
                + "\"contact\":{\"name\":\"\",\"mobile\":\"13700000000\"},\"desc\":{\"description\":\"拎包入住\",\"environment\":\"\"},"
                + "\"facility\":[{\"info\":\"空调\",\"img\":\"k.png\"}],\"img\":" + img + ",\"imgTotal\":1,"
                + "\"map\":{\"longitude\":\"120.1\",\"latitude\":\"30.2\",\"address\":\"城西路3号\"},\"share\":\"http://s\","
                + "\"top\":{\"title\":\"绿城 2室\",\"price\":\"3000元/月\",\"layout\":\"2室\",\"area\":\"70㎡\",\"tag\":[],\"uid\":\"0\",\"username\":\"王\",\"views\":\"3\"}}"));
        RentHouseActivity activity = Robolectric.buildActivity(RentHouseActivity.class,
                new Intent().putExtra("rentHouseId", "11")).setup().get();
        waitFor(() -> "绿城 2室".equals(activity.mTvTitle.getText().toString()));
        return activity;
    }

    @Test
    public void detailShowsTheRentalAndOpensMapPicturesAndPhone() {
        RentHouseActivity activity = open();
        // The rentHouseId extra must arrive at the request as id.
        assertEquals("11", backend.last("/api/zu/detail").fields.get("id"));
        String all = String.join("|", rowTexts(activity.mRecyclerView));
        assertTrue(all, all.contains("拎包入住"));
        assertTrue(all, all.contains("空调"));
        // Row 1 holds the address view. Tapping it opens the map, with the court as the map's
        // title.
        shownRow(activity.mRecyclerView, 1).findViewById(R.id.tv_address_house_detail).performClick();
        Intent map = next();
        assertEquals(MapDetailsActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("绿城", map.getStringExtra("title"));
        // The banner opens the picture preview, and the call button dials contact.mobile.
        clickBanner(activity.mBanner);
        assertEquals(PicturePreviewActivity.class.getName(), nextClass());
        click(activity.mTvCall);
        assertEquals("tel:13700000000", next().getDataString());
    }

    @Test
    public void reportIsSentAsARental() {
        RentHouseActivity activity = open();
        // Reporting needs a logged-in user, so login comes before the report answer is registered
        // and the reason is picked.
        login("5");
        backend.answer("/api/house/report", ok("{}"));
        report(activity, "已出租");
        waitFor(() -> "举报成功".equals(toast()));
        // A rental report is sent with type 3, while the second-hand screen sends type 2.
        assertEquals("3", backend.last("/api/house/report").fields.get("type"));
        assertEquals("11", backend.last("/api/house/report").fields.get("hid"));
    }

    @Test
    public void rentalWithoutPicturesIsSharedWithoutOne() {
        RentHouseActivity activity = open("[{\"name\":\"室内\",\"img\":[]}]");
        // The more menu must still build its share dialog when the only picture group is empty.
        shadowOf(activity).clickMenuItem(R.id.menu_more);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_friend));
    }

    @Test
    public void backendErrorIsShown() {
        backend.answer("/api/zu/detail", err("房源已删除"));
        Robolectric.buildActivity(RentHouseActivity.class, new Intent().putExtra("rentHouseId", "11")).setup();
        waitFor(() -> "房源已删除".equals(toast()));
    }
}
