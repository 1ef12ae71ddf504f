/*
 * Binds the fragment's refresh layout and RecyclerView from its inflated view, and clears both
 * references on unbind.
 */
package zxlt.com.zxlt.mvp.ui.fragment.yellowpage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zxlt.com.zxlt.R;

public class YellowPageFragment_ViewBinding implements Unbinder {
  private YellowPageFragment target;

  public YellowPageFragment_ViewBinding(YellowPageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name appears in that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_yellow_page_home_fragment, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView_yellow_page_home_fragment, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YellowPageFragment target = this.target;
    // A second unbind call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecycleView = null;
  }
}
