/*
 * Tests for the main settings screen, opened as user "15" with no extras. The account and common
 * rows start their own screens. The log-out button posts /api/logout with a sign field. On success
 * it clears the stored uId, shows the server message, starts the login screen and finishes. On an
 * error answer it shows only the message, and the screen and the stored login stay in place.
 */
package zxlt.com.zxlt.mvp.ui.activity.settingnew;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.LaunchKit;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.settingnew.account.SettingAccountActivity;
import zxlt.com.zxlt.mvp.ui.activity.settingnew.common.SettingCommonActivity;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SettingMainActivityTest extends AppTestBase {

    private SettingMainActivity activity;

    @Before
    public void open() {
        LaunchKit.letClicksThrough();
        LaunchKit.login("15");
        // MyFragment: ActivityUtils.startActivity(SettingMainActivity.class), no extras
        activity = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
    }

    @Test
    public void rowsOpenAccountAndCommonSettings() {
        activity.findViewById(R.id.rl_account).performClick();
        // The two rows are clicked in turn, and each is checked against the screen it started
        // right after its click.
        assertEquals(SettingAccountActivity.class.getName(), LaunchKit.nextStartedName(activity));
        activity.findViewById(R.id.rl_common).performClick();
        assertEquals(SettingCommonActivity.class.getName(), LaunchKit.nextStartedName(activity));
    }

    @Test
    public void logOutClearsTheLoginAndOpensLogin() {
        backend.answer("/api/logout", "{\"errnum\":\"E00000\",\"errmsg\":\"已退出\"}");
        activity.findViewById(R.id.bt_login_out).performClick();
        // Finishing is the last visible effect of a successful logout, so waiting for it makes
        // sure the uId, toast and request checks below run after the answer has been handled.
        waitFor(activity::isFinishing);
        assertEquals(LoginActivity.class.getName(), LaunchKit.nextStartedName(activity));
        // An empty string is what the cleared uId reads back as, compared with "15" in the error
        // test.
        assertEquals("", SharedPrefsUtil.getStringPreference(RuntimeEnvironment.getApplication(), "uId"));
        assertEquals("已退出", LaunchKit.lastToast());
        // Only the presence of sign is checked, and its value is not asserted.
        assertTrue(backend.last("/api/logout").fields.containsKey("sign"));
    }

    @Test
    public void logOutErrorKeepsTheUserLoggedIn() {
        backend.answer("/api/logout", "{\"errnum\":\"E00001\",\"errmsg\":\"退出失败\"}");
        activity.findViewById(R.id.bt_login_out).performClick();
        waitFor(() -> "退出失败".equals(LaunchKit.lastToast()));
        assertFalse(activity.isFinishing());
        // The uId is still the "15" written by login, so the error answer leaves the stored login
        // untouched.
        assertEquals("15", SharedPrefsUtil.getStringPreference(RuntimeEnvironment.getApplication(), "uId"));
    }
}
