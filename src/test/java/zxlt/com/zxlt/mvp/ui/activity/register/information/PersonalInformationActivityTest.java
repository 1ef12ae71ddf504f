/*
 * Checks the personal profile screen that follows registration step one. The nickname is checked
 * live against "/api/check/nickname"; a gender radio and a reason are also required, and the form
 * is submitted to "/api/user/nickname". On success the screen stores the uid, sets RESULT_OK and
 * finishes. The required-field test walks the submit checks in order, and the last test shows that
 * a refused save leaves the screen open with the server's message.
 */
package zxlt.com.zxlt.mvp.ui.activity.register.information;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.login.TestUi;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PersonalInformationActivityTest extends AppTestBase {

    /** As RegisterActivity opens it after step one: {uid, login_type}. */
    private PersonalInformationActivity open() {
        // Uid "21" from these extras is expected both in the save request and in the "uId"
        // preference.
        Intent intent = new Intent().putExtra("uid", "21").putExtra("login_type", "0");
        return Robolectric.buildActivity(PersonalInformationActivity.class, intent).setup().get();
    }

    private String tips(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_tips_nickname_personal_infor_activity)).getText().toString();
    }

    @Test
    public void profileIsSavedAndTheUserLoggedIn() {
        backend.answer("/api/check/nickname", "{\"errnum\":\"E00000\",\"errmsg\":\"\"}");
        backend.answer("/api/user/nickname", "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":{\"uid\":\"21\",\"username\":\"小明同学\",\"gender\":\"2\",\"login_type\":\"0\"}}");
        PersonalInformationActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_nickname_personal_infor_activity)).setText("小明同学");
        // Waits until the nickname check has been sent and then settles, so its reply has been
        // handled before submit reads the name's state.
        waitFor(() -> backend.last("/api/check/nickname") != null);
        settle();
        TestUi.click(activity.findViewById(R.id.rb_woman_personal_infor_activity));
        ((EditText) activity.findViewById(R.id.et_reason_personal_infor_activity)).setText("本地居民");
        TestUi.click(activity.findViewById(R.id.tv_confirm_personal_infor_activity));
        waitFor(activity::isFinishing);
        assertEquals("小明同学", backend.last("/api/user/nickname").fields.get("username"));
        assertEquals("21", backend.last("/api/user/nickname").fields.get("uid"));
        // The woman radio sends sex "2".
        assertEquals("2", backend.last("/api/user/nickname").fields.get("sex"));
        // The reason is sent under the field name "message".
        assertEquals("本地居民", backend.last("/api/user/nickname").fields.get("message"));
        assertEquals("21", SharedPrefsUtil.getStringPreference(activity, "uId"));
        // Success also leaves RESULT_OK for whichever screen started this one.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void nicknameGenderAndReasonAreRequired() {
        backend.answer("/api/check/nickname", "{\"errnum\":\"E00020\",\"errmsg\":\"昵称已被使用\"}");
        PersonalInformationActivity activity = open();
        EditText nickname = activity.findViewById(R.id.et_nickname_personal_infor_activity);
        nickname.setText("ab");
        // "ab" breaks the 4–16 length rule, which is shown at once with no wait and no server
        // round trip. The refusal registered above only shows for "abcdef", which passes the
        // length rule.
        assertEquals("昵称为4-16个字符", tips(activity));
        nickname.setText("abcdef");
        waitFor(() -> "昵称已被使用".equals(tips(activity)));
        TestUi.click(activity.findViewById(R.id.tv_confirm_personal_infor_activity));
        // Submit is refused while the tip reports a problem with the name.
        waitFor(() -> "昵称不符合规则，请重新输入".equals(TestUi.toast()));

        backend.answer("/api/check/nickname", "{\"errnum\":\"E00000\",\"errmsg\":\"\"}");
        // The text is changed again so that a fresh check runs against the accepting reply.
        nickname.setText("abcdefg");
        waitFor(() -> tips(activity).isEmpty());
        TestUi.click(activity.findViewById(R.id.tv_confirm_personal_infor_activity));
        waitFor(() -> "请选择性别".equals(TestUi.toast()));
        TestUi.click(activity.findViewById(R.id.rb_man_personal_infor_activity));
        TestUi.click(activity.findViewById(R.id.tv_confirm_personal_infor_activity));
        // With a gender chosen, the reason is the next thing checked.
        waitFor(() -> "请填写申请理由".equals(TestUi.toast()));
        // No save request was ever sent.
        assertNull(backend.last("/api/user/nickname"));
    }

    @Test
    public void serverRefusalIsShown() {
        backend.answer("/api/check/nickname", "{\"errnum\":\"E00000\",\"errmsg\":\"\"}");
        // The save is refused, so the screen must show the errmsg and stay open.
        backend.answer("/api/user/nickname", "{\"errnum\":\"E00009\",\"errmsg\":\"保存失败\"}");
        PersonalInformationActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_nickname_personal_infor_activity)).setText("abcdef");
        waitFor(() -> backend.last("/api/check/nickname") != null);
        settle();
        TestUi.click(activity.findViewById(R.id.rb_man_personal_infor_activity));
        ((EditText) activity.findViewById(R.id.et_reason_personal_infor_activity)).setText("r");
        TestUi.click(activity.findViewById(R.id.tv_confirm_personal_infor_activity));
        waitFor(() -> "保存失败".equals(TestUi.toast()));
        assertFalse(activity.isFinishing());
    }
}
