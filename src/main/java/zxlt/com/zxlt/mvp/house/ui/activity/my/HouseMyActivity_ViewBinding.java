/*
 * Connects HouseMyActivity to its layout. The tab strip and the pager are found under a root view
 * and written into the activity's fields. The back icon and the customer-service label each get a
 * debouncing click listener that passes the tapped view to the same onViewClicked, which tells
 * them apart by id. unbind clears those fields and listeners once and throws if it is called
 * again.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.my;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import zxlt.com.zxlt.R;

public class HouseMyActivity_ViewBinding implements Unbinder {
  private HouseMyActivity target;

  private View backView;

  private View customerServiceView;

  public HouseMyActivity_ViewBinding(HouseMyActivity target) {
    // When no root is given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HouseMyActivity_ViewBinding(final HouseMyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // error message names the field or method.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_house_my_activity, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_house_my_activity, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back_house_my_activity, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_service_house_my_activity, "method 'onViewClicked'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HouseMyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the null check above instead of
    // repeating the cleanup.
    this.target = null;

    target.mTabLayout = null;
    target.mViewpager = null;

    backView.setOnClickListener(null);
    backView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
  }
}
