package zxlt.com.zxlt.mvp.ui.activity.releases.helper;

/**
 * Implemented by the list adapter so SimpleItemTouchHelperCallback can pass on drag moves and
 * swipe dismissals as adapter positions.
 */
public interface ItemTouchHelperAdapter {

    /**
     * Called when an item has been dragged far enough to trigger a move.
     *
     * @param fromPosition The start position of the moved item.
     * @param toPosition The resolved position of the moved item.
     * @return True if the item was moved to the new adapter position.
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * Called when an item has been dismissed by a swipe.
     *
     * @param position The position of the item dismissed.
     */
    void onItemDismiss(int position);
}
