/*
 * Wraps Glide requests that load an image source into an ImageView with a chosen caching,
 * placeholder or shape policy, and copies a remote image into a folder on external storage. The
 * three loadPicture overloads and loadUserHead each build their own RequestOptions and pass it to
 * one Glide chain bound to the given Context, so no state is shared between calls.
 * saveImgToGallery runs the download and the file copy on an RxJava IO thread, asks the media
 * scanner to index the copy, and reports the outcome with a toast on the main thread.
 */
package zxlt.com.zxlt.mvp.uitls;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.Configuration;
import zxlt.com.zxlt.mvp.uitls.compressimage.GlideRoundedCornersTransform;

/**
 * glide加载图片工具类
 */

public class GlideLoadPictureUtils {


    //glide加载图片
    public static void loadPicture(Context context, int placeholder, Object object, ImageView imageView) {
        // The same drawable is both the loading placeholder and the error image, so a failed load
        // leaves the placeholder in place; ALL keeps both the source data and the decoded result
        // in the disk cache.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholder)
                .error(placeholder);
        Glide.with(context)
                .load(object)
                .apply(requestOptions)
                .into(imageView);
    }

    //加载图片
    public static void loadPicture(Context context, Object object, ImageView imageView) {
        // No placeholder or error drawable is set here, only the disk cache policy that stores
        // both source and result.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .load(object)
                .apply(requestOptions)
                .into(imageView);
    }


    //加载圆角图片
    public static void loadPicture(Context context, Object object, ImageView imageView, int roundingRadius, GlideRoundedCornersTransform.CornerType cornerType) {
        // The rounded-corner transform receives roundingRadius and cornerType unchanged, and ALL
        // caching applies as in the other overloads.
        RequestOptions requestOptions = new RequestOptions().transform(new GlideRoundedCornersTransform(roundingRadius, cornerType))
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .load(object)
                .apply(requestOptions)
                .into(imageView);
    }


    /**
     * Head images are cropped to a circle and show default_tx while loading or on error; NONE
     * skips the disk cache for this request.
     */
    public static void loadUserHead(Context context, Object object, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions().circleCrop()
                .placeholder(R.drawable.default_tx)
                .error(R.drawable.default_tx)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context)
                .load(object)
                .apply(requestOptions)
                .into(imageView);
    }


    /**
     * fileUrl:需要保存到本地的图片链接
     * folderName:保存到本地的文件夹名称
     */
    public static void saveImgToGallery(Context context, String fileUrl, final String folderName) {

        // Everything inside create runs on the IO scheduler set below, because submit().get()
        // blocks until Glide has the downloaded file; any exception thrown in this block,
        // including a failed download, goes to the error callback and shows the failure toast.
        Observable.create((ObservableOnSubscribe<File>) emitter -> {
            //获取到的图片文件
            File appDir = Glide.with(context)
                    .download(fileUrl)
                    .submit().get();
            // The folder path is the external storage root, a slash, then PROJECT_WORD and
            // folderName joined with no separator, so folderName must carry its own leading slash
            // to become a subfolder.
            String path = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/"
                    + Configuration.PROJECT_WORD
                    + folderName;
            File file = new File(path);
            // mkdirs also creates missing parents; its result is not checked, so a failure only
            // shows up when the output stream opens and throws.
            if (!file.exists()) {
                file.mkdirs();
            }
            FileInputStream inputStream = new FileInputStream(appDir);
            // The millisecond timestamp gives each save a new file name unless two saves land in
            // the same millisecond.
            String fileName = Configuration.PROJECT_WORD + "_" + System.currentTimeMillis() + ".jpg";
            File targetFile = new File(file, fileName);
            FileOutputStream outputStream = new FileOutputStream(targetFile);
            byte[] buffer = new byte[8192];
            int length;
            // Copies Glide's cached file into the target in 8 KB chunks until read returns -1 at
            // end of file.
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            outputStream.flush();
            inputStream.close();
            outputStream.close();
            /*通过后缀名获得mimeType*/
            String fileType = MimeTypeMap.getFileExtensionFromUrl(targetFile.getAbsolutePath());
            // The extension read from the path is always jpg here, so the scanner is given the
            // MIME type mapped to that suffix.
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileType);
            /*通过MediaScannerConnection让相册显示图片*/
            MediaScannerConnection.scanFile(context, new String[]{targetFile.getAbsolutePath()}, new String[]{mimeType}, null);

            // One item is emitted and onComplete is not called; the success toast fires on that
            // single item.
            emitter.onNext(targetFile);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    ToastUtils.showShort("保存图片成功");
                }, throwable -> {
                    ToastUtils.showShort("保存失败");
                });
    }
}
