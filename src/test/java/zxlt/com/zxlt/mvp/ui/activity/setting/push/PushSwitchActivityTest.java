/*
 * Tests for the push switch screen, opened with an "open" extra as the common settings screen
 * passes it: "1" shows the switch on and "2" shows it off. Each click sends the new choice to
 * /api/shang/push as open "1" or "2", and the server's message appears as a toast. Opening with
 * push already on only sets the switch and sends nothing.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.push;

import android.content.Intent;
import android.widget.Switch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.LaunchKit;
import zxlt.com.zxlt.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PushSwitchActivityTest extends AppTestBase {

    /** Opened as SettingCommonActivity opens it: {open} ("2" when push is off). */
    private Switch open(String value) {
        LaunchKit.login("15");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushSwitchActivity.class).putExtra("open", value);
        // The switch is returned rather than the activity because every assertion here reads its
        // checked state, its label or the requests its clicks cause.
        return Robolectric.buildActivity(PushSwitchActivity.class, intent).setup().get().findViewById(R.id.switch_push_switch_activity);
    }

    @Test
    public void turningPushOnAndOffSendsEachChoice() {
        backend.answer("/api/shang/push", "{\"errnum\":\"E00000\",\"errmsg\":\"设置成功\"}");
        Switch sw = open("2");
        assertFalse(sw.isChecked());
        assertEquals("已关闭", sw.getText().toString());
        sw.performClick();
        assertEquals("已开启", sw.getText().toString());
        waitFor(() -> "设置成功".equals(LaunchKit.lastToast()));
        assertEquals("1", backend.last("/api/shang/push").fields.get("open"));
        // Recorded requests are dropped here, so the wait below can end only on the second click's
        // request and not on the first one.
        backend.clear();
        sw.performClick();
        waitFor(() -> backend.last("/api/shang/push") != null);
        // One click after switching on sends "2", which is the same value the screen receives as
        // its extra when push is off.
        assertEquals("2", backend.last("/api/shang/push").fields.get("open"));
    }

    @Test
    public void pushOnShowsTheSwitchOnWithoutSending() {
        Switch sw = open("1");
        assertTrue(sw.isChecked());
        assertEquals("已开启", sw.getText().toString());
        // Pending work is run first, so a request sent while the initial state is set would be
        // recorded before the null check.
        settle();
        assertEquals(null, backend.last("/api/shang/push"));
    }
}
