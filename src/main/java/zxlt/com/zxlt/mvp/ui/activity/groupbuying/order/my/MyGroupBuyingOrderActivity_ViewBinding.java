/*
 * Butter Knife binding for MyGroupBuyingOrderActivity. The one-argument constructor uses the
 * window's decor view as the lookup root and delegates to the two-argument one. That constructor
 * fills the tab and pager fields and wires the back icon to onViewClicked. unbind reverses all of
 * it and refuses a second call.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import zxlt.com.zxlt.R;

public class MyGroupBuyingOrderActivity_ViewBinding implements Unbinder {
  private MyGroupBuyingOrderActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the back icon.
   */
  private View ivBackView;

  @UiThread
  public MyGroupBuyingOrderActivity_ViewBinding(MyGroupBuyingOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGroupBuyingOrderActivity_ViewBinding(final MyGroupBuyingOrderActivity target,
      View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_group_buying_order_activity, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp_group_buying_order_activity, "field 'mVp'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_group_buying_order_activity, "method 'onViewClicked'");
    ivBackView = view;
    // Butter Knife's debouncing listener ignores a second tap that arrives before the first has
    // been handled, so finish is not triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGroupBuyingOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mVp = null;

    // The listener is removed so the back icon no longer holds a reference to the activity after
    // unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
