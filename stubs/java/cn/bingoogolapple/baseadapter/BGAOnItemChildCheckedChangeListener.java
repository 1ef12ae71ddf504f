// Stand-in for BGABaseAdapter (cn.bingoogolapple.baseadapter, not served by any registry):
// reports a user change of a registered checkable child of an item.
package cn.bingoogolapple.baseadapter;

import android.view.ViewGroup;
import android.widget.CompoundButton;

public interface BGAOnItemChildCheckedChangeListener {
    void onItemChildCheckedChanged(ViewGroup parent, CompoundButton childView, int position, boolean isChecked);
}
