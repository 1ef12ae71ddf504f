/*
 * Walks the first password-recovery step. open reaches FindPwdOneActivity through the login
 * screen's forget link, so the screen gets the intent the app itself builds. fill writes the phone
 * and code fields, and the tests tap the send-code and submit buttons. A successful
 * /api/forgotcode reply is expected to finish the screen and start FindPwdTwoActivity with the
 * returned accounts under pwdOneBean. Local checks on the phone's shape and on empty fields must
 * stop the flow before any request is made.
 */
package zxlt.com.zxlt.mvp.ui.activity.password.stepone;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.PassWordOne;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.login.TestUi;
import zxlt.com.zxlt.mvp.ui.activity.password.steptwo.FindPwdTwoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class FindPwdOneActivityTest extends AppTestBase {

    private FindPwdOneActivity open() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestUi.click(login.findViewById(R.id.tv_login_user_pwd_forget));
        // TestUi.nextStarted returns the intent the login screen started, and building from it
        // keeps whatever extras that real path adds.
        return Robolectric.buildActivity(FindPwdOneActivity.class, TestUi.nextStarted()).setup().get();
    }

    private void fill(FindPwdOneActivity activity, String phone, String code) {
        ((EditText) activity.findViewById(R.id.ed_find_pwd_one_mobile_number)).setText(phone);
        ((EditText) activity.findViewById(R.id.ed_find_pwd_one_verification_code)).setText(code);
    }

    @Test
    public void checkedCodeOpensStepTwoWithThePhonesAccounts() {
        backend.answer("/api/code", "{\"errnum\":\"E00000\",\"errmsg\":\"已发送\"}");
        backend.answer("/api/forgotcode", "{\"errnum\":\"E00000\",\"errmsg\":\"验证成功\",\"data\":[{\"uid\":\"3\",\"username\":\"ann\"},{\"uid\":\"4\",\"username\":\"bob\"}]}");
        FindPwdOneActivity activity = open();
        // The code is left empty when asking for one, because only the phone is needed for
        // /api/code.
        fill(activity, "13800000000", "");
        TestUi.click(activity.findViewById(R.id.btn_find_pwd_one_verification_code_get));
        waitFor(() -> backend.last("/api/code") != null);
        // type 2 is the value this screen's send-code request is expected to carry.
        assertEquals("2", backend.last("/api/code").fields.get("type"));
        fill(activity, "13800000000", "5555");
        TestUi.click(activity.findViewById(R.id.btn_find_pwd_one_commit));
        // Finishing is the sign that the check reply was handled, so the started intent and the
        // toast are read only afterwards.
        waitFor(activity::isFinishing);
        assertEquals("5555", backend.last("/api/forgotcode").fields.get("code"));
        Intent next = TestUi.nextStarted();
        assertEquals(FindPwdTwoActivity.class.getName(), next.getComponent().getClassName());
        // The accounts arrive as a Serializable list; index 1 is bob, the second entry in the
        // reply, so reply order is kept.
        List<PassWordOne.DataBean> accounts = (List<PassWordOne.DataBean>) next.getSerializableExtra("pwdOneBean");
        assertEquals("bob", accounts.get(1).getUsername());
        assertEquals("验证成功", TestUi.toast());
    }

    @Test
    public void badPhoneOrEmptyFieldsAreRefused() {
        FindPwdOneActivity activity = open();
        // 1380000 has seven digits, too short for a mobile number, so send-code is refused locally
        // with the phone message.
        fill(activity, "1380000", "");
        TestUi.click(activity.findViewById(R.id.btn_find_pwd_one_verification_code_get));
        assertEquals("请正确输入手机号", TestUi.toast());
        // With the code empty, submit is refused by the empty-field check.
        TestUi.click(activity.findViewById(R.id.btn_find_pwd_one_commit));
        assertEquals("手机号或验证码不能为空", TestUi.toast());
        // 23800000000 has eleven digits but starts with 2, so it still fails the phone check even
        // with a non-empty code.
        fill(activity, "23800000000", "1");
        TestUi.click(activity.findViewById(R.id.btn_find_pwd_one_commit));
        assertEquals("请正确输入手机号", TestUi.toast());
        // settle drains pending work, so the null checks prove that no request was made rather
        // than one not yet made.
        settle();
        assertNull(backend.last("/api/forgotcode"));
        assertNull(backend.last("/api/code"));
    }

    @Test
    public void serverErrorsOnSendingAndCheckingAreShown() {
        backend.answer("/api/code", "{\"errnum\":\"E00030\",\"errmsg\":\"发送太频繁\"}");
        backend.answer("/api/forgotcode", "{\"errnum\":\"E00005\",\"errmsg\":\"验证码错误\"}");
        FindPwdOneActivity activity = open();
        fill(activity, "13800000000", "1");
        TestUi.click(activity.findViewById(R.id.btn_find_pwd_one_verification_code_get));
        waitFor(() -> "发送太频繁".equals(TestUi.toast()));
        TestUi.click(activity.findViewById(R.id.btn_find_pwd_one_commit));
        waitFor(() -> "验证码错误".equals(TestUi.toast()));
        // A refused code check shows errmsg and leaves the screen open.
        assertFalse(activity.isFinishing());
    }
}
