/*
 * Deletes everything inside the McPublishImage folder under the app's external data path through
 * Blankj's FileUtils.
 */
package zxlt.com.zxlt.mvp.uitls.compressimage;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

/**
 * Clean-up of the compressed and watermarked images made for a publish.
 */
public class FileUtil {

    /** Empties the publish image folder that CompressImageInIOUtils and ImageWatermarkUtil write. */
    public static void deletePublishImage() {
        FileUtils.deleteAllInDir(PathUtils.getExternalAppDataPath() + "/McPublishImage/");
    }
}
