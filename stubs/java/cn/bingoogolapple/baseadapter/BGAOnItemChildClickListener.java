// Stand-in for BGABaseAdapter (cn.bingoogolapple.baseadapter, not served by any registry):
// reports a tap on a registered child view of an item with the item's data position.
package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnItemChildClickListener {
    void onItemChildClick(ViewGroup parent, View childView, int position);
}
