/*
 * Connects the fragment's two annotated view fields to views found in the inflated layout and
 * clears them on unbind. The constructor looks up the list and refresh layout by id and casts them
 * to their types. unbind may run once per binding.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zxlt.com.zxlt.R;

public class MyGroupBuyingOrderFragment_ViewBinding implements Unbinder {
  private MyGroupBuyingOrderFragment target;

  public MyGroupBuyingOrderFragment_ViewBinding(MyGroupBuyingOrderFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView_group_buying_classify_fragment, "field 'mRecycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_group_buying_classify_fragment, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyGroupBuyingOrderFragment target = this.target;
    // A second unbind call throws, because the target reference was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mRefreshLayout = null;
  }
}
