/*
 * Butter Knife binding for YellowClassifyActivity. The constructor finds seven views by id in the
 * given root and assigns them to the activity's fields, each checked against its expected type. No
 * listeners are attached here, because the activity sets its own in initListener. unbind sets the
 * same seven fields to null and may run once; a second call throws IllegalStateException.
 */
package zxlt.com.zxlt.mvp.ui.activity.yellow;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.widget.gridview.NoSlidingGridView;

public class YellowClassifyActivity_ViewBinding implements Unbinder {
  private YellowClassifyActivity target;

  @UiThread
  public YellowClassifyActivity_ViewBinding(YellowClassifyActivity target) {
    // Without an explicit root, lookups use the window's decor view, so the activity's layout must
    // already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YellowClassifyActivity_ViewBinding(YellowClassifyActivity target, View source) {
    this.target = target;

    // A missing view or a view of another type makes the lookup throw, and the message names the
    // field that failed to bind.
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView_yellow_classify_activity, "field 'mSearchView'", SuperTextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_yellow_classify_activity, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar_yellow_classify_activity, "field 'mAppbar'", AppBarLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_yellow_classify_activity, "field 'mViewpager'", ViewPager.class);
    target.mTvTitleHouse = Utils.findRequiredViewAsType(source, R.id.tv_title_yellow_classify_activity, "field 'mTvTitleHouse'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_yellow_classify_activity, "field 'mToolbar'", Toolbar.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView_yellow_classify_activity, "field 'mGridView'", NoSlidingGridView.class);
  }

  @Override
  public void unbind() {
    YellowClassifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails the null check above instead
    // of touching the activity again.
    this.target = null;

    // Nulling the fields lets the views be released together with the window, and any later use of
    // them in the activity fails fast.
    target.mSearchView = null;
    target.mTabLayout = null;
    target.mAppbar = null;
    target.mViewpager = null;
    target.mTvTitleHouse = null;
    target.mToolbar = null;
    target.mGridView = null;
  }
}
