/*
 * Collects bitmap helpers: building an image-pick or crop Intent, reading a cropped bitmap from a
 * result Intent, cutting a bitmap into a centered rounded square or a scaled rounded square, and
 * writing a bitmap to the external storage root. The static methods keep no state between calls,
 * and each drawing method returns a new ARGB_8888 bitmap built from a square crop of the shorter
 * side.
 */
package zxlt.com.zxlt.mvp.uitls;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageDisposeUtil {


    // 构建调用系统图片加载器（或裁剪）的Intent
    private void startImageAction(Uri uri, int outputX, int outputY,
                                  int requestCode, boolean isCrop) {
        // isCrop selects the camera crop action, otherwise a content picker; both get the same
        // extras, asking for a 1:1 crop of outputX by outputY pixels, JPEG output written to uri
        // and the bitmap returned in the result data.
        Intent intent = null;
        if (isCrop) {
            intent = new Intent("com.android.camera.action.CROP");
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT, null);
        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra("return-data", true);
        intent.putExtra("outputFormat",
                Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection  
    }

    /**
     * Reads the bitmap returned under the data extra, logs it and recycles it; a result with no
     * extras or no bitmap is skipped.
     */
    private void saveCropAvator(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap bitmap = extras.getParcelable("data");
            Log.i("life", "avatar - bitmap = " + bitmap);
            if (bitmap != null) {

                bitmap.recycle();
            }
        }
    }

    //圆角矩形
    public static Bitmap toRoundCorner(Bitmap bitmap) {
        int with = bitmap.getWidth();
        int height = bitmap.getHeight();
        float pixels;
        float left;
        float top;
        float right;
        float bottom;
        float dst_left, dst_top, dst_right, dst_bottom;
        // The source is cut to a square whose side is the shorter dimension: a portrait or square
        // image keeps its top part, a landscape one its middle. For 300x200, left = (300 - 200) /
        // 2 = 50, so src is 50..250 by 0..200 and the output is 200x200.
        if (with <= height) {
            // Integer division runs before the float conversion; a 200 px side gives a corner
            // radius of 95.
            pixels = with / 2 - 5;
            top = 0;
            bottom = with;
            left = 0;
            right = with;
            height = with;
            dst_left = 0;
            dst_top = 0;
            dst_right = with;
            dst_bottom = with;
        } else {
            pixels = height / 2 - 5;
            left = (with - height) / 2;
            right = with - left;
            top = 0;
            bottom = height;
            with = height;
            dst_left = 0;
            dst_top = 0;
            dst_right = height;
            dst_bottom = height;
        }
        Bitmap output = Bitmap.createBitmap(with, height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        final Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);
        final Rect dst = new Rect((int) dst_left, (int) dst_top, (int) dst_right, (int) dst_bottom);
        // The mask is inset 15 px at top and left but 20 px at right and bottom; for a 200 px side
        // that is 15..180 by 15..180, a 165 px rect drawn with a 95 px corner radius.
        final RectF rectF = new RectF(dst_left + 15, dst_top + 15, dst_right - 20, dst_bottom - 20);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, pixels, pixels, paint);
        // SRC_IN keeps bitmap pixels only where the gray mask was drawn, so the mask color never
        // shows and everything outside it stays transparent from drawARGB(0, 0, 0, 0).
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint);
        return output;
    }

    //图片进行圆形化
    public static Bitmap circleBitmapByShader(Bitmap bitmap, int radius, int borderRadius) {
        // A null bitmap is rejected with an explicit NullPointerException before any size is read.
        if (bitmap == null) {
            throw new NullPointerException("Bitmap can't be null");
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float left, top;
        // The shorter side sets a centered square crop; 400x300 gives left 50, top 0 and a 300 px
        // side.
        if (width > height) {
            left = (width - height) / 2;
            top = 0;
            width = height;

        } else {
            left = 0;
            top = (height - width) / 2;
            height = width;
        }
        // scale maps that side to radius pixels, so radius is the full output side, not half of
        // it; radius 150 on a 300 px side gives 0.5 and a 150x150 bitmap.
        float scale = radius * 1.0f / width;

        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        bitmap = Bitmap.createBitmap(bitmap, (int) left, (int) top, (int) width, (int) height,
                matrix, true);
        // CLAMP repeats edge pixels wherever the drawn area reaches past the scaled bitmap.
        BitmapShader mShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        Bitmap mDrawableBitmap = Bitmap.createBitmap(radius, radius, Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(mDrawableBitmap);
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setShader(mShader);
        // borderRadius is the corner radius in pixels: 0 leaves a plain square and radius / 2
        // gives a circle.
        mCanvas.drawRoundRect(new RectF(0, 0, radius, radius), borderRadius, borderRadius, mPaint);

        return mDrawableBitmap;
    }


    /**
     * 将图片保存到SD卡
     *
     * @param bmp 图片bitmap
     * @return file path
     */
    public static String saveImage(String name, Bitmap bmp) {
        // The file goes straight into the external storage root as name plus .jpg, replacing any
        // file of that name; mkdir only runs if the root is missing.
        File appDir = new File(Environment.getExternalStorageDirectory().getPath());
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = name + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // The data is PNG-encoded, and PNG ignores the quality value 100.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            // Returns the absolute path on success and null when opening or writing throws
            // IOException.
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


}
