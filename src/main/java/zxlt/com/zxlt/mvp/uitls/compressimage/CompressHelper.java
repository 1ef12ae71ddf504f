/*
 * Shrinks an image file in two stages, first power-of-two subsampling while decoding and then
 * exact scaling to fit the maximum box, and saves it in the destination folder. The Builder writes
 * straight into one helper instance, and compressToFile reads whatever the settings are at call
 * time. Every failure returns the source file, so callers always get a usable file back.
 */
package zxlt.com.zxlt.mvp.uitls.compressimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Scales an image file down to fit a maximum width and height and writes it in the chosen format
 * and quality into the destination folder. Build it with {@link Builder}.
 */
public class CompressHelper {
    private float maxWidth = 720f;
    private float maxHeight = 960f;
    private int quality = 80;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private String destinationDirectoryPath;

    private CompressHelper(Context context) {
        // Without setDestinationDirectoryPath, output lands in the app's cache directory.
        destinationDirectoryPath = context.getCacheDir().getPath();
    }

    /**
     * The compressed copy, named after the source with the format's extension; the source itself
     * when it can't be decoded or written.
     */
    public File compressToFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds only the size is read into options; no pixels are allocated.
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // A missing or undecodable file reports no size, so the source is returned unchanged.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return file;
        }
        int sample = 1;
        // The sample doubles while halving once more would still reach the limit: for 4000x3000
        // against 720x960, 2 gives 2000 and 4 gives 1000 (both ≥ 720), but 8 gives 500 and 375, so
        // decoding uses 4 and yields about 1000x750.
        while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return file;
        }
        // The exact fit takes the tighter axis and never enlarges: for 1000x750, min(0.72, 1.28)
        // is 0.72, so the result is 720x540.
        float ratio = Math.min(1f, Math.min(maxWidth / bitmap.getWidth(), maxHeight / bitmap.getHeight()));
        if (ratio < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                    Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
        }
        File dir = new File(destinationDirectoryPath);
        dir.mkdirs();
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String ext = compressFormat == Bitmap.CompressFormat.PNG ? ".png"
                : compressFormat == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
        // The output takes the source's base name with the format's extension, e.g. "photo.jpeg"
        // saved as PNG becomes "photo.png".
        File out = new File(dir, (dot > 0 ? name.substring(0, dot) : name) + ext);
        // FileOutputStream replaces any file already at that path.
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(compressFormat, quality, os);
        } catch (IOException e) {
            return file;
        }
        return out;
    }

    public static class Builder {
        private final CompressHelper mHelper;

        public Builder(Context context) {
            mHelper = new CompressHelper(context);
        }

        public Builder setMaxWidth(float maxWidth) {
            mHelper.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(float maxHeight) {
            mHelper.maxHeight = maxHeight;
            return this;
        }

        public Builder setQuality(int quality) {
            mHelper.quality = quality;
            return this;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat compressFormat) {
            mHelper.compressFormat = compressFormat;
            return this;
        }

        public Builder setDestinationDirectoryPath(String path) {
            mHelper.destinationDirectoryPath = path;
            return this;
        }

        /**
         * The same instance is returned, so setters called after build still change it.
         */
        public CompressHelper build() {
            return mHelper;
        }
    }
}
