/*
 * Exercises MainActivity, the tabbed shell: tab switching and the publish button's branches
 * (logged out, no bound phone, draft, permit with its plate, refusal, error). Also covered are the
 * unread poll behind the message badge, the stop notice, the version check with its update dialog
 * and download, the location post and the recommended-follow dialog. Before each test the default
 * answers are loaded from the data folder, and tests override single paths before open builds the
 * activity. Afterwards the plate menu singleton and LocationBean.myLocationName are cleared,
 * because both are static and would carry into the next test.
 */
package zxlt.com.zxlt.mvp.ui.activity.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.ui.activity.login.BindingPhoneDialog;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.publish.NewPublishActivity;
import zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragment;
import zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragment;
import zxlt.com.zxlt.mvp.ui.web.WebActivity;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.UpgradeDialog;
import zxlt.com.zxlt.mvp.widget.popupindow.PopupMenuUtil001;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zxlt.com.zxlt.LaunchKit.lastToast;
import static zxlt.com.zxlt.LaunchKit.letClicksThrough;
import static zxlt.com.zxlt.LaunchKit.login;
import static zxlt.com.zxlt.LaunchKit.nextStarted;
import static zxlt.com.zxlt.LaunchKit.nextStartedName;

public class MainActivityTest extends AppTestBase {

    /**
     * The first %s is forceupdate ("0" keeps the exits, "1" hides them). The second is the backend
     * base URL, so the package download goes to the same backend.
     */
    private static final String VERSION = "{\"errnum\":\"E00000\",\"errmsg\":\"成功\",\"data\":[{\"lastversion\":\"9.9\","
            + "\"forceupdate\":\"%s\",\"versioninfo\":{\"msg\":\"修复问题\\n新增功能\",\"url\":\"%s/app/new.apk\"}}]}";

    @Before
    public void answerTheStart() {
        letClicksThrough();
        backend.loadFolder(new File("stubs/data"));
    }

    @After
    public void closePlateMenu() {
        if (PopupMenuUtil001.getInstance().isShowing()) PopupMenuUtil001.getInstance().close();
        LocationBean.myLocationName = null;
    }

    /** Opens the shell as WelComeActivity/SplashActivity do (MainActivity.start(ctx, "", "")). */
    private MainActivity open() {
        // Empty myCity and cityName extras; settle then lets the start-up requests and their
        // answers run before the test acts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("myCity", "").putExtra("cityName", "");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    private static ViewGroup tab(MainActivity activity, int index) {
        ViewGroup bar = activity.findViewById(R.id.navigate_bottom_bar);
        // The bar's third child holds the tabs in order, and each tab's second child is its badge.
        // Index 1 is the message tab, and 4 is the tab that carries the update badge in these
        // tests.
        return (ViewGroup) ((ViewGroup) bar.getChildAt(2)).getChildAt(index);
    }

    private static boolean badgeShown(MainActivity activity, int index) {
        return tab(activity, index).getChildAt(1).getVisibility() == View.VISIBLE;
    }

    /** The last dialog of the given class shown so far, or null. */
    @SuppressWarnings("unchecked")
    static <T extends Dialog> T shown(Class<T> type) {
        T found = null;
        // found is overwritten on every match, so of several matching dialogs the one shown last
        // wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d)) found = (T) d;
        return found;
    }

    private static Dialog shownWith(int id) {
        // Unlike shown, this returns the first dialog that contains the view.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(id) != null) return d;
        return null;
    }

    private static void click(Dialog dialog, int id) {
        // A plain performClick, then idling the main looper, so that what the click posts (a
        // started activity, a dismissal) has run before the test checks it.
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsSwitchPages() {
        MainActivity activity = open();
        // Fragments are tagged with their tab titles; after the switch the message fragment is
        // visible and the forum fragment is still added but hidden.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("论坛") instanceof HomeFragment);
        tab(activity, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("消息") instanceof MsgFragment);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("消息").isVisible());
        assertFalse(activity.getSupportFragmentManager().findFragmentByTag("论坛").isVisible());
    }

    @Test
    public void publishLoggedOutOpensLogin() {
        MainActivity activity = open();
        // Logged out, the click starts LoginActivity at once, with no request to wait for.
        activity.findViewById(R.id.iv_release_post).performClick();
        assertEquals(LoginActivity.class.getName(), nextStartedName(activity));
    }

    @Test
    public void publishWithoutPhoneOpensTheBindingDialog() {
        login("5");
        // An account whose BindPhone preference is BindFalse gets the binding dialog and no
        // started activity.
        SharedPrefsUtil.setStringPreference(RuntimeEnvironment.getApplication(), "BindPhone", "BindFalse");
        MainActivity activity = open();
        activity.findViewById(R.id.iv_release_post).performClick();
        assertNotNull(shown(BindingPhoneDialog.class));
        assertNull(nextStarted(activity));
    }

    @Test
    public void publishInAPlateOpensTheEditorWhenPermitted() {
        login("5");
        backend.answer("/api/permit/publish", "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":{\"allow\":1,\"message\":\"\"}}");
        MainActivity activity = open();
        // the plate the forum tab shows, as HomeFragment leaves it
        LocationBean.myLocationName = "本地";
        // With the location name and its entry in plateNameAndID set, the plate is known, so a
        // permitted publish goes straight to the editor with plateName.
        MyApplication.plateNameAndID.put("本地", "12");
        activity.findViewById(R.id.iv_release_post).performClick();
        waitFor(() -> backend.last("/api/permit/publish") != null);
        // The editor may be started from the application context or from the activity, so both
        // queues are watched; nextStarted then takes it from whichever holds it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = nextStarted(activity);
        assertEquals(NewPublishActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("本地", next.getStringExtra("plateName"));
        assertEquals("1", backend.last("/api/permit/publish").fields.get("type"));
    }

    @Test
    public void publishWithoutAKnownPlateShowsThePlateMenu() {
        login("5");
        backend.answer("/api/permit/publish", "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":{\"allow\":1,\"message\":\"\"}}");
        MainActivity activity = open();
        activity.findViewById(R.id.iv_release_post).performClick();
        // Without a location name no plate is known, so a permitted publish shows the plate menu
        // and starts nothing.
        waitFor(() -> PopupMenuUtil001.getInstance().isShowing());
        assertNull(nextStarted(activity));
    }

    @Test
    public void publishRefusedShowsTheReasonAndHelpOpensTheHelpPage() {
        login("5");
        SPUtils.getInstance().put("cid", "3");
        backend.answer("/api/permit/publish", "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":{\"allow\":0,\"message\":\"今日发帖已达上限\"}}");
        MainActivity activity = open();
        activity.findViewById(R.id.iv_release_post).performClick();
        waitFor(() -> shown(CustomDialog.class) != null);
        Dialog dialog = shown(CustomDialog.class);
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("今日发帖已达上限"));
        click(dialog, R.id.dialog_yes);
        Intent next = nextStarted(activity);
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        // The help address is the base URL plus the problem path with app=1 and the stored cid;
        // cid "3" gives "/index/problem?app=1&cid=3".
        assertEquals(backend.baseUrl() + "/index/problem?app=1&cid=3", next.getStringExtra("url"));
    }

    @Test
    public void publishPermitErrorIsToasted() {
        login("5");
        backend.answer("/api/permit/publish", "{\"errnum\":\"E00001\",\"errmsg\":\"账号已被禁言\"}");
        MainActivity activity = open();
        activity.findViewById(R.id.iv_release_post).performClick();
        waitFor(() -> "账号已被禁言".equals(lastToast()));
        assertNull(nextStarted(activity));
    }

    @Test
    public void publishWithADraftOffersToContinueIt() {
        login("5");
        // A stored draft comes first: the dialog is shown at once, with no wait and no permit call
        // to answer, and its yes opens the editor with isDraft true.
        SPUtils.getInstance().put("spDraft", "{\"type\":\"0\",\"publishBeans\":[]}");
        MainActivity activity = open();
        activity.findViewById(R.id.iv_release_post).performClick();
        Dialog dialog = shown(CustomDialog.class);
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("您有未发布的草稿"));
        click(dialog, R.id.dialog_yes);
        Intent next = nextStarted(activity);
        assertEquals(NewPublishActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isDraft", false));
    }

    @Test
    public void unreadCountIsPolledIntoTheMessageBadge() {
        backend.answer("/api/new/system", "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":{\"sys\":2,\"private\":0}}");
        MainActivity activity = open();
        waitFor(() -> badgeShown(activity, 1));
        // The answer is swapped after the badge shows. Ten seconds of simulated main-looper time
        // must reach the next poll, whose zero counts hide the badge again.
        backend.answer("/api/new/system", "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":{\"sys\":0,\"private\":0}}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor(() -> !badgeShown(activity, 1));
    }

    @Test
    public void stopNoticeForThisVersionShowsItsDialogAndLink() {
        // This ver range is expected to cover the running version, so the notice dialog shows and
        // its yes opens the notice url in WebActivity.
        backend.answer("/download/crash_v2.json", "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":[{\"appid\":\"zxlt.com.zxlt\","
                + "\"ver\":\"0.9~1.2\",\"msg\":\"服务器维护中\",\"url\":\"http://127.0.0.1/notice\",\"button\":\"查看公告\"}]}");
        MainActivity activity = open();
        waitFor(() -> shown(CustomDialog.class) != null);
        Dialog dialog = shown(CustomDialog.class);
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("服务器维护中"));
        click(dialog, R.id.dialog_yes);
        Intent next = nextStarted(activity);
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/notice", next.getStringExtra("url"));
    }

    @Test
    public void stopNoticeForOtherVersionsShowsNothing() {
        // This ver list is expected to exclude the running version; the test waits for the
        // request, settles and finds no dialog.
        backend.answer("/download/crash_v2.json", "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":[{\"appid\":\"zxlt.com.zxlt\","
                + "\"ver\":\"2.0.1,2.2.4~\",\"msg\":\"服务器维护中\",\"url\":\"\",\"button\":\"知道了\"}]}");
        open();
        waitFor(() -> backend.last("/download/crash_v2.json") != null);
        settle();
        assertNull(shown(CustomDialog.class));
    }

    @Test
    public void newerVersionShowsTheUpdateDialogAndNotNowDismissesIt() {
        backend.answer("/api/version", String.format(VERSION, "0", backend.baseUrl()));
        MainActivity activity = open();
        waitFor(() -> shown(UpgradeDialog.class) != null);
        Dialog dialog = shown(UpgradeDialog.class);
        // The title includes lastversion, and msg is split at its newline into two separate texts.
        assertTrue(texts(dialog.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("发现新版本9.9", "修复问题", "新增功能")));
        // A newer version also shows the badge on the fifth tab.
        assertTrue(badgeShown(activity, 4));
        click(dialog, R.id.upgrade_bt_not_now);
        assertFalse(dialog.isShowing());
        // Reading with a default of true proves that not now wrote false.
        assertFalse(SharedPrefsUtil.getBooleanPreference(activity, "VersionUpdateNew", true));
    }

    @Test
    public void forcedUpdateOffersNoWayOut() {
        backend.answer("/api/version", String.format(VERSION, "1", backend.baseUrl()));
        open();
        waitFor(() -> shown(UpgradeDialog.class) != null);
        Dialog dialog = shown(UpgradeDialog.class);
        assertEquals(View.GONE, dialog.findViewById(R.id.upgrade_bt_not_now).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.upgrade_iv_cancel).getVisibility());
    }

    @Test
    public void updateDownloadsThePackageAndRefusesOneThatIsNoApk() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        backend.answer("/api/version", String.format(VERSION, "1", backend.baseUrl()));
        // The package path answers plain text, so the download ends in the failure toast instead
        // of an install.
        backend.answer("/app/new.apk", "not a package");
        open();
        waitFor(() -> shown(UpgradeDialog.class) != null);
        click(shown(UpgradeDialog.class), R.id.upgrade_bt_sure);
        // The progress dialog is shown by the sure click itself, before the package request is
        // seen.
        assertNotNull(shown(DownloadProgressDialog.class));
        waitFor(() -> backend.last("/app/new.apk") != null);
        waitFor(() -> "下载新版本失败".equals(lastToast()));
    }

    @Test
    public void versionErrorIsToasted() {
        backend.answer("/api/version", "{\"errnum\":\"E00002\",\"errmsg\":\"版本信息获取失败\"}");
        open();
        waitFor(() -> "版本信息获取失败".equals(lastToast()));
        assertNull(shown(UpgradeDialog.class));
    }

    @Test
    public void locationFixIsPosted() {
        // The permission is granted and the location simulated before open, so the activity can
        // read them during start-up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.5);
        fix.setLongitude(114.1);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
        backend.answer("/api/user/position", "{\"errnum\":\"E00000\",\"errmsg\":\"\"}");
        open();
        waitFor(() -> backend.last("/api/user/position") != null);
        // Coordinates are sent as decimal strings: longitude 114.1 and latitude 22.5 arrive as
        // "114.1" and "22.5".
        assertEquals("114.1", backend.last("/api/user/position").fields.get("longitude"));
        assertEquals("22.5", backend.last("/api/user/position").fields.get("latitude"));
    }

    @Test
    public void recommendedUsersPickedAreFollowed() {
        backend.answer("/api/recommend", "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":[{\"uid\":\"7\",\"username\":\"老乡甲\",\"avatar\":\"\"},"
                + "{\"uid\":\"8\",\"username\":\"老乡乙\",\"avatar\":\"\"}]}");
        backend.answer("/api/follow/add", "{\"errnum\":\"E00000\",\"errmsg\":\"\"}");
        open();
        waitFor(() -> shownWith(R.id.gv_person_recommend_follow_dialog) != null);
        Dialog dialog = shownWith(R.id.gv_person_recommend_follow_dialog);
        GridView grid = dialog.findViewById(R.id.gv_person_recommend_follow_dialog);
        assertEquals(2, grid.getAdapter().getCount());
        // Position 1 is the second recommended user, uid 8, so only that uid is expected in
        // fuid[].
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        click(dialog, R.id.tv_confirm_recommend_follow_dialog);
        waitFor(() -> !dialog.isShowing());
        assertEquals("8", backend.last("/api/follow/add").fields.get("fuid[]"));
        assertEquals("add", backend.last("/api/follow/add").fields.get("op"));
    }
}
