/*
 * Builds a LocalMedia from path, duration, choose model and MIME type through its setters, for
 * callers that describe media already uploaded.
 */
package zxlt.com.zxlt.mvp.uitls.pictureselector;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * The callers build LocalMedia as (path, duration, chooseModel, mimeType), a constructor that the served
 * PictureSelector (v2.7.3) no longer has; this builds the same media through its setters.
 */
public class LocalMediaUtils {

    public static LocalMedia create(String path, long duration, int chooseModel, String mimeType) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        // An image already on the server needs no compressing: the editors upload getCompressPath().
        media.setCompressPath(path);
        media.setDuration(duration);
        media.setChooseModel(chooseModel);
        media.setMimeType(mimeType);
        return media;
    }
}
