/*
 * Drives the whole app in one JUnit run without extending AppTestBase, so none of that class's
 * per-test resets apply; only its static helpers settle and texts are used. The test runs with a
 * paused main looper, so every wait idles the looper by hand. Each started intent is taken from
 * the current screen's queue and built as the next screen. The backend is closed by
 * try-with-resources after the request log is printed.
 */
package zxlt.com.zxlt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.backend.BackendStandIn;
import zxlt.com.zxlt.mvp.http.ApiHost;
import zxlt.com.zxlt.mvp.ui.activity.welcome.WelComeActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README: mvn test -Dtest=AppStart): Robolectric as the host creates MyApplication and launches the
 * launcher, WelComeActivity, with the backend stand-in serving stubs/data (or -Dzxlt.data=folder); it follows the
 * screens the app opens, prints what each shows and saves a PNG of the last one as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // The port defaults to ApiHost.DEFAULT_PORT and can be set with -Dzxlt.start.port; a
        // non-numeric value makes parseInt throw before anything starts.
        int port = Integer.parseInt(System.getProperty("zxlt.start.port", String.valueOf(ApiHost.DEFAULT_PORT)));
        try (BackendStandIn backend = new BackendStandIn(port)) {
            backend.loadFolder(new File(System.getProperty("zxlt.data", "stubs/data")));
            // Set before the launcher is built, so every request from the first screen onward goes
            // to this backend.
            ApiHost.setHost(backend.baseUrl());

            // setup() runs create, start, postCreate, resume and makes the screen visible, so its
            // views exist before the first print.
            Activity activity = Robolectric.buildActivity(WelComeActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
            show(activity);
            // At most five screens after the launcher are followed, which bounds a chain of
            // screens that keep starting others.
            for (int screens = 0; screens < 5; screens++) {
                Activity current = activity;
                // Up to 10 s for the next screen (the splash ad counts down 5 s).
                long end = System.currentTimeMillis() + 10_000;
                // peek leaves the intent queued; idling every 20 ms lets timers and posted work on
                // the main looper advance.
                while (shadowOf(current).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(20);
                }
                // This call removes the intent from the queue, so the same start is never followed
                // twice.
                Intent next = shadowOf(current).getNextStartedActivity();
                // No start within 10 s ends the walk; the current screen stays the one that is
                // saved.
                if (next == null) break;
                // The class comes from the intent's component by name; asSubclass throws if it is
                // not an Activity.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, next).setup().get();
                // Gives the new screen's first requests about 500 ms to answer before its texts
                // are printed.
                AppTestBase.settle();
                show(activity);
            }
            // Let the last screen's lists fill from the answers.
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            show(activity);
            save(activity.getWindow().getDecorView(), new File("target/start.png"));
            System.out.println("requests: " + backend.requests().size());
            for (BackendStandIn.Recorded r : backend.requests()) System.out.println("   " + r.method + " " + r.path);
        }
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : AppTestBase.texts(activity.getWindow().getDecorView())) {
            System.out.println("   " + text.replace('\n', ' '));
        }
    }

    private static void save(View view, File file) throws Exception {
        // Both sides are clamped to at least 1 because Bitmap.createBitmap rejects 0, which an
        // unlaid-out view reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }
}
