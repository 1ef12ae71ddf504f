/*
 * Builds a unique path for a processed video under the app's files folder, creating the folder
 * first. External app storage is preferred and internal storage is the fallback.
 */
package zxlt.com.zxlt.mvp.video.utils;

import android.content.Context;

import java.io.File;

/**
 * Output paths for processed videos.
 */
public class VideoUtil {

    /**
     * A new .mp4 path in the app's files folder under dirName, named prefix + time, e.g.
     * ".../small_video/trimmedVideo/trimmedVideo_1700000000000.mp4"; the folder is created.
     */
    public static String getTrimmedVideoPath(Context context, String dirName, String fileNamePrefix) {
        // getExternalFilesDir returns null when shared storage isn't available, so the internal
        // files folder is used instead.
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, dirName);
        // mkdirs does nothing if the folder already exists. The name is unique only by the
        // millisecond time, so two calls in the same millisecond with the same prefix give the
        // same path.
        dir.mkdirs();
        return new File(dir, fileNamePrefix + System.currentTimeMillis() + ".mp4").getAbsolutePath();
    }
}
