/*
 * Tests WelComeActivity's start sequence, each case waiting for the first activity it starts. With
 * the start stubs loaded it goes on to SplashActivity and configures MyApplication.oss with the
 * keys it fetched. With nothing answered it goes straight to MainActivity. A host entry with
 * checkoutNew "1" replaces ApiHost.IP_UAT with the host that was sent.
 */
package zxlt.com.zxlt.mvp.ui.activity.welcome;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.http.ApiHost;
import zxlt.com.zxlt.mvp.ui.activity.main.MainActivity;
import zxlt.com.zxlt.mvp.ui.activity.splash.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WelComeActivityTest extends AppTestBase {

    @Test
    public void startAnswersGoOnToSplashWithTheAd() throws Exception {
        backend.loadFolder(new File("stubs/data"));
        ActivityController<WelComeActivity> controller = Robolectric.buildActivity(WelComeActivity.class).setup();
        WelComeActivity activity = controller.get();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).peekNextStartedActivity();
        assertNotNull(next);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // the OSS client signs with the storage keys the start fetched (api_oss.json)
        assertTrue(MyApplication.oss.presignConstrainedObjectURL("toutiaoforum", "a.jpg", 60).contains("OSSAccessKeyId=ossAccessKeyId01"));
    }

    @Test
    public void noAnswerGoesStraightToMain() {
        // No answers are registered, so every start request fails.
        WelComeActivity activity = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).peekNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewSecureHostIsTakenAsSent() {
        backend.answer("/download/crash_v2.json", "{\"errnum\":\"E00000\",\"errmsg\":\"成功\",\"data\":[],"
                + "\"hostData\":[{\"projectName\":\"zxlt\",\"checkoutNew\":\"1\",\"newHost\":\"https://api.zxlt.invalid\"}]}");
        try {
            WelComeActivity activity = Robolectric.buildActivity(WelComeActivity.class).setup().get();
            waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            // The newHost value is taken exactly as sent.
            assertEquals("https://api.zxlt.invalid", ApiHost.IP_UAT);
        } finally {
            // Running in finally restores the host even when the assertion fails, because
            // ApiHost's host is static and outlives this test.
            ApiHost.setHost(backend.baseUrl()); // the next test's application starts from this host
        }
    }
}
