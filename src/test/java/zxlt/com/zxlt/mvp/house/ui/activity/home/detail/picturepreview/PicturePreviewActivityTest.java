/*
 * Checks the grouped picture preview. open builds the intent with a start position, group titles,
 * per-group counts, an image list served from stubs/data and a phone number, and each test starts
 * from it. One test checks where the pager and tabs start and what the call button dials; the
 * other saves the shown image.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.picturepreview;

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

public class PicturePreviewActivityTest extends AppTestBase {

    private PicturePreviewActivity open() {
        backend.loadFolder(new File("stubs/data"));
        String img = backend.baseUrl() + "/static/ad/start.png";
        Intent intent = new Intent().putExtra("position", 2).putExtra("phoneNumber1", "13900000000")
                .putExtra("titles", new String[]{"效果图(2)", "实景图(1)"})
                .putIntegerArrayListExtra("imgsNumber", new ArrayList<>(Arrays.asList(2, 3)))
                .putStringArrayListExtra("imgList", new ArrayList<>(Arrays.asList(img, img, img)));
        return Robolectric.buildActivity(PicturePreviewActivity.class, intent).setup().get();
    }

    @Test
    public void opensAtTheTappedImageInItsGroupAndCalls() {
        PicturePreviewActivity activity = open();
        // The first group is counted as 2 images, so position 2 is the first image of the second
        // group. That is why tab 1 is expected.
        assertEquals(2, activity.mViewPagerPicture.getCurrentItem());
        assertEquals(1, activity.mTabLayout.getCurrentTab());
        click(activity.findViewById(R.id.tv_tell_picture_preview_activity));
        // The call button dials the phoneNumber1 extra as a tel: URI.
        assertEquals("tel:13900000000", next().getDataString());
    }

    @Test
    public void saveStoresTheShownImage() {
        PicturePreviewActivity activity = open();
        click(activity.findViewById(R.id.tv_save_picture_preview_activity));
        waitFor(() -> toast() != null);
        assertTrue(toast(), toast().startsWith(activity.getString(R.string.picture_save_success)));
    }
}
