/*
 * Robolectric tests for RegisterActivity, reached the way the account-type screen reaches it. Each
 * test starts SelectAccountTypeActivity with a given intent, taps the personal or merchant type
 * and builds RegisterActivity from the intent that tap started. Fields are checked as text is
 * typed. The server checks the account and phone and reports through tip views, and the password
 * is checked locally. The code button's colour follows the phone check. Tests wait on tips, toasts
 * or isFinishing. They then check what was sent to the register endpoint and which screen starts
 * next.
 */
package zxlt.com.zxlt.mvp.ui.activity.register;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.login.TestUi;
import zxlt.com.zxlt.mvp.ui.activity.register.accounttype.SelectAccountTypeActivity;
import zxlt.com.zxlt.mvp.ui.activity.register.information.MerchantInformationActivity;
import zxlt.com.zxlt.mvp.ui.activity.register.information.PersonalInformationActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class RegisterActivityTest extends AppTestBase {

    /**
     * A success answer with an empty message, reused for each check endpoint that only needs to
     * pass.
     */
    private static final String OK = "{\"errnum\":\"E00000\",\"errmsg\":\"\"}";

    /** The account-type screen asks for its explanations and the register screen whether invite codes are on. */
    @Before
    public void plainAnswers() {
        // Empty personal and company strings are enough for the account-type screen. Invite status
        // 0 is the default, and a test that needs the invite row answers status 1 instead.
        backend.answer("/api/company/register", "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":{\"personal\":\"\",\"company\":\"\"}}");
        backend.answer("/api/register/invite", "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":{\"status\":\"0\"}}");
    }

    /** Opened as SelectAccountTypeActivity opens it, after tapping the given account type. */
    private RegisterActivity open(Intent from, int typeView) {
        // The tapped type travels in the started intent, so building RegisterActivity from
        // TestUi.nextStarted gives it the same extras, including any openid extras passed in.
        SelectAccountTypeActivity select = Robolectric.buildActivity(SelectAccountTypeActivity.class, from).setup().get();
        TestUi.click(select.findViewById(typeView));
        return Robolectric.buildActivity(RegisterActivity.class, TestUi.nextStarted()).setup().get();
    }

    private void type(RegisterActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types an account that the server accepts, and waits until its answer clears the tip (set here beforehand). */
    private void typeAcceptedAccount(RegisterActivity activity, String account) {
        ((TextView) activity.findViewById(R.id.tv_tips_bbs_account_register_activity)).setText("?");
        // The tip is set to a placeholder first, so an empty tip can only come from the server
        // answer clearing it, not from its starting state.
        type(activity, R.id.et_bbs_account_register_activity, account);
        waitFor(() -> text(activity, R.id.tv_tips_bbs_account_register_activity).isEmpty());
    }

    private String text(RegisterActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The server accepted the phone: the code button turns blue (it may be enabled before any check). */
    private boolean phoneAccepted(RegisterActivity activity) {
        TextView code = activity.findViewById(R.id.tv_verification_code_register_activity);
        return code.getCurrentTextColor() == ContextCompat.getColor(activity, R.color.zx_blue_title_color);
    }

    @Test
    public void personalRegistrationGoesOnToTheProfileStep() {
        // Status 1 overrides the default invite answer, so the invite row shows and its code is
        // sent with the enrolment.
        backend.answer("/api/register/invite", "{\"errnum\":\"E00000\",\"data\":{\"status\":\"1\"}}");
        backend.answer("/api/checkuser", OK).answer("/api/checkphone", OK).answer("/api/code", "{\"errnum\":\"E00000\",\"errmsg\":\"已发送\"}");
        backend.answer("/api/enrolment", "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":{\"uid\":\"21\"}}");
        // An empty intent and the personal type lead to enrolment type 0 and login_type 0 on the
        // next screen.
        RegisterActivity activity = open(new Intent(), R.id.layout_personal_account_type_activity);
        waitFor(() -> activity.findViewById(R.id.layout_invite_register_activity).getVisibility() == View.VISIBLE);
        typeAcceptedAccount(activity, "newbie");
        type(activity, R.id.et_password_register_activity, "abcd1234");
        type(activity, R.id.et_mobile_register_activity, "13800000000");
        // The code button is tapped only after the phone check has passed, so the tap acts on an
        // accepted number.
        waitFor(() -> phoneAccepted(activity));
        TestUi.click(activity.findViewById(R.id.tv_verification_code_register_activity));
        // The code answer's errmsg appears on the button itself; startsWith allows further text
        // after it.
        waitFor(() -> text(activity, R.id.tv_verification_code_register_activity).startsWith("已发送"));
        // The personal path asks for the code with type 1, while the merchant path with openid
        // extras below sends type 4.
        assertEquals("1", backend.last("/api/code").fields.get("type"));
        type(activity, R.id.et_verification_code_register_activity, "2468");
        type(activity, R.id.et_invite_register_activity, "INV1");
        TestUi.click(activity.findViewById(R.id.cb_protocol_register_activity));
        // On a successful enrolment answer the activity finishes and starts
        // PersonalInformationActivity with the uid from the answer's data.
        TestUi.click(activity.findViewById(R.id.tv_confirm_register_activity));
        waitFor(activity::isFinishing);
        assertEquals("newbie", backend.last("/api/enrolment").fields.get("username"));
        assertEquals("2468", backend.last("/api/enrolment").fields.get("code"));
        assertEquals("INV1", backend.last("/api/enrolment").fields.get("invite_code"));
        assertEquals("0", backend.last("/api/enrolment").fields.get("type"));
        Intent next = TestUi.nextStarted();
        assertEquals(PersonalInformationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("21", next.getStringExtra("uid"));
        assertEquals("0", next.getStringExtra("login_type"));
    }

    @Test
    public void weChatMerchantRegistrationNeedsOnlyPhoneAndCode() {
        backend.answer("/api/checkphone", OK).answer("/api/code", OK);
        backend.answer("/api/wechat/register", "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":{\"uid\":\"22\"}}");
        // With openid, unionid and headimgurl extras the common block is hidden, and registration
        // succeeds with no account or password typed.
        Intent weChat = new Intent().putExtra("openid", "o1").putExtra("unionid", "u1").putExtra("headimgurl", "h");
        RegisterActivity activity = open(weChat, R.id.layout_merchants_account_type_activity);
        assertEquals(View.GONE, activity.findViewById(R.id.layout_common_register_activity).getVisibility());
        type(activity, R.id.et_mobile_register_activity, "13800000000");
        waitFor(() -> phoneAccepted(activity));
        TestUi.click(activity.findViewById(R.id.tv_verification_code_register_activity));
        waitFor(() -> backend.last("/api/code") != null);
        // These extras send code type 4, and confirm posts openid and phonecode to the wechat
        // register endpoint rather than to enrolment.
        assertEquals("4", backend.last("/api/code").fields.get("type"));
        type(activity, R.id.et_verification_code_register_activity, "1357");
        TestUi.click(activity.findViewById(R.id.cb_protocol_register_activity));
        TestUi.click(activity.findViewById(R.id.tv_confirm_register_activity));
        waitFor(activity::isFinishing);
        assertEquals("o1", backend.last("/api/wechat/register").fields.get("openid"));
        assertEquals("1357", backend.last("/api/wechat/register").fields.get("phonecode"));
        Intent next = TestUi.nextStarted();
        assertEquals(MerchantInformationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("22", next.getStringExtra("uid"));
        // The merchant type leads to MerchantInformationActivity with login_type 1 and the uid
        // from the answer.
        assertEquals("1", next.getStringExtra("login_type"));
    }

    @Test
    public void eachFieldCheckBlocksTheRegistration() {
        backend.answer("/api/checkuser", "{\"errnum\":\"E00010\",\"errmsg\":\"号已存在\"}");
        backend.answer("/api/checkphone", "{\"errnum\":\"E00011\",\"errmsg\":\"手机号已注册\"}");
        RegisterActivity activity = open(new Intent(), R.id.layout_personal_account_type_activity);
        // Confirm with nothing filled stops first at the unticked protocol box, before any field
        // rule runs.
        TestUi.click(activity.findViewById(R.id.tv_confirm_register_activity));
        waitFor(() -> "请先同意用户协议".equals(TestUi.toast()));
        ((CheckBox) activity.findViewById(R.id.cb_protocol_register_activity)).setChecked(true);

        // A three-digit phone fails locally and at once, so the tip is asserted without waiting
        // for the server.
        type(activity, R.id.et_mobile_register_activity, "138");
        assertEquals("请输入正确的手机号", text(activity, R.id.tv_tips_mobile_register_activity));
        type(activity, R.id.et_mobile_register_activity, "13800000000");
        waitFor(() -> "手机号已注册".equals(text(activity, R.id.tv_tips_mobile_register_activity)));
        // A phone the server refuses keeps the code button disabled, and confirm then reports a
        // wrong phone number.
        assertFalse(activity.findViewById(R.id.tv_verification_code_register_activity).isEnabled());
        TestUi.click(activity.findViewById(R.id.tv_confirm_register_activity));
        waitFor(() -> "请输入正确手机号".equals(TestUi.toast()));

        // The canned answer is switched to OK before a new number is typed, so the next phone
        // check passes and confirm moves on to the missing code.
        backend.answer("/api/checkphone", OK);
        type(activity, R.id.et_mobile_register_activity, "13800000001");
        waitFor(() -> text(activity, R.id.tv_tips_mobile_register_activity).isEmpty());
        TestUi.click(activity.findViewById(R.id.tv_confirm_register_activity));
        waitFor(() -> "请输入验证码".equals(TestUi.toast()));

        type(activity, R.id.et_verification_code_register_activity, "1");
        // Passwords are checked in order, length 8 to 16 first and then at least two kinds of
        // character. "abc" fails the length rule, and the all-lowercase "abcdefgh" has the right
        // length but only one kind.
        type(activity, R.id.et_password_register_activity, "abc");
        assertEquals("密码长度为8-16位", text(activity, R.id.tv_tips_password_register_activity));
        type(activity, R.id.et_password_register_activity, "abcdefgh");
        assertEquals("密码为大小写字母、数字、符号至少两种组合", text(activity, R.id.tv_tips_password_register_activity));
        type(activity, R.id.et_bbs_account_register_activity, "taken");
        waitFor(() -> "号已存在".equals(text(activity, R.id.tv_tips_bbs_account_register_activity)));
        // With the account and password tips still set, confirm refuses with a general message and
        // no enrolment request goes out.
        TestUi.click(activity.findViewById(R.id.tv_confirm_register_activity));
        waitFor(() -> "信息填写不正确，请检查".equals(TestUi.toast()));
        assertNull(backend.last("/api/enrolment"));
    }

    @Test
    public void serverRefusalIsShown() {
        backend.answer("/api/checkuser", OK).answer("/api/checkphone", OK);
        // An enrolment answer with an error errnum has its errmsg toasted, and the activity stays
        // open.
        backend.answer("/api/enrolment", "{\"errnum\":\"E00005\",\"errmsg\":\"验证码错误\"}");
        RegisterActivity activity = open(new Intent(), R.id.layout_personal_account_type_activity);
        typeAcceptedAccount(activity, "newbie");
        type(activity, R.id.et_password_register_activity, "abcd1234");
        type(activity, R.id.et_mobile_register_activity, "13800000000");
        type(activity, R.id.et_verification_code_register_activity, "1");
        ((CheckBox) activity.findViewById(R.id.cb_protocol_register_activity)).setChecked(true);
        // The phone check is awaited after every field is filled, so confirm runs once both server
        // checks have answered.
        waitFor(() -> phoneAccepted(activity));
        TestUi.click(activity.findViewById(R.id.tv_confirm_register_activity));
        waitFor(() -> "验证码错误".equals(TestUi.toast()));
        assertFalse(activity.isFinishing());
    }
}
