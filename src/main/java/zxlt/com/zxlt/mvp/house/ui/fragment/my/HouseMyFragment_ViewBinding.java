/*
 * Wires the my-listings fragment to its layout by looking up three views in the source view and
 * storing them in the fragment's fields, then clears those fields on unbind.
 */
package zxlt.com.zxlt.mvp.house.ui.fragment.my;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zxlt.com.zxlt.R;

/**
 * <p>Description	我的房源 </p>
 */

public class HouseMyFragment_ViewBinding implements Unbinder {
  private HouseMyFragment target;

  public HouseMyFragment_ViewBinding(HouseMyFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView_my_house_fragment, "field 'mRecycleView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh_my_house_fragment, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data_my_house_fragment, "field 'mTvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseMyFragment target = this.target;
    // Clearing target before the fields means a second unbind call fails here instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mSmartRefresh = null;
    target.mTvNoData = null;
  }
}
