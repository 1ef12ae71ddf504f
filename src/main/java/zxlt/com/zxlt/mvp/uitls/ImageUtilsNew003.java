/*
 * Saves a bitmap as a JPEG in the app's external files path, named by the current millisecond
 * time, logs whether the save worked and returns the path either way. getIntance builds a fresh
 * instance on each call, since the class holds no instance state.
 */
package zxlt.com.zxlt.mvp.uitls;

import android.content.Context;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;

import java.util.UUID;

public class ImageUtilsNew003 {

    private static final String IN_PATH = "/dskqxt/pic/";
    /**
     * 应用外部数据目录的路径
     */
    private static final String SD_PATH = PathUtils.getExternalAppDataPath();

    public static ImageUtilsNew003 getIntance() {
        return new ImageUtilsNew003();
    }

    /**
     * 将图片存入手机SD卡
     */
    public String saveBitmap(Context context, Bitmap b) {
        // The timestamp is appended to the files path without adding a separator here.
        String filePath = PathUtils.getExternalAppFilesPath() + System.currentTimeMillis() + ".jpg";
        // ImageUtils.save returns whether the write succeeded; that result is only logged, so
        // callers get filePath even when nothing was written.
        LogUtils.i("save:" + ImageUtils.save(b, filePath, Bitmap.CompressFormat.JPEG));
        return filePath;
    }


    /**
     * 用来生成文件名称
     */
    private static String generateFileName() {
        return UUID.randomUUID().toString();
    }
}
