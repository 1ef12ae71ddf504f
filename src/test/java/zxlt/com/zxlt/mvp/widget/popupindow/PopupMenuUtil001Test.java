/*
 * Checks in Robolectric that the home screen's release button shows the PopupMenuUtil001 popup
 * with a grid of plates once the publish-permit request answers allow 1, and that picking a plate
 * starts NewPublishActivity with that plate's name. The plate maps of MyApplication are statics
 * that outlive a test, so clearPlates empties them after each test and once more before they are
 * seeded.
 */
package zxlt.com.zxlt.mvp.widget.popupindow;

import android.content.Intent;
import android.widget.GridView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.ui.activity.main.LocationBean;
import zxlt.com.zxlt.mvp.ui.activity.main.MainActivity;
import zxlt.com.zxlt.mvp.ui.activity.publish.NewPublishActivity;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static zxlt.com.zxlt.mvp.ui.activity.publish.NewPublishActivityTest.click;
import static zxlt.com.zxlt.mvp.ui.activity.publish.NewPublishActivityTest.letClicksThrough;

public class PopupMenuUtil001Test extends AppTestBase {

    @After
    public void clearPlates() {
        MyApplication.plateNameAndImg.clear();
        MyApplication.plateNameAndID.clear();
    }

    @Test
    public void publishButtonOffersThePlatesAndOpensTheEditorForTheOnePicked() {
        letClicksThrough();
        SharedPrefsUtil.setStringPreference(RuntimeEnvironment.getApplication(), "uId", "7");
        SharedPrefsUtil.setStringPreference(RuntimeEnvironment.getApplication(), "token", "1234567890");
        // Called here too, since another test may have left plate entries that would change the
        // grid's count.
        clearPlates();
        // Three plates go in, but the test expects a grid of two without 推荐 (id -1, the plate the
        // home tab shows), and expects 美食 at position 1, after 闲聊.
        MyApplication.plateNameAndImg.put("推荐", "");
        MyApplication.plateNameAndImg.put("闲聊", "");
        MyApplication.plateNameAndImg.put("美食", "");
        MyApplication.plateNameAndID.put("推荐", "-1");
        MyApplication.plateNameAndID.put("闲聊", "12");
        MyApplication.plateNameAndID.put("美食", "15");
        // the plate the home tab shows (a static that an earlier test may have set): one without an id of its own
        LocationBean.myLocationName = "推荐";
        backend.answer("/api/permit/publish", "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":{\"allow\":1,\"message\":\"\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("myCity", "").putExtra("cityName", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        // Drops any activity started while MainActivity was set up, so getNextStartedActivity
        // below returns the one the plate pick starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(main.findViewById(R.id.iv_release_post));
        // The popup is not up right after the click, so the test polls the singleton instead of
        // checking once.
        waitFor(() -> PopupMenuUtil001.getInstance().isShowing());
        GridView plates = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.lv_release_popup_grid_view);
        assertEquals(2, plates.getAdapter().getCount());
        plates.performItemClick(null, 1, 1);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewPublishActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("美食", next.getStringExtra("plateName"));
    }
}
