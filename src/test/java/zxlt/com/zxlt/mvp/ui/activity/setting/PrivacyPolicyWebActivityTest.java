/*
 * Opens PrivacyPolicyWebActivity with no extras and checks that its WebView loads the privacy page
 * from the backend's base URL and that the back button finishes the screen.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting;

import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PrivacyPolicyWebActivityTest extends AppTestBase {

    @Test
    public void loadsThePrivacyPageAndBackCloses() {
        // PrivacyPolicyWebActivity.start(ctx) puts no extras
        PrivacyPolicyWebActivity activity = Robolectric.buildActivity(PrivacyPolicyWebActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.act_wv_test);
        // The expected address is the backend base followed by a fixed path, so the loaded page
        // follows whatever base the tests set up.
        assertEquals(backend.baseUrl() + "/appdown/privacy.html", shadowOf(web).getLastLoadedUrl());
        activity.findViewById(R.id.iv_web_view_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
