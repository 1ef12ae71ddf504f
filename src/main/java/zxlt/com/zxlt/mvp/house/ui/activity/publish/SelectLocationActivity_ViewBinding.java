/*
 * Connects SelectLocationActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id, casts it into the matching field and attaches debounced
 * listeners to the back and confirm views, which both call onViewClicked. unbind reverses this,
 * clearing fields and listeners so the activity's views are no longer referenced.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

import zxlt.com.zxlt.R;

public class SelectLocationActivity_ViewBinding implements Unbinder {
  private SelectLocationActivity target;

  private View backView;

  private View confirmView;

  public SelectLocationActivity_ViewBinding(SelectLocationActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectLocationActivity_ViewBinding(final SelectLocationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist with the given type; the quoted string names the
    // field in the failure message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_select_location_activity, "field 'mTvTitle'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips_select_location_activity, "field 'mTvTips'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView_select_location_activity, "field 'mMapView'", MapView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_select_location_activity, "field 'mTvAddress'", TextView.class);
    target.mLayoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_address_select_location_activity, "field 'mLayoutAddress'", LinearLayout.class);
    target.mEtDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_search_select_location_activity, "field 'mEtDetailAddress'", AutoCompleteTextView.class);
    // The click views are kept in fields only so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back_select_location_activity, "method 'onViewClicked'");
    backView = view;
    // The listener passes the clicked view, which onViewClicked switches on by id to tell back
    // from confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_select_location_activity, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectLocationActivity target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTips = null;
    target.mMapView = null;
    target.mTvAddress = null;
    target.mLayoutAddress = null;
    target.mEtDetailAddress = null;

    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
