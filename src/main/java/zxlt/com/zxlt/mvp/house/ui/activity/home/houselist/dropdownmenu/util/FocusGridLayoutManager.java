/*
 * Keeps focus and scrolling still in a grid. Returning the focused view from
 * onInterceptFocusSearch stops focus from moving to another child, and returning false from
 * requestChildRectangleOnScreen stops a child that gains focus from scrolling the list.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.houselist.dropdownmenu.util;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid layout manager that leaves focus where it is instead of letting a focused child scroll
 * the grid.
 */
public class FocusGridLayoutManager extends GridLayoutManager {

    public FocusGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public View onInterceptFocusSearch(View focused, int direction) {
        return focused;
    }

    @Override
    public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, android.graphics.Rect rect, boolean immediate, boolean focusedChildVisible) {
        return false;
    }
}
