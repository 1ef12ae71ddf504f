/*
 * Robolectric tests for the account settings screen. Each test logs in as "15" and seeds the
 * stored userName, gender, version name and android_id. It then opens the screen without extras
 * and waits until the /api/account/set answer has either filled the login name or raised a toast.
 * account() builds a canned answer that tests vary through allowEdit, nameYu, normal and
 * companyType ("0", "1", "2" give the personal, merchant and unit layouts seen below). The tests
 * drive the rows, dialogs and popups against the fake backend and check the fields posted, the
 * toasts shown and the intents started.
 */
package zxlt.com.zxlt.mvp.ui.activity.settingnew.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.LaunchKit;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.SelectLocationActivity;
import zxlt.com.zxlt.mvp.ui.activity.register.MerchantCategoryActivity;
import zxlt.com.zxlt.mvp.ui.activity.setting.admire.AdmireActivity;
import zxlt.com.zxlt.mvp.ui.activity.setting.introduce.ModifyIntroduceActivity;
import zxlt.com.zxlt.mvp.ui.activity.setting.merchant.MerchantQRCodeActivity;
import zxlt.com.zxlt.mvp.ui.activity.setting.merchant.WeChatQRCodeActivity;
import zxlt.com.zxlt.mvp.ui.activity.setting.modifysign.ModifySignActivity;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.AppUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingAccountActivityTest extends AppTestBase {

    /** A personal account as api/account/set answers it; parts replaced per test. */
    static String account(String allowEdit, String nameYu, String normal, String companyType) {
        // The four arguments are spliced in without escaping, so they must be plain values
        // containing no quotes. The tests rely on the fixed parts: phone 13812345678 (shown
        // masked), loginName zx15, sightml and bio for the sign and introduce editors, reward_img,
        // and companyInfo's qrcode, payqrcode, poster, address and phone. The two trade names are
        // shown joined as "餐饮、住宿", and nameNum "3" appears in the nickname tip.
        return "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":{\"allowEdit\":\"" + allowEdit + "\",\"allowsigimgcode\":\"1\","
                + "\"authoravatar\":\"\",\"bio\":\"我的简介\",\"companyType\":\"" + companyType + "\",\"gender\":\"1\",\"imgverify\":\"0\","
                + "\"is_wetch\":\"0\",\"loginName\":\"zx15\",\"loginverify\":\"2\",\"nameNum\":\"3\",\"nameYu\":\"" + nameYu + "\","
                + "\"nameverify\":\"0\",\"normal\":\"" + normal + "\",\"phone\":\"13812345678\",\"reward_img\":\"http://img/r.png\","
                + "\"rewardverify\":\"0\",\"sightml\":\"我的签名\",\"sigverify\":\"0\",\"username\":\"小明\",\"weChat\":\"0\","
                + "\"check\":{\"address\":\"0\",\"payqrcode\":\"0\",\"phone\":\"0\",\"poster\":\"0\",\"qrcode\":\"0\",\"trade\":\"0\"},"
                + "\"companyInfo\":{\"address\":\"解放路1号\",\"latitude\":\"30.5\",\"longitude\":\"114.3\",\"payqrcode\":\"http://img/pay.png\","
                + "\"phone\":\"02788886666\",\"poster\":\"好店\",\"qrcode\":\"http://img/qr.png\"},"
                + "\"trade\":[{\"id\":\"11\",\"name\":\"餐饮\",\"pid\":\"1\",\"pname\":\"生活\"},{\"id\":\"12\",\"name\":\"住宿\",\"pid\":\"1\",\"pname\":\"生活\"}]}}";
    }

    @Before
    public void loginAsTheLaunchDoes() {
        LaunchKit.letClicksThrough();
        LaunchKit.login("15");
        SharedPrefsUtil.setStringPreference(RuntimeEnvironment.getApplication(), "userName", "小明");
        SharedPrefsUtil.setStringPreference(RuntimeEnvironment.getApplication(), "gender", "1");
        // ver is set to the running build's own version name, so the stored value always equals
        // what AppUtil.getVersionName reports during the test.
        SharedPrefsUtil.setStringPreference(RuntimeEnvironment.getApplication(), "ver",
                AppUtil.getVersionName(RuntimeEnvironment.getApplication()));
        SharedPrefsUtil.setStringPreference(RuntimeEnvironment.getApplication(), "android_id", "a1b2c3");
    }

    /** Opened as SettingMainActivity opens it (no extras), with the account loaded. */
    private SettingAccountActivity open(String json) {
        // The answer must be registered before the activity is built, because the account request
        // is already sent during setup().
        backend.answer("/api/account/set", json);
        SettingAccountActivity activity = Robolectric.buildActivity(SettingAccountActivity.class).setup().get();
        TextView loginName = activity.findViewById(R.id.tv_bbs_account);
        // The wait ends on either outcome: a filled login name after a success answer, or a toast
        // after an error answer. Because of this, open() also serves the test that loads an error.
        waitFor(() -> loginName.length() > 0 || LaunchKit.lastToast() != null);
        return activity;
    }

    private static void click(View view) {
        // LaunchKit.letClicksThrough() runs before every click made through this helper, the same
        // call the @Before makes once, because tests click several rows one after another.
        LaunchKit.letClicksThrough();
        view.performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View popup() {
        // This reads whichever PopupWindow was shown last. After the nickname rules link opens a
        // second popup, a fresh call returns the rules popup instead of the nickname one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void showsTheAccountAndBackReturnsNameAndSex() {
        SettingAccountActivity activity = open(account("1", "2", "1", "0"));
        assertEquals("小明", text(activity, R.id.tv_setting_user_name_content));
        // The stored and loaded gender "1" shows as "男". The gender dialog test later sends "2"
        // for "女".
        assertEquals("男", text(activity, R.id.tv_setting_user_sex));
        // The middle four digits of 13812345678 are masked when the number is shown.
        assertEquals("138****5678", text(activity, R.id.tv_setting_user_ipone_number));
        assertEquals("zx15", text(activity, R.id.tv_bbs_account));
        assertEquals("我的签名", text(activity, R.id.tv_sign_setting_activity));
        assertEquals("未绑定", text(activity, R.id.tv_wx_bind_state_setting_activity));
        click(activity.findViewById(R.id.iv_back_left));
        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        // The back button finishes the screen with RESULT_OK and returns the displayed name and
        // sex text as the UserName and Sex extras.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("小明", shadow.getResultIntent().getStringExtra("UserName"));
        assertEquals("男", shadow.getResultIntent().getStringExtra("Sex"));
    }

    @Test
    public void anAccountErrorIsShownAndWithoutEditRightsRowsOnlyWarn() {
        // An error answer carries no data, so the screen only shows the message. With no account
        // loaded, the rows that need edit rights answer with "权限不足".
        SettingAccountActivity activity = open("{\"errnum\":\"E10001\",\"errmsg\":\"登录已失效\"}");
        assertEquals("登录已失效", LaunchKit.lastToast());
        click(activity.findViewById(R.id.rl_setting_user_sex_info));
        assertEquals("权限不足", LaunchKit.lastToast());
        // A null result means the click started no screen at all.
        assertEquals(null, LaunchKit.nextStarted(activity));
    }

    @Test
    public void rowsOpenTheirEditorsWithTheAccountValues() {
        SettingAccountActivity activity = open(account("1", "2", "1", "0"));
        click(activity.findViewById(R.id.rl_sign_setting_activity));
        Intent sign = LaunchKit.nextStarted(activity);
        assertEquals(ModifySignActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("我的签名", sign.getStringExtra("mySign"));
        click(activity.findViewById(R.id.rl_introduce_setting_activity));
        Intent intro = LaunchKit.nextStarted(activity);
        assertEquals(ModifyIntroduceActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals("我的简介", intro.getStringExtra("introduce"));
        click(activity.findViewById(R.id.rl_admire_setting_activity));
        Intent admire = LaunchKit.nextStarted(activity);
        assertEquals(AdmireActivity.class.getName(), admire.getComponent().getClassName());
        // Each editor receives the value from the loaded account: mySign from sightml, introduce
        // from bio and admireUrl from reward_img.
        assertEquals("http://img/r.png", admire.getStringExtra("admireUrl"));
    }

    @Test
    public void genderDialogSendsTheChosenGender() {
        backend.answer("/api/user/edit", "{\"errnum\":\"E00000\",\"errmsg\":\"修改成功\"}");
        SettingAccountActivity activity = open(account("1", "2", "1", "0"));
        click(activity.findViewById(R.id.rl_setting_user_sex_info));
        // The dialog shown by the row click is the latest one, so its radio buttons and confirm
        // button can be pressed directly.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rb_setting_sex_woman).performClick();
        dialog.findViewById(R.id.btn_setting_sex_confirm).performClick();
        // The label switches to "女" as soon as confirm is pressed. The request may still be
        // pending, which is why the wait follows.
        assertEquals("女", text(activity, R.id.tv_setting_user_sex));
        waitFor(() -> backend.last("/api/user/edit") != null);
        assertEquals("2", backend.last("/api/user/edit").fields.get("gender"));
        // The same /api/user/edit path serves several edits; op "sx" is sent here and op "pwd" by
        // the password dialog.
        assertEquals("sx", backend.last("/api/user/edit").fields.get("op"));
    }

    @Test
    public void passwordDialogChecksTheNewPasswordThenSendsIt() {
        backend.answer("/api/user/edit", "{\"errnum\":\"E00000\",\"errmsg\":\"密码修改成功\"}");
        SettingAccountActivity activity = open(account("1", "2", "1", "0"));
        click(activity.findViewById(R.id.rl_setting_user_pwd_info));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText oldPwd = dialog.findViewById(R.id.et_setting_old_pwd_input);
        EditText newPwd = dialog.findViewById(R.id.et_setting_new_pwd_input);
        TextView check = dialog.findViewById(R.id.tv_check_pass_word);
        View confirm = dialog.findViewById(R.id.btn_setting_pwd_confirm);
        // The checks run in a fixed order. An empty new password gives "密码不能为空". "ab12" has 4
        // characters, under 8. "abcd1234abcd12345" has 17, over 16. "abcdefgh" is letters only and
        // fails the two-kind rule. These new-password errors appear in tv_check_pass_word, while
        // the later old-password checks use toasts.
        confirm.performClick();
        assertEquals("密码不能为空", check.getText().toString());
        newPwd.setText("ab12");
        confirm.performClick();
        assertEquals("密码不能小于8个字符", check.getText().toString());
        newPwd.setText("abcd1234abcd12345");
        confirm.performClick();
        assertEquals("密码不能大于16个字符", check.getText().toString());
        newPwd.setText("abcdefgh");
        confirm.performClick();
        assertEquals("至少两种组合", check.getText().toString());
        newPwd.setText("abcd1234");
        confirm.performClick();
        // "abcd1234" passes every new-password check, so the empty old password is reported next.
        assertEquals("请输入旧密码", LaunchKit.lastToast());
        oldPwd.setText("abcd1234");
        confirm.performClick();
        assertEquals("新密码与旧密码一致，请重新设置", LaunchKit.lastToast());
        // None of the refused attempts above reached the backend; only valid, differing passwords
        // are sent.
        assertEquals(null, backend.last("/api/user/edit"));
        oldPwd.setText("old12345");
        confirm.performClick();
        waitFor(() -> "密码修改成功".equals(LaunchKit.lastToast()));
        assertEquals("pwd", backend.last("/api/user/edit").fields.get("op"));
        // A success answer closes the dialog as well as showing the server message.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void nicknamePopupChecksTheNameAndAsksForAReason() {
        backend.answer("/api/check/nickname", "{\"errnum\":\"E00000\",\"errmsg\":\"\"}");
        backend.answer("/api/edit/name", "{\"errnum\":\"E00000\",\"errmsg\":\"\"}");
        // This is the only test that opens with normal "0", and here the confirm step asks for an
        // application reason before anything is sent to /api/edit/name.
        SettingAccountActivity activity = open(account("1", "2", "0", "0"));
        click(activity.findViewById(R.id.rl_user_name_setting_activity));
        View popup = popup();
        ((EditText) popup.findViewById(R.id.et_nickname_pop_modify_nickname)).setText("小红");
        // confirm is refused until the name check has answered; then the missing reason is asked for
        waitFor(() -> {
            // The confirm click sits inside the wait condition, so it is retried on every poll
            // until the nickname check has answered and the reason toast appears.
            click(popup.findViewById(R.id.tv_confirm_pop_modify_nickname));
            return "请填写申请理由".equals(LaunchKit.lastToast());
        });
        // The check request carries the typed name as nickname. The later edit request carries it
        // as username, with the reason as message.
        assertEquals("小红", backend.last("/api/check/nickname").fields.get("nickname"));
        ((EditText) popup.findViewById(R.id.et_reason_pop_modify_nickname)).setText("改名");
        click(popup.findViewById(R.id.tv_confirm_pop_modify_nickname));
        waitFor(() -> "提交成功，请等待审核".equals(LaunchKit.lastToast()));
        // After a successful submission the popup is dismissed, so the latest popup window is no
        // longer showing.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals("小红", backend.last("/api/edit/name").fields.get("username"));
        assertEquals("改名", backend.last("/api/edit/name").fields.get("message"));
    }

    @Test
    public void nicknameRulesLinkOpensTheRulesPopup() {
        SettingAccountActivity activity = open(account("1", "2", "1", "0"));
        click(activity.findViewById(R.id.rl_user_name_setting_activity));
        TextView tips = popup().findViewById(R.id.tv_tips_pop_modify_nickname);
        // The counts in the tip match nameNum "3" and nameYu "2" from the loaded account.
        assertTrue(tips.getText().toString().startsWith("* 您的用户组一年内可修改3次，剩余2次，"));
        android.text.Spanned text = (android.text.Spanned) tips.getText();
        // The rules link is a ClickableSpan inside the tip text, and its onClick is called
        // directly. Idling the main looper lets the rules popup open before popup() is read again.
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(tips);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View rules = popup();
        assertNotNull(rules.findViewById(R.id.iv_close_pop_nickname_standard));
        rules.findViewById(R.id.iv_close_pop_nickname_standard).performClick();
        // The close button's dismissal is also posted, so the looper is idled before the popup is
        // checked as closed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void nicknameThatBreaksTheRulesIsNotSent() {
        backend.answer("/api/check/nickname", "{\"errnum\":\"E20001\",\"errmsg\":\"昵称已存在\"}");
        SettingAccountActivity activity = open(account("1", "2", "1", "0"));
        click(activity.findViewById(R.id.rl_user_name_setting_activity));
        View popup = popup();
        ((EditText) popup.findViewById(R.id.et_nickname_pop_modify_nickname)).setText("小红");
        TextView tip = popup.findViewById(R.id.tv_tips_nickname_personal_infor_activity);
        // The check's error message is written into the popup's tip view. Waiting for it ensures
        // the check has answered before confirm is pressed.
        waitFor(() -> "昵称已存在".equals(tip.getText().toString()));
        click(popup.findViewById(R.id.tv_confirm_pop_modify_nickname));
        assertEquals("不符合规则，请重新输入", LaunchKit.lastToast());
        // After a failed check, confirm only shows the rule toast and never posts /api/edit/name.
        assertEquals(null, backend.last("/api/edit/name"));
    }

    @Test
    public void noNicknameChangesLeftOnlyWarns() {
        // With nameYu "0" no changes are left, so the row shows the toast in place of the popup.
        SettingAccountActivity activity = open(account("1", "0", "1", "0"));
        click(activity.findViewById(R.id.rl_user_name_setting_activity));
        assertEquals("本年度昵称修改次数已用完", LaunchKit.lastToast());
    }

    /**
     * One dialog walks through three steps with the same verify button. The password is checked by
     * /api/check/pwd, and success hides the password layout. The new number is then checked
     * locally, then by /api/check/mobile, and an SMS code is requested from /api/code. Finally
     * /api/binding receives the number and code.
     */
    @Test
    public void phoneChangeChecksPasswordNewNumberAndCode() {
        backend.answer("/api/check/pwd", "{\"errnum\":\"E00000\",\"errmsg\":\"\"}");
        backend.answer("/api/check/mobile", "{\"errnum\":\"E00000\",\"errmsg\":\"\"}");
        backend.answer("/api/code", "{\"errnum\":\"E00000\",\"errmsg\":\"\"}");
        backend.answer("/api/binding", "{\"errnum\":\"E00000\",\"errmsg\":\"\"}");
        SettingAccountActivity activity = open(account("1", "2", "1", "0"));
        click(activity.findViewById(R.id.rl_phone_number_setting_activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View verify = dialog.findViewById(R.id.tv_verify_modify_mobile_phone_dialog);
        verify.performClick();
        // Pressing verify with an empty password field only shows a toast and sends nothing.
        assertEquals("请先验证密码", LaunchKit.lastToast());
        ((EditText) dialog.findViewById(R.id.et_password_modify_mobile_phone_dialog)).setText("abcd1234");
        verify.performClick();
        waitFor(() -> dialog.findViewById(R.id.layout_password_modify_mobile_phone_dialog).getVisibility() == View.GONE);
        EditText phone = dialog.findViewById(R.id.et_phone_number_modify_mobile_phone_dialog);
        View getCode = dialog.findViewById(R.id.tv_get_auth_code_modify_mobile_phone_dialog);
        phone.setText("1234");
        getCode.performClick();
        // "1234" is refused locally, so neither /api/check/mobile nor /api/code is posted for it.
        assertEquals("请输入正确的手机号", LaunchKit.lastToast());
        phone.setText("13900001111");
        getCode.performClick();
        waitFor(() -> backend.last("/api/code") != null);
        // /api/check/mobile is read only after /api/code has been seen, so the number check is
        // expected to come first.
        assertEquals("13900001111", backend.last("/api/check/mobile").fields.get("phone"));
        assertEquals("3", backend.last("/api/code").fields.get("type"));
        verify.performClick();
        // Once the password step is done, the same verify button asks for the SMS code.
        assertEquals("请输入短信验证码", LaunchKit.lastToast());
        ((EditText) dialog.findViewById(R.id.et_verify_code_modify_mobile_phone_dialog)).setText("6688");
        verify.performClick();
        waitFor(() -> "手机号修改成功".equals(LaunchKit.lastToast()));
        assertEquals("13900001111", backend.last("/api/binding").fields.get("phone"));
        assertEquals("6688", backend.last("/api/binding").fields.get("phonecode"));
        // The new number is shown in full, unlike the masked 138****5678 from loading.
        assertEquals("13900001111", text(activity, R.id.tv_setting_user_ipone_number));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void wrongPasswordStaysOnThePasswordStep() {
        backend.answer("/api/check/pwd", "{\"errnum\":\"E30001\",\"errmsg\":\"密码错误\"}");
        SettingAccountActivity activity = open(account("1", "2", "1", "0"));
        click(activity.findViewById(R.id.rl_phone_number_setting_activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_password_modify_mobile_phone_dialog)).setText("abcd1234");
        dialog.findViewById(R.id.tv_verify_modify_mobile_phone_dialog).performClick();
        waitFor(() -> "密码错误".equals(LaunchKit.lastToast()));
        // After a password error the password layout stays visible, so the user is kept on the
        // first step.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layout_password_modify_mobile_phone_dialog).getVisibility());
    }

    @Test
    public void merchantAccountShowsMerchantRowsAndEditsThePhone() {
        backend.answer("/api/company/mobile", "{\"errnum\":\"E00000\",\"errmsg\":\"提交成功\"}");
        // companyType "1" gives the merchant layout: the name row is titled "商家名称", the trades are
        // joined with "、" and the sex row is hidden.
        SettingAccountActivity activity = open(account("1", "2", "1", "1"));
        assertEquals("商家名称", text(activity, R.id.tv_setting_user_name_text));
        assertEquals("餐饮、住宿", text(activity, R.id.tv_trade_setting_activity));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_setting_user_sex_info).getVisibility());
        click(activity.findViewById(R.id.layout_merchant_QR_code_setting_activity));
        Intent qr = LaunchKit.nextStarted(activity);
        assertEquals(MerchantQRCodeActivity.class.getName(), qr.getComponent().getClassName());
        assertEquals("http://img/qr.png", qr.getStringExtra("qrcode"));
        click(activity.findViewById(R.id.layout_payment_setting_activity));
        Intent pay = LaunchKit.nextStarted(activity);
        assertEquals(WeChatQRCodeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("http://img/pay.png", pay.getStringExtra("payqrcode"));
        click(activity.findViewById(R.id.layout_slogan_setting_activity));
        Intent slogan = LaunchKit.nextStarted(activity);
        assertEquals("好店", slogan.getStringExtra("mySign"));
        // The slogan row opens a screen with the same mySign extra as the signature row, filled
        // from companyInfo.poster, and adds isFromSetting true.
        assertTrue(slogan.getBooleanExtra("isFromSetting", false));
        click(activity.findViewById(R.id.layout_trade_setting_activity));
        assertEquals(MerchantCategoryActivity.class.getName(), LaunchKit.nextStartedName(activity));
        click(activity.findViewById(R.id.layout_address_setting_activity));
        Intent address = LaunchKit.nextStarted(activity);
        assertEquals(SelectLocationActivity.class.getName(), address.getComponent().getClassName());
        // The address row passes the stored address as title.
        assertEquals("解放路1号", address.getStringExtra("title"));

        click(activity.findViewById(R.id.layout_phone_setting_activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText phone = dialog.findViewById(R.id.et_phone_edit_phone_dialog);
        phone.setText("12345");
        dialog.findViewById(R.id.bt_confirm_edit_phone_dialog).performClick();
        // "12345" is refused locally, and "02766667777" is accepted and sent to
        // /api/company/mobile.
        assertEquals("请填写正确的电话号码", LaunchKit.lastToast());
        phone.setText("02766667777");
        dialog.findViewById(R.id.bt_confirm_edit_phone_dialog).performClick();
        waitFor(() -> "提交成功".equals(LaunchKit.lastToast()));
        assertEquals("02766667777", text(activity, R.id.tv_phone_setting_activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_phone_state_setting_activity).getVisibility());
        // After a successful submission the new phone is shown, the state label appears and the
        // row is disabled, so it cannot be submitted again.
        assertFalse(activity.findViewById(R.id.layout_phone_setting_activity).isEnabled());
    }

    @Test
    public void unitAccountShowsTheUnitCodeAndNoPaymentRow() {
        // companyType "2" relabels the QR row as "单位码" and hides the payment row.
        SettingAccountActivity activity = open(account("1", "2", "1", "2"));
        assertEquals("单位码", text(activity, R.id.tv_merchant_QR_code_setting_activity));
        assertEquals(View.GONE, activity.findViewById(R.id.layout_payment_setting_activity).getVisibility());
    }

    @Test
    public void pickedAndCroppedAvatarIsUploaded() {
        backend.answer("/api/avatar/upload", "{\"errnum\":\"E00000\",\"errmsg\":\"\"}");
        SettingAccountActivity activity = open(account("1", "2", "1", "0"));
        click(activity.findViewById(R.id.rl_setting_user_icon_info));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The picker's result hands back a content URI, and the screen answers by starting a crop
        // activity for that image.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        Intent cropped = new Intent().putExtra("data", Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888));
        // The cropped image comes back as a 30x30 Bitmap in the "data" extra, which leads to the
        // upload.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, cropped);
        // The test waits for the icon row to be disabled and then expects the upload request to
        // have been recorded.
        waitFor(() -> !activity.findViewById(R.id.rl_setting_user_icon_info).isEnabled());
        assertNotNull(backend.last("/api/avatar/upload"));
    }

    @Test
    public void bindingWeChatWithoutTheAppWarns() {
        SettingAccountActivity activity = open(account("1", "2", "1", "0"));
        // The test device has no WeChat client installed, so the bind row stops at this toast.
        click(activity.findViewById(R.id.rl_bind_wx_setting_activity));
        assertEquals("您还未安装微信客户端", LaunchKit.lastToast());
    }
}
