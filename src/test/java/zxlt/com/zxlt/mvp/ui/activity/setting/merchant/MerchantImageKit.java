/*
 * Shared helpers for the merchant image tests in this package. launchState writes the uId, ver and
 * android_id preferences. letPickerStart clears PictureSelector's double-click timestamp, and
 * pickCropped answers the picker the activity last started. Call letPickerStart before each click
 * that opens the picker and pickCropped after it, since pickCropped consumes the next intent
 * started for a result.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.merchant;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import zxlt.com.zxlt.mvp.uitls.AppUtil;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Test helper for the merchant image screens: launch state, and the picker answering with a cropped image. */
final class MerchantImageKit {

    /**
     * Only static helpers; the class is never instantiated.
     */
    private MerchantImageKit() {
    }

    /** What the launch stores and the uploads send (WelComeActivity writes "ver" and "android_id"). */
    static void launchState() {
        SharedPrefsUtil.setStringPreference(RuntimeEnvironment.getApplication(), "uId", "15");
        SharedPrefsUtil.setStringPreference(RuntimeEnvironment.getApplication(), "ver", AppUtil.getVersionName(RuntimeEnvironment.getApplication()));
        SharedPrefsUtil.setStringPreference(RuntimeEnvironment.getApplication(), "android_id", "a1b2c3");
    }

    /** PictureSelector ignores a second start within 800 ms of the last (a double-click guard kept in a static). */
    static void letPickerStart() throws ReflectiveOperationException {
        // lastClickTime is a private static field, so it is set by reflection with a null
        // receiver; zero makes the next start look long after the last one.
        java.lang.reflect.Field last = Class.forName("com.luck.picture.lib.tools.DoubleUtils").getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /** Answers the picker the screen started (request code expected) with one cropped image file. */
    static File pickCropped(Activity activity, int requestCode) throws IOException {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Fails the test if the screen started the picker with a different request code.
        assertEquals(requestCode, started.requestCode);
        // The file name includes the request code, so two picks in one test write different files,
        // for example crop1000.jpg and crop2000.jpg.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop" + requestCode + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        // The media is marked as cut, with cutPath equal to path, so whichever path the screen
        // reads it finds this one file.
        media.setCut(true);
        media.setCutPath(file.getAbsolutePath());
        // putIntentResult packs the one-item list into the intent shape PictureSelector returns to
        // the screen.
        Intent data = PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data);
        return file;
    }
}
