/*
 * Reserves and paints a thin gap after each child of a RecyclerView. getItemOffsets sets aside
 * mSize pixels below or to the right of every item, and onDraw fills that same strip with mPaint
 * across the list's padded width or height.
 */
package zxlt.com.zxlt.mvp.ui.activity.city.citychoice.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A thin grey line after each row of a vertical list (orientation 1) or each column of a
 * horizontal one (0).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Any orientation value other than 1 takes the horizontal branch in both methods.
     */
    private static final int VERTICAL_LIST = 1;
    private final Paint mPaint = new Paint();
    private final int mOrientation;
    private final int mSize;

    public DividerItemDecoration(Context context, int orientation) {
        mOrientation = orientation;
        // Half a density-independent pixel, truncated, but never below one pixel: density 3.0
        // gives 1.5 and so 1, density 4.0 gives 2, and density 1.5 gives 0.75, which truncates to
        // 0 and is raised to 1.
        mSize = Math.max(1, (int) (0.5f * context.getResources().getDisplayMetrics().density));
        // Opaque light grey, since the top byte 0xFF is full alpha.
        mPaint.setColor(0xFFE5E5E5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Walks only the children currently attached, so off-screen items get no divider; the last
        // visible item gets one too, because nothing skips it.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == VERTICAL_LIST) {
                int top = child.getBottom();
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mSize, mPaint);
            } else {
                int left = child.getRight();
                c.drawRect(left, parent.getPaddingTop(), left + mSize, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
