/*
 * Covers LoginActivity's password login against /api/login3 and how each errnum in the answer is
 * handled. Success saves preferences and a remembered Account, a plain error shows its message,
 * and other codes bring up a captcha, the profile step or the phone-binding dialog. Also covered
 * are the links to other screens and the popup of remembered accounts. Tests script answers, open
 * a fresh activity, drive it through login() and TestUi, and read results from recorded requests,
 * shared preferences, LitePal rows, toasts and started intents.
 */
package zxlt.com.zxlt.mvp.ui.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.tencent.captchasdk.TCaptchaDialog;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.db.Account;
import zxlt.com.zxlt.mvp.ui.activity.login.sms.SmsLoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.password.stepone.FindPwdOneActivity;
import zxlt.com.zxlt.mvp.ui.activity.register.accounttype.SelectAccountTypeActivity;
import zxlt.com.zxlt.mvp.ui.activity.register.information.PersonalInformationActivity;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestBase {

    /**
     * The user object is left without its closing brace; callers append one brace for it and one
     * for the outer envelope.
     */
    private static final String USER = "{\"uid\":\"7\",\"username\":\"tom\",\"phone\":\"13800000000\",\"gender\":\"1\",\"login_type\":\"1\",\"pop\":\"0\"";

    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
    }

    /**
     * Types both fields and clicks the login button, so each call is one full login attempt.
     */
    private void login(LoginActivity activity, String name, String pwd) {
        ((EditText) activity.findViewById(R.id.et_login_user_name)).setText(name);
        ((EditText) activity.findViewById(R.id.ed_login_input_pwd)).setText(pwd);
        TestUi.click(activity.findViewById(R.id.btn_login));
    }

    @Test
    public void passwordLoginSavesTheUserAndRemembersTheAccount() {
        backend.answer("/api/login3", "{\"errnum\":\"E00000\",\"errmsg\":\"登录成功\",\"data\":" + USER + "}}");
        LoginActivity activity = open();
        ((CheckBox) activity.findViewById(R.id.cb_remember_password)).setChecked(true);
        // With the remember box ticked, success stores the uid and the BindTrue flag in
        // preferences and saves an Account with the typed name and password, then finishes the
        // activity.
        login(activity, "tom", "secret12");
        waitFor(activity::isFinishing);
        assertEquals("tom", backend.last("/api/login3").fields.get("username"));
        assertEquals("7", SharedPrefsUtil.getStringPreference(activity, "uId"));
        assertEquals("BindTrue", SharedPrefsUtil.getStringPreference(activity, "BindPhone"));
        Account saved = LitePal.findAll(Account.class).get(0);
        assertEquals("tom", saved.getName());
        assertEquals("secret12", saved.getPassword());
    }

    @Test
    public void emptyNameOrPasswordIsRefused() {
        LoginActivity activity = open();
        login(activity, "", "x");
        // Only the ending of the empty-name message is checked; its start may vary.
        assertTrue(TestUi.toast().endsWith("号不能为空"));
        login(activity, "tom", "");
        assertEquals("密码不能为空", TestUi.toast());
        // settle() drains pending work so an empty request list shows that neither refusal reached
        // the server.
        settle();
        assertTrue(backend.requests().isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() {
        backend.answer("/api/login3", "{\"errnum\":\"E00001\",\"errmsg\":\"密码错误\"}");
        LoginActivity activity = open();
        login(activity, "tom", "bad");
        waitFor(() -> "密码错误".equals(TestUi.toast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void repeatedFailureAsksForTheCaptchaAndRetriesWithItsTicket() {
        // Code E00002 brings up the captcha dialog. Clearing the backend before completing it
        // makes the next recorded login the retry, which must carry a non-empty recordno. Since
        // the scripted answer still fails, the wrong-credentials toast follows.
        backend.answer("/api/login3", "{\"errnum\":\"E00002\",\"errmsg\":\"\"}");
        LoginActivity activity = open();
        login(activity, "tom", "bad");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TCaptchaDialog);
        Dialog captcha = ShadowDialog.getLatestDialog();
        backend.clear();
        ((android.view.ViewGroup) captcha.findViewById(android.R.id.content)).getChildAt(0).performClick();
        waitFor(() -> backend.last("/api/login3") != null);
        assertFalse(backend.last("/api/login3").fields.get("recordno").isEmpty());
        waitFor(() -> TestUi.toast() != null && TestUi.toast().endsWith("号或密码错误"));
    }

    @Test
    public void incompleteProfileOpensTheInformationStep() {
        // Code E00008 finishes the login screen and starts the profile step with the uid taken
        // from data.
        backend.answer("/api/login3", "{\"errnum\":\"E00008\",\"errmsg\":\"\",\"data\":{\"uid\":\"9\",\"type\":\"0\"}}");
        LoginActivity activity = open();
        login(activity, "tom", "pw");
        waitFor(activity::isFinishing);
        Intent next = TestUi.nextStarted();
        assertEquals(PersonalInformationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9", next.getStringExtra("uid"));
    }

    @Test
    public void loginWithoutPhoneAsksToBindOne() {
        // Code E00094 opens BindingPhoneDialog. A successful /api/binding closes it and stores the
        // new mobile together with the BindTrue flag.
        backend.answer("/api/login3", "{\"errnum\":\"E00094\",\"errmsg\":\"\",\"data\":" + USER + "}}");
        backend.answer("/api/binding", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\"}");
        LoginActivity activity = open();
        login(activity, "tom", "pw");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BindingPhoneDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.binding_phone_dialog_et)).setText("13900000000");
        ((EditText) dialog.findViewById(R.id.binding_phone_dialog_et_smscode)).setText("1234");
        TestUi.click(dialog.findViewById(R.id.binding_phone_dialog_info_affirm));
        waitFor(() -> !dialog.isShowing());
        assertEquals("1234", backend.last("/api/binding").fields.get("phonecode"));
        assertEquals("13900000000", SharedPrefsUtil.getStringPreference(activity, "mobile"));
        assertEquals("BindTrue", SharedPrefsUtil.getStringPreference(activity, "BindPhone"));
    }

    @Test
    public void bindPhoneDialogChecksItsFieldsAndShowsARefusal() {
        backend.answer("/api/login3", "{\"errnum\":\"E00094\",\"errmsg\":\"\",\"data\":" + USER + "}}");
        backend.answer("/api/code", "{\"errnum\":\"E00000\",\"errmsg\":\"已发送\"}");
        backend.answer("/api/binding", "{\"errnum\":\"E00040\",\"errmsg\":\"手机号已被绑定\"}");
        LoginActivity activity = open();
        login(activity, "tom", "pw");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BindingPhoneDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText phone = dialog.findViewById(R.id.binding_phone_dialog_et);
        // The dialog checks for an empty phone, then a malformed one, before it requests a code
        // with type 3. A confirm with an empty code is refused without a request, and a server
        // refusal leaves the dialog open.
        TestUi.click(dialog.findViewById(R.id.binding_phone_dialog_verification));
        assertEquals("手机号码不能为空", TestUi.toast());
        phone.setText("1380");
        TestUi.click(dialog.findViewById(R.id.binding_phone_dialog_verification));
        assertEquals("请输入正确的手机号", TestUi.toast());
        phone.setText("13900000000");
        TestUi.click(dialog.findViewById(R.id.binding_phone_dialog_verification));
        waitFor(() -> "已发送".equals(TestUi.toast()));
        assertEquals("3", backend.last("/api/code").fields.get("type"));
        TestUi.click(dialog.findViewById(R.id.binding_phone_dialog_info_affirm));
        assertEquals("验证码码不能为空", TestUi.toast());
        ((EditText) dialog.findViewById(R.id.binding_phone_dialog_et_smscode)).setText("1");
        TestUi.click(dialog.findViewById(R.id.binding_phone_dialog_info_affirm));
        waitFor(() -> "手机号已被绑定".equals(TestUi.toast()));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void linksOpenForgotPasswordRegisterAndSmsLogin() {
        LoginActivity activity = open();
        TestUi.click(activity.findViewById(R.id.tv_login_user_pwd_forget));
        assertEquals(FindPwdOneActivity.class.getName(), TestUi.nextStarted().getComponent().getClassName());
        TestUi.click(activity.findViewById(R.id.btn_regedit));
        assertEquals(SelectAccountTypeActivity.class.getName(), TestUi.nextStarted().getComponent().getClassName());
        TestUi.click(activity.findViewById(R.id.tv_sms_login_activity));
        // SMS login is started for a result, so it is read through getNextStartedActivityForResult
        // instead of nextStarted().
        assertEquals(SmsLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void rememberedAccountsFillTheFormAndCanBeDeleted() {
        // Of the two saved accounts, the form starts with the one saved last, and the
        // account-switch icon is shown. Picking popup row 0 fills in the first account's name and
        // its stored password.
        new Account("ann", "pw1", true).save();
        new Account("bob", "", false).save();
        LoginActivity activity = open();
        EditText name = activity.findViewById(R.id.et_login_user_name);
        assertEquals("bob", name.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_show_user).getVisibility());
        TestUi.click(activity.findViewById(R.id.iv_show_user));
        waitFor(() -> TestUi.popup() != null);
        ListView list = TestUi.popup().findViewById(R.id.listView_show_select_user);
        list.performItemClick(null, 0, 0);
        waitFor(() -> "ann".equals(name.getText().toString()));
        assertEquals("pw1", ((EditText) activity.findViewById(R.id.ed_login_input_pwd)).getText().toString());

        // Confirming the delete on popup row 0 removes that account from LitePal, and the form
        // falls back to the remaining one.
        TestUi.click(list.getAdapter().getView(0, null, list).findViewById(R.id.tv_close_show_user_item));
        Dialog confirm = ShadowDialog.getLatestDialog();
        TestUi.click(confirm.findViewById(R.id.dialog_yes));
        waitFor(() -> "bob".equals(name.getText().toString()));
        assertEquals(1, LitePal.findAll(Account.class).size());
        assertEquals("bob", LitePal.findAll(Account.class).get(0).getName());
    }
}
