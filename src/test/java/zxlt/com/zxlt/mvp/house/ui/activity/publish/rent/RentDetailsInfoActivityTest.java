/*
 * Runs one round trip through the rent details screen. A listing is loaded into the rent editor,
 * the details screen opens from it with request code 100 and shows the floor values, and the test
 * changes orientation, floor, surroundings, facilities and tags. It then saves, hands the result
 * back to the editor and publishes, then checks that each change made on the details screen
 * reaches the /api/zu/edit fields.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish.rent;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static zxlt.com.zxlt.mvp.house.HouseKit.*;

public class RentDetailsInfoActivityTest extends AppTestBase {

    @Test
    public void detailsGoBackToTheEditorAndAreSentWithTheListing() {
        login("5");
        // In this answer facility f1 starts selected and f2 does not, while tag t1 and bearing n
        // start unselected, so each later click starts from a known state.
        backend.answer("/api/zu/editPage", ok("{\"region\":[{\"id\":\"r1\",\"info\":\"城西\",\"selected\":\"1\"}],"
                + "\"mode\":[{\"id\":\"m1\",\"info\":\"整租\",\"selected\":\"1\"}],\"decorate\":[{\"id\":\"d1\",\"info\":\"简装\",\"selected\":\"1\"}],"
                + "\"period\":[{\"id\":\"p1\",\"info\":\"押一付三\",\"selected\":\"1\"}],\"bearing\":[{\"id\":\"n\",\"info\":\"南\",\"selected\":\"0\"}],"
                + "\"facility\":[{\"id\":\"f1\",\"info\":\"空调\",\"selected\":\"1\"},{\"id\":\"f2\",\"info\":\"冰箱\",\"selected\":\"0\"}],"
                + "\"tag\":[{\"id\":\"t1\",\"info\":\"近地铁\",\"selected\":\"0\"}],\"mayAnonymous\":\"0\",\"watermark\":\"0\","
                + "\"title\":\"绿城 2室\",\"room\":\"2\",\"hall\":\"1\",\"toilet\":\"1\",\"area\":\"70\",\"price\":\"3000\",\"address\":\"绿城\","
                + "\"mobile\":\"13700000000\",\"name\":\"王\",\"end\":\"2030-01-01\",\"isAnonymous\":\"0\",\"latitude\":\"30.2\","
                + "\"longitude\":\"120.1\",\"floor\":\"3\",\"totalFloor\":\"6\",\"description\":\"\",\"environment\":\"\","
                + "\"roomImg\":[\"http://img/a.jpg\"],\"hallImg\":[],\"kitchenImg\":[],\"toiletImg\":[],\"appearance\":[],\"periphery\":[],\"plans\":[]}"));
        backend.answer("/api/zu/edit", ok("{}"));
        Intent intent = new Intent().putExtra("isEdit", true).putExtra("rendHouseId", "11");
        RentPublishActivity editor = Robolectric.buildActivity(RentPublishActivity.class, intent).setup().get();
        waitFor(() -> "绿城 2室".equals(editor.mEtName.getText().toString()));

        click(editor.findViewById(R.id.layout_details_info_rent_publish_activity));
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        RentDetailsInfoActivity details = Robolectric.buildActivity(RentDetailsInfoActivity.class, started.intent).setup().get();
        assertEquals("3", details.mEtWhichLayer.getText().toString());
        assertEquals("6", details.mEtTotalLayer.getText().toString());
        // The bearing list has one entry, so confirming the picker chooses 南, which is sent later
        // as its id n.
        click(details.mTvBearing);
        confirmPicker();
        assertEquals("南", details.mTvBearing.getText().toString());
        details.mEtWhichLayer.setText("4");
        details.mEtSupporting.setText("近公园");
        ((ViewGroup) details.mTagLayout).getChildAt(0).performClick();
        ((ViewGroup) details.mTagLayout).getChildAt(1).performClick();
        ((ViewGroup) details.mTagLayoutTag).getChildAt(0).performClick();
        // The facility clicks above turn f1 off and f2 on, and the tag click turns t1 on.
        click(details.mTvSave);
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(details).getResultIntent());

        click(editor.mTvPublish);
        waitFor(editor::isFinishing);
        // facility[] holds only f2 and tag[] only t1, matching those clicks; floor is the edited
        // 4, and environment carries the text typed into mEtSupporting.
        Map<String, String> sent = backend.last("/api/zu/edit").fields;
        assertEquals("4", sent.get("floor"));
        assertEquals("n", sent.get("bearing"));
        assertEquals("近公园", sent.get("environment"));
        assertEquals("f2", sent.get("facility[]"));
        assertEquals("t1", sent.get("tag[]"));
    }
}
