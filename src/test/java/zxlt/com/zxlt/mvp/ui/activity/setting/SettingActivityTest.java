/*
 * Drives SettingActivity under Robolectric against canned backend answers for /api/info,
 * /api/version and /api/logout. It checks what the screen shows, which screens its rows and
 * buttons start, and what a logout does to the stored login. Setup logs in as user 15, stores a
 * name, a gender and the app's own version name in shared preferences, and answers /api/version
 * with 99.0.0, so every test has a newer version on offer. Each test passes its /api/info answer
 * to open, then uses click, which returns the next started intent, or null when the click started
 * nothing.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.LaunchKit;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.AppVersionBean;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.register.rolechange.PersonalToMerchantActivity;
import zxlt.com.zxlt.mvp.ui.activity.setting.push.PushSwitchActivity;
import zxlt.com.zxlt.mvp.uitls.AppUtil;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SettingActivityTest extends AppTestBase {

    /**
     * Builds a success (E00000) /api/info answer in which only allowEdit and apply vary. The tests
     * use allowEdit "1" with apply "0" to see the merchant switch refused, "1" with "1" to see it
     * open, and allowEdit "0" to see the version row refused.
     */
    private static String info(String allowEdit, String apply) {
        return "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"apply\":\"" + apply + "\",\"companyType\":\"0\",\"data\":{"
                + "\"username\":\"小明\",\"authoravatar\":\"\",\"gender\":\"2\",\"sightml\":\"签名\",\"bio\":\"简介\","
                + "\"nameverify\":\"0\",\"sigverify\":\"0\",\"allowEdit\":\"" + allowEdit + "\",\"allowsigimgcode\":\"0\","
                + "\"appbgverify\":\"0\",\"bgverify\":\"0\",\"imgverify\":\"0\",\"is_wetch\":\"0\",\"loginName\":\"zx15\","
                + "\"loginverify\":\"2\",\"nameNum\":\"3\",\"nameYu\":1,\"normal\":\"1\",\"phone\":\"13812345678\","
                + "\"push\":\"1\",\"weChat\":\"0\"}}";
    }

    @Before
    public void launchState() {
        LaunchKit.letClicksThrough();
        LaunchKit.login("15");
        SharedPrefsUtil.setStringPreference(RuntimeEnvironment.getApplication(), "userName", "小明");
        SharedPrefsUtil.setStringPreference(RuntimeEnvironment.getApplication(), "gender", "1");
        SharedPrefsUtil.setStringPreference(RuntimeEnvironment.getApplication(), "ver", AppUtil.getVersionName(RuntimeEnvironment.getApplication()));
        // Offering 99.0.0 keeps an update available in every test, which open relies on when it
        // waits for the badge.
        backend.answer("/api/version", "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":[{\"lastversion\":\"99.0.0\",\"forceupdate\":\"0\","
                + "\"versioninfo\":{\"msg\":\"修复\",\"url\":\"http://127.0.0.1/appdown/zxlt.apk\"}}]}");
    }

    /** Opened as SystemMsgActivity opens it (a link with /auth/set): no extras. */
    private SettingActivity open(String json) {
        // The answer is registered before the activity is built, so it is in place whenever the
        // screen asks for it.
        backend.answer("/api/info", json);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView loginName = activity.findViewById(R.id.tv_bbs_account);
        // The wait ends only once the account name has text and the new-version badge is visible,
        // so assertions read a screen that has been filled from both answers.
        waitFor(() -> loginName.length() > 0
                && activity.findViewById(R.id.iv_version_number_new).getVisibility() == android.view.View.VISIBLE);
        return activity;
    }

    private static Intent click(SettingActivity activity, int id) {
        LaunchKit.letClicksThrough();
        activity.findViewById(id).performClick();
        // A click that starts nothing gives null here, which the tests assert for refused actions.
        return LaunchKit.nextStarted(activity);
    }

    @Test
    public void showsTheProfileAndOpensTheSettingScreens() {
        SettingActivity activity = open(info("1", "0"));
        assertEquals("小明", ((TextView) activity.findViewById(R.id.tv_setting_user_name_content)).getText().toString());
        // The expected label follows the answer's gender "2", not the "1" stored in setup, so the
        // screen must take it from /api/info.
        assertEquals("女", ((TextView) activity.findViewById(R.id.tv_setting_user_sex)).getText().toString());
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.iv_version_number_new).getVisibility());
        Intent push = click(activity, R.id.layout_push_setting_activity);
        assertEquals(PushSwitchActivity.class.getName(), push.getComponent().getClassName());
        // The open extra carries the answer's push value "1".
        assertEquals("1", push.getStringExtra("open"));
        Intent version = click(activity, R.id.rl_setting_version_number);
        assertEquals(VersionNumberActivity.class.getName(), version.getComponent().getClassName());
        // The version screen receives the DataBean parsed from /api/version as a Serializable
        // extra, so its lastversion is the offered 99.0.0.
        assertEquals("99.0.0", ((AppVersionBean.DataBean) version.getSerializableExtra("versionBeanData")).getLastversion());
        // With apply "0" the merchant switch starts nothing and only shows the refusal toast.
        assertEquals(null, click(activity, R.id.bt_personal_to_merchant));
        assertEquals("暂无转商家号权限", LaunchKit.lastToast());
    }

    @Test
    public void personalToMerchantOpensWhenAllowed() {
        SettingActivity activity = open(info("1", "1"));
        assertEquals(PersonalToMerchantActivity.class.getName(), click(activity, R.id.bt_personal_to_merchant).getComponent().getClassName());
    }

    @Test
    public void withoutEditRightsOnlyLogOutWorks() {
        backend.answer("/api/logout", "{\"errnum\":\"E00000\",\"errmsg\":\"已退出\"}");
        SettingActivity activity = open(info("0", "1"));
        // With allowEdit "0" even the version row is refused with a toast, while logout below
        // still works.
        assertEquals(null, click(activity, R.id.rl_setting_version_number));
        assertEquals("权限不足", LaunchKit.lastToast());
        click(activity, R.id.btn_setting_login_out);
        waitFor(activity::isFinishing);
        assertEquals(LoginActivity.class.getName(), LaunchKit.nextStartedName(activity));
        // A successful logout leaves uId empty in preferences.
        assertEquals("", SharedPrefsUtil.getStringPreference(RuntimeEnvironment.getApplication(), "uId"));
    }

    @Test
    public void aLogOutErrorIsShownAndKeepsTheLogin() {
        backend.answer("/api/logout", "{\"errnum\":\"E00001\",\"errmsg\":\"退出失败\"}");
        SettingActivity activity = open(info("1", "0"));
        click(activity, R.id.btn_setting_login_out);
        // The errmsg of the E00001 answer is shown, and uId keeps the "15" written by login in
        // setup.
        waitFor(() -> "退出失败".equals(LaunchKit.lastToast()));
        assertFalse(activity.isFinishing());
        assertEquals("15", SharedPrefsUtil.getStringPreference(RuntimeEnvironment.getApplication(), "uId"));
    }
}
