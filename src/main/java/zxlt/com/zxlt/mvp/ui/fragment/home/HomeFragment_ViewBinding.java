/*
 * Binds views from a home fragment's layout into that fragment's fields and sends clicks on four
 * of those views to its onViewClicked method. The constructor looks up each view by id in source
 * and writes it into the target's fields. It keeps the clickable views in its own fields so that
 * unbind can later remove their listeners. unbind works only once.
 */
package zxlt.com.zxlt.mvp.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import zxlt.com.zxlt.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the click listener; the next three view fields serve the same
   * purpose.
   */
  private View viewIvHomeAll;

  private View viewTvHomeTitle;

  private View viewIvSearch;

  private View viewIvScanQrCode1;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mViewpagerHead = Utils.findRequiredViewAsType(source, R.id.viewpager_home, "field 'mViewpagerHead'", ViewPager.class);
    target.mTabViewpagerSlidingTabHead = Utils.findRequiredViewAsType(source, R.id.tab_viewpager_indicato_home, "field 'mTabViewpagerSlidingTabHead'", SlidingTabLayout.class);
    // The description string names the field and method in the exception thrown when the id is
    // absent from source.
    view = Utils.findRequiredView(source, R.id.iv_home_all, "field 'iv_home_all' and method 'onViewClicked'");
    target.iv_home_all = Utils.castView(view, R.id.iv_home_all, "field 'iv_home_all'", ImageView.class);
    viewIvHomeAll = view;
    // The debouncing listener ignores repeat clicks until it re-enables, so a quick double tap
    // usually calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tv_home_title' and method 'onViewClicked'");
    target.tv_home_title = Utils.castView(view, R.id.tv_home_title, "field 'tv_home_title'", TextView.class);
    viewTvHomeTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The search and scan views get click handling only; no field on the target receives them.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_qr_code1, "method 'onViewClicked'");
    viewIvScanQrCode1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target first makes a second unbind call hit this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpagerHead = null;
    target.mTabViewpagerSlidingTabHead = null;
    target.iv_home_all = null;
    target.tv_home_title = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    viewIvHomeAll.setOnClickListener(null);
    viewIvHomeAll = null;
    viewTvHomeTitle.setOnClickListener(null);
    viewTvHomeTitle = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewIvScanQrCode1.setOnClickListener(null);
    viewIvScanQrCode1 = null;
  }
}
