/*
 * Tests the rent editor for new and edited listings. openNew registers the /api/zu/option answer
 * before building the activity, waits until that request is seen, and settles so the options are
 * in place before any click. Edit mode gets the same OPTIONS keys plus listing fields from
 * /api/zu/editPage, and publishing sends the listing to /api/zu/edit.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish.rent;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.bean.BearingBean;
import zxlt.com.zxlt.mvp.house.bean.DecorateBean;
import zxlt.com.zxlt.mvp.house.bean.FacilityBean;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static zxlt.com.zxlt.mvp.house.HouseKit.*;

public class RentPublishActivityTest extends AppTestBase {

    /**
     * Each option list has a single entry, so confirming any picker has only one outcome; in edit
     * mode entries marked selected 1 appear as current choices, so mode m1 shows 整租.
     */
    static final String OPTIONS = "\"region\":[{\"id\":\"r1\",\"info\":\"城西\",\"selected\":\"1\"}],"
            + "\"mode\":[{\"id\":\"m1\",\"info\":\"整租\",\"selected\":\"1\"}],\"decorate\":[{\"id\":\"d1\",\"info\":\"简装\",\"selected\":\"1\"}],"
            + "\"period\":[{\"id\":\"p1\",\"info\":\"押一付三\",\"selected\":\"1\"}],\"bearing\":[{\"id\":\"n\",\"info\":\"南\",\"selected\":\"1\"}],"
            + "\"facility\":[{\"id\":\"f1\",\"info\":\"空调\",\"selected\":\"1\"}],\"tag\":[{\"id\":\"t1\",\"info\":\"近地铁\",\"selected\":\"0\"}],"
            + "\"mayAnonymous\":\"0\",\"watermark\":\"0\"";

    /** A new listing's form, as the house section's publish entry opens it, with its options answered. */
    private RentPublishActivity openNew() {
        login("5");
        backend.answer("/api/zu/option", ok("{" + OPTIONS + "}"));
        RentPublishActivity activity = Robolectric.buildActivity(RentPublishActivity.class).setup().get();
        waitFor(() -> backend.last("/api/zu/option") != null);
        settle();
        return activity;
    }

    @Test
    public void formIsCheckedBeforeThePictures() {
        RentPublishActivity activity = openNew();
        // Publishing stops at the first missing field and shows it as a toast; once title, room,
        // hall, toilet and area are set, the next check asks for the rent mode.
        click(activity.mTvPublish);
        assertEquals("请填写标题", toast());
        activity.mEtName.setText("绿城 2室");
        activity.mEtRoom.setText("2");
        activity.mEtHall.setText("1");
        activity.mEtToilet.setText("1");
        activity.mEtArea.setText("70");
        click(activity.mTvPublish);
        assertEquals("请选择方式", toast());
        click(activity.mTvStyle);
        confirmPicker();
        assertEquals("整租", activity.mTvStyle.getText().toString());
    }

    @Test
    public void detailsScreenGetsTheOptionsItShows() {
        RentPublishActivity activity = openNew();
        click(activity.findViewById(R.id.layout_details_info_rent_publish_activity));
        Intent details = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RentDetailsInfoActivity.class.getName(), details.getComponent().getClassName());
        // The lists are read from parcelled(details) rather than the raw intent, so the check
        // covers the extras as the details screen receives them.
        Intent received = parcelled(details);
        // The facility, bearing and decorate lists each carry their single OPTIONS entry.
        assertEquals("空调", ((List<FacilityBean>) received.getSerializableExtra("mSupportSuiteBeans")).get(0).getInfo());
        assertEquals("南", ((List<BearingBean>) received.getSerializableExtra("bearingBeans")).get(0).getInfo());
        assertEquals("简装", ((List<DecorateBean>) received.getSerializableExtra("decorateBeans")).get(0).getInfo());
    }

    @Test
    public void editLoadsTheListingAndSendsItBack() {
        login("5");
        backend.answer("/api/zu/editPage", ok("{" + OPTIONS + ",\"title\":\"绿城 2室\",\"room\":\"2\",\"hall\":\"1\",\"toilet\":\"1\","
                + "\"area\":\"70\",\"price\":\"3000\",\"address\":\"绿城\",\"mobile\":\"13700000000\",\"name\":\"王\",\"end\":\"2030-01-01\","
                + "\"isAnonymous\":\"0\",\"latitude\":\"30.2\",\"longitude\":\"120.1\",\"floor\":\"3\",\"totalFloor\":\"6\",\"description\":\"\","
                + "\"environment\":\"\",\"roomImg\":[\"http://img/a.jpg\"],\"hallImg\":[],\"kitchenImg\":[],\"toiletImg\":[],"
                + "\"appearance\":[],\"periphery\":[],\"plans\":[]}"));
        backend.answer("/api/zu/edit", ok("{}"));
        // The extra key is rendHouseId as spelled; its value 11 is sent as id both to editPage and
        // to edit.
        Intent intent = new Intent().putExtra("isEdit", true).putExtra("rendHouseId", "11");
        RentPublishActivity activity = Robolectric.buildActivity(RentPublishActivity.class, intent).setup().get();
        waitFor(() -> "绿城 2室".equals(activity.mEtName.getText().toString()));
        assertEquals("11", backend.last("/api/zu/editPage").fields.get("id"));
        assertEquals("整租", activity.mTvStyle.getText().toString());
        click(activity.mTvPublish);
        waitFor(activity::isFinishing);
        Map<String, String> sent = backend.last("/api/zu/edit").fields;
        assertEquals("11", sent.get("id"));
        assertEquals("3000", sent.get("price"));
        // mode is sent as the option id m1, not the text shown.
        assertEquals("m1", sent.get("mode"));
    }

    @Test
    public void optionErrorIsShown() {
        login("5");
        // The message of an option error reaches the user as a toast, with no form interaction
        // needed.
        backend.answer("/api/zu/option", err("请先认证"));
        Robolectric.buildActivity(RentPublishActivity.class).setup();
        waitFor(() -> "请先认证".equals(toast()));
    }
}
