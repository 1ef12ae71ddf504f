/*
 * Exercises AdmireActivity, opened with an admireUrl extra. An empty url shows the upload button
 * and hides delete, and a non-empty url shows delete instead. Uploading starts an ACTION_PICK,
 * which the test answers with a content uri served by the nested Gallery provider. Gallery's one
 * _data row points at a PNG written to the cache dir, and the test expects an attach part in the
 * request to /api/avatar/reward. Deleting goes through a confirm dialog to /api/reward/del only
 * after LaunchKit.login; without a login a toast is shown and no request is recorded. The
 * agreement link opens a page that loads a bundled asset.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.admire;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.LaunchKit;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.uitls.AppUtil;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AdmireActivityTest extends AppTestBase {

    @Before
    public void launchState() {
        LaunchKit.letClicksThrough();
        SharedPrefsUtil.setStringPreference(RuntimeEnvironment.getApplication(), "ver", AppUtil.getVersionName(RuntimeEnvironment.getApplication()));
        // The version name and android_id are stored before any activity is built, as the upload
        // requests are made later from that state.
        SharedPrefsUtil.setStringPreference(RuntimeEnvironment.getApplication(), "android_id", "a1b2c3");
    }

    /** Opened as SettingAccountActivity opens it: bundle {admireUrl}. */
    private AdmireActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdmireActivity.class).putExtra("admireUrl", url);
        return Robolectric.buildActivity(AdmireActivity.class, intent).setup().get();
    }

    private static void click(Activity activity, int id) {
        LaunchKit.letClicksThrough();
        activity.findViewById(id).performClick();
    }

    /** The gallery's answer: a media row whose _data column names the image file (as MediaStore gives it). */
    private static Uri pickedImage() throws Exception {
        // The file must exist and hold a real PNG before the result is delivered, since the screen
        // reaches it only through the uri and Gallery's _data column.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.setupContentProvider(Gallery.class, "media");
        Gallery.path = file.getAbsolutePath();
        // Only the media authority matters: query ignores the rest of the uri, id 7 included, and
        // returns the same row.
        return Uri.parse("content://media/external/images/media/7");
    }

    /** Test helper standing in for MediaStore's image table: one row with its file path. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, because Robolectric creates the provider instance itself; pickedImage sets it,
         * and it keeps its value across tests until it is overwritten.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // One row with only the _data column, whatever projection, selection or sort is asked
            // for; if path was never set, the row holds null.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports image/png, matching the file pickedImage writes.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The provider is read-only: inserts return null, and deletes and updates report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void uploadsThePickedCode() throws Exception {
        LaunchKit.login("15");
        backend.answer("/api/avatar/reward", "{\"errnum\":\"E00000\",\"errmsg\":\"上传成功\"}");
        AdmireActivity activity = open("");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_upload_admire_activity).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_del_admire_activity).getVisibility());
        click(activity, R.id.tv_upload_admire_activity);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.intent.action.PICK", pick.intent.getAction());
        // pickedImage runs here, so Gallery is registered only after the pick intent has been
        // started and just before the result arrives.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(pickedImage()));
        waitFor(() -> "上传成功".equals(LaunchKit.lastToast()));
        // After a successful upload the buttons swap, exactly as an open with a non-empty url
        // would show them.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_del_admire_activity).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_upload_admire_activity).getVisibility());
        // Checks that the recorded request to /api/avatar/reward carried an attach part holding
        // the image.
        assertTrue(backend.last("/api/avatar/reward").parts.contains("attach"));
    }

    @Test
    public void deletesTheCodeAfterConfirming() {
        LaunchKit.login("15");
        backend.answer("/api/reward/del", "{\"errnum\":\"E00000\",\"errmsg\":\"已删除\"}");
        AdmireActivity activity = open("http://img/r.png");
        click(activity, R.id.tv_del_admire_activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The delete request is sent only after the dialog's yes button is pressed.
        dialog.findViewById(R.id.dialog_yes).performClick();
        waitFor(() -> "已删除".equals(LaunchKit.lastToast()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_upload_admire_activity).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_del_admire_activity).getVisibility());
    }

    @Test
    public void withoutALoginNothingIsDeleted() {
        AdmireActivity activity = open("http://img/r.png");
        click(activity, R.id.tv_del_admire_activity);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        // This test never calls LaunchKit.login, so the delete is refused locally with the
        // re-login toast.
        assertEquals("登录失效，请重新登陆后再试", LaunchKit.lastToast());
        settle();
        assertEquals(null, backend.last("/api/reward/del"));
    }

    @Test
    public void agreementLinkOpensTheAgreementPage() {
        AdmireActivity activity = open("");
        click(activity, R.id.tv_admire_agree_admire_activity);
        Intent next = LaunchKit.nextStarted(activity);
        assertEquals(AdmireAgreementActivity.class.getName(), next.getComponent().getClassName());
        AdmireAgreementActivity page = Robolectric.buildActivity(AdmireAgreementActivity.class, next).setup().get();
        WebView web = page.findViewById(R.id.webView_admire_agreement);
        // The page loads the bundled reward.html asset rather than a network url.
        assertEquals("file:///android_asset/reward.html", shadowOf(web).getLastLoadedUrl());
        click(page, R.id.iv_back_admire_agreement);
        assertTrue(page.isFinishing());
    }
}
