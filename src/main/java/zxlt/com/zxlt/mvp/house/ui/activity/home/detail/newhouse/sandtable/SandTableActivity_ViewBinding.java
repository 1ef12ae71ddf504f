/*
 * Connects SandTableActivity to its layout. The constructor looks up the map container, tab layout
 * and view pager by id into the activity's fields. It also hooks a debouncing click listener on
 * the back image that calls onViewClicked. unbind clears those fields and the listener, and the
 * one-argument constructor searches the window's decor view.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse.sandtable;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.widget.sandtable.MapContainer;

public class SandTableActivity_ViewBinding implements Unbinder {
  private SandTableActivity target;

  private View backView;

  public SandTableActivity_ViewBinding(SandTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SandTableActivity_ViewBinding(final SandTableActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.mMapContainer = Utils.findRequiredViewAsType(source, R.id.mapContainer_sand_table_activity, "field 'mMapContainer'", MapContainer.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_sand_table_activity, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_sand_table_activity, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back_sand_table_activity, "method 'onViewClicked'");
    // Kept so unbind can detach the listener later.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SandTableActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind throw instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapContainer = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
