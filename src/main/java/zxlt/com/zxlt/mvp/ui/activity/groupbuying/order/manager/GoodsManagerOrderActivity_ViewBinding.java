/*
 * Binds the verification screen's layout to GoodsManagerOrderActivity. Six views are looked up
 * into its fields, the search button is routed to onViewClicked, and the scan icon to
 * onQRCodeScan. Every lookup is required, so the constructor fails if the layout lacks any of
 * these ids. unbind clears the fields and both listeners, and it may be called only once.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.manager;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

import zxlt.com.zxlt.R;

public class GoodsManagerOrderActivity_ViewBinding implements Unbinder {
  private GoodsManagerOrderActivity target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View tvSearchView;
  private View ivScanSearchView;

  /**
   * Uses the window's decor view, so the activity's layout must be set before binding.
   */
  public GoodsManagerOrderActivity_ViewBinding(GoodsManagerOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsManagerOrderActivity_ViewBinding(final GoodsManagerOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search_manager_order_activity, "field 'mEtSearch'", EditText.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_manager_order_activity, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_manager_order_activity, "field 'mToolbar'", Toolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_manager_order_activity, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar_manager_order_activity, "field 'mAppbar'", AppBarLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_manager_order_activity, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_search_manager_order_activity, "method 'onViewClicked'");
    tvSearchView = view;
    // Debounced so a rapid double tap submits one search; this handler takes no view argument, so
    // the clicked view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_search_manager_order_activity, "method 'onQRCodeScan'");
    ivScanSearchView = view;
    // Starts the same permission-then-scan flow that a toolbar menu item triggers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onQRCodeScan();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind has already run, and that is reported as an error.
    GoodsManagerOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTabLayout = null;
    target.mAppbar = null;
    target.mViewpager = null;

    // Listeners are removed because each one captures the activity.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivScanSearchView.setOnClickListener(null);
    ivScanSearchView = null;
  }
}
