// Stand-in for BGABaseAdapter (cn.bingoogolapple.baseadapter, not served by any registry):
// reports touches on a registered child view of a RecyclerView item.
package cn.bingoogolapple.baseadapter;

import android.view.MotionEvent;
import android.view.View;

public interface BGAOnRVItemChildTouchListener {
    boolean onRvItemChildTouch(BGARecyclerViewHolder holder, View childView, MotionEvent event);
}
