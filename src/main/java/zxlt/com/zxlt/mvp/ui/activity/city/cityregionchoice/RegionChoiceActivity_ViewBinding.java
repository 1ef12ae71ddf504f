/*
 * Wires RegionChoiceActivity's annotated fields to views in its layout and routes back-button taps
 * to onViewClicked. The constructor must run before the activity touches those fields. unbind()
 * reverses everything and may run only once.
 */
package zxlt.com.zxlt.mvp.ui.activity.city.cityregionchoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.city.citychoice.view.IndexBar;

public class RegionChoiceActivity_ViewBinding implements Unbinder {
  private RegionChoiceActivity target;

  private View regionBackView;

  public RegionChoiceActivity_ViewBinding(RegionChoiceActivity target) {
    // For an activity, the search for views starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RegionChoiceActivity_ViewBinding(final RegionChoiceActivity target, View source) {
    this.target = target;

    View view;
    // The description text only appears in the exception raised when the view is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_region_back, "field 'iv_region_back' and method 'onViewClicked'");
    target.iv_region_back = Utils.castView(view, R.id.iv_region_back, "field 'iv_region_back'", ImageView.class);
    regionBackView = view;
    // The debouncing listener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_city_choice, "field 'mRv'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
  }

  @Override
  public void unbind() {
    RegionChoiceActivity target = this.target;
    // A second unbind fails here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_region_back = null;
    target.mRv = null;
    target.mIndexBar = null;
    target.mTvSideBarHint = null;

    // Removing the listener stops the view from keeping the activity reachable after unbinding.
    regionBackView.setOnClickListener(null);
    regionBackView = null;
  }
}
