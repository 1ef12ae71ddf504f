/*
 * Drives the account-type chooser under Robolectric and checks which registration screen each
 * choice starts and with which extras. The chooser is reached in two ways: through the login
 * screen's register button, or built directly with WeChat extras. The personal and merchant notes
 * come from the reply registered for "/api/company/register". Each click is checked through the
 * intent that TestUi.nextStarted() returns.
 */
package zxlt.com.zxlt.mvp.ui.activity.register.accounttype;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.login.TestUi;
import zxlt.com.zxlt.mvp.ui.activity.register.RegisterActivity;
import zxlt.com.zxlt.mvp.ui.activity.register.rolechange.VerifyAccountActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SelectAccountTypeActivityTest extends AppTestBase {

    /**
     * The doubled backslash leaves an escape in the JSON, so the personal note arrives as two
     * lines, "发帖" then "评论".
     */
    private static final String EXPLAIN = "{\"errnum\":\"E00000\",\"data\":{\"personal\":\"发帖\\n评论\",\"company\":\"商家主页\"}}";

    /**
     * Builds the login screen, clicks its register button and builds the chooser from the intent
     * that click started. The chooser therefore gets exactly the extras login gives it, which
     * carry no openid, as the first test asserts.
     */
    private SelectAccountTypeActivity openFromLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestUi.click(login.findViewById(R.id.btn_regedit));
        return Robolectric.buildActivity(SelectAccountTypeActivity.class, TestUi.nextStarted()).setup().get();
    }

    @Test
    public void showsTheNotesAndOpensPersonalRegistration() {
        backend.answer("/api/company/register", EXPLAIN);
        SelectAccountTypeActivity activity = openFromLogin();
        TextView personal = activity.findViewById(R.id.tv_personal_explain_account_type_activity);
        // Waits for the note's second line, which shows only once the whole reply text is bound,
        // so the check on the first line after it cannot run ahead of the request.
        waitFor(() -> personal.getText().toString().contains("评论"));
        assertTrue(personal.getText().toString().contains("发帖"));
        assertTrue(((TextView) activity.findViewById(R.id.tv_merchants_explain_account_type_activity)).getText().toString().contains("商家主页"));
        TestUi.click(activity.findViewById(R.id.layout_personal_account_type_activity));
        Intent next = TestUi.nextStarted();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        // Type "0" marks the personal choice; the merchant choice sends "1".
        assertEquals("0", next.getStringExtra("type"));
        assertNull(next.getStringExtra("openid"));
        // Choosing a type also closes the chooser.
        assertTrue(activity.isFinishing());
    }

    /** From WeChat login of an unknown user: the WeChat data goes on to the merchant registration. */
    @Test
    public void weChatUserChoosingMerchantCarriesTheWeChatData() {
        // These are the extras an unknown WeChat user arrives with; the asserts below check that
        // openid, unionid and headimgurl reach the merchant registration intent unchanged.
        Intent intent = new Intent().putExtra("openid", "o1").putExtra("unionid", "u1").putExtra("name", "微信名")
                .putExtra("sex", "1").putExtra("headimgurl", "http://img/h.png");
        SelectAccountTypeActivity activity = Robolectric.buildActivity(SelectAccountTypeActivity.class, intent).setup().get();
        TestUi.click(activity.findViewById(R.id.layout_merchants_account_type_activity));
        Intent next = TestUi.nextStarted();
        assertEquals("1", next.getStringExtra("type"));
        assertEquals("o1", next.getStringExtra("openid"));
        assertEquals("u1", next.getStringExtra("unionid"));
        assertEquals("http://img/h.png", next.getStringExtra("headimgurl"));
    }

    @Test
    public void switchingIdentityAsksToVerifyTheAccount() {
        SelectAccountTypeActivity activity = openFromLogin();
        TestUi.click(activity.findViewById(R.id.layout_switch_account_type_activity));
        // No reply is registered here, so this path starts verification without needing any answer
        // from the server.
        assertEquals(VerifyAccountActivity.class.getName(), TestUi.nextStarted().getComponent().getClassName());
    }
}
