/*
 * Binds the activity's pager and navigation fields to their views and nulls them again on unbind.
 * The lookups fail with an exception if either view is missing from the layout or has another
 * type, so construct it after the layout is set.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.widget.viewpager.NoTouchViewPager;

public class HouseMainActivity_ViewBinding implements Unbinder {
  private HouseMainActivity target;

  @UiThread
  public HouseMainActivity_ViewBinding(HouseMainActivity target) {
    // Looks the views up under the window's decor view, which contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseMainActivity_ViewBinding(HouseMainActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_house_main_activity, "field 'mViewPager'", NoTouchViewPager.class);
    target.mNavigation = Utils.findRequiredViewAsType(source, R.id.navigation_view_house_main_activity, "field 'mNavigation'", PageNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseMainActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mNavigation = null;
  }
}
