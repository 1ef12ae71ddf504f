/*
 * Connects the fragment's annotated view fields to the views in its inflated layout and
 * disconnects them afterwards. The constructor finds each view by id in source, checks its type
 * and assigns it to the fragment's field. unbind clears the same seven fields and drops the
 * target, so a second unbind call fails.
 */
package zxlt.com.zxlt.mvp.house.ui.fragment.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.widget.gridview.NoSlidingGridView;

public class HouseMainFragment_ViewBinding implements Unbinder {
  private HouseMainFragment target;

  public HouseMainFragment_ViewBinding(HouseMainFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different type, and
    // the quoted field name appears in that error.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_house_main_fragment, "field 'mBanner'", XBanner.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_house_main_fragment, "field 'mToolbar'", CollapsingToolbarLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_house_main_fragment, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar_house_main_fragment, "field 'mAppbar'", AppBarLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_house_main_fragment, "field 'mViewpager'", ViewPager.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_house_main_fragment, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView_house_main_fragment, "field 'mGridView'", NoSlidingGridView.class);
  }

  @Override
  public void unbind() {
    HouseMainFragment target = this.target;
    // A null target means unbind already ran once, so a repeated call is rejected with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views that belong to a destroyed layout.
    target.mBanner = null;
    target.mToolbar = null;
    target.mTabLayout = null;
    target.mAppbar = null;
    target.mViewpager = null;
    target.mRefreshLayout = null;
    target.mGridView = null;
  }
}
