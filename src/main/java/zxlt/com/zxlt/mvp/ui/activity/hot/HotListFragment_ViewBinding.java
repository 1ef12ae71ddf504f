/*
 * Binds the hot list fragment's RecyclerView and refresh layout from its inflated view, and clears
 * both again on unbind.
 */
package zxlt.com.zxlt.mvp.ui.activity.hot;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import zxlt.com.zxlt.R;

public class HotListFragment_ViewBinding implements Unbinder {
  private HotListFragment target;

  public HotListFragment_ViewBinding(HotListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, so a layout
    // mismatch shows up at bind time.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_hot_list, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_hot_list, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    HotListFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mRefreshLayout = null;
  }
}
