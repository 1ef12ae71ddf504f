/*
 * Robolectric tests for the nearby-distance switch screen. Each test starts from emptied SPUtils
 * preferences and a logged-in user "15", opens the screen without extras and checks that the
 * switch starts off with the label "已关闭". A click flips the switch and its label at once and posts
 * status "1" to /api/position/show on the fake backend. A success answer stores spDistanceShow as
 * true, while an error answer shows the server message as a toast and turns the switch back off.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.nearby;

import android.widget.Switch;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.LaunchKit;
import zxlt.com.zxlt.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class NearbySwitchActivityTest extends AppTestBase {

    private Switch sw;

    @Before
    public void open() {
        // Passing true commits the clear at once, so an spDistanceShow value left by an earlier
        // test cannot switch the new screen on.
        SPUtils.getInstance().clear(true);
        LaunchKit.login("15");
        // SettingCommonActivity: ActivityUtils.startActivity(NearbySwitchActivity.class), no extras
        sw = Robolectric.buildActivity(NearbySwitchActivity.class).setup().get().findViewById(R.id.switch_nearby_switch_activity);
        assertFalse(sw.isChecked());
        assertEquals("已关闭", sw.getText().toString());
    }

    @Test
    public void turningItOnIsSentAndRemembered() {
        backend.answer("/api/position/show", "{\"errnum\":\"E00000\",\"errmsg\":\"\"}");
        sw.performClick();
        assertEquals("已开启", sw.getText().toString());
        // The flag is written only after the answer arrives, so the test waits for it instead of
        // reading it straight after the click.
        waitFor(() -> SPUtils.getInstance().getBoolean("spDistanceShow", false));
        assertEquals("1", backend.last("/api/position/show").fields.get("status"));
    }

    @Test
    public void aRefusalTurnsTheSwitchBack() {
        backend.answer("/api/position/show", "{\"errnum\":\"E60001\",\"errmsg\":\"请先开启定位\"}");
        sw.performClick();
        // the refusal moves the switch back without sending its previous state
        waitFor(() -> "请先开启定位".equals(LaunchKit.lastToast()));
        settle();
        assertFalse(sw.isChecked());
        assertEquals("已关闭", sw.getText().toString());
        // A single request, still carrying status "1", proves that moving the switch back after
        // the refusal posted nothing.
        assertEquals(1, backend.requests().size());
        assertEquals("1", backend.requests().get(0).fields.get("status"));
        assertFalse(SPUtils.getInstance().getBoolean("spDistanceShow", false));
    }
}
