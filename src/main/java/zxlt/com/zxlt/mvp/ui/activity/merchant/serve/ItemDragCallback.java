/*
 * Lets a RecyclerView's items be reordered by dragging, for use with an ItemTouchHelper. Each drag
 * step passes the source and target adapter positions to ServicesAdapter.moveItem. While a drag is
 * in progress the item view is marked as selected, and when the drag ends the view gets full alpha
 * back and is unselected.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.serve;

import android.graphics.Canvas;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 拖拽类
 */
public class ItemDragCallback extends ItemTouchHelper.Callback  {
    /**
     * 标志是否处于编辑模式
     */
    private boolean mEdit;
    private ServicesAdapter mAdapter;

    public ItemDragCallback(ServicesAdapter adapter) {
        mAdapter = adapter;
    }
    // 设置 item 可以上下左右拖动。
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        mEdit = true;
        if (!mEdit) {
            return 0;
        }
        // Drag is allowed in all four directions because the list is a grid; the swipe flags are
        // 0, so items cannot be swiped away and onSwiped stays empty.
        return makeMovementFlags(ItemTouchHelper.UP|ItemTouchHelper.DOWN|ItemTouchHelper.LEFT|ItemTouchHelper.RIGHT, 0);
    }
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        mAdapter.moveItem(fromPosition, toPosition);
        // Returning true tells ItemTouchHelper the move was applied, so it keeps tracking the
        // dragged item at its new position.
        return true;
    }
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // 当被选中时把ViewHolder标记为选中状态
            viewHolder.itemView.setSelected(true);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        ViewCompat.setAlpha(viewHolder.itemView, 1.0f);
        viewHolder.itemView.setSelected(false);
    }
}
