/*
 * Tests the resale editor: field-by-field checks, a new listing with one uploaded picture, the map
 * picker, picture and details screens opened for a result, edit mode, the back-press confirmation,
 * and an option error. openNew answers /api/esf/option, builds the activity, waits for that
 * request and settles, so the pickers have data. publish clicks the publish button and requires
 * the given toast, which is how each failed check is seen.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish.resold;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.bean.BearingBean;
import zxlt.com.zxlt.mvp.house.bean.TagBean;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.SelectLocationActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zxlt.com.zxlt.UploadKit.photo;
import static zxlt.com.zxlt.UploadKit.pick;
import static zxlt.com.zxlt.UploadKit.picked;
import static zxlt.com.zxlt.UploadKit.storageKeys;
import static zxlt.com.zxlt.mvp.house.HouseKit.*;

public class ResoldPublishActivityTest extends AppTestBase {

    /**
     * Every option starts unselected, so a new listing must pick each one, and mayAnonymous is 1
     * here; the edit test sets every selected flag to 1 with a text replace.
     */
    public static final String OPTIONS = "\"region\":[{\"id\":\"r1\",\"info\":\"城东\",\"selected\":\"0\"}],"
            + "\"building\":[{\"id\":\"b1\",\"info\":\"高层\",\"selected\":\"0\"}],\"decorate\":[{\"id\":\"d1\",\"info\":\"精装\",\"selected\":\"0\"}],"
            + "\"bearing\":[{\"id\":\"n\",\"info\":\"南\",\"selected\":\"0\"}],\"tag\":[{\"id\":\"t1\",\"info\":\"满五\",\"selected\":\"0\"}],"
            + "\"mayAnonymous\":\"1\",\"watermark\":\"0\"";

    private ResoldPublishActivity openNew() {
        login("5");
        backend.answer("/api/esf/option", ok("{" + OPTIONS + "}"));
        ResoldPublishActivity activity = Robolectric.buildActivity(ResoldPublishActivity.class).setup().get();
        waitFor(() -> backend.last("/api/esf/option") != null);
        settle();
        return activity;
    }

    private static void publish(ResoldPublishActivity activity, String expected) {
        click(activity.mTvPublish);
        assertEquals(expected, toast());
    }

    @Test
    public void formIsCheckedFieldByFieldBeforeThePictures() {
        ResoldPublishActivity activity = openNew();
        // With these options the anonymity checkbox is visible.
        assertEquals(android.view.View.VISIBLE, activity.mCbAnonymity.getVisibility());
        publish(activity, "请填写标题");
        // A title of 37 copies of 房, one over the 36-character limit the toast names: new char[37]
        // holds '\0' characters, and replace turns each into 房.
        activity.mEtName.setText(new String(new char[37]).replace('\0', '房'));
        publish(activity, "标题长度不能超过36个字符");
        activity.mEtName.setText("阳光小区 3室");
        publish(activity, "请选择建筑类别");
        click(activity.mTvBuildingCategory);
        confirmPicker();
        assertEquals("高层", activity.mTvBuildingCategory.getText().toString());
        // Each fix moves the error on to the next field, in this order: title, building type,
        // build year, layout, area, fitment, price, district, address, mobile, then pictures.
        publish(activity, "请填写建筑年代");
        activity.mEtBuildYear.setText("2010");
        activity.mEtRoom.setText("3");
        // With only rooms filled, the layout check still fails until hall and toilet are filled
        // too.
        publish(activity, "请填写完整户型信息");
        activity.mEtHall.setText("2");
        activity.mEtToilet.setText("1");
        publish(activity, "请填写面积");
        activity.mEtArea.setText("89");
        publish(activity, "请选择装修类别");
        click(activity.mTvFitment);
        confirmPicker();
        publish(activity, "请填写总价");
        activity.mEtPrice.setText("80");
        publish(activity, "请选择区域");
        click(activity.mTvDistrict);
        confirmPicker();
        assertEquals("城东", activity.mTvDistrict.getText().toString());
        publish(activity, "请正确填写小区名称或详细地址");
        activity.mEtDetailAddress.setText("阳光小区");
        // Only the last mobile value, six digits, is checked and rejected; the 11-digit number
        // then passes, leaving only the missing picture.
        activity.mEtMobile.setText("1390000");
        activity.mEtMobile.setText("139000");
        publish(activity, "请填写正确手机号");
        activity.mEtMobile.setText("13900000000");
        publish(activity, "至少上传一张");
    }

    @Test
    public void listingWithAPictureUploadsItAndNamesItInTheListing() throws Exception {
        storageKeys();
        backend.answer("/api/esf/add", ok("{}"));
        ResoldPublishActivity activity = openNew();
        activity.mEtName.setText("阳光小区 3室");
        click(activity.mTvBuildingCategory);
        confirmPicker();
        activity.mEtBuildYear.setText("2010");
        activity.mEtRoom.setText("3");
        activity.mEtHall.setText("2");
        activity.mEtToilet.setText("1");
        activity.mEtArea.setText("89");
        click(activity.mTvFitment);
        confirmPicker();
        activity.mEtPrice.setText("80");
        click(activity.mTvDistrict);
        confirmPicker();
        activity.mEtDetailAddress.setText("阳光小区");
        activity.mEtMobile.setText("13900000000");
        // The picture screen is started for a result; one kitchen photo is picked and saved there,
        // and its result intent goes back to the editor so that publishing includes it.
        click(activity.findViewById(R.id.tv_add_picture_resold_publish_activity));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        ResoldSelectImgActivity pictures = Robolectric.buildActivity(ResoldSelectImgActivity.class, started.intent).setup().get();
        pick(pictures, pictures.findViewById(R.id.tv_add_kitchen_resold_select_img_activity), picked(photo("kitchen.jpg")));
        click(pictures.findViewById(R.id.tv_save_resold_select_img_activity));
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(pictures).getResultIntent());

        click(activity.mTvPublish);
        // A new listing is posted to /api/esf/add, not the edit path; the kitchen picture goes
        // under kitchenImg[] as an object name starting with house/, and that object must exist in
        // the named storage bucket.
        waitFor(() -> backend.last("/api/esf/add") != null);
        Map<String, String> sent = backend.last("/api/esf/add").fields;
        assertEquals("阳光小区 3室", sent.get("title"));
        String name = sent.get("kitchenImg[]");
        assertTrue(name, name.startsWith("house/"));
        assertNotNull(backend.storage.object("toutiaoforum", name));
        waitFor(activity::isFinishing);
    }

    @Test
    public void addressComesBackFromTheMapPicker() {
        ResoldPublishActivity activity = openNew();
        click(activity.findViewById(R.id.tv_location_resold_publish_activity));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectLocationActivity.class.getName(), started.intent.getComponent().getClassName());
        // The picker result is delivered under request code 500; the editor fills its
        // detail-address field from "address", not from detailAddress.
        assertEquals(500, started.requestCode);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("latitude", "30.2")
                .putExtra("longitude", "120.1").putExtra("address", "阳光小区").putExtra("detailAddress", "城东路2号"));
        assertEquals("阳光小区", activity.mEtDetailAddress.getText().toString());
    }

    @Test
    public void picturesAndDetailsOpenTheirScreensForAResult() {
        ResoldPublishActivity activity = openNew();
        click(activity.findViewById(R.id.tv_add_picture_resold_publish_activity));
        ShadowActivity.IntentForResult pictures = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ResoldSelectImgActivity.class.getName(), pictures.intent.getComponent().getClassName());
        // Even for a new listing with no pictures, the picture screen gets a bedroom extra.
        assertNotNull(pictures.intent.getSerializableExtra("bedroom"));
        click(activity.findViewById(R.id.layout_details_info_resold_publish_activity));
        ShadowActivity.IntentForResult details = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ResoldDetailsInfoActivity.class.getName(), details.intent.getComponent().getClassName());
        Intent received = parcelled(details.intent);
        // For the resale editor the details extras are named mBearingBeans and mTagBeans, each
        // holding the single OPTIONS entry.
        assertEquals("南", ((java.util.List<BearingBean>) received.getSerializableExtra("mBearingBeans")).get(0).getInfo());
        assertEquals("满五", ((java.util.List<TagBean>) received.getSerializableExtra("mTagBeans")).get(0).getInfo());
    }

    @Test
    public void editLoadsTheListingAndSendsItBack() {
        login("5");
        // With every selected flag set to 1, the edit page arrives with each option chosen, so
        // district shows 城东 and publishing passes the checks without any picker clicks.
        backend.answer("/api/esf/editPage", ok("{" + OPTIONS.replace("\"selected\":\"0\"", "\"selected\":\"1\"")
                + ",\"title\":\"阳光小区 3室\",\"builtYear\":\"2010\",\"room\":\"3\",\"hall\":\"2\",\"toilet\":\"1\",\"area\":\"89\","
                + "\"totalPrice\":\"80\",\"address\":\"阳光小区\",\"mobile\":\"13900000000\",\"name\":\"李\",\"end\":\"2030-01-01\","
                + "\"isAnonymous\":\"0\",\"latitude\":\"30.2\",\"longitude\":\"120.1\",\"floor\":\"5\",\"totalFloor\":\"18\","
                + "\"description\":\"\",\"environment\":\"\",\"property\":\"70\",\"fee\":\"\","
                + "\"roomImg\":[\"http://img/a.jpg\"],\"hallImg\":[],\"kitchenImg\":[],\"toiletImg\":[],\"appearance\":[],\"periphery\":[],\"plans\":[]}"));
        backend.answer("/api/esf/edit", ok("{}"));
        Intent intent = new Intent().putExtra("isEdit", true).putExtra("resoldHouseId", "9");
        ResoldPublishActivity activity = Robolectric.buildActivity(ResoldPublishActivity.class, intent).setup().get();
        waitFor(() -> "阳光小区 3室".equals(activity.mEtName.getText().toString()));
        // The resoldHouseId value 9 is sent as id both to editPage and to edit.
        assertEquals("9", backend.last("/api/esf/editPage").fields.get("id"));
        assertEquals("城东", activity.mTvDistrict.getText().toString());
        click(activity.mTvPublish);
        waitFor(activity::isFinishing);
        Map<String, String> sent = backend.last("/api/esf/edit").fields;
        assertEquals("9", sent.get("id"));
        assertEquals("阳光小区 3室", sent.get("title"));
        assertEquals("r1", sent.get("region"));
        assertEquals("13900000000", sent.get("mobile"));
        // Publishing an edit finishes the editor without starting another screen.
        assertNull(next());
    }

    @Test
    public void backLeavesOnlyAfterConfirming() {
        ResoldPublishActivity activity = openNew();
        // A back press first opens a confirmation dialog, and only its yes button finishes the
        // activity.
        activity.onBackPressed();
        assertTrue(dialogTexts().contains("放弃发布"));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void optionErrorIsShown() {
        login("5");
        // The message of an option error is shown as a toast once the editor is built.
        backend.answer("/api/esf/option", err("请先认证"));
        Robolectric.buildActivity(ResoldPublishActivity.class).setup();
        waitFor(() -> "请先认证".equals(toast()));
    }
}
