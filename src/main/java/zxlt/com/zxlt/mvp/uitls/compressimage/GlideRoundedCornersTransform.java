/*
 * Glide transformation that centre-crops to the requested size and then paints the bitmap through
 * a path whose chosen corners are rounded. The radius and corner type also feed equals, hashCode
 * and the disk cache key, so Glide keeps one cached result per combination.
 */
package zxlt.com.zxlt.mvp.uitls.compressimage;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that centre-crops the image to the view and rounds the corners named by
 * the corner type; the radius is given in dp.
 */
public class GlideRoundedCornersTransform extends BitmapTransformation {
    private static final String ID = "zxlt.GlideRoundedCornersTransform";
    private final float mRadius;
    private final CornerType mCornerType;

    public GlideRoundedCornersTransform(float radiusDp, CornerType cornerType) {
        // The radius becomes pixels once, using the system display density: 8 dp at density 3
        // gives 24 px.
        mRadius = radiusDp * Resources.getSystem().getDisplayMetrics().density;
        mCornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // After the centre crop the source has exactly the output size, so the shader draws it
        // without offset and CLAMP never repeats edges.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // The result has an alpha channel so the area outside the rounded path stays transparent
        // instead of black.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = mRadius;
        // Path.addRoundRect reads radii as x,y pairs for top-left, top-right, bottom-right and
        // bottom-left, in that order.
        float[] radii;
        switch (mCornerType) {
            case TOP:
                radii = new float[]{r, r, r, r, 0, 0, 0, 0};
                break;
            case BOTTOM:
                radii = new float[]{0, 0, 0, 0, r, r, r, r};
                break;
            case LEFT:
                // LEFT rounds the first pair (top-left) and the last pair (bottom-left).
                radii = new float[]{r, r, 0, 0, 0, 0, r, r};
                break;
            case RIGHT:
                radii = new float[]{0, 0, r, r, r, r, 0, 0};
                break;
            default:
                radii = new float[]{r, r, r, r, r, r, r, r};
                break;
        }
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, width, height), radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
        return result;
    }

    /**
     * equals, hashCode and updateDiskCacheKey must all use the same fields; a transform differing
     * only in a field left out of them would share another one's cached bitmaps.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundedCornersTransform
                && ((GlideRoundedCornersTransform) o).mRadius == mRadius
                && ((GlideRoundedCornersTransform) o).mCornerType == mCornerType;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + Float.floatToIntBits(mRadius) * 31 + mCornerType.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text joins ID, the pixel radius and the enum name, e.g. ID + "24.0" + "TOP".
        messageDigest.update((ID + mRadius + mCornerType).getBytes(Charset.forName("UTF-8")));
    }

    public enum CornerType {
        ALL, TOP, BOTTOM, LEFT, RIGHT
    }
}
