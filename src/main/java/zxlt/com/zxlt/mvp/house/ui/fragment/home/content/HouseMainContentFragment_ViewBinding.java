/*
 * ButterKnife binding that sets the fragment's RecyclerView field from its layout and clears it
 * again on unbind.
 */
package zxlt.com.zxlt.mvp.house.ui.fragment.home.content;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class HouseMainContentFragment_ViewBinding implements Unbinder {
  private HouseMainContentFragment target;

  public HouseMainContentFragment_ViewBinding(HouseMainContentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or the view is not a RecyclerView.
    target.mRecycleViewHotHouseFragment = Utils.findRequiredViewAsType(source, R.id.recycleView_hot_house_fragment, "field 'mRecycleViewHotHouseFragment'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HouseMainContentFragment target = this.target;
    // A second unbind is rejected because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleViewHotHouseFragment = null;
  }
}
