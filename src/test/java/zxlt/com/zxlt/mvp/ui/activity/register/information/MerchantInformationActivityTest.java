/*
 * Exercises the merchant profile screen that follows registration step one. The name is checked
 * live against "/api/check/nickname", the industry is picked in MerchantCategoryActivity, the
 * address comes back from SelectLocationActivity, and the form is then submitted to
 * "/api/user/nickname". The first test chains the child screens by hand: it takes the for-result
 * intent the profile started, builds the child screen or a result for it, and feeds that result
 * back with receiveResult. The second test fixes one field at a time, in the order the submit
 * reports faults.
 */
package zxlt.com.zxlt.mvp.ui.activity.register.information;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.SelectLocationActivity;
import zxlt.com.zxlt.mvp.ui.activity.login.TestUi;
import zxlt.com.zxlt.mvp.ui.activity.register.MerchantCategoryActivity;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MerchantInformationActivityTest extends AppTestBase {

    /**
     * Two parent industries with their children; the pick below ends on "小吃", child "12" of "餐饮",
     * which the saved trade must name.
     */
    static final String TRADES = "{\"errnum\":\"E00000\",\"data\":[{\"id\":\"1\",\"name\":\"餐饮\",\"child\":[{\"id\":\"11\",\"name\":\"火锅\"},{\"id\":\"12\",\"name\":\"小吃\"}]},"
            + "{\"id\":\"2\",\"name\":\"零售\",\"child\":[{\"id\":\"21\",\"name\":\"超市\"}]}]}";

    /** As RegisterActivity opens it after step one of a merchant registration. */
    private MerchantInformationActivity open() {
        // Extras as step one hands them over; uid "22" must come back both in the submit and in
        // the "uId" preference.
        Intent intent = new Intent().putExtra("uid", "22").putExtra("login_type", "0");
        return Robolectric.buildActivity(MerchantInformationActivity.class, intent).setup().get();
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void merchantProfileWithIndustryAndAddressIsSaved() {
        backend.answer("/api/check/nickname", "{\"errnum\":\"E00000\",\"errmsg\":\"\"}");
        backend.answer("/api/trade", TRADES);
        backend.answer("/api/user/nickname", "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":{\"uid\":\"22\",\"username\":\"老王火锅\",\"login_type\":\"0\"}}");
        MerchantInformationActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_merchant_name_merchant_infor_activity)).setText("老王火锅");
        // The name check runs asynchronously after typing. The test waits for a request that
        // carries this exact name, so it cannot read an earlier one. The null guard covers the
        // time before any request has been recorded.
        waitFor(() -> "老王火锅".equals(backend.last("/api/check/nickname") == null ? null : backend.last("/api/check/nickname").fields.get("nickname")));
        // The merchant screen sends its name checks with type "1".
        assertEquals("1", backend.last("/api/check/nickname").fields.get("type"));

        TestUi.click(activity.findViewById(R.id.tv_industry_merchant_infor_activity));
        // The industry screen is started for a result. The same intent is passed to receiveResult
        // later, so the returned result matches that request.
        Intent toCategory = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MerchantCategoryActivity.class.getName(), toCategory.getComponent().getClassName());
        MerchantCategoryActivity category = Robolectric.buildActivity(MerchantCategoryActivity.class, toCategory).setup().get();
        // The category screen asks for trades when it is created. Waiting for that request and
        // then settling lets the list bind before the add button opens the picker.
        waitFor(() -> backend.last("/api/trade") != null);
        settle();
        TestUi.click(category.findViewById(R.id.bt_add_merchant_category_activity));
        Dialog picker = ShadowDialog.getLatestDialog();
        TestUi.pick(picker, 1, 1);
        TestUi.click(category.findViewById(R.id.tv_save_merchant_category_activity));
        // Returns the category screen's own result intent to the profile; this is what sets the
        // industry label below.
        shadowOf(activity).receiveResult(toCategory, Activity.RESULT_OK, shadowOf(category).getResultIntent());
        assertEquals("小吃", text(activity, R.id.tv_industry_merchant_infor_activity));

        TestUi.click(activity.findViewById(R.id.tv_address_merchant_infor_activity));
        Intent toLocation = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SelectLocationActivity.class.getName(), toLocation.getComponent().getClassName());
        // A location result built with the extras SelectLocationActivity returns; of these, only
        // "address" appears in the field.
        Intent place = new Intent().putExtra("latitude", "30.1").putExtra("longitude", "120.2")
                .putExtra("address", "中山路1号").putExtra("detailAddress", "某区中山路");
        shadowOf(activity).receiveResult(toLocation, Activity.RESULT_OK, place);
        assertEquals("中山路1号", text(activity, R.id.tv_address_merchant_infor_activity));

        ((EditText) activity.findViewById(R.id.et_phone_merchant_infor_activity)).setText("5551234");
        ((EditText) activity.findViewById(R.id.et_reason_merchant_infor_activity)).setText("开店");
        TestUi.click(activity.findViewById(R.id.tv_confirm_merchant_infor_activity));
        waitFor(activity::isFinishing);
        // The fields of the last save request: uid from the start extras, longitude from the
        // location result, and trade as JSON naming the chosen child id.
        java.util.Map<String, String> sent = backend.last("/api/user/nickname").fields;
        assertEquals("22", sent.get("uid"));
        assertEquals("5551234", sent.get("mobile"));
        assertEquals("120.2", sent.get("longitude"));
        assertTrue(sent.get("trade").contains("\"childId\":\"12\""));
        // After a successful save the uid is stored under "uId".
        assertEquals("22", SharedPrefsUtil.getStringPreference(activity, "uId"));
    }

    @Test
    public void eachMissingFieldIsNamed() {
        // The refusal's errmsg becomes the tip under the name field, and submit is refused with a
        // toast while that tip shows.
        backend.answer("/api/check/nickname", "{\"errnum\":\"E00021\",\"errmsg\":\"商家名称已存在\"}");
        MerchantInformationActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_merchant_name_merchant_infor_activity)).setText("老王");
        waitFor(() -> "商家名称已存在".equals(text(activity, R.id.tv_tips_merchant_name_merchant_infor_activity)));
        TestUi.click(activity.findViewById(R.id.tv_confirm_merchant_infor_activity));
        waitFor(() -> "请正确填写商家名称".equals(TestUi.toast()));

        // The accepting reply is registered before retyping, so the next check clears the tip.
        backend.answer("/api/check/nickname", "{\"errnum\":\"E00000\",\"errmsg\":\"\"}");
        ((EditText) activity.findViewById(R.id.et_merchant_name_merchant_infor_activity)).setText("老王2");
        waitFor(() -> text(activity, R.id.tv_tips_merchant_name_merchant_infor_activity).isEmpty());
        TestUi.click(activity.findViewById(R.id.tv_confirm_merchant_infor_activity));
        waitFor(() -> "请选择行业".equals(TestUi.toast()));
        ((TextView) activity.findViewById(R.id.tv_industry_merchant_infor_activity)).setText("小吃");
        TestUi.click(activity.findViewById(R.id.tv_confirm_merchant_infor_activity));
        waitFor(() -> "请填写地址".equals(TestUi.toast()));
        ((TextView) activity.findViewById(R.id.tv_address_merchant_infor_activity)).setText("中山路");
        ((EditText) activity.findViewById(R.id.et_phone_merchant_infor_activity)).setText("12345");
        // The phone tip appears as soon as the text is set, with no wait, so this check runs
        // locally.
        assertEquals("请填写正确的电话号码", text(activity, R.id.tv_tips_phone_merchant_infor_activity));
        TestUi.click(activity.findViewById(R.id.tv_confirm_merchant_infor_activity));
        waitFor(() -> "请填写正确的电话".equals(TestUi.toast()));
        ((EditText) activity.findViewById(R.id.et_phone_merchant_infor_activity)).setText("13800000000");
        TestUi.click(activity.findViewById(R.id.tv_confirm_merchant_infor_activity));
        waitFor(() -> "请填写申请理由".equals(TestUi.toast()));
        // None of the refused submits reached the save endpoint.
        assertNull(backend.last("/api/user/nickname"));
    }
}
