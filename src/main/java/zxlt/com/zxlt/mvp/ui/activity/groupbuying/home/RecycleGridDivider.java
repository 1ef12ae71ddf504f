/*
 * Item decoration that spaces grid cells. For each child it reads the span count from the grid
 * layout manager and gives every cell a top gap of space. The horizontal gap is split in half
 * between neighbouring columns, and the outer edges get none.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.home;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleGridDivider extends RecyclerView.ItemDecoration {
    private int space;
    private int color;
    private Paint mPaint;


    public RecycleGridDivider() {
        this(1);
    }

    public RecycleGridDivider(int space) {
        this(space, 0);
    }

    /**
     * @param space 间距
     * @param color 颜色
     */
    public RecycleGridDivider(int space, int color) {
        this.space = space;
        this.color = color;
        initPaint();
    }

    private void initPaint() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast requires a GridLayoutManager, and pos % span is the column only when each item
        // takes one span.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = layoutManager.getSpanCount();
        //列数
        int col = spanCount;

        int pos = parent.getChildAdapterPosition(view);

        // With space 10, each inner side gets 5, so adjacent cells sit 10 apart, matching the top
        // gap; with space 11, integer division gives 5 + 5 = 10.
        int leftRight = space / 2;

        //列数012
        int currentCol = pos % col;
        // With 3 columns, positions 0, 3 and 6 take only a right offset, 2, 5 and 8 only a left
        // one, and 1, 4 and 7 both; with one column every item lands here.
        if (currentCol == 0) {//第一列
            outRect.set(0, space, leftRight, 0);
        } else if (currentCol == col - 1) {//最后一列
            outRect.set(leftRight, space, 0, 0);
        } else {
            outRect.set(leftRight, space, leftRight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
