/*
 * Passes both constructor forms straight to GridLayoutManager and changes only
 * canScrollVertically.
 */
package zxlt.com.zxlt.mvp.ui.activity.releases;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid that shows all its rows and leaves vertical scrolling to the page around it.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // RecyclerView asks this before scrolling vertically, so drags on the grid never scroll
        // it; horizontal scrolling keeps the inherited behavior.
        return false;
    }
}
