/*
 * Sizes the pager to its content inside a vertical scroller. When the parent sets no exact height,
 * every attached page is measured with unbounded height. The pager then measures itself at exactly
 * the larger of its tallest page and its minimum height.
 */
package zxlt.com.zxlt.mvp.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager for a vertically scrolling parent: without an exact height it takes the height of
 * its tallest page, and at least its minimum height.
 */
public class ConsecutiveViewPager extends ViewPager {

    public ConsecutiveViewPager(Context context) {
        super(context);
    }

    public ConsecutiveViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = getMinimumHeight();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // UNSPECIFIED lets each page report its full content height. Measuring all
                // attached pages, not only the current one, keeps the height steady while paging.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // With no page height and a minimum of 0, the parent's spec passes through unchanged.
            // Example: pages of 300 and 420 px with a minimum of 0 give exactly 420.
            if (height > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
