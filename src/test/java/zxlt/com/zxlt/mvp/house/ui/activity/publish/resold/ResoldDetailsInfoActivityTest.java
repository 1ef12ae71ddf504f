/*
 * Holds the shared setup for the resale editor, plus one round trip through the details screen.
 * openEditor is public and static, so the location picker test starts from the same loaded
 * listing; it registers editPage and edit answers before building and waits for the title to
 * appear. openDetails stores the start request in a one-element array, so the caller can pass that
 * intent to receiveResult later. The test checks that details edits return, appear again when the
 * details reopen, and are sent with the listing.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish.resold;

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

public class ResoldDetailsInfoActivityTest extends AppTestBase {

    /**
     * Tag t1 starts selected and t2 does not, bearing n starts unselected, and floor 5 and
     * property 70 are what the details screen must prefill.
     */
    static final String LISTING = "{\"region\":[{\"id\":\"r1\",\"info\":\"城东\",\"selected\":\"1\"}],"
            + "\"building\":[{\"id\":\"b1\",\"info\":\"高层\",\"selected\":\"1\"}],\"decorate\":[{\"id\":\"d1\",\"info\":\"精装\",\"selected\":\"1\"}],"
            + "\"bearing\":[{\"id\":\"n\",\"info\":\"南\",\"selected\":\"0\"}],"
            + "\"tag\":[{\"id\":\"t1\",\"info\":\"满五\",\"selected\":\"1\"},{\"id\":\"t2\",\"info\":\"学区\",\"selected\":\"0\"}],"
            + "\"mayAnonymous\":\"0\",\"watermark\":\"0\",\"title\":\"阳光小区 3室\",\"builtYear\":\"2010\",\"room\":\"3\",\"hall\":\"2\","
            + "\"toilet\":\"1\",\"area\":\"89\",\"totalPrice\":\"80\",\"address\":\"阳光小区\",\"mobile\":\"13900000000\",\"name\":\"李\","
            + "\"end\":\"2030-01-01\",\"isAnonymous\":\"0\",\"latitude\":\"30.2\",\"longitude\":\"120.1\",\"floor\":\"5\",\"totalFloor\":\"18\","
            + "\"description\":\"\",\"environment\":\"\",\"property\":\"70\",\"fee\":\"\",\"roomImg\":[\"http://img/a.jpg\"],\"hallImg\":[],"
            + "\"kitchenImg\":[],\"toiletImg\":[],\"appearance\":[],\"periphery\":[],\"plans\":[]}";

    /** The resale editor with a listing loaded for editing, as My listings opens it. */
    public static ResoldPublishActivity openEditor(standin.backend.BackendStandIn backend) {
        login("5");
        backend.answer("/api/esf/editPage", ok(LISTING));
        backend.answer("/api/esf/edit", ok("{}"));
        Intent intent = new Intent().putExtra("isEdit", true).putExtra("resoldHouseId", "9");
        ResoldPublishActivity editor = Robolectric.buildActivity(ResoldPublishActivity.class, intent).setup().get();
        waitFor(() -> "阳光小区 3室".equals(editor.mEtName.getText().toString()));
        return editor;
    }

    /** Opens the details from the editor with the extras it puts. */
    private static ResoldDetailsInfoActivity openDetails(ResoldPublishActivity editor, ShadowActivity.IntentForResult[] started) {
        // Each call overwrites index 0 of the array with the newest start request.
        click(editor.findViewById(R.id.layout_details_info_resold_publish_activity));
        started[0] = shadowOf(editor).getNextStartedActivityForResult();
        return Robolectric.buildActivity(ResoldDetailsInfoActivity.class, started[0].intent).setup().get();
    }

    @Test
    public void detailsGoBackToTheEditorAndAreSentWithTheListing() {
        ResoldPublishActivity editor = openEditor(backend);
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        ResoldDetailsInfoActivity details = openDetails(editor, started);
        assertEquals("5", details.mEtWhichLayer.getText().toString());
        assertEquals("70", details.mEtProperty.getText().toString());
        click(details.mTvOrientation);
        confirmPicker();
        assertEquals("南", details.mTvOrientation.getText().toString());
        details.mEtWhichLayer.setText("7");
        details.mEtFee.setText("1.5");
        details.mEtAdvantage.setText("采光好");
        ((ViewGroup) details.mTagLayout).getChildAt(0).performClick();
        ((ViewGroup) details.mTagLayout).getChildAt(1).performClick();
        // The two tag clicks reverse the loaded state, turning t1 off and t2 on, so tag[] is later
        // sent as t2 alone.
        click(details.findViewById(R.id.tv_save_resold_details_activity));
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        shadowOf(editor).receiveResult(started[0].intent, Activity.RESULT_OK, shadowOf(details).getResultIntent());

        // Reopening the details after the result is delivered still shows 南, so the editor keeps
        // the chosen orientation and passes it on again.
        assertEquals("南", openDetails(editor, started).mTvOrientation.getText().toString());
        click(editor.mTvPublish);
        waitFor(editor::isFinishing);
        Map<String, String> sent = backend.last("/api/esf/edit").fields;
        assertEquals("7", sent.get("floor"));
        assertEquals("n", sent.get("bearing"));
        assertEquals("1.5", sent.get("fee"));
        // The text from mEtAdvantage is sent as description, and fee is sent as typed, 1.5.
        assertEquals("采光好", sent.get("description"));
        assertEquals("t2", sent.get("tag[]"));
    }
}
