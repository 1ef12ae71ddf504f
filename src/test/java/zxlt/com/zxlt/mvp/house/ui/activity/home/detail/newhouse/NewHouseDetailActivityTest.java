/*
 * Tests for the new-house detail screen. open() registers the detail answer, starts the screen
 * with newHouseId "7" and waits for the title. The tests then read the header and the list rows,
 * and check the intent each tap starts. The screen's list rows are addressed by position: row 0
 * holds the info and location links, row 1 the description, row 2 the floor plans, and row 3 the
 * sand table.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.map.MapDetailsActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse.housetype.HouseTypeDetailActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse.housetype.HouseTypeListActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse.info.NewHouseInforActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse.sandtable.SandTableActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.picturepreview.PicturePreviewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static zxlt.com.zxlt.mvp.house.HouseKit.*;

public class NewHouseDetailActivityTest extends AppTestBase {

    /**
     * The answer has two contacts, the second with an empty name. It has three pictures in two
     * groups with imgTotal 3, and one floor plan with mark "m1". The map part is passed in so
     * tests can give real or zero coordinates.
     */
    static String detail(String map) {
        return ok("{\"contact\":[{\"mobile\":\"13800000001\",\"name\":\"张\"},{\"mobile\":\"13800000002\",\"name\":\"\"}],"
                + "\"desc\":{\"description\":\"南北通透\",\"environment\":\"近地铁\"},"
                + "\"img\":[{\"name\":\"效果图\",\"img\":[\"a.png\",\"b.png\"]},{\"name\":\"实景图\",\"img\":[\"c.png\"]}],\"imgTotal\":3,"
                + "\"layout\":{\"list\":[{\"name\":\"A户型\",\"layout\":\"3室2厅\",\"area\":\"89㎡\",\"mark\":\"m1\",\"img\":\"p.png\",\"sales\":\"在售\"}]},"
                + "\"map\":" + map + ",\"saPan\":{\"img\":\"s.png\",\"info\":[]},\"share\":\"http://s\","
                + "\"top\":{\"title\":\"翠园\",\"address\":\"城东路1号\",\"opening_time\":\"2020\",\"price\":\"1万/㎡\",\"tag\":[{\"info\":\"地铁\"}]}}");
    }

    private NewHouseDetailActivity open(String map) {
        // The answer is registered before the activity is built, because setup sends the request.
        backend.answer("/api/xf/detail", detail(map));
        Intent intent = new Intent().putExtra("newHouseId", "7");
        NewHouseDetailActivity activity = Robolectric.buildActivity(NewHouseDetailActivity.class, intent).setup().get();
        waitFor(() -> "翠园".equals(activity.mTvTitleHouse.getText().toString()));
        return activity;
    }

    private static Intent clickIn(RecyclerView rv, int position, int id) {
        shownRow(rv, position).findViewById(id).performClick();
        // Returns the intent the tap started, taking it off the queue so the next tap's intent is
        // read fresh.
        return next();
    }

    @Test
    public void detailShowsTheProjectAndOpensItsModules() {
        NewHouseDetailActivity activity = open("{\"longitude\":\"120.1\",\"latitude\":\"30.2\",\"address\":\"城东路1号\"}");
        // The id sent with the request is the newHouseId extra, "7".
        assertEquals("7", backend.last("/api/xf/detail").fields.get("id"));
        // Shows the first picture out of imgTotal 3.
        assertEquals("1/3图", activity.mTvImgPosition.getText().toString());
        assertEquals("拨打电话(张)", activity.mTvPhone1.getText().toString());
        // The second phone line is visible although its contact's name is empty.
        assertEquals(View.VISIBLE, activity.mTvPhone2.getVisibility());
        RecyclerView rv = activity.mRecyclerView;
        assertTrue(texts(shownRow(rv, 1)).contains("南北通透"));

        Intent info = clickIn(rv, 0, R.id.tv_houses_detail);
        assertEquals(NewHouseInforActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("7", info.getStringExtra("newHouseId"));
        Intent all = clickIn(rv, 2, R.id.tv_all_house_type_house_detail);
        assertEquals(HouseTypeListActivity.class.getName(), all.getComponent().getClassName());
        assertEquals("7", all.getStringExtra("newHouseId"));
        Intent sand = clickIn(rv, 3, R.id.tv_all_building_information_house_detail);
        assertEquals(SandTableActivity.class.getName(), sand.getComponent().getClassName());
        // The sand table screen gets the id under a different extra, "houseId".
        assertEquals("7", sand.getStringExtra("houseId"));
        Intent map = clickIn(rv, 0, R.id.tv_location_house_detail);
        assertEquals(MapDetailsActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("翠园", map.getStringExtra("title"));
        // The center is built from the map's longitude and latitude, 120.1 and 30.2.
        assertNotNull(map.getParcelableExtra("center"));

        // The floor plans are a list nested inside row 2, so its first row is clicked within that
        // list.
        RecyclerView plans = shownRow(rv, 2).findViewById(R.id.recycle_view_floor_plan_house_detail);
        clickRow(plans, 0);
        Intent plan = next();
        assertEquals(HouseTypeDetailActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals("m1", plan.getStringExtra("typeMark"));
    }

    @Test
    public void bannerOpensThePicturesAndPhoneDials() {
        // Zero coordinates and an empty address are used here, but only the banner and phone are
        // checked.
        NewHouseDetailActivity activity = open("{\"longitude\":\"0\",\"latitude\":\"0\",\"address\":\"\"}");
        clickBanner(activity.mBanner);
        Intent pictures = next();
        assertEquals(PicturePreviewActivity.class.getName(), pictures.getComponent().getClassName());
        // Three pictures: a.png and b.png from the first group plus c.png from the second.
        assertEquals(3, pictures.getStringArrayListExtra("imgList").size());
        assertEquals("13800000001", pictures.getStringExtra("phoneNumber1"));
        // Uses click() so ButterKnife's debounce is set back before the tap.
        click(activity.mTvPhone1);
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
    }

    @Test
    public void addressWithoutAMapSaysSo() {
        NewHouseDetailActivity activity = open("{\"longitude\":\"0\",\"latitude\":\"0\",\"address\":\"\"}");
        clickIn(activity.mRecyclerView, 0, R.id.tv_location_house_detail);
        // With zero coordinates, tapping the location link toasts instead of opening the map.
        assertEquals("暂无地图展示", toast());
    }
}
