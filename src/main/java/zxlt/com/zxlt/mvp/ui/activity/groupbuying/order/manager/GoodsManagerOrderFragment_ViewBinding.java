/*
 * Butter Knife binding for GoodsManagerOrderFragment: the constructor looks up the list and
 * refresh views by id in the given root and writes them into the fragment's fields, and unbind
 * clears those fields again. findRequiredViewAsType fails at bind time if either id is missing
 * from the layout.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.manager;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zxlt.com.zxlt.R;

public class GoodsManagerOrderFragment_ViewBinding implements Unbinder {
  private GoodsManagerOrderFragment target;

  @UiThread
  public GoodsManagerOrderFragment_ViewBinding(GoodsManagerOrderFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView_goods_manager_fragment, "field 'mRecycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_goods_manager_fragment, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsManagerOrderFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mRefreshLayout = null;
  }
}
