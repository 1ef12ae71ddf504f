/*
 * Drives the shop editor into its picture picker and back, as the resold tests do for theirs.
 * openFromNewListing opens a new ShopPublishActivity for typeId 3 with the shared OPTIONS and taps
 * add-picture. It then builds ShopSelectImgActivity from the intent started with request code 300.
 * The editor and the started intent are kept, so the picker's result can be delivered to that
 * editor and the next launch checked for the carried pictures. The second test shows that saving
 * with no picture only toasts.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static zxlt.com.zxlt.mvp.house.HouseKit.*;

public class ShopSelectImgActivityTest extends AppTestBase {

    /**
     * The activity whose add-picture tap launched the picker; results are fed back to it.
     */
    private ShopPublishActivity editor;
    /**
     * The launch record; its intent is reused both to build the picker and to match the returned
     * result.
     */
    private ShadowActivity.IntentForResult started;

    private ShopSelectImgActivity openFromNewListing() {
        login("5");
        backend.answer("/api/shop/option", ok("{" + ShopPublishActivityTest.OPTIONS + "}"));
        Intent intent = new Intent().putExtra("typeId", "3").putExtra("info", "商铺出租").putExtra("template", "1");
        editor = Robolectric.buildActivity(ShopPublishActivity.class, intent).setup().get();
        // Options load asynchronously, so the tap waits until their request has gone out.
        waitFor(() -> backend.last("/api/shop/option") != null);
        settle();
        click(editor.findViewById(R.id.tv_add_picture_shop_publish_activity));
        started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(300, started.requestCode);
        return Robolectric.buildActivity(ShopSelectImgActivity.class, started.intent).setup().get();
    }

    @Test
    public void picturesOfACategoryGoBackToTheEditor() {
        ShopSelectImgActivity screen = openFromNewListing();
        assertEquals(View.GONE, screen.mTvNumTraffic.getVisibility());
        // With one traffic picture, the traffic list appears and its counter reads 1, while
        // indoor's counter stays hidden because nothing was added there.
        pickPictures(screen, screen.findViewById(R.id.tv_add_traffic_shop_select_img_activity), "/sdcard/t1.jpg");
        assertEquals(View.VISIBLE, screen.mRecycleViewTraffic.getVisibility());
        assertEquals("已添加1张", screen.mTvNumTraffic.getText().toString());
        assertEquals(View.GONE, screen.mTvNumIndoor.getVisibility());
        click(screen.findViewById(R.id.tv_save_shop_select_img_activity));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The picker's result is delivered to the editor by hand, under the same intent the editor
        // started.
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());

        // Once the editor holds a picture, the tips view turns invisible.
        assertEquals(View.INVISIBLE, editor.mTvTips.getVisibility());
        click(editor.findViewById(R.id.tv_add_picture_shop_publish_activity));
        // Reopening the picker passes the traffic list as a serializable extra, with the one
        // picture saved before.
        List<?> traffic = (List<?>) shadowOf(editor).getNextStartedActivityForResult().intent.getSerializableExtra("traffic");
        assertEquals(1, traffic.size());
    }

    @Test
    public void savingWithNoPictureStaysOnTheScreen() {
        ShopSelectImgActivity screen = openFromNewListing();
        // With no category filled, saving must toast and keep the picker open.
        click(screen.findViewById(R.id.tv_save_shop_select_img_activity));
        assertEquals("请至少上传一张图片", toast());
        assertFalse(screen.isFinishing());
    }
}
