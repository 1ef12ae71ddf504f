/*
 * Connects MyRewardActivity's annotated fields to views in its layout and wires the card click to
 * onViewClicked. The constructor looks up each view by id, failing at once if a required view is
 * missing or has the wrong type, and keeps the card view so its listener can be removed later.
 * unbind reverses this, clearing every bound field and the click listener, and can run only once
 * per binding.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

import zxlt.com.zxlt.R;

public class MyRewardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private MyRewardActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on it.
   */
  private View viewMyRewardCard;

  @UiThread
  public MyRewardActivity_ViewBinding(MyRewardActivity target) {
    // Without an explicit root, views are searched under the window's decor view, so the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRewardActivity_ViewBinding(final MyRewardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head_my_reward_activity, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name_my_reward_activity, "field 'mTvName'", TextView.class);
    target.mTvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete_my_reward_activity, "field 'mTvComplete'", SuperTextView.class);
    target.mTvProcessing = Utils.findRequiredViewAsType(source, R.id.tv_processing_my_reward_activity, "field 'mTvProcessing'", SuperTextView.class);
    target.mTvFlee = Utils.findRequiredViewAsType(source, R.id.tv_flee_my_reward_activity, "field 'mTvFlee'", SuperTextView.class);
    target.mTvRatingsNumber = Utils.findRequiredViewAsType(source, R.id.tv_ratings_number_my_reward_activity, "field 'mTvRatingsNumber'", TextView.class);
    target.mTvPerfect = Utils.findRequiredViewAsType(source, R.id.tv_perfect_my_reward_activity, "field 'mTvPerfect'", SuperTextView.class);
    target.mTvGood = Utils.findRequiredViewAsType(source, R.id.tv_good_my_reward_activity, "field 'mTvGood'", SuperTextView.class);
    target.mTvBad = Utils.findRequiredViewAsType(source, R.id.tv_bad_my_reward_activity, "field 'mTvBad'", SuperTextView.class);
    target.mTvSynthesizeGrade = Utils.findRequiredViewAsType(source, R.id.tv_synthesize_grade_my_reward_activity, "field 'mTvSynthesizeGrade'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description_my_reward_activity, "field 'mTvDescription'", SuperTextView.class);
    target.mTvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee_my_reward_activity, "field 'mTvFee'", SuperTextView.class);
    target.mTvAttitude = Utils.findRequiredViewAsType(source, R.id.tv_attitude_my_reward_activity, "field 'mTvAttitude'", SuperTextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_my_reward_activity, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_my_reward_activity, "field 'mToolbar'", Toolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_my_reward_activity, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar_my_reward_activity, "field 'mAppbar'", AppBarLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_my_reward_activity, "field 'mViewpager'", ViewPager.class);
    // The card is looked up as a plain View because only its click is used; the quoted text names
    // the handler method for the error message.
    view = Utils.findRequiredView(source, R.id.cv_my_reward_activity, "method 'onViewClicked'");
    viewMyRewardCard = view;
    // DebouncingOnClickListener ignores a further click until the current one has been handled,
    // which filters rapid repeat taps on the card.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRewardActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mTvDescription = null;
    target.mTvFee = null;
    target.mTvAttitude = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTabLayout = null;
    target.mAppbar = null;
    target.mViewpager = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewMyRewardCard.setOnClickListener(null);
    viewMyRewardCard = null;
  }
}
