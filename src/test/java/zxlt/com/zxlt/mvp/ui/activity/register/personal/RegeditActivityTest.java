/*
 * Tests the account registration form. Username, password and phone are each checked live,
 * username through "/api/checkuser" and phone through "/api/checkphone". The form also needs an
 * SMS code from "/api/code" and a ticked protocol box before it posts to "/api/register". The
 * @Before turns invite codes off for every test, and newUserRegisters turns them back on to see
 * the invitation row appear. The checks test fixes one fault at a time, in the order the submit
 * reports them.
 */
package zxlt.com.zxlt.mvp.ui.activity.register.personal;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.login.TestUi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class RegeditActivityTest extends AppTestBase {

    private static final String OK = "{\"errnum\":\"E00000\",\"errmsg\":\"\"}";

    /** Whether invite codes are on: unanswered, its late 404 toast would hide the toasts awaited here. */
    @Before
    public void inviteCodesOff() {
        // Status "0" leaves the invitation row hidden.
        backend.answer("/api/register/invite", "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":{\"status\":\"0\"}}");
    }

    /** As the red-packet dialog opens it for a user who is not logged in (no extras). */
    private RegeditActivity open() {
        return Robolectric.buildActivity(RegeditActivity.class).setup().get();
    }

    /** Types each field and leaves it, as the live checks need. */
    private void fill(RegeditActivity activity, String name, String pwd, String phone) {
        // Each field is focused before it is typed in, and focus then moves on, so the previous
        // field is left. The phone field is focused last and never left; the checks test shows
        // that its check runs on typing.
        EditText nameField = activity.findViewById(R.id.et_regedit_input_name);
        EditText pwdField = activity.findViewById(R.id.et_regedit_user_pwd);
        nameField.requestFocus();
        nameField.setText(name);
        pwdField.requestFocus();
        pwdField.setText(pwd);
        activity.findViewById(R.id.et_regedit_input_user_mobile).requestFocus();
        ((EditText) activity.findViewById(R.id.et_regedit_input_user_mobile)).setText(phone);
    }

    private String text(RegeditActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void newUserRegisters() {
        backend.answer("/api/register/invite", "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":{\"status\":\"1\"}}");
        // answer returns the backend, so replies can be registered in a chain.
        backend.answer("/api/checkuser", OK).answer("/api/checkphone", OK).answer("/api/code", "{\"errnum\":\"E00000\",\"errmsg\":\"验证码已发送\"}");
        backend.answer("/api/register", "{\"errnum\":\"E00000\",\"errmsg\":\"注册成功\"}");
        RegeditActivity activity = open();
        // Status "1" shows the invitation row. Waiting for it ensures the invite reply has been
        // handled before any toast is awaited.
        waitFor(() -> activity.findViewById(R.id.rl_invitation_code_register_activity).getVisibility() == View.VISIBLE);
        fill(activity, "newbie", "abcd1234", "13800000000");
        // Both live checks must have been answered before the code button is pressed, because that
        // button refuses while another field is flagged.
        waitFor(() -> backend.last("/api/checkphone") != null && backend.last("/api/checkuser") != null);
        settle();
        TestUi.click(activity.findViewById(R.id.btn_regedit_get_verification));
        waitFor(() -> "验证码已发送".equals(TestUi.toast()));
        // Codes requested for registration carry type "1".
        assertEquals("1", backend.last("/api/code").fields.get("type"));
        ((EditText) activity.findViewById(R.id.et_regedit_input_smscode)).setText("8642");
        ((CheckBox) activity.findViewById(R.id.cb_regedit_user_protocol)).setChecked(true);
        TestUi.click(activity.findViewById(R.id.btn_regedit_info_affirm));
        waitFor(activity::isFinishing);
        assertEquals("newbie", backend.last("/api/register").fields.get("username"));
        assertEquals("8642", backend.last("/api/register").fields.get("code"));
        assertEquals("注册成功", TestUi.toast());
    }

    @Test
    public void liveChecksAndTheProtocolBlockTheRegistration() {
        backend.answer("/api/checkuser", "{\"errnum\":\"E00010\",\"errmsg\":\"用户名已存在\"}");
        backend.answer("/api/checkphone", "{\"errnum\":\"E00011\",\"errmsg\":\"手机号已注册\"}");
        RegeditActivity activity = open();
        // Three faults at once: a username the server rejects, a password with letters only, and a
        // phone number too short to be valid.
        fill(activity, "taken", "abcdefgh", "138");
        waitFor(() -> "用户名已存在".equals(text(activity, R.id.tv_check_user)));
        assertEquals("至少两种组合", text(activity, R.id.tv_check_pass_word));
        assertEquals("手机号格式不正确", text(activity, R.id.tv_check_phone));
        TestUi.click(activity.findViewById(R.id.btn_regedit_info_affirm));
        // No wait is needed: the submit checks locally and reports the username first.
        assertEquals("用户名格式不正确", TestUi.toast());
        TestUi.click(activity.findViewById(R.id.btn_regedit_get_verification));
        // The code button refuses while any other field is flagged.
        assertEquals("请先修改其他不正确项", TestUi.toast());

        backend.answer("/api/checkuser", OK);
        // The username is now accepted, but the full phone number reaches the server and is
        // refused.
        fill(activity, "free1", "abcd1234", "13800000000");
        waitFor(() -> "手机号已注册".equals(text(activity, R.id.tv_check_phone)));
        waitFor(() -> text(activity, R.id.tv_check_user).isEmpty());
        TestUi.click(activity.findViewById(R.id.btn_regedit_info_affirm));
        // A phone number the server refused is reported with the same format toast as a malformed
        // one.
        assertEquals("手机号格式不正确", TestUi.toast());

        backend.answer("/api/checkphone", OK);
        ((EditText) activity.findViewById(R.id.et_regedit_input_user_mobile)).setText("13800000001");
        // typing clears the tip at once; the placeholder is cleared only by the check's answer
        ((TextView) activity.findViewById(R.id.tv_check_phone)).setText("?");
        waitFor(() -> text(activity, R.id.tv_check_phone).isEmpty());
        // The check was sent with the retyped number, without the field being left.
        assertEquals("13800000001", backend.last("/api/checkphone").fields.get("mobile"));
        TestUi.click(activity.findViewById(R.id.btn_regedit_info_affirm));
        // The protocol box is checked only after every field passes.
        assertEquals("请勾选用户协议", TestUi.toast());
        ((CheckBox) activity.findViewById(R.id.cb_regedit_user_protocol)).setChecked(true);
        TestUi.click(activity.findViewById(R.id.btn_regedit_info_affirm));
        // The SMS code is still empty.
        assertEquals("手机号或验证码不能为空", TestUi.toast());
        // Settling first means any late request would have been recorded before the test asserts
        // that no registration was sent.
        settle();
        assertNull(backend.last("/api/register"));
    }

    @Test
    public void serverRefusalIsShown() {
        backend.answer("/api/checkuser", OK).answer("/api/checkphone", OK);
        backend.answer("/api/register", "{\"errnum\":\"E00005\",\"errmsg\":\"验证码错误\"}");
        RegeditActivity activity = open();
        fill(activity, "newbie", "abcd1234", "13800000000");
        waitFor(() -> backend.last("/api/checkphone") != null && backend.last("/api/checkuser") != null);
        settle();
        ((EditText) activity.findViewById(R.id.et_regedit_input_smscode)).setText("1");
        ((CheckBox) activity.findViewById(R.id.cb_regedit_user_protocol)).setChecked(true);
        TestUi.click(activity.findViewById(R.id.btn_regedit_info_affirm));
        waitFor(() -> "验证码错误".equals(TestUi.toast()));
        assertFalse(activity.isFinishing());
    }
}
