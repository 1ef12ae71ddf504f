/*
 * Checks the shop details form as a round trip with ShopPublishActivity. The editor is opened on a
 * loaded listing through ShopPublishActivityTest.openEditor, and its details row starts
 * ShopDetailsInfoActivity with request code 100. The form's fields are edited and saved, and the
 * result is handed back with receiveResult; publishing then shows which edited values reach the
 * /api/shop/edit request. A second test overrides the editor's launch intent so that template 2
 * hides the shop-only and facility sections.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish.shop;

import android.app.Activity;
import android.view.View;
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

public class ShopDetailsInfoActivityTest extends AppTestBase {

    @Test
    public void detailsGoBackToTheEditorAndAreSentWithTheListing() {
        ShopPublishActivity editor = ShopPublishActivityTest.openEditor(backend);
        // The edit path is answered before publishing, because the publish tap at the end sends
        // there.
        backend.answer("/api/shop/edit", ok("{}"));
        click(editor.findViewById(R.id.layout_details_info_shop_publish_activity));
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        ShopDetailsInfoActivity details = Robolectric.buildActivity(ShopDetailsInfoActivity.class, started.intent).setup().get();
        // Prefilled from LISTING: width 5, and for bearing the option whose selected flag is 1,
        // shown by its info text.
        assertEquals(View.VISIBLE, details.mLayoutShop.getVisibility());
        assertEquals("5", details.mEtWidth.getText().toString());
        assertEquals("南", details.mTvBearing.getText().toString());
        details.mEtWidth.setText("6");
        details.mEtHeight.setText("4.5");
        details.mSwitchDivision.setChecked(true);
        details.mEtAdvantage.setText("人流量大");
        ((ViewGroup) details.mTagLayout).getChildAt(0).performClick();
        // Saving must set RESULT_OK, or the editor would not take the edited values.
        click(details.findViewById(R.id.tv_save_shop_details_activity));
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(details).getResultIntent());

        click(editor.findViewById(R.id.tv_publish_shop_publish_activity));
        waitFor(editor::isFinishing);
        // Bearing is sent as the option id n rather than its display text, and the checked
        // division switch as 1. Width, height and the advantage text go out as typed.
        Map<String, String> sent = backend.last("/api/shop/edit").fields;
        assertEquals("6", sent.get("width"));
        assertEquals("4.5", sent.get("height"));
        assertEquals("1", sent.get("division"));
        assertEquals("n", sent.get("bearing"));
        assertEquals("人流量大", sent.get("description"));
        assertEquals(null, sent.get("facility[]"));
    }

    @Test
    public void aTemplateWithoutShopFieldsHidesThem() {
        ShopPublishActivity editor = ShopPublishActivityTest.openEditor(backend);
        click(editor.findViewById(R.id.layout_details_info_shop_publish_activity));
        // The mTemplate extra is added to the editor's own launch intent before the form is built,
        // so it is the only difference from the first test.
        android.content.Intent intent = shadowOf(editor).getNextStartedActivityForResult().intent.putExtra("mTemplate", "2");
        ShopDetailsInfoActivity details = Robolectric.buildActivity(ShopDetailsInfoActivity.class, intent).setup().get();
        assertEquals(View.GONE, details.mLayoutShop.getVisibility());
        assertEquals(View.GONE, details.mLayoutFacility.getVisibility());
    }
}
