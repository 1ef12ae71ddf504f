/*
 * Helpers for tests that upload pictures. storageKeys stores the keys the upload client needs and
 * builds that client, photo writes a real JPEG into the cache folder, and picked wraps such files
 * in the intent PictureSelector would return. pick then taps the button that opens the picker and
 * hands that intent back to the activity as an OK result.
 */
package zxlt.com.zxlt;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Random;

import javax.imageio.ImageIO;

import butterknife.internal.DebouncingOnClickListener;
import zxlt.com.zxlt.mvp.app.MyApplication;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers for the jobs that upload pictures to the storage stand-in (the backend stand-in's OssStandIn). */
public final class UploadKit {

    private UploadKit() {
    }

    /** What the start stores from the storage-key answer (WelComeActivity, stubs/data/api_oss.json), and the OSS client it builds. */
    public static void storageKeys() {
        // The preference names are used exactly as the app spells them, including "screctKey",
        // because code that reads them must find the same keys.
        SPUtils.getInstance().put("accessKey", "ossAccessKeyId01");
        SPUtils.getInstance().put("screctKey", "ossAccessKeySecret0000000001");
        // Called after both puts, so the keys are already stored when the client is built.
        MyApplication.initOSS();
    }

    /** A 400x300 JPEG photo in the app's cache folder (over the 5 KB some uploads ask for). */
    public static File photo(String name) throws IOException {
        BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        // Seeding with the name's hash gives the same pixels for the same name on every run.
        // Random noise compresses poorly, so the JPEG stays well above the small sizes some
        // uploads reject.
        Random noise = new Random(name.hashCode());
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, noise.nextInt(0xFFFFFF));
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /**
     * Taps the button that opens PictureSelector and answers it with the result. ButterKnife's click debounce and
     * the picker's (no second open within 800 ms, kept in a static the tests share) are set back first.
     */
    public static void pick(Activity activity, View button, Intent result) throws ReflectiveOperationException {
        // Setting the picker's shared last-click time to 0 makes the previous open look long ago,
        // so the 800 ms guard lets this tap through.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        button.performClick();
        // Runs the messages the click posted, so the picker's startActivityForResult has happened
        // before it is read back.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // Sends the result back with the request code the picker was started with, so the
        // activity's onActivityResult handles it as the picker's answer. If no activity was
        // started, picker is null and this line throws.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, result);
    }

    /** The result PictureSelector returns for the picked (and compressed) photos. */
    public static Intent picked(File... photos) {
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (File photo : photos) {
            LocalMedia media = new LocalMedia();
            media.setPath(photo.getAbsolutePath());
            // Both the path and the compress path point at the same file, so code reading either
            // one gets a real file.
            media.setCompressed(true);
            media.setCompressPath(photo.getAbsolutePath());
            media.setMimeType("image/jpeg");
            list.add(media);
        }
        return PictureSelector.putIntentResult(list);
    }
}
