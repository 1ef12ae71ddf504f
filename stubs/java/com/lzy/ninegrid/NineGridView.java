// Stand-in for NineGridView (com.lzy.ninegrid, not served by any registry):
// a grid of up to nine image cells (one image at its single size and ratio, four in two columns,
// else three columns) loaded through the installed ImageLoader; a tap on a cell goes to the
// adapter, and when more images exist than cells the last cell shows "+N".
package com.lzy.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class NineGridView extends ViewGroup {

    private static final int MAX_SIZE = 9;
    private static ImageLoader sImageLoader;

    private final int mGridSpacing;
    private final Paint mOverlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mSingleImageSize;
    private float mSingleImageRatio = 1f;
    private int mColumnCount;
    private int mRowCount;
    private int mGridWidth;
    private int mGridHeight;
    private NineGridViewAdapter mAdapter;

    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        Bitmap getCacheImage(String url);
    }

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        // attrs go only to ViewGroup. The real NineGridView also reads its own styled attributes
        // from them (grid spacing, single image size and ratio, maximum count). Here those values
        // always start at 3dp, 250dp, ratio 1 and nine cells.
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mGridSpacing = Math.round(3 * density);
        mSingleImageSize = Math.round(250 * density);
        mOverlayPaint.setColor(0x88000000);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(24 * density);
        setWillNotDraw(false);
    }

    public static void setImageLoader(ImageLoader imageLoader) {
        sImageLoader = imageLoader;
    }

    public static ImageLoader getImageLoader() {
        return sImageLoader;
    }

    /** Loads a URL into an image view with the installed loader, or with Glide when none is. */
    public static void displayImage(Context context, ImageView imageView, String url) {
        if (sImageLoader != null) {
            sImageLoader.onDisplayImage(context, imageView, url);
        } else {
            Glide.with(context).load(url).into(imageView);
        }
    }

    public void setSingleImageSize(int singleImageSize) {
        mSingleImageSize = singleImageSize;
    }

    public void setSingleImageRatio(float singleImageRatio) {
        mSingleImageRatio = singleImageRatio;
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        mAdapter = adapter;
        removeAllViews();
        List<ImageInfo> infos = adapter.getImageInfo();
        int count = Math.min(infos.size(), MAX_SIZE);
        mColumnCount = count == 4 ? 2 : Math.min(count, 3);
        mRowCount = mColumnCount == 0 ? 0 : (count + mColumnCount - 1) / mColumnCount;
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView imageView = adapter.generateImageView(getContext());
            imageView.setOnClickListener(v -> mAdapter.onImageItemClick(getContext(), this, index, mAdapter.getImageInfo()));
            addView(imageView);
            displayImage(getContext(), imageView, infos.get(i).getThumbnailUrl());
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? mSingleImageSize + getPaddingLeft() + getPaddingRight() : MeasureSpec.getSize(widthMeasureSpec);
        int totalWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int height = 0;
        if (getChildCount() == 1) {
            mGridWidth = Math.min(mSingleImageSize, totalWidth);
            mGridHeight = Math.round(mGridWidth / mSingleImageRatio);
            height = mGridHeight;
        } else if (getChildCount() > 1) {
            mGridWidth = mGridHeight = (totalWidth - mGridSpacing * (mColumnCount - 1)) / mColumnCount;
            height = mGridHeight * mRowCount + mGridSpacing * (mRowCount - 1);
        }
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(mGridWidth, 0), MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(mGridHeight, 0), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int row = i / mColumnCount;
            int column = i % mColumnCount;
            int left = getPaddingLeft() + (mGridWidth + mGridSpacing) * column;
            int top = getPaddingTop() + (mGridHeight + mGridSpacing) * row;
            getChildAt(i).layout(left, top, left + mGridWidth, top + mGridHeight);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int more = mAdapter == null ? 0 : mAdapter.getImageCount() - getChildCount();
        if (more > 0 && getChildCount() > 0) {
            View last = getChildAt(getChildCount() - 1);
            canvas.drawRect(last.getLeft(), last.getTop(), last.getRight(), last.getBottom(), mOverlayPaint);
            float y = (last.getTop() + last.getBottom()) / 2f - (mTextPaint.ascent() + mTextPaint.descent()) / 2f;
            canvas.drawText("+" + more, (last.getLeft() + last.getRight()) / 2f, y, mTextPaint);
        }
    }
}
