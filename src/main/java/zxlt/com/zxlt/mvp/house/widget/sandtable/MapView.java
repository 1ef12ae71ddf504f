/*
 * Shows an image through one Matrix that fitImage resets to a centred cover scale whenever the
 * drawable or the view size changes. Touches go to a ScaleGestureDetector, unless zoom is
 * disabled, and to a GestureDetector. Both only post changes onto the matrix and then call
 * applyMatrix, which shifts the image back so no gap shows at an edge, installs the matrix and
 * passes the image's rectangle in view coordinates to the listener.
 */
package zxlt.com.zxlt.mvp.house.widget.sandtable;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * The sand-table map image. It starts scaled to cover the view and centred, can be dragged and
 * (unless disableZoom was called) pinched between that scale and three times it, and after each
 * change reports the rectangle the image now occupies, so markers can follow it.
 */
public class MapView extends ImageView {
    /**
     * Upper bound as a multiple of mMinScale, not an absolute scale.
     */
    private static final float MAX_ZOOM = 3f;
    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    /**
     * Cover scale from fitImage; stays 1 until an image and a non-zero view size are both known.
     */
    private float mMinScale = 1f;
    private boolean mZoomEnabled = true;
    private OnMapStateChangedListner mListener;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type is needed for setImageMatrix to take effect.
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = currentScale();
                float factor = detector.getScaleFactor();
                // Clamps the new scale to [mMinScale, 3 × mMinScale], e.g. with mMinScale 0.5,
                // current 1.4 and factor 1.2 the target 1.68 is cut to 1.5, and the matrix is
                // scaled by 1.5/1.4 around the fingers.
                float target = Math.max(mMinScale, Math.min(mMinScale * MAX_ZOOM, current * factor));
                mMatrix.postScale(target / current, target / current, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector go on to deliver scrolls.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The detector's distance is the old position minus the new one, so it is negated
                // to make the image follow the finger.
                mMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
    }

    public void setOnMapStateChangedListner(OnMapStateChangedListner listener) {
        mListener = listener;
    }

    public void disableZoom() {
        mZoomEnabled = false;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new image gets a fresh fit, dropping any zoom or pan.
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // imageRect needs a drawable, so without one the default handling is used.
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // With zoom off, pinches are never fed in and the scale stays at the fitted cover scale.
        if (mZoomEnabled) {
            mScaleDetector.onTouchEvent(event);
        }
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    private void fitImage() {
        Drawable d = getDrawable();
        // Also reached from ImageView's constructor, before this class's fields exist.
        if (mMatrix == null || d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        float dw = d.getIntrinsicWidth();
        float dh = d.getIntrinsicHeight();
        // The larger ratio makes the image cover the whole view: a 1000×500 view and a 2000×2000
        // image give max(0.5, 0.25) = 0.5, an image of 1000×1000.
        mMinScale = Math.max(getWidth() / dw, getHeight() / dh);
        mMatrix.reset();
        mMatrix.postScale(mMinScale, mMinScale);
        // Centres the overflow: in that example the offsets are (0, -250), cropping 250 at top and
        // bottom.
        mMatrix.postTranslate((getWidth() - dw * mMinScale) / 2, (getHeight() - dh * mMinScale) / 2);
        applyMatrix();
    }

    private float currentScale() {
        float[] values = new float[9];
        mMatrix.getValues(values);
        // Only scales and translations are posted, so the x scale equals the overall scale.
        return values[Matrix.MSCALE_X];
    }

    /** Keeps the image covering the view, shows the matrix and reports the image's rectangle. */
    private void applyMatrix() {
        RectF rect = imageRect();
        float dx = 0;
        float dy = 0;
        // The scale stays at or above the cover scale, so the image is at least as large as the
        // view and a gap can open on only one side per axis; it is closed by moving that edge back
        // to the view border.
        if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
        if (mListener != null) {
            // Recomputed after the correction so the listener gets the final rectangle.
            mListener.onChanged(imageRect());
        }
    }

    private RectF imageRect() {
        Drawable d = getDrawable();
        // Maps the image's own bounds through the matrix, giving where it sits in view pixels.
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mMatrix.mapRect(rect);
        return rect;
    }

    public interface OnMapStateChangedListner {
        void onChanged(RectF rectF);
    }
}
