/*
 * Robolectric tests for SettingCommonActivity, run as user 15 because of the login in the @Before
 * method. Each test registers an /api/general/set answer built by common, then starts the activity
 * with no extras, as the settings menu does. It waits until the settings have been applied, then
 * clicks rows and checks the Intent each click starts, or the view state the loaded values
 * produce. The tests cover the rows' targets and extras, the auto-play result coming back to its
 * label, and the screen as it appears without edit rights.
 */
package zxlt.com.zxlt.mvp.ui.activity.settingnew.common;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.LaunchKit;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.setting.VideoAutoPlayActivity;
import zxlt.com.zxlt.mvp.ui.activity.setting.merchant.BackgroudImageActivity;
import zxlt.com.zxlt.mvp.ui.activity.setting.nearby.NearbySwitchActivity;
import zxlt.com.zxlt.mvp.ui.activity.setting.push.PushSwitchActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingCommonActivityTest extends AppTestBase {

    /**
     * Builds the settings answer. Only allowEdit, push and appbgverify vary between tests; uid 15,
     * bgverify 0 and positionShow 1 stay fixed. For example, common("1", "0", "0") describes an
     * editable account whose push value is 0.
     */
    private static String common(String allowEdit, String push, String appbgverify) {
        return "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":{\"img\":\"http://img/pc.png\",\"appimg\":\"http://img/app.png\","
                + "\"uid\":\"15\",\"bgverify\":\"0\",\"appbgverify\":\"" + appbgverify + "\",\"allowEdit\":\"" + allowEdit + "\","
                + "\"positionShow\":\"1\",\"push\":\"" + push + "\"}}";
    }

    @Before
    public void login() {
        LaunchKit.letClicksThrough();
        LaunchKit.login("15");
    }

    /** Opened as SettingMainActivity opens it (no extras), with the settings loaded. */
    private SettingCommonActivity open(String json) {
        // The answer is registered before setup() because the activity may ask for its settings
        // while it is being set up.
        backend.answer("/api/general/set", json);
        SettingCommonActivity activity = Robolectric.buildActivity(SettingCommonActivity.class).setup().get();
        // The test polls instead of sleeping, so it continues as soon as the answer has been
        // applied.
        waitFor(() -> loaded(activity));
        return activity;
    }

    /**
     * Reads the private field mImgapp by reflection and treats a non-null value as the sign that
     * the settings answer has been applied. If the field is missing, the test fails at once with
     * an IllegalStateException instead of waiting until the wait gives up.
     */
    private static boolean loaded(SettingCommonActivity activity) {
        try {
            java.lang.reflect.Field imgApp = SettingCommonActivity.class.getDeclaredField("mImgapp");
            imgApp.setAccessible(true);
            return imgApp.get(activity) != null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets clicks through again before every click and returns the next Intent the activity
     * started. It returns null when the click started nothing, which the no-rights test relies on.
     */
    private static Intent click(Activity activity, int id) {
        LaunchKit.letClicksThrough();
        activity.findViewById(id).performClick();
        return LaunchKit.nextStarted(activity);
    }

    @Test
    public void rowsOpenTheSettingScreensWithTheLoadedValues() {
        // In this answer push is "0", and the push row is expected to hand it on as the open extra
        // "2".
        SettingCommonActivity activity = open(common("1", "0", "0"));
        Intent bg = click(activity, R.id.layout_bg_image_personal_setting_activity);
        assertEquals(BackgroudImageActivity.class.getName(), bg.getComponent().getClassName());
        // Both image addresses from the answer travel as the extras imgApp and imgPc, together
        // with isPersonal set to true.
        assertEquals("http://img/app.png", bg.getStringExtra("imgApp"));
        assertEquals("http://img/pc.png", bg.getStringExtra("imgPc"));
        assertTrue(bg.getBooleanExtra("isPersonal", false));
        Intent push = click(activity, R.id.layout_push_setting_activity);
        assertEquals(PushSwitchActivity.class.getName(), push.getComponent().getClassName());
        assertEquals("2", push.getStringExtra("open"));
        assertEquals(NearbySwitchActivity.class.getName(), click(activity, R.id.layout_nearby_setting_activity).getComponent().getClassName());
        assertEquals(ShieldingSetActivity.class.getName(), click(activity, R.id.rl_shield).getComponent().getClassName());
    }

    @Test
    public void autoPlayChoiceComesBackToTheLabel() {
        SettingCommonActivity activity = open(common("1", "1", "0"));
        TextView label = activity.findViewById(R.id.tv_setting_auto_play_content);
        // With push "1" in the answer, the auto-play label starts out reading "不允许".
        assertEquals("不允许", label.getText().toString());
        LaunchKit.letClicksThrough();
        activity.findViewById(R.id.rl_setting_auto_play).performClick();
        // The auto-play row starts VideoAutoPlayActivity for a result under AUTO_PLAY_CODE.
        // Feeding RESULT_OK back with a content extra must show that content on the same label.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(VideoAutoPlayActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(SettingCommonActivity.AUTO_PLAY_CODE, started.requestCode);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("content", "仅WiFi"));
        assertEquals("仅WiFi", label.getText().toString());
    }

    @Test
    public void withoutEditRightsRowsWarnAndReviewAndHiddenPushShow() {
        // allowEdit "0", push "-1" and appbgverify "1" together give a hidden push row, a visible
        // review status and a disabled background row.
        SettingCommonActivity activity = open(common("0", "-1", "1"));
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.layout_push_setting_activity).getVisibility());
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.tv_bg_image_status_personal_setting_activity).getVisibility());
        assertFalse(activity.findViewById(R.id.layout_bg_image_personal_setting_activity).isEnabled());
        // Without edit rights the shield row starts nothing and shows the toast checked on the
        // next line.
        assertEquals(null, click(activity, R.id.rl_shield));
        assertEquals("权限不足", LaunchKit.lastToast());
        // The back button must finish the activity.
        click(activity, R.id.back);
        assertTrue(activity.isFinishing());
    }
}
