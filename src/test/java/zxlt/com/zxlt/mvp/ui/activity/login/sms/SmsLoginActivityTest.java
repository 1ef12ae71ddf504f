/*
 * Drives SmsLoginActivity through its code and login calls. The code button sends the phone and
 * shows the answer's message on itself. The login button checks phone and code locally, then sends
 * the login call; on success it stores uId and finishes with RESULT_OK and the user as
 * "loginData". A login answer with pop "1" first opens an account popup, checks its id field
 * through checkuser as the user types, and sends the name call on confirm before finishing.
 */
package zxlt.com.zxlt.mvp.ui.activity.login.sms;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.LoginBean;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.login.TestUi;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SmsLoginActivityTest extends AppTestBase {

    /**
     * String.format fills the pop field: "0" for a plain login, "1" for the account popup.
     */
    private static final String OK = "{\"errnum\":\"E00000\",\"errmsg\":\"登录成功\",\"data\":{\"uid\":\"7\",\"username\":\"tom\",\"phone\":\"13800000000\",\"gender\":\"1\",\"login_type\":\"1\",\"pop\":\"%s\"}}";

    private SmsLoginActivity open() {
        return Robolectric.buildActivity(SmsLoginActivity.class).setup().get();
    }

    /**
     * Sets both fields every time, so a later call replaces the earlier code, even with an empty
     * one.
     */
    private void fill(Activity activity, String phone, String code) {
        ((EditText) activity.findViewById(R.id.et_mobile_sms_login_activity)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_verification_code_sms_login_activity)).setText(code);
    }

    @Test
    public void codeLoginReturnsTheUserToLogin() {
        backend.answer("/api/code", "{\"errnum\":\"E00000\",\"errmsg\":\"已发送\"}");
        backend.answer("/api/code/login", String.format(OK, "0"));
        // LoginActivity's SMS link starts SmsLoginActivity for a result. That same intent is
        // reused below, so the SMS screen gets the extras LoginActivity put in it.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        TestUi.click(login.get().findViewById(R.id.tv_sms_login_activity));
        Intent start = shadowOf(login.get()).getNextStartedActivityForResult().intent;

        SmsLoginActivity activity = Robolectric.buildActivity(SmsLoginActivity.class, start).setup().get();
        fill(activity, "13800000000", "");
        TestUi.click(activity.findViewById(R.id.tv_verification_code_sms_login_activity));
        waitFor(() -> backend.last("/api/code") != null);
        assertEquals("7", backend.last("/api/code").fields.get("type"));
        assertEquals("13800000000", backend.last("/api/code").fields.get("phone"));
        // The code button's own text takes the code answer's message, so waiting on this prefix
        // waits for that answer.
        waitFor(() -> ((TextView) activity.findViewById(R.id.tv_verification_code_sms_login_activity)).getText().toString().startsWith("已发送"));

        fill(activity, "13800000000", "4321");
        TestUi.click(activity.findViewById(R.id.tv_login_sms_login_activity));
        waitFor(activity::isFinishing);
        assertEquals("4321", backend.last("/api/code/login").fields.get("code"));
        assertEquals("13800000000", backend.last("/api/code/login").fields.get("mobile"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("7", ((LoginBean.DataBean) result.getSerializableExtra("loginData")).getUid());
        assertEquals("7", SharedPrefsUtil.getStringPreference(activity, "uId"));

        // Hands the SMS screen's result back to LoginActivity and runs pause and resume before
        // checking that LoginActivity finishes too.
        shadowOf(login.get()).receiveResult(start, Activity.RESULT_OK, result);
        login.pause().resume();
        assertTrue(login.get().isFinishing());
    }

    @Test
    public void wrongPhoneOrMissingCodeIsRefused() {
        SmsLoginActivity activity = open();
        // "123" fails the local phone check, so login toasts without calling the backend; the code
        // button is then clicked with the same wrong phone.
        fill(activity, "123", "1");
        TestUi.click(activity.findViewById(R.id.tv_login_sms_login_activity));
        waitFor(() -> "请输入正确的手机号".equals(TestUi.toast()));
        TestUi.click(activity.findViewById(R.id.tv_verification_code_sms_login_activity));
        fill(activity, "13800000000", "");
        TestUi.click(activity.findViewById(R.id.tv_login_sms_login_activity));
        waitFor(() -> "请输入验证码".equals(TestUi.toast()));
        // settle runs any queued work, so the empty request list proves that neither the code
        // button nor either login click reached the backend.
        settle();
        assertTrue(backend.requests().isEmpty());
    }

    @Test
    public void wrongCodeShowsTheServerMessage() {
        backend.answer("/api/code/login", "{\"errnum\":\"E00005\",\"errmsg\":\"验证码错误\"}");
        SmsLoginActivity activity = open();
        fill(activity, "13800000000", "1");
        TestUi.click(activity.findViewById(R.id.tv_login_sms_login_activity));
        waitFor(() -> "验证码错误".equals(TestUi.toast()));
        assertFalse(activity.isFinishing());
        // A failed login stores no uId.
        assertNull(SharedPrefsUtil.getStringPreference(activity, "uId"));
    }

    /** pop "1": the account-upgrade popup asks for a new login id and the gender before the login completes. */
    @Test
    public void upgradedAccountSetsItsNewIdThroughThePopup() {
        backend.answer("/api/code/login", String.format(OK, "1"));
        backend.answer("/api/checkuser", "{\"errnum\":\"E00000\",\"errmsg\":\"\"}");
        backend.answer("/api/login/name", "{\"errnum\":\"E00000\",\"errmsg\":\"修改成功\"}");
        SmsLoginActivity activity = open();
        fill(activity, "13800000000", "1");
        TestUi.click(activity.findViewById(R.id.tv_login_sms_login_activity));
        // Waits until the latest popup window is the account popup, recognised by its id field.
        waitFor(() -> TestUi.popup() != null && TestUi.popup().findViewById(R.id.et_nickname_pop_modify_account) != null);
        View popup = TestUi.popup();
        EditText id = popup.findViewById(R.id.et_nickname_pop_modify_account);
        // The id field starts with the username from the login answer.
        assertEquals("tom", id.getText().toString());
        id.setText("tom 2024");
        // Typing alone triggers the checkuser call, which carries the text as typed, space
        // included.
        waitFor(() -> "tom 2024".equals(backend.last("/api/checkuser") == null ? null : backend.last("/api/checkuser").fields.get("username")));
        // Lets the checkuser answer be applied before confirm is clicked.
        settle();
        TestUi.click(popup.findViewById(R.id.tv_confirm_modify_bbs_account));
        waitFor(() -> "请选择性别".equals(TestUi.toast()));
        TestUi.click(popup.findViewById(R.id.rb_woman_modify_bbs_account));
        TestUi.click(popup.findViewById(R.id.tv_confirm_modify_bbs_account));
        waitFor(activity::isFinishing);
        // The name call gets the id with the space removed, and sex "2" for the woman button.
        assertEquals("tom2024", backend.last("/api/login/name").fields.get("username"));
        assertEquals("2", backend.last("/api/login/name").fields.get("sex"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void takenIdIsShownAndCannotBeConfirmed() {
        backend.answer("/api/code/login", String.format(OK, "1"));
        backend.answer("/api/checkuser", "{\"errnum\":\"E00012\",\"errmsg\":\"该号已被使用\"}");
        SmsLoginActivity activity = open();
        fill(activity, "13800000000", "1");
        TestUi.click(activity.findViewById(R.id.tv_login_sms_login_activity));
        waitFor(() -> TestUi.popup() != null && TestUi.popup().findViewById(R.id.et_nickname_pop_modify_account) != null);
        View popup = TestUi.popup();
        TextView tips = popup.findViewById(R.id.tv_tips_nickname_personal_infor_activity);
        // The checkuser message shows in the tips view under the id field.
        waitFor(() -> "该号已被使用".equals(tips.getText().toString()));
        TestUi.click(popup.findViewById(R.id.rb_man_modify_bbs_account));
        TestUi.click(popup.findViewById(R.id.tv_confirm_modify_bbs_account));
        // With the id taken, confirm is refused even though a gender is chosen, and no name call
        // is made.
        waitFor(() -> "所填号不符合规则，请重新输入".equals(TestUi.toast()));
        assertNull(backend.last("/api/login/name"));
        assertFalse(activity.isFinishing());
    }
}
