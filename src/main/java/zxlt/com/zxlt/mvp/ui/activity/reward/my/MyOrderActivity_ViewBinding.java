/*
 * Connects MyOrderActivity to its layout. It assigns each header, toolbar, tab and pager field by
 * id and checks its type, then routes clicks on the order card to onViewClicked through a
 * debouncing listener. unbind nulls every field and detaches that listener, and it may run only
 * once.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

import zxlt.com.zxlt.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  private View viewCvMyOrder;

  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // The single-argument form searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails immediately with an exception naming the field if the id is absent from
    // the layout or the view has a different class. A layout change that drops a view therefore
    // fails here, not later with a null.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head_my_order_activity, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name_my_order_activity, "field 'mTvName'", TextView.class);
    target.mTvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete_my_order_activity, "field 'mTvComplete'", SuperTextView.class);
    target.mTvProcessing = Utils.findRequiredViewAsType(source, R.id.tv_processing_my_order_activity, "field 'mTvProcessing'", SuperTextView.class);
    target.mTvFlee = Utils.findRequiredViewAsType(source, R.id.tv_flee_my_order_activity, "field 'mTvFlee'", SuperTextView.class);
    target.mTvRatingsNumber = Utils.findRequiredViewAsType(source, R.id.tv_ratings_number_my_order_activity, "field 'mTvRatingsNumber'", TextView.class);
    target.mTvPerfect = Utils.findRequiredViewAsType(source, R.id.tv_perfect_my_order_activity, "field 'mTvPerfect'", SuperTextView.class);
    target.mTvGood = Utils.findRequiredViewAsType(source, R.id.tv_good_my_order_activity, "field 'mTvGood'", SuperTextView.class);
    target.mTvBad = Utils.findRequiredViewAsType(source, R.id.tv_bad_my_order_activity, "field 'mTvBad'", SuperTextView.class);
    target.mTvSynthesizeGrade = Utils.findRequiredViewAsType(source, R.id.tv_synthesize_grade_my_order_activity, "field 'mTvSynthesizeGrade'", TextView.class);
    target.mTvEfficiency = Utils.findRequiredViewAsType(source, R.id.tv_efficiency_my_order_activity, "field 'mTvEfficiency'", SuperTextView.class);
    target.mTvQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality_my_order_activity, "field 'mTvQuality'", SuperTextView.class);
    target.mTvAttitude = Utils.findRequiredViewAsType(source, R.id.tv_attitude_my_order_activity, "field 'mTvAttitude'", SuperTextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_my_order_activity, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_my_order_activity, "field 'mToolbar'", Toolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_my_order_activity, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar_my_order_activity, "field 'mAppbar'", AppBarLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_my_order_activity, "field 'mViewpager'", ViewPager.class);
    // The card is stored only so unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.cv_my_order_activity, "method 'onViewClicked'");
    viewCvMyOrder = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so one tap cannot
    // open the detail page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    // A second call fails, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping references to views after unbinding. Any
    // later access to these fields in the activity would then meet null.
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvComplete = null;
    target.mTvProcessing = null;
    target.mTvFlee = null;
    target.mTvRatingsNumber = null;
    target.mTvPerfect = null;
    target.mTvGood = null;
    target.mTvBad = null;
    target.mTvSynthesizeGrade = null;
    target.mTvEfficiency = null;
    target.mTvQuality = null;
    target.mTvAttitude = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTabLayout = null;
    target.mAppbar = null;
    target.mViewpager = null;

    // The listener is removed because it captures the activity as its target.
    viewCvMyOrder.setOnClickListener(null);
    viewCvMyOrder = null;
  }
}
