/*
 * Callbacks that SimpleItemTouchHelperCallback invokes on a view holder when a drag or swipe
 * starts and when its view is reset.
 */
package zxlt.com.zxlt.mvp.ui.activity.releases.helper;

public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();
}
