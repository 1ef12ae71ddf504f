/*
 * Binds UserFollowFansActivity's pager and tab strip into its fields and sends back-button clicks
 * to onViewClick. unbind clears both fields and detaches the click listener, and clearing the held
 * target makes a second unbind fail.
 */
package zxlt.com.zxlt.mvp.ui.activity.userfollow;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import zxlt.com.zxlt.R;

public class UserFollowFansActivity_ViewBinding implements Unbinder {
  private UserFollowFansActivity target;

  private View followBackView;

  /**
   * Searches from the window's decor view, so setContentView must already have run.
   */
  public UserFollowFansActivity_ViewBinding(UserFollowFansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserFollowFansActivity_ViewBinding(final UserFollowFansActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks the id or the view has another class.
    target.mViewpagerHead = Utils.findRequiredViewAsType(source, R.id.viewpager_fans, "field 'mViewpagerHead'", ViewPager.class);
    target.mTabViewpagerIndicatoHead = Utils.findRequiredViewAsType(source, R.id.tab_viewpager_indicato_fans, "field 'mTabViewpagerIndicatoHead'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_follow_back, "method 'onViewClick'");
    followBackView = view;
    // Clicks that come in quick succession are ignored, so onViewClick runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserFollowFansActivity target = this.target;
    // Throws on a second call, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpagerHead = null;
    target.mTabViewpagerIndicatoHead = null;

    followBackView.setOnClickListener(null);
    followBackView = null;
  }
}
