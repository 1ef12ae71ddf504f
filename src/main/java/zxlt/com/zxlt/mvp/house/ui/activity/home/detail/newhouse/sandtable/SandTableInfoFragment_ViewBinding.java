/*
 * Binds SandTableInfoFragment's views. The constructor looks up six text views and the list view
 * by id in the inflated layout, and unbind sets them all back to null. The fragment creates this
 * binding in onCreateView and calls unbind in onDestroyView, so the fields are usable only between
 * those two calls.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse.sandtable;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class SandTableInfoFragment_ViewBinding implements Unbinder {
  private SandTableInfoFragment target;

  public SandTableInfoFragment_ViewBinding(SandTableInfoFragment target, View source) {
    this.target = target;

    // Lookups throw if an id is missing from the inflated view or has another view type. The
    // quoted text names the field in that message.
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit_sand_table_info_fragment, "field 'mTvUnit'", TextView.class);
    target.mTvElevator = Utils.findRequiredViewAsType(source, R.id.tv_elevator_sand_table_info_fragment, "field 'mTvElevator'", TextView.class);
    target.mTvBuildingCategory = Utils.findRequiredViewAsType(source, R.id.tv_building_category_sand_table_info_fragment, "field 'mTvBuildingCategory'", TextView.class);
    target.mTvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor_sand_table_info_fragment, "field 'mTvFloor'", TextView.class);
    target.mTvFamily = Utils.findRequiredViewAsType(source, R.id.tv_family_sand_table_info_fragment, "field 'mTvFamily'", TextView.class);
    target.mTvBuildingNumber = Utils.findRequiredViewAsType(source, R.id.tv_building_number_sand_table_info_fragment, "field 'mTvBuildingNumber'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView_sand_table_info_fragment, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    SandTableInfoFragment target = this.target;
    // After the first unbind target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUnit = null;
    target.mTvElevator = null;
    target.mTvBuildingCategory = null;
    target.mTvFloor = null;
    target.mTvFamily = null;
    target.mTvBuildingNumber = null;
    target.mListView = null;
  }
}
