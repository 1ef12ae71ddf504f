/*
 * Checks the shop detail screen. It covers the description and profile rows, the map, picture and
 * call targets, and a backend error toast. It also checks that reporting without a login opens the
 * login screen and sends nothing. open registers a full shop answer, starts the screen with shopId
 * 31 and waits for the title from top.title.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.shop;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.map.MapDetailsActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.picturepreview.PicturePreviewActivity;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zxlt.com.zxlt.mvp.house.HouseKit.*;

public class ShopDetailActivityTest extends AppTestBase {

    private ShopDetailActivity open() {
        backend.answer("/api/shop/detail", ok("{\"base\":{\"court\":\"步行街\",\"address\":\"中山路8号\",\"mode_info\":\"出租\",\"near_road\":\"是\"},"
                + "\"contact\":{\"name\":\"赵\",\"mobile\":\"13600000000\"},\"desc\":{\"description\":\"人流量大\",\"environment\":\"\"},"
                + "\"facility\":[{\"info\":\"上水\",\"img\":\"k.png\"}],\"img\":[{\"name\":\"外景\",\"img\":[\"a.png\"]}],\"imgTotal\":1,"
                + "\"map\":{\"longitude\":\"120.1\",\"latitude\":\"30.2\",\"address\":\"中山路8号\"},"
                + "\"profile\":{\"consort\":\"6米\",\"width\":\"5\",\"depth\":\"10\",\"height\":\"4\",\"division\":\"可分割\",\"bearing\":\"南\",\"floor\":\"1\"},"
                + "\"share\":\"http://s\",\"top\":{\"title\":\"临街旺铺\",\"price\":\"2万/月\",\"area\":\"50㎡\",\"subclass\":\"商铺出租\",\"tag\":[],\"uid\":\"0\",\"username\":\"赵\",\"views\":\"3\"}}"));
        ShopDetailActivity activity = Robolectric.buildActivity(ShopDetailActivity.class,
                new Intent().putExtra("shopId", "31")).setup().get();
        waitFor(() -> "临街旺铺".equals(activity.mTvTitle.getText().toString()));
        return activity;
    }

    @Test
    public void detailShowsTheShopAndOpensMapPicturesAndPhone() {
        ShopDetailActivity activity = open();
        assertEquals("31", backend.last("/api/shop/detail").fields.get("id"));
        // The rows are searched for both the description and the profile division, so the profile
        // section must be bound too.
        String all = String.join("|", rowTexts(activity.mRecyclerView));
        assertTrue(all, all.contains("人流量大"));
        assertTrue(all, all.contains("可分割"));
        // Row 1 holds the address view, as on the rental and second-hand screens.
        shownRow(activity.mRecyclerView, 1).findViewById(R.id.tv_address_house_detail).performClick();
        assertEquals(MapDetailsActivity.class.getName(), nextClass());
        clickBanner(activity.mBanner);
        assertEquals(PicturePreviewActivity.class.getName(), nextClass());
        click(activity.mTvCall);
        Intent dial = next();
        assertEquals("tel:13600000000", dial.getDataString());
    }

    @Test
    public void reportNeedsALogin() {
        ShopDetailActivity activity = open();
        // No login is made here, so choosing report from the more dialog must open the login
        // screen.
        shadowOf(activity).clickMenuItem(R.id.menu_more);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_report).performClick();
        assertEquals(LoginActivity.class.getName(), nextClass());
        // last returning null shows that no report request reached the backend.
        assertNull(backend.last("/api/house/report"));
    }

    @Test
    public void backendErrorIsShown() {
        backend.answer("/api/shop/detail", err("房源已删除"));
        Robolectric.buildActivity(ShopDetailActivity.class, new Intent().putExtra("shopId", "31")).setup();
        waitFor(() -> "房源已删除".equals(toast()));
    }
}
