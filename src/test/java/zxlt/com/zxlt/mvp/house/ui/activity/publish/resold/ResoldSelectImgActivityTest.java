/*
 * Drives the resold-listing editor into its picture picker and back. openFromNewListing logs in,
 * answers the option request with the OPTIONS shared from ResoldPublishActivityTest, opens
 * ResoldPublishActivity and taps its add-picture view. It then builds ResoldSelectImgActivity from
 * the intent the editor started with request code 300. The editor and that started intent are kept
 * in fields, so a test can hand the picker's result back to that editor and reopen the picker to
 * see what is carried along. One test saves a category of pictures; the other shows that an empty
 * save is refused.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish.resold;

import android.app.Activity;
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

public class ResoldSelectImgActivityTest extends AppTestBase {

    /**
     * Kept so the picker's result goes back to the same editor that launched it.
     */
    private ResoldPublishActivity editor;
    private ShadowActivity.IntentForResult started;

    private ResoldSelectImgActivity openFromNewListing() {
        login("5");
        backend.answer("/api/esf/option", ok("{" + ResoldPublishActivityTest.OPTIONS + "}"));
        editor = Robolectric.buildActivity(ResoldPublishActivity.class).setup().get();
        // The editor loads its options asynchronously, so the add-picture tap waits until that
        // request has gone out.
        waitFor(() -> backend.last("/api/esf/option") != null);
        settle();
        click(editor.findViewById(R.id.tv_add_picture_resold_publish_activity));
        started = shadowOf(editor).getNextStartedActivityForResult();
        // The picker's launch is expected under request code 300; receiveResult later reuses this
        // same started intent.
        assertEquals(300, started.requestCode);
        return Robolectric.buildActivity(ResoldSelectImgActivity.class, started.intent).setup().get();
    }

    @Test
    public void picturesOfACategoryGoBackToTheEditor() {
        ResoldSelectImgActivity screen = openFromNewListing();
        assertEquals(View.GONE, screen.mTvNumKitchen.getVisibility());
        // Two paths go into the kitchen category, so its counter should read 2 while the untouched
        // bedroom counter stays hidden.
        pickPictures(screen, screen.findViewById(R.id.tv_add_kitchen_resold_select_img_activity), "/sdcard/k1.jpg", "/sdcard/k2.jpg");
        assertEquals(View.VISIBLE, screen.mRecyclerViewKitchen.getVisibility());
        assertEquals("已添加2张", screen.mTvNumKitchen.getText().toString());
        assertEquals(View.GONE, screen.mTvNumBedroom.getVisibility());
        click(screen.findViewById(R.id.tv_save_resold_select_img_activity));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Results are not routed from one activity to another here, so the picker's result code
        // and intent are handed to the editor by hand.
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());

        // Once the editor holds pictures, its tips view turns invisible. Reopening the picker then
        // shows that both kitchen paths were put into the new launch intent as a serializable
        // extra.
        assertEquals(View.INVISIBLE, editor.mTvTips.getVisibility());
        click(editor.findViewById(R.id.tv_add_picture_resold_publish_activity));
        List<?> kitchen = (List<?>) shadowOf(editor).getNextStartedActivityForResult().intent.getSerializableExtra("kitchen");
        assertEquals(2, kitchen.size());
    }

    @Test
    public void savingWithNoPictureStaysOnTheScreen() {
        ResoldSelectImgActivity screen = openFromNewListing();
        // With nothing picked, saving must only toast and leave the picker open.
        click(screen.findViewById(R.id.tv_save_resold_select_img_activity));
        assertEquals("请至少上传一张图片", toast());
        assertFalse(screen.isFinishing());
    }
}
