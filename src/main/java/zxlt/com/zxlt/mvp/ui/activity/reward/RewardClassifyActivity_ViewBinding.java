/*
 * Looks up the six annotated views of RewardClassifyActivity by id inside a root view and writes
 * them into its fields; unbind later sets those fields back to null. The one-argument constructor
 * uses the activity window's decor view as that root, so it must run after the content view is
 * set.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.widget.gridview.NoSlidingGridView;

public class RewardClassifyActivity_ViewBinding implements Unbinder {
  private RewardClassifyActivity target;

  public RewardClassifyActivity_ViewBinding(RewardClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RewardClassifyActivity_ViewBinding(RewardClassifyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class. The quoted field name is used only in that error message.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView_reward_classify_activity, "field 'mGridView'", NoSlidingGridView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_reward_classify_activity, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_reward_classify_activity, "field 'mToolbar'", Toolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_reward_classify_activity, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar_reward_classify_activity, "field 'mAppbar'", AppBarLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_reward_classify_activity, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RewardClassifyActivity target = this.target;
    // A second unbind call finds target already null and throws, instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means a second call reaches the check above.
    this.target = null;

    target.mGridView = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTabLayout = null;
    target.mAppbar = null;
    target.mViewpager = null;
  }
}
