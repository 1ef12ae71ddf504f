/*
 * Gives each Robolectric test its own BackendStandIn and resets static state that earlier tests
 * leave behind. Before a test it clears caches and replaces the default EventBus. It also routes
 * Rx main-thread work through a scheduler that can be shut and starts tracking screens'
 * lifecycles. After the test it tears down every screen still open in Android's order, shuts the
 * scheduler and closes the backend. The static helpers drive the paused main looper by hand and
 * read what views show.
 */
package zxlt.com.zxlt;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import androidx.test.platform.app.InstrumentationRegistry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import standin.backend.BackendStandIn;
import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.http.ApiHost;
import zxlt.com.zxlt.mvp.uitls.AppUtil;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: each test gets the backend stand-in on a free port, with ApiHost pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {

    /**
     * Created in startBackend and closed in stopBackend; subclasses load data and set answers on
     * it.
     */
    protected BackendStandIn backend;

    /** The main-thread scheduler of this test: answers that arrive after the test ended are dropped. */
    private final TestMainScheduler mainScheduler = new TestMainScheduler();

    /** The screens a test opened that are not destroyed yet, and whether each is resumed / started. */
    private final Map<Activity, int[]> openScreens = new LinkedHashMap<>();
    /**
     * In each entry, index 0 is 1 while the screen is resumed and index 1 is 1 while it is
     * started; stopBackend reads them to know which lifecycle steps are still due.
     */
    private final Application.ActivityLifecycleCallbacks screenTracker = new Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityCreated(Activity a, Bundle b) { openScreens.put(a, new int[2]); }
        @Override public void onActivityStarted(Activity a) { state(a)[1] = 1; }
        @Override public void onActivityResumed(Activity a) { state(a)[0] = 1; }
        @Override public void onActivityPaused(Activity a) { state(a)[0] = 0; }
        @Override public void onActivityStopped(Activity a) { state(a)[1] = 0; }
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        @Override public void onActivityDestroyed(Activity a) { openScreens.remove(a); }
        // computeIfAbsent also gives a slot to a screen whose creation this tracker did not see.
        private int[] state(Activity a) { return openScreens.computeIfAbsent(a, k -> new int[2]); }
    };

    /**
     * Static state is reset first; the backend must exist before ApiHost and the OSS client are
     * pointed at its address.
     */
    @Before
    public void startBackend() throws Exception {
        // State that outlives a Robolectric test: SPUtils caches its store in a static, and ButterKnife's click
        // debounce stays off when the test that clicked ended before its re-enable ran.
        SPUtils.getInstance().clear(true);
        java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // PictureSelector's ToastUtils drops a toast that comes within 1.5 s (wall clock) of the last one it showed,
        // which may have been in the test before.
        java.lang.reflect.Field lastToast = com.luck.picture.lib.tools.ToastUtils.class.getDeclaredField("lastToastTime");
        lastToast.setAccessible(true);
        lastToast.setLong(null, 0);
        // Screens of earlier tests stay registered on the default EventBus: each test gets a new one.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With the static cleared, the next EventBus.getDefault() builds a fresh bus that no
        // earlier screen is registered on.
        bus.set(null, null);
        // Every AndroidSchedulers.mainThread() now returns this test's scheduler, whatever default
        // it would have given.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> mainScheduler);
        // Registered before any screen is built, so every screen the test opens lands in
        // openScreens.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(screenTracker);
        // What the launcher (WelComeActivity) stores before any other screen opens.
        SharedPrefsUtil.setStringPreference(RuntimeEnvironment.getApplication(), "android_id", AppUtil.getAndroidId(RuntimeEnvironment.getApplication()));
        SharedPrefsUtil.setStringPreference(RuntimeEnvironment.getApplication(), "ver", AppUtil.getVersionName(RuntimeEnvironment.getApplication()));
        // Port 0 lets the system choose a free port, so parallel or back-to-back tests do not
        // collide.
        backend = new BackendStandIn(0);
        ApiHost.setHost(backend.baseUrl());
        // As WelComeActivity does when the host changes: the OSS client follows it.
        MyApplication.initOSS();
    }

    @After
    public void stopBackend() {
        // Screens left open would go on polling and answering in the next test: they are closed as Android would.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // A copy is iterated because callActivityOnDestroy reaches onActivityDestroyed, which
        // removes the entry from openScreens during the loop.
        for (Map.Entry<Activity, int[]> screen : new ArrayList<>(openScreens.entrySet())) {
            try {
                // Pause and stop run only for screens still resumed or started, then destroy,
                // keeping Android's order.
                if (screen.getValue()[0] == 1) instrumentation.callActivityOnPause(screen.getKey());
                if (screen.getValue()[1] == 1) instrumentation.callActivityOnStop(screen.getKey());
                instrumentation.callActivityOnDestroy(screen.getKey());
            } catch (RuntimeException ignored) {
                // a screen whose own teardown fails here is left as it is
            }
        }
        // Unregistered so this test's tracker never sees screens of the next test.
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(screenTracker);
        // Tasks already queued on the main looper now run nothing when they come up, including
        // answers posted before this line.
        mainScheduler.closed = true;
        backend.close();
    }

    /** Runs the main looper until the condition holds (requests answered on other threads), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        // Each round idles the looper before checking, so work posted by a finished request runs
        // first. The timeout is tested after the check, so a condition that becomes true on the
        // last round still passes; with 20 ms sleeps that is about 500 rounds.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets requests in flight finish and their answers reach the screen. */
    public static void settle() {
        // This always runs the full 500 ms, about 25 rounds of idle and sleep, even when nothing
        // is pending.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Scrolls the list to its row at position, as a swipe does, and returns the row once it is laid out. */
    public static View shownRow(androidx.recyclerview.widget.RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        // The holder exists only after a layout pass, which idling the looper inside waitFor runs;
        // the lookup is repeated below because waitFor returns nothing.
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree from the list.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are skipped; EditText is a TextView, so typed input is listed too.
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in index order, depth first, so a parent's text comes before
            // its children's.
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** AndroidSchedulers.mainThread() for one test; once closed it runs nothing more. */
    private static final class TestMainScheduler extends Scheduler {
        /**
         * volatile because stopBackend sets it while tasks queued on the looper read it when they
         * run.
         */
        volatile boolean closed;
        private final Scheduler main = AndroidSchedulers.from(Looper.getMainLooper());

        @Override
        public Worker createWorker() {
            // Each worker wraps a real main-looper worker. RxJava's default scheduleDirect and
            // one-argument schedule also end up in the three-argument schedule, so every path is
            // gated.
            Worker worker = main.createWorker();
            return new Worker() {
                @Override
                public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                    return worker.schedule(() -> {
                        // The flag is read when the task runs, not when it is queued, so work
                        // queued before the test ended is still dropped.
                        if (!closed) run.run();
                    }, delay, unit);
                }

                @Override
                public void dispose() {
                    // Disposing the wrapped worker removes its queued tasks from the looper.
                    worker.dispose();
                }

                @Override
                public boolean isDisposed() {
                    return worker.isDisposed();
                }
            };
        }
    }
}
