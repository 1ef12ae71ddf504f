/*
 * Drives VerifyAccountActivity under Robolectric against a canned backend and checks how each
 * reply to /api/login3 decides where the screen goes. Every test queues a login reply first, then
 * reaches the screen through the account-type screen's switch row, so the screen gets the intent
 * that row really starts. It then fills the name and password and taps the login button. LOGIN
 * varies only errnum, errmsg and apply. The outcome is awaited as a started activity, a toast, a
 * dialog or the screen finishing, because the login answer arrives asynchronously.
 */
package zxlt.com.zxlt.mvp.ui.activity.register.rolechange;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.login.BindingPhoneDialog;
import zxlt.com.zxlt.mvp.ui.activity.login.TestUi;
import zxlt.com.zxlt.mvp.ui.activity.register.accounttype.SelectAccountTypeActivity;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class VerifyAccountActivityTest extends AppTestBase {

    /**
     * The format slots are, in order, errnum, errmsg and apply; everything else is fixed, so uid
     * is always 8. For example, format(LOGIN, "E00000", "登录成功", "1") is a successful login whose
     * apply is 1.
     */
    private static final String LOGIN = "{\"errnum\":\"%s\",\"errmsg\":\"%s\",\"data\":{\"uid\":\"8\",\"username\":\"amy\",\"phone\":\"13800000000\",\"apply\":\"%s\",\"type\":\"0\"}}";

    /** As SelectAccountTypeActivity opens it ("switch identity"). */
    private VerifyAccountActivity open() {
        // the account-type screen's explanations: unanswered, their late 404 toast would hide the toasts awaited here
        backend.answer("/api/company/register", "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":{\"personal\":\"\",\"company\":\"\"}}");
        SelectAccountTypeActivity select = Robolectric.buildActivity(SelectAccountTypeActivity.class).setup().get();
        TestUi.click(select.findViewById(R.id.layout_switch_account_type_activity));
        // The screen is built from the intent the switch row started rather than a hand-made one,
        // so it carries whatever extras the real caller adds.
        return Robolectric.buildActivity(VerifyAccountActivity.class, TestUi.nextStarted()).setup().get();
    }

    /**
     * Both fields are set before the tap, so the button's handler reads exactly the values passed
     * in. An empty pwd reaches the screen's own empty-password check.
     */
    private void login(VerifyAccountActivity activity, String name, String pwd) {
        ((EditText) activity.findViewById(R.id.et_name_verify_account_activity)).setText(name);
        ((EditText) activity.findViewById(R.id.et_password_verify_account_activity)).setText(pwd);
        TestUi.click(activity.findViewById(R.id.bt_login_password_verify_account_activity));
    }

    @Test
    public void verifiedAccountGoesOnToTheMerchantUpgrade() {
        backend.answer("/api/login3", String.format(LOGIN, "E00000", "登录成功", "1"));
        VerifyAccountActivity activity = open();
        login(activity, "amy", "pw123456");
        // A one-element array lets the lambda both poll for the started intent and keep it for the
        // assertions.
        android.content.Intent[] next = new android.content.Intent[1];
        waitFor(() -> (next[0] = TestUi.nextStarted()) != null);
        assertEquals(PersonalToMerchantActivity.class.getName(), next[0].getComponent().getClassName());
        // The typed name is sent as the username form field of the login request.
        assertEquals("amy", backend.last("/api/login3").fields.get("username"));
        // A successful login stores the reply's uid under uId and sets BindPhone to BindTrue.
        assertEquals("8", SharedPrefsUtil.getStringPreference(activity, "uId"));
        assertEquals("BindTrue", SharedPrefsUtil.getStringPreference(activity, "BindPhone"));
    }

    @Test
    public void accountWithoutTheRightIsTurnedAway() {
        // A success errnum with apply 0: the screen finishes, toasts, and starts nothing.
        backend.answer("/api/login3", String.format(LOGIN, "E00000", "登录成功", "0"));
        VerifyAccountActivity activity = open();
        login(activity, "amy", "pw");
        waitFor(activity::isFinishing);
        waitFor(() -> "暂无转商家号权限".equals(TestUi.toast()));
        assertNull(TestUi.nextStarted());
    }

    @Test
    public void accountWithoutPhoneIsAskedToBindOne() {
        // E00094 with apply 1 keeps the screen open and shows a BindingPhoneDialog instead of
        // moving on.
        backend.answer("/api/login3", String.format(LOGIN, "E00094", "", "1"));
        VerifyAccountActivity activity = open();
        login(activity, "amy", "pw");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BindingPhoneDialog);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyFieldsWrongPasswordAndIncompleteProfileAreReported() {
        VerifyAccountActivity activity = open();
        // There is no waitFor here: the empty-password toast is already shown when click returns,
        // before any login reply has been queued.
        login(activity, "amy", "");
        assertEquals("密码不能为空", TestUi.toast());
        // Each of the following logins uses the reply queued just before it, all on the same open
        // screen.
        backend.answer("/api/login3", String.format(LOGIN, "E00001", "密码错误", "1"));
        login(activity, "amy", "bad");
        waitFor(() -> "密码错误".equals(TestUi.toast()));
        backend.answer("/api/login3", String.format(LOGIN, "E00008", "", "1"));
        login(activity, "amy", "pw");
        // E00008 finishes the screen, and its toast is already present once finishing is seen.
        waitFor(activity::isFinishing);
        assertTrue("请先登录补充资料".equals(TestUi.toast()));
    }
}
