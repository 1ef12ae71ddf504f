/*
 * Connects GroupBuyingClassifyActivity's annotated view fields and back-icon click to real views.
 * The constructor looks each view up by id under a root view and assigns it to the activity. It
 * also wires the back view to onViewClicked. unbind reverses this and can run only once.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.classify;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import zxlt.com.zxlt.R;

@UiThread
public class GroupBuyingClassifyActivity_ViewBinding implements Unbinder {
  private GroupBuyingClassifyActivity target;

  private View backView;

  /**
   * Uses the window's decor view as the root, so the lookups cover the whole activity layout.
   */
  @UiThread
  public GroupBuyingClassifyActivity_ViewBinding(GroupBuyingClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupBuyingClassifyActivity_ViewBinding(final GroupBuyingClassifyActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has a different type; the quoted
    // text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_group_buying_classify_activity, "field 'mTvTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_group_buying_classify_activity, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp_group_buying_classify_activity, "field 'mVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back_group_buying_classify_activity, "method 'onViewClicked'");
    // Kept so unbind can later detach the listener.
    backView = view;
    // The debouncing listener ignores rapid repeat taps, so one quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GroupBuyingClassifyActivity target = this.target;
    // A second unbind fails here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTabLayout = null;
    target.mVp = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
