/*
 * Connects the activity's tab layout and pager fields to their views and routes back-icon clicks
 * to onViewClicked through a debouncing listener. The one-argument constructor searches the
 * window's decor view. unbind clears the fields and removes the click listener.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.manage;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import zxlt.com.zxlt.R;

public class MerchantManagerActivity_ViewBinding implements Unbinder {
  private MerchantManagerActivity target;

  /**
   * Kept so that unbind can detach the listener it set.
   */
  private View backView;

  public MerchantManagerActivity_ViewBinding(MerchantManagerActivity target) {
    // Uses the whole window as the search root, so the ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantManagerActivity_ViewBinding(final MerchantManagerActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_merchant_manager_activity, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_merchant_manager_activity, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back_merchant_manager_activity, "method 'onViewClicked'");
    backView = view;
    // A debouncing listener drops a click that follows another too closely, so finish is not
    // triggered twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantManagerActivity target = this.target;
    // Throws on a second unbind, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewpager = null;

    // Removing the listener drops its reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
