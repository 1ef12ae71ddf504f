/*
 * Every drawing method works on a mutable ARGB_8888 copy, so the source bitmap is left as it was.
 * The two corner methods share createWaterBitmap. getAddWatermarkImagePath decodes a file, sizes
 * the text to the image, draws it through addTextWatermark and saves a JPEG into publishDir.
 * getWatermarkPath builds a text-only PNG there instead.
 */
package zxlt.com.zxlt.mvp.uitls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;

/**
 * Draws image and text watermarks onto copies of bitmaps and saves watermarked images for
 * publishing into the publish image folder, which FileUtil.deletePublishImage empties.
 */
public class ImageWatermarkUtil {

    /** Draws the watermark with its top-left corner at (paddingLeft, paddingTop). */
    public static Bitmap createWaterMaskLeftTop(Context context, Bitmap src, Bitmap watermark, int paddingLeft, int paddingTop) {
        return createWaterBitmap(src, watermark, paddingLeft, paddingTop);
    }

    /** Draws the watermark inset paddingRight/paddingBottom from the bottom-right corner. */
    public static Bitmap createWaterMaskRightBottom(Context context, Bitmap src, Bitmap watermark, int paddingRight, int paddingBottom) {
        // With a 1000 px wide image, a 200 px watermark and padding 20, left is 780; watermark
        // must be non-null here, since its size is read before createWaterBitmap's null check.
        return createWaterBitmap(src, watermark, src.getWidth() - watermark.getWidth() - paddingRight,
                src.getHeight() - watermark.getHeight() - paddingBottom);
    }

    /** Draws the text at the bottom-right corner, inset by padding, in the given size and colour. */
    public static Bitmap addTextWatermark(Bitmap src, int textSize, int padding, String text, int color) {
        if (text == null) {
            text = "";
        }
        // Canvas needs a mutable bitmap, hence the copy.
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setShadowLayer(2, 1, 1, Color.argb(128, 0, 0, 0));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // drawText's y is the baseline, so the baseline sits padding above the bottom edge while
        // descenders reach lower.
        canvas.drawText(text, result.getWidth() - bounds.width() - padding, result.getHeight() - padding, paint);
        return result;
    }

    /** Draws the text onto the background image and saves it as a PNG; returns its path. */
    public static String getWatermarkPath(Bitmap background, int textSize, String text, int color) {
        if (text == null) {
            text = "";
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(textSize);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // Adds 10 px on each side: text bounds of 100x30 give a 120x50 bitmap.
        int width = Math.max(bounds.width() + 20, 1);
        int height = bounds.height() + 20;
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        if (background != null) {
            // A background is stretched to fill the whole bitmap, whatever its own size.
            canvas.drawBitmap(background, null, new Rect(0, 0, width, height), null);
        }
        // bounds.top is negative, because it measures above the baseline, so a top of -28 puts the
        // baseline at 38 and the text's top at y 10.
        canvas.drawText(text, 10, 10 - bounds.top, paint);
        // The millisecond stamp keeps successive files from overwriting one another unless two
        // land in the same millisecond.
        String path = publishDir() + "watermark_" + System.currentTimeMillis() + ".png";
        ImageUtils.save(result, path, Bitmap.CompressFormat.PNG);
        return path;
    }

    /**
     * Saves a copy of the image at imagePath with the text at its bottom-right, sized to the
     * image width; returns the copy's path, or imagePath when the image can't be read.
     */
    public static String getAddWatermarkImagePath(Context context, String imagePath, String text) {
        Bitmap src = BitmapFactory.decodeFile(imagePath);
        if (src == null) {
            return imagePath;
        }
        // Text size is a twenty-fifth of the width with a floor of 12: 1080 px gives 43 and
        // padding 21, while 200 px gives 8, raised to 12.
        int textSize = Math.max(src.getWidth() / 25, 12);
        Bitmap result = addTextWatermark(src, textSize, textSize / 2, text, Color.WHITE);
        // Strips the last extension made of word characters, so "photo.png" becomes
        // "<millis>photo.jpg".
        String path = publishDir() + System.currentTimeMillis() + new File(imagePath).getName().replaceAll("\\.\\w+$", "") + ".jpg";
        // Always JPEG, so any transparency in the source is lost.
        ImageUtils.save(result, path, Bitmap.CompressFormat.JPEG);
        return path;
    }

    static String publishDir() {
        String dir = PathUtils.getExternalAppDataPath() + "/McPublishImage/";
        // Creates the folder on every call; the call changes nothing when it already exists.
        new File(dir).mkdirs();
        return dir;
    }

    private static Bitmap createWaterBitmap(Bitmap src, Bitmap watermark, int left, int top) {
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        // A null watermark returns a plain copy of src.
        if (watermark != null) {
            canvas.drawBitmap(watermark, left, top, null);
        }
        return result;
    }
}
