/*
 * Assigns GroupBuyingClassifyFragment's list and refresh-layout fields by looking up their ids
 * under the fragment's root view. unbind sets both fields back to null and throws if called a
 * second time.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.classify;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zxlt.com.zxlt.R;

public class GroupBuyingClassifyFragment_ViewBinding implements Unbinder {
  private GroupBuyingClassifyFragment target;

  @UiThread
  public GroupBuyingClassifyFragment_ViewBinding(GroupBuyingClassifyFragment target,
      View source) {
    this.target = target;

    // Throws when either id is missing or has the wrong type, naming the field in the error.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView_group_buying_classify_fragment, "field 'mRecycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_group_buying_classify_fragment, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroupBuyingClassifyFragment target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mRefreshLayout = null;
  }
}
