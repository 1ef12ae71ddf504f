/*
 * Checks CameraActivity as a screen started for a result. Without the camera permission it
 * finishes at once with result code 103. With the permission and a resolvable system camera, it
 * launches ACTION_IMAGE_CAPTURE and then returns result code 111 with the saved photo's path in
 * the "path" extra. The second test plays the camera's part: it writes bytes where EXTRA_OUTPUT
 * points and feeds RESULT_OK back through receiveResult.
 */
package zxlt.com.zxlt.mvp.ui.activity.releases.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.blankj.utilcode.util.UriUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CameraActivityTest extends AppTestBase {

    /** As the publish editors start it: {shotType}, for a result. */
    private CameraActivity open(String shotType) {
        // shotType is the only extra. These tests use "0" and "1", and with "1" the video entry is
        // hidden.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class).putExtra("shotType", shotType);
        return Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
    }

    @Test
    public void withoutCameraPermissionItReturns103() {
        // No permission is granted in this test, so the screen is already finishing once setup
        // returns.
        CameraActivity activity = open("0");
        assertTrue(activity.isFinishing());
        assertEquals(103, shadowOf(activity).getResultCode());
    }

    @Test
    public void aPhotoTakenBySystemCameraReturnsItsPath() throws Exception {
        // Grants the permission and registers one ResolveInfo for ACTION_IMAGE_CAPTURE, so a
        // package-manager lookup for that intent finds a camera activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        CameraActivity activity = open("1");
        assertEquals(View.GONE, activity.findViewById(R.id.tv_video_camera_activity).getVisibility());
        activity.findViewById(R.id.tv_photo_camera_activity).performClick();
        ShadowActivity.IntentForResult shot = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // the camera writes the picture where EXTRA_OUTPUT points, then answers RESULT_OK
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(UriUtils.uri2File(output))) {
            out.write(new byte[]{1, 2, 3});
        }
        // RESULT_OK is delivered with null data. The returned path therefore comes from the file
        // the activity chose for EXTRA_OUTPUT, not from the result intent.
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertEquals(111, shadowOf(activity).getResultCode());
        File photo = new File(shadowOf(activity).getResultIntent().getStringExtra("path"));
        // A length of 3 shows the path is the file the camera wrote, not a fresh empty file.
        assertEquals(3, photo.length());
        assertTrue(photo.getName().endsWith(".jpg"));
    }
}
