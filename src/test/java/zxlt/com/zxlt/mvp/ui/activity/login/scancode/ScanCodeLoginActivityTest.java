/*
 * Covers ScanCodeLoginActivity's two calls. On start it sends the scanned verifyToken to the check
 * call, and only a passing check answer makes the confirm button visible. Confirm or cancel then
 * sends the login call with the loginToken from that answer. Answers are registered before the
 * activity is built, because the check request leaves during setup.
 */
package zxlt.com.zxlt.mvp.ui.activity.login.scancode;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.login.TestUi;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

public class ScanCodeLoginActivityTest extends AppTestBase {

    /** As HomeFragment opens it for a logged-in user after scanning ".../scan/code/link?verifyToken=vt9". */
    private ScanCodeLoginActivity open(String check) {
        SharedPrefsUtil.setStringPreference(RuntimeEnvironment.getApplication(), "uId", "7");
        backend.answer("/api/scancode/check", check);
        return Robolectric.buildActivity(ScanCodeLoginActivity.class, new Intent().putExtra("verifyToken", "vt9")).setup().get();
    }

    @Test
    public void confirmingLogsTheWebPageIn() {
        backend.answer("/api/scancode/login", "{\"errnum\":\"E00000\",\"errmsg\":\"已登录\"}");
        ScanCodeLoginActivity activity = open("{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":{\"loginToken\":\"lt1\"}}");
        View confirm = activity.findViewById(R.id.tv_confirm_scan_code_login);
        // The confirm button appears only once the check answer is handled, so this wait also
        // covers the check request.
        waitFor(() -> confirm.getVisibility() == View.VISIBLE);
        assertEquals("vt9", backend.last("/api/scancode/check").fields.get("verifyToken"));
        TestUi.click(confirm);
        waitFor(activity::isFinishing);
        assertEquals("lt1", backend.last("/api/scancode/login").fields.get("loginToken"));
        // Confirming sends isLogin "2"; the cancel test expects "1" on the same call.
        assertEquals("2", backend.last("/api/scancode/login").fields.get("isLogin"));
        assertEquals("已登录", TestUi.toast());
    }

    @Test
    public void cancellingSendsTheRefusalAndAFailedOneStays() {
        backend.answer("/api/scancode/login", "{\"errnum\":\"E00070\",\"errmsg\":\"二维码已过期\"}");
        ScanCodeLoginActivity activity = open("{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":{\"loginToken\":\"lt1\"}}");
        waitFor(() -> activity.findViewById(R.id.tv_confirm_scan_code_login).getVisibility() == View.VISIBLE);
        // Cancelling also sends the login call; its failing answer is toasted and the activity
        // stays open.
        TestUi.click(activity.findViewById(R.id.tv_cancel_scan_code_login));
        waitFor(() -> "二维码已过期".equals(TestUi.toast()));
        assertEquals("1", backend.last("/api/scancode/login").fields.get("isLogin"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void invalidCodeShowsTheMessageAndNoConfirm() {
        // No login answer is registered: after a failing check the confirm button never shows, so
        // no login call can be made.
        ScanCodeLoginActivity activity = open("{\"errnum\":\"E00071\",\"errmsg\":\"二维码无效\"}");
        waitFor(() -> "二维码无效".equals(TestUi.toast()));
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.tv_confirm_scan_code_login).getVisibility());
    }
}
