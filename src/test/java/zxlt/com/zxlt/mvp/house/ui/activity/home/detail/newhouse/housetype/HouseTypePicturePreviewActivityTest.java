/*
 * Checks that the house-type image pager opens on the tapped image and that saving it ends in a
 * success toast. The images come from files the backend serves from stubs/data, so the save has
 * real bytes to fetch.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse.housetype;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zxlt.com.zxlt.mvp.house.HouseKit.*;

public class HouseTypePicturePreviewActivityTest extends AppTestBase {

    @Test
    public void pagerStartsAtTheTappedImageAndSavesIt() {
        backend.loadFolder(new File("stubs/data"));
        String img = backend.baseUrl() + "/static/ad/start.png";
        Intent intent = new Intent().putExtra("position", 1)
                .putStringArrayListExtra("imgLists", new ArrayList<>(Arrays.asList(img, img, img)));
        HouseTypePicturePreviewActivity activity = Robolectric.buildActivity(HouseTypePicturePreviewActivity.class, intent).setup().get();
        // Position 1 of three images is shown counted from one, hence 2/3.
        assertEquals("2/3", activity.mTvNumber.getText().toString());
        assertEquals(1, activity.mViewPager.getCurrentItem());
        click(activity.findViewById(R.id.bt_save_house_type_picture_preview));
        waitFor(() -> toast() != null);
        // startsWith lets the toast carry extra text after the success message.
        assertTrue(toast(), toast().startsWith(activity.getString(R.string.picture_save_success)));
    }
}
