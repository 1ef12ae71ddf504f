/*
 * Tests SplashActivity's countdown, its skip button and a tap on its ad, opening it with the
 * extras the welcome screen passes. setUp routes RxJava's computation scheduler to the
 * TestScheduler clock, so timers on that scheduler move only when a test advances the clock. The
 * main looper is idled after each advance so the UI updates those timers post are actually run.
 * tearDown resets the plugins so that later tests get real schedulers again.
 */
package zxlt.com.zxlt.mvp.ui.activity.splash;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.main.MainActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zxlt.com.zxlt.LaunchKit.letClicksThrough;
import static zxlt.com.zxlt.LaunchKit.nextStarted;

public class SplashActivityTest extends AppTestBase {

    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        letClicksThrough();
        // This has to be in place before the activity is built, because the handler is consulted
        // when the timer is created.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** Opened as WelComeActivity opens it: {img, url} (+ {myCityNew, cityNameNew} in the city flavour). */
    private SplashActivity open(String url, String myCity, String cityName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("img", backend.baseUrl() + "/static/ad_start.png").putExtra("url", url);
        if (myCity != null) intent.putExtra("myCityNew", myCity).putExtra("cityNameNew", cityName);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // triggerActions runs what is due at time zero, such as the first tick that shows "跳过 5".
        clock.triggerActions();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void countdownEndsOnTheMainScreen() {
        SplashActivity activity = open("", null, null);
        TextView jump = activity.findViewById(R.id.tv_jump_splash_activity);
        assertEquals("跳过 5", jump.getText().toString());
        // Two seconds of clock time take the label from 5 to 3, one step per second, and nothing
        // has been started yet.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("跳过 3", jump.getText().toString());
        assertNull(shadowOf(activity).peekNextStartedActivity());
        // Three more seconds bring the count to 5 seconds in total. The activity then starts
        // MainActivity with an empty myCity, because no city extras were given, and finishes
        // itself.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent next = nextStarted(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", next.getStringExtra("myCity"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipGoesToTheMainScreenWithTheChosenCity() {
        // The city extras myCityNew and cityNameNew are passed on to MainActivity as myCity and
        // cityName.
        SplashActivity activity = open("", "MC1", "南山区");
        activity.findViewById(R.id.tv_jump_splash_activity).performClick();
        Intent next = nextStarted(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("MC1", next.getStringExtra("myCity"));
        assertEquals("南山区", next.getStringExtra("cityName"));
    }

    @Test
    public void tappingTheAdOpensMainThenTheAdTarget() {
        // The uid=42 in the ad's url becomes the uid extra of the space screen that the ad opens.
        SplashActivity activity = open("https://m.example/space?uid=42", null, null);
        activity.findViewById(R.id.iv_ad_image_splash_activity).performClick();
        // the latest started comes first: the ad target, started after MainActivity
        Intent ad = nextStarted(activity);
        assertEquals(MerchantHomePageActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("42", ad.getStringExtra("uid"));
        // MainActivity was started before the ad target, so it is the second Intent taken.
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
