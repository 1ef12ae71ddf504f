/*
 * Checks VideoAutoPlayActivity's mode list: index 2 starts checked, clicking row 1 checks it and
 * stores 1 under auto_play, and the back button finishes with RESULT_OK and the chosen label in
 * the content extra.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.setting.adapter.AutoPlayBean;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoAutoPlayActivityTest extends AppTestBase {

    @Test
    public void choosingAModeStoresItAndReturnsItsLabel() {
        // VideoAutoPlayActivity.startForResult(activity) puts no extras
        VideoAutoPlayActivity activity = Robolectric.buildActivity(VideoAutoPlayActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_video_play);
        assertTrue(((AutoPlayBean) list.getAdapter().getItem(2)).isCheck());
        // No view is passed; the click is dispatched by position 1 and id 1 alone.
        list.performItemClick(null, 1, 1);
        assertTrue(((AutoPlayBean) list.getAdapter().getItem(1)).isCheck());
        // The default 99 comes back only when nothing is stored, so reading 1 proves the click
        // wrote the position.
        assertEquals(1, SharedPrefsUtil.getIntegerPreference(RuntimeEnvironment.getApplication(), "auto_play", 99));
        activity.findViewById(R.id.iv_auto_play_back).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("仅WiFi", shadowOf(activity).getResultIntent().getStringExtra("content"));
    }
}
