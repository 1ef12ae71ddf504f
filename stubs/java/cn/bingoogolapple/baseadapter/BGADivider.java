// Stand-in for BGABaseAdapter (cn.bingoogolapple.baseadapter, not served by any registry):
// a RecyclerView item decoration that draws a coloured line of a given height, with optional left
// and right margins, below every item but the last.
package cn.bingoogolapple.baseadapter;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BGADivider extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private int mSize = dp(1);
    private int mMarginLeft;
    private int mMarginRight;

    private BGADivider() {
        mPaint.setColor(0xFFDEDEDE);
    }

    public static BGADivider newShapeDivider() {
        return new BGADivider();
    }

    /** The second argument is accepted for the callers' form; the colour is used as given. */
    public BGADivider setColor(int color, boolean keepShapeColor) {
        mPaint.setColor(color);
        return this;
    }

    public BGADivider setSizeDp(int sizeDp) {
        mSize = dp(sizeDp);
        return this;
    }

    public BGADivider setMarginLeftDp(int marginDp) {
        mMarginLeft = dp(marginDp);
        return this;
    }

    public BGADivider setMarginRightDp(int marginDp) {
        mMarginRight = dp(marginDp);
        return this;
    }

    private static int dp(int value) {
        return Math.round(value * Resources.getSystem().getDisplayMetrics().density);
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        return adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : mSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mMarginLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - mMarginRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isLast(child, parent)) {
                int top = child.getBottom() + Math.round(child.getTranslationY());
                c.drawRect(left, top, right, top + mSize, mPaint);
            }
        }
    }
}
