/*
 * Streams the named asset in 8 KB chunks into a file of the same name under getFilesDir, replacing
 * any earlier copy. Both streams close through try-with-resources, and any failure while opening,
 * reading or writing returns "" instead of a path.
 */
package zxlt.com.zxlt.mvp.uitls;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies an asset into the app's files folder and returns the copy's path, or "" when the asset
 * can't be read.
 */
public class CopyFileFromAssets {

    public static String copyAssets(Context context, String fileName) {
        File out = new File(context.getFilesDir(), fileName);
        try (InputStream in = context.getAssets().open(fileName);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
        } catch (Exception e) {
            return "";
        }
        return out.getAbsolutePath();
    }
}
