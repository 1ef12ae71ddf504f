/*
 * Checks VersionNumberActivity against an AppVersionBean passed in as the "versionBeanData" extra.
 * With lastversion 99.0.0, the screen shows the update label, the version text and the new badge,
 * and tapping the row opens an upgrade dialog. Its confirm button starts an ACTION_VIEW intent for
 * the download url. With forceupdate "1", the dialog stays up on back. With lastversion 1.0, the
 * screen reports it is up to date and shows no dialog.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.LaunchKit;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.AppVersionBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class VersionNumberActivityTest extends AppTestBase {

    /** Opened as MyFragment opens it: VersionNumberActivity.start(ctx, versionBeanData) from api/version. */
    private static VersionNumberActivity open(String lastVersion, String forceUpdate) {
        // Only lastversion and forceupdate vary between tests; the versioninfo url and message are
        // fixed, and the download test checks the url.
        AppVersionBean.DataBean bean = new AppVersionBean.DataBean();
        bean.setLastversion(lastVersion);
        bean.setForceupdate(forceUpdate);
        AppVersionBean.DataBean.VersioninfoBean info = new AppVersionBean.DataBean.VersioninfoBean();
        info.setUrl("http://127.0.0.1/appdown/zxlt.apk");
        info.setMsg("修复问题");
        bean.setVersioninfo(info);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VersionNumberActivity.class).putExtra("versionBeanData", bean);
        return Robolectric.buildActivity(VersionNumberActivity.class, intent).setup().get();
    }

    private static String text(VersionNumberActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloaded() {
        VersionNumberActivity activity = open("99.0.0", "0");
        assertEquals("点此更新", text(activity, R.id.tv_version_name));
        // The shown version is "V " plus lastversion.
        assertEquals("V 99.0.0", text(activity, R.id.tv_versionCode));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_version_number_new).getVisibility());
        activity.findViewById(R.id.rl_version_layout).performClick();
        Dialog upgrade = ShadowDialog.getLatestDialog();
        upgrade.findViewById(R.id.upgrade_bt_sure).performClick();
        // LaunchKit.nextStarted returns the intent the activity started from the dialog's confirm
        // button.
        Intent download = LaunchKit.nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://127.0.0.1/appdown/zxlt.apk", download.getDataString());
    }

    @Test
    public void aForcedUpdateStaysOpenOnTheBackKey() {
        VersionNumberActivity activity = open("99.0.0", "1");
        activity.findViewById(R.id.rl_version_layout).performClick();
        Dialog upgrade = ShadowDialog.getLatestDialog();
        // Back on a forced-update dialog leaves it showing, so the user cannot skip the update.
        upgrade.onBackPressed();
        assertTrue(upgrade.isShowing());
    }

    @Test
    public void theSameVersionSaysItIsUpToDate() {
        VersionNumberActivity activity = open("1.0", "0");
        // With lastversion 1.0, the label stays "版本" and the new badge is not checked.
        assertEquals("版本", text(activity, R.id.tv_version_name));
        activity.findViewById(R.id.rl_version_layout).performClick();
        assertEquals("当前版本已是最新", LaunchKit.lastToast());
        // No dialog was created in this test, so the up-to-date path only toasts.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
