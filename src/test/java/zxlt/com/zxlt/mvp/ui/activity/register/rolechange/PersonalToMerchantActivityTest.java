/*
 * Tests upgrading a logged-in personal account to a merchant. The merchant name is checked through
 * "/api/checkuser" when its field is left. The industry comes from MerchantCategoryActivity, the
 * address from SelectLocationActivity, and a phone number and the protocol box are also needed
 * before the form posts to "/api/company/apply". chooseIndustryAndAddress skips both child screens
 * by feeding their results straight back. eachCheckStopsTheUpgradeInTurn shows the order of the
 * checks: protocol, name, industry, address, then phone.
 */
package zxlt.com.zxlt.mvp.ui.activity.register.rolechange;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.SelectLocationActivity;
import zxlt.com.zxlt.mvp.ui.activity.login.TestUi;
import zxlt.com.zxlt.mvp.ui.activity.register.MerchantCategoryActivity;
import zxlt.com.zxlt.mvp.ui.activity.register.bean.MerchantBean;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonalToMerchantActivityTest extends AppTestBase {

    /** As VerifyAccountActivity opens it after a verified login (no extras; the user is logged in); it asks for the trade categories. */
    private PersonalToMerchantActivity open() {
        // The screen asks for trades when it opens. An empty list is enough here, because the
        // category choice is fed back directly.
        backend.answer("/api/trade", "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":[]}");
        // The uid is stored before setup, so the screen already sees a logged-in user when it is
        // created.
        SharedPrefsUtil.setStringPreference(org.robolectric.RuntimeEnvironment.getApplication(), "uId", "8");
        return Robolectric.buildActivity(PersonalToMerchantActivity.class, new Intent()).setup().get();
    }

    /** Types the merchant name and leaves the field, which checks it. */
    private void name(PersonalToMerchantActivity activity, String name) {
        EditText field = activity.findViewById(R.id.et_name_to_merchant_activity);
        field.requestFocus();
        field.setText(name);
        // Moving focus to the phone field leaves the name field, which is what starts the name
        // check.
        activity.findViewById(R.id.et_phone_to_merchant_activity).requestFocus();
    }

    /** Enters a name that the server accepts, and waits until its answer clears the tip (set here beforehand). */
    private void acceptedName(PersonalToMerchantActivity activity, String name) {
        TextView tip = activity.findViewById(R.id.tv_check_name_to_merchant_activity);
        // The "?" placeholder lets the wait tell the accepting answer's clear apart from a tip
        // that was empty from the start.
        tip.setText("?");
        name(activity, name);
        waitFor(() -> tip.getText().toString().isEmpty());
    }

    private void chooseIndustryAndAddress(PersonalToMerchantActivity activity) {
        TestUi.click(activity.findViewById(R.id.tv_business_to_merchant_activity));
        Intent toCategory = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MerchantCategoryActivity.class.getName(), toCategory.getComponent().getClassName());
        // A single chosen category; the label and trade asserts expect its child to be "12"/"小吃".
        ArrayList<MerchantBean> chosen = new ArrayList<>();
        chosen.add(new MerchantBean("1", "餐饮", "12", "小吃"));
        // The list travels under the extra "mSelectMerchantCategoryBeans", the same key the screen
        // reads on return.
        shadowOf(activity).receiveResult(toCategory, Activity.RESULT_OK, new Intent().putExtra("mSelectMerchantCategoryBeans", chosen));
        TestUi.click(activity.findViewById(R.id.tv_address_to_merchant_activity));
        Intent toLocation = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SelectLocationActivity.class.getName(), toLocation.getComponent().getClassName());
        // Of these extras, "address" is the one later sent as the address field.
        shadowOf(activity).receiveResult(toLocation, Activity.RESULT_OK, new Intent().putExtra("latitude", "30.1")
                .putExtra("longitude", "120.2").putExtra("address", "中山路1号").putExtra("detailAddress", "某区"));
    }

    @Test
    public void personalAccountBecomesAMerchant() {
        backend.answer("/api/checkuser", "{\"errnum\":\"E00000\",\"errmsg\":\"\"}");
        backend.answer("/api/company/apply", "{\"errnum\":\"E00000\",\"errmsg\":\"已提交申请\"}");
        PersonalToMerchantActivity activity = open();
        acceptedName(activity, "阿美小吃");
        chooseIndustryAndAddress(activity);
        // The industry label shows the child's name, not the parent's.
        assertEquals("小吃", ((TextView) activity.findViewById(R.id.tv_business_to_merchant_activity)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_phone_to_merchant_activity)).setText("5551234");
        ((CheckBox) activity.findViewById(R.id.cb_protocol_to_merchant_activity)).setChecked(true);
        TestUi.click(activity.findViewById(R.id.bt_confirm_to_merchant_activity));
        waitFor(activity::isFinishing);
        java.util.Map<String, String> sent = backend.last("/api/company/apply").fields;
        assertEquals("阿美小吃", sent.get("username"));
        assertEquals("中山路1号", sent.get("address"));
        assertEquals("5551234", sent.get("mobile"));
        assertTrue(sent.get("trade").contains("\"childId\":\"12\""));
        // The server's success message is shown as a toast.
        waitFor(() -> "已提交申请".equals(TestUi.toast()));
    }

    @Test
    public void eachCheckStopsTheUpgradeInTurn() {
        backend.answer("/api/checkuser", "{\"errnum\":\"E00010\",\"errmsg\":\"名称已存在\"}");
        PersonalToMerchantActivity activity = open();
        // With nothing filled in, the protocol box is reported first; here it comes before the
        // field checks, unlike on the registration form.
        TestUi.click(activity.findViewById(R.id.bt_confirm_to_merchant_activity));
        waitFor(() -> "请勾选用户协议".equals(TestUi.toast()));
        ((CheckBox) activity.findViewById(R.id.cb_protocol_to_merchant_activity)).setChecked(true);
        name(activity, "重名");
        TextView tip = activity.findViewById(R.id.tv_check_name_to_merchant_activity);
        waitFor(() -> "名称已存在".equals(tip.getText().toString()));
        TestUi.click(activity.findViewById(R.id.bt_confirm_to_merchant_activity));
        // A rejected merchant name is reported with the username-format toast.
        waitFor(() -> "用户名格式不正确".equals(TestUi.toast()));
        backend.answer("/api/checkuser", "{\"errnum\":\"E00000\",\"errmsg\":\"\"}");
        name(activity, "不重名");
        waitFor(() -> tip.getText().toString().isEmpty());
        TestUi.click(activity.findViewById(R.id.bt_confirm_to_merchant_activity));
        waitFor(() -> "请选择行业".equals(TestUi.toast()));
        ((TextView) activity.findViewById(R.id.tv_business_to_merchant_activity)).setText("小吃");
        TestUi.click(activity.findViewById(R.id.bt_confirm_to_merchant_activity));
        waitFor(() -> "请填写地址".equals(TestUi.toast()));
        ((TextView) activity.findViewById(R.id.tv_address_to_merchant_activity)).setText("中山路");
        ((EditText) activity.findViewById(R.id.et_phone_to_merchant_activity)).setText("123");
        TestUi.click(activity.findViewById(R.id.bt_confirm_to_merchant_activity));
        // "123" fails the local phone format check.
        waitFor(() -> "电话格式不正确".equals(TestUi.toast()));
        // No upgrade request was sent.
        assertNull(backend.last("/api/company/apply"));
    }

    @Test
    public void serverRefusalIsShown() {
        backend.answer("/api/checkuser", "{\"errnum\":\"E00000\",\"errmsg\":\"\"}");
        // The apply is refused, so its errmsg must show as a toast and the screen must stay open.
        backend.answer("/api/company/apply", "{\"errnum\":\"E00050\",\"errmsg\":\"已是商家号\"}");
        PersonalToMerchantActivity activity = open();
        acceptedName(activity, "阿美");
        chooseIndustryAndAddress(activity);
        ((EditText) activity.findViewById(R.id.et_phone_to_merchant_activity)).setText("13800000000");
        ((CheckBox) activity.findViewById(R.id.cb_protocol_to_merchant_activity)).setChecked(true);
        TestUi.click(activity.findViewById(R.id.bt_confirm_to_merchant_activity));
        waitFor(() -> "已是商家号".equals(TestUi.toast()));
        assertFalse(activity.isFinishing());
    }
}
