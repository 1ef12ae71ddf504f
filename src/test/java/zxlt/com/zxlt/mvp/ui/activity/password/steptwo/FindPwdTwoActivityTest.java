/*
 * Covers the second recovery step, where the user picks one of the phone's accounts and sets a new
 * password for it. open builds the accounts list the first step passes, with uids counting from
 * 10. passwords moves focus into and then out of the first field, because the rule text in
 * tv_check_pass_word is expected to update when focus leaves it. Commit then either sends
 * /api/pwd/edit with the picked account's uid and name, or is refused before any request.
 */
package zxlt.com.zxlt.mvp.ui.activity.password.steptwo;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.PassWordOne;
import zxlt.com.zxlt.mvp.ui.activity.login.TestUi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class FindPwdTwoActivityTest extends AppTestBase {

    /** Opened as FindPwdOneActivity opens it: the accounts bound to the phone in "pwdOneBean". */
    private FindPwdTwoActivity open(String... names) {
        ArrayList<PassWordOne.DataBean> accounts = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            PassWordOne.DataBean bean = new PassWordOne.DataBean();
            // uid is 10 plus the index, so ann gets 10 and bob 11; the edit request's id field is
            // checked against this.
            bean.setUid(String.valueOf(10 + i));
            bean.setUsername(names[i]);
            accounts.add(bean);
        }
        Intent intent = new Intent().putExtra("pwdOneBean", accounts);
        return Robolectric.buildActivity(FindPwdTwoActivity.class, intent).setup().get();
    }

    /** Types the new password and its confirmation; leaving the first field checks its rules. */
    private void passwords(FindPwdTwoActivity activity, String pwd, String again) {
        EditText first = activity.findViewById(R.id.ed_find_pwd_two_new_pwd_num);
        EditText second = activity.findViewById(R.id.ed_find_pwd_two_new_pwd_affirm);
        first.requestFocus();
        first.setText(pwd);
        // Moving focus to the confirmation after the first text is set is what runs the first
        // field's rules, so the order of these four calls matters.
        second.requestFocus();
        second.setText(again);
    }

    private String rule(FindPwdTwoActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_check_pass_word)).getText().toString();
    }

    @Test
    public void pickedAccountGetsTheNewPassword() {
        backend.answer("/api/pwd/edit", "{\"errnum\":\"E00000\",\"errmsg\":\"修改成功\"}");
        FindPwdTwoActivity activity = open("ann", "bob");
        TestUi.click(activity.findViewById(R.id.rl_find_pwd_two_user_info));
        Dialog picker = ShadowDialog.getLatestDialog();
        // btn_two in the picker dialog is expected to choose the second account, bob, and write
        // his name into the user field.
        TestUi.click(picker.findViewById(R.id.btn_two));
        assertEquals("bob", ((TextView) activity.findViewById(R.id.ed_find_pwd_two_user_name)).getText().toString());
        passwords(activity, "abcd1234", "abcd1234");
        // An empty rule text means abcd1234, eight characters of letters and digits, passed every
        // check.
        assertEquals("", rule(activity));
        TestUi.click(activity.findViewById(R.id.btn_find_pwd_two_commit));
        waitFor(activity::isFinishing);
        assertEquals("11", backend.last("/api/pwd/edit").fields.get("id"));
        assertEquals("bob", backend.last("/api/pwd/edit").fields.get("username"));
    }

    @Test
    public void passwordRulesAreCheckedOnLeavingTheField() {
        FindPwdTwoActivity activity = open("ann");
        assertEquals("ann", ((TextView) activity.findViewById(R.id.ed_find_pwd_two_user_name)).getText().toString());
        passwords(activity, "", "");
        assertEquals("密码不能为空", rule(activity));
        // Each case trips one rule in turn: 4 characters is under the minimum of 8, 17 is over the
        // maximum of 16, and eight letters alone have one kind of character where two are needed.
        passwords(activity, "ab12", "ab12");
        assertEquals("密码不能小于8个字符", rule(activity));
        passwords(activity, "abcdefgh12345678x", "abcdefgh12345678x");
        assertEquals("密码不能大于16个字符", rule(activity));
        passwords(activity, "abcdefgh", "abcdefgh");
        assertEquals("至少两种组合", rule(activity));
        // With the last rule failing, commit must send nothing; settle lets pending work run
        // before the null check.
        TestUi.click(activity.findViewById(R.id.btn_find_pwd_two_commit));
        settle();
        assertNull(backend.last("/api/pwd/edit"));
    }

    @Test
    public void mismatchedConfirmationIsRefused() {
        FindPwdTwoActivity activity = open("ann");
        // Both entries pass the rules and differ only by a trailing 5, so only the equality check
        // refuses them, with a toast.
        passwords(activity, "abcd1234", "abcd12345");
        TestUi.click(activity.findViewById(R.id.btn_find_pwd_two_commit));
        assertEquals("两次输入的密码不一致", TestUi.toast());
        settle();
        assertNull(backend.last("/api/pwd/edit"));
    }

    @Test
    public void serverRefusalIsShown() {
        backend.answer("/api/pwd/edit", "{\"errnum\":\"E00006\",\"errmsg\":\"修改失败\"}");
        FindPwdTwoActivity activity = open("ann");
        passwords(activity, "abcd1234", "abcd1234");
        TestUi.click(activity.findViewById(R.id.btn_find_pwd_two_commit));
        waitFor(() -> "修改失败".equals(TestUi.toast()));
        // A server refusal shows errmsg and does not finish the screen.
        assertFalse(activity.isFinishing());
    }
}
