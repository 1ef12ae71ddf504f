/*
 * Replaces the height spec with a very large AT_MOST limit, so ListView measures every row and
 * takes their full height instead of scrolling.
 */
package zxlt.com.zxlt.mvp.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that doesn't scroll itself: it measures all its rows, so it can sit inside a scrolling
 * parent.
 */
public class NoSlidingListView extends ListView {

    public NoSlidingListView(Context context) {
        super(context);
    }

    public NoSlidingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoSlidingListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits MeasureSpec's 30-bit size field,
        // since the top two bits hold the mode. AT_MOST makes ListView sum the height of all its
        // rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
