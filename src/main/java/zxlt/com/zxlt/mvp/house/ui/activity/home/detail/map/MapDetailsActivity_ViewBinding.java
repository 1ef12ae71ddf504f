/*
 * Connects MapDetailsActivity's annotated fields and click handler to its views. The constructor
 * looks up the radio group, map view and back button in the given root, failing when a required id
 * is absent, and routes back-button clicks to onViewClicked. unbind reverses this.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.map;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

import zxlt.com.zxlt.R;

public class MapDetailsActivity_ViewBinding implements Unbinder {
  private MapDetailsActivity target;

  private View backView;

  public MapDetailsActivity_ViewBinding(MapDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapDetailsActivity_ViewBinding(final MapDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mRgTabMap = Utils.findRequiredViewAsType(source, R.id.rg_tab_map_details_activity, "field 'mRgTabMap'", RadioGroup.class);
    target.mMap = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMap'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_map_details_activity, "method 'onViewClicked'");
    backView = view;
    // Filters rapid repeat clicks before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MapDetailsActivity target = this.target;
    // A second unbind fails here instead of quietly running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRgTabMap = null;
    target.mMap = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
