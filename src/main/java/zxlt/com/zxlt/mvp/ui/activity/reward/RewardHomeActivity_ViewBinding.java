/*
 * Binds the views of a RewardHomeActivity to its fields and connects the publish text view's click
 * to the activity's onViewClicked. unbind undoes all of this. The one-argument constructor
 * searches the window's decor view, and the two-argument one accepts any root view. Each lookup is
 * required, so a missing id or a view of the wrong type fails during construction, not later when
 * the field is used. unbind may run only once: it clears the target's fields and the click
 * listener so the activity and its views can be released.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.widget.marqueenview.MarqueeView;

public class RewardHomeActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear the target's fields; unbind sets it to null, which marks the
   * binding as cleared.
   */
  private RewardHomeActivity target;

  /**
   * Kept so unbind can detach the click listener set in the constructor.
   */
  private View tvPublishView;

  public RewardHomeActivity_ViewBinding(RewardHomeActivity target) {
    // Searches the whole window, so the activity's layout must already be in place when this runs,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RewardHomeActivity_ViewBinding(final RewardHomeActivity target, View source) {
    this.target = target;

    target.mRefreshLayout =
        Utils.findRequiredViewAsType(
            source, R.id.refresh_layout_reword_home_activity, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecycleView =
        Utils.findRequiredViewAsType(
            source, R.id.recycleView_reword_home_activity, "field 'mRecycleView'", RecyclerView.class);
    target.mLineBackground =
        Utils.findRequiredView(source, R.id.line_background_reword_home_activity, "field 'mLineBackground'");
    target.mLineProgress =
        Utils.findRequiredView(source, R.id.line_progress_reword_home_activity, "field 'mLineProgress'");
    target.mView = Utils.findRequiredView(source, R.id.view_reword_home_activity, "field 'mView'");
    target.mTvTitle =
        Utils.findRequiredViewAsType(source, R.id.tv_title_reword_home_activity, "field 'mTvTitle'", TextView.class);
    target.mToolbar =
        Utils.findRequiredViewAsType(source, R.id.toolbar_reword_home_activity, "field 'mToolbar'", Toolbar.class);
    target.mTabLayout =
        Utils.findRequiredViewAsType(
            source, R.id.tabLayout_reword_home_activity, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mAppbar =
        Utils.findRequiredViewAsType(source, R.id.appbar_reword_home_activity, "field 'mAppbar'", AppBarLayout.class);
    target.mViewpager =
        Utils.findRequiredViewAsType(
            source, R.id.viewpager_reword_home_activity, "field 'mViewpager'", ViewPager.class);
    target.mMarqueeView =
        Utils.findRequiredViewAsType(
            source, R.id.marqueeView_reword_home_activity, "field 'mMarqueeView'", MarqueeView.class);
    View view;
    // The description string names the method in the failure message if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_publish_reword_home_activity, "method 'onViewClicked'");
    tvPublishView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps reach
    // onViewClicked once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked();
          }
        });
  }

  @Override
  public void unbind() {
    RewardHomeActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecycleView = null;
    target.mLineBackground = null;
    target.mLineProgress = null;
    target.mView = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTabLayout = null;
    target.mAppbar = null;
    target.mViewpager = null;
    target.mMarqueeView = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
  }
}
