// Stand-in for SuperTextView (com.coorchice.library, not served by any registry): a TextView whose
// solid colour, gradient (shader) colours and stroke are drawn by a GradientDrawable background,
// with a first drawable (loaded from a URL, can be hidden and rotated) and a second drawable drawn
// over the text. XML attributes of the library are not read.
package com.coorchice.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class SuperTextView extends TextView {

    private GradientDrawable mShape;
    private int mSolid = Color.TRANSPARENT;
    private int mStrokeColor = Color.TRANSPARENT;
    private Integer mShaderStartColor;
    private Integer mShaderEndColor;
    private Drawable mDrawable;
    private Drawable mDrawable2;
    private boolean mShowState = true;
    private float mDrawableRotate;

    public SuperTextView(Context context) {
        super(context);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SuperTextView setSolid(int color) {
        mSolid = color;
        updateShape();
        return this;
    }

    public SuperTextView setStrokeColor(int color) {
        mStrokeColor = color;
        updateShape();
        return this;
    }

    public SuperTextView setShaderStartColor(int color) {
        mShaderStartColor = color;
        updateShape();
        return this;
    }

    public SuperTextView setShaderEndColor(int color) {
        mShaderEndColor = color;
        updateShape();
        return this;
    }

    /** Shows or hides the first drawable. */
    public SuperTextView setShowState(boolean showState) {
        mShowState = showState;
        invalidate();
        return this;
    }

    /** Rotates the first drawable by the given degrees around its centre. */
    public SuperTextView setDrawableRotate(float rotate) {
        mDrawableRotate = rotate;
        invalidate();
        return this;
    }

    public SuperTextView setDrawable2(int drawableRes) {
        mDrawable2 = ContextCompat.getDrawable(getContext(), drawableRes);
        invalidate();
        return this;
    }

    /** Loads the first drawable from a URL through the engine installed in ImageEngine. */
    public SuperTextView setUrlImage(final String url) {
        ImageEngine.load(url, drawable -> {
            mDrawable = drawable;
            invalidate();
        });
        return this;
    }

    private void updateShape() {
        if (mShape == null) {
            mShape = new GradientDrawable();
        }
        // Setting either shader colour replaces the solid colour with a top-to-bottom gradient,
        // and one colour alone fills both ends; the library draws its shader only after
        // setShaderEnable(true).
        if (mShaderStartColor != null || mShaderEndColor != null) {
            int start = mShaderStartColor != null ? mShaderStartColor : mShaderEndColor;
            int end = mShaderEndColor != null ? mShaderEndColor : start;
            mShape.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            mShape.setColors(new int[]{start, end});
        } else {
            mShape.setColor(mSolid);
        }
        // The stroke is always drawn about one dp wide (at least 1 px) and its width can't be set;
        // the library's stroke width defaults to 0, so it draws no stroke until a width is given.
        float density = getResources().getDisplayMetrics().density;
        mShape.setStroke(Math.max(1, Math.round(density)), mStrokeColor);
        setBackground(mShape);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (mDrawable != null && mShowState) {
            // Fills a centred square when there is no text, else sits at the left edge.
            int side = Math.min(width, height);
            int left = getText().length() == 0 ? (width - side) / 2 : 0;
            int top = (height - side) / 2;
            mDrawable.setBounds(left, top, left + side, top + side);
            canvas.save();
            canvas.rotate(mDrawableRotate, left + side / 2f, top + side / 2f);
            mDrawable.draw(canvas);
            canvas.restore();
        }
        if (mDrawable2 != null) {
            int side = Math.min(height / 2, Math.max(1, mDrawable2.getIntrinsicWidth()));
            mDrawable2.setBounds(width - side, 0, width, side);
            mDrawable2.draw(canvas);
        }
    }
}
