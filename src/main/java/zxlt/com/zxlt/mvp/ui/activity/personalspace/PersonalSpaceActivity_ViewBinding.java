/*
 * Looks up the personal-space screen's views under a root view, stores them in the activity's
 * fields, and attaches debounced click listeners that all forward to the activity's single
 * onViewClicked method. The constructor must run before the activity reads any of these fields.
 * unbind reverses the work by nulling the fields and detaching listeners, and it can run only
 * once. The nine clickable views are also kept in private fields so that unbind can reach them,
 * including four views that have no field on the activity.
 */
package zxlt.com.zxlt.mvp.ui.activity.personalspace;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import zxlt.com.zxlt.R;

public class PersonalSpaceActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null and treats a null value as "already
   * unbound".
   */
  private PersonalSpaceActivity target;

  /**
   * Each view7f… field holds a view that received a click listener, so unbind can remove that
   * listener later.
   */
  private View view7f0808da;

  private View view7f0808c6;

  private View view7f08039e;

  private View view7f0800c9;

  private View view7f0800b6;

  private View view7f0802bf;

  private View view7f080386;

  private View view7f080387;

  private View view7f08038f;

  /**
   * Convenience entry point that uses the window's decor view as the root, so every bound id must
   * exist somewhere in the activity's content.
   */
  @SuppressWarnings("UnusedDeclaration")
  public PersonalSpaceActivity_ViewBinding(PersonalSpaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception if its id is missing from source or the view has the wrong
   * type. The quoted description names the field or method involved, so a layout change surfaces
   * here immediately.
   */
  public PersonalSpaceActivity_ViewBinding(final PersonalSpaceActivity target, View source) {
    this.target = target;

    View view;
    target.mIvHeadPersonalActivity = Utils.findRequiredViewAsType(source, R.id.iv_head_personal_activity, "field 'mIvHeadPersonalActivity'", ImageView.class);
    target.iv_head_user_grade = Utils.findRequiredViewAsType(source, R.id.iv_head_user_icon_grade, "field 'iv_head_user_grade'", ImageView.class);
    target.mTvNamePersonalActivity = Utils.findRequiredViewAsType(source, R.id.tv_name_personal_activity, "field 'mTvNamePersonalActivity'", TextView.class);
    target.tv_head_user_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade_personal_activity, "field 'tv_head_user_grade'", TextView.class);
    target.iv_head_user_icon_grade = Utils.findRequiredViewAsType(source, R.id.iv_head_user_grade, "field 'iv_head_user_icon_grade'", ImageView.class);
    target.mTvSignPersonalActivity = Utils.findRequiredViewAsType(source, R.id.tv_sign_personal_activity, "field 'mTvSignPersonalActivity'", TextView.class);
    target.mIvSignPersonalActivity = Utils.findRequiredViewAsType(source, R.id.iv_sign_personal_activity, "field 'mIvSignPersonalActivity'", ImageView.class);
    target.mIvSignStatePersonalActivity = Utils.findRequiredViewAsType(source, R.id.iv_sign_state_personal_activity, "field 'mIvSignStatePersonalActivity'", ImageView.class);
    // For views that are both a field and clickable, the view is found once, then cast for the
    // field, then kept for unbind, and finally given its listener.
    view = Utils.findRequiredView(source, R.id.tv_follow_personal_activity, "field 'mTvFollowPersonalActivity' and method 'onViewClicked'");
    target.mTvFollowPersonalActivity = Utils.castView(view, R.id.tv_follow_personal_activity, "field 'mTvFollowPersonalActivity'", TextView.class);
    view7f0808da = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view along, so the activity tells the buttons apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans_personal_activity, "field 'mTvFansPersonalActivity' and method 'onViewClicked'");
    target.mTvFansPersonalActivity = Utils.castView(view, R.id.tv_fans_personal_activity, "field 'mTvFansPersonalActivity'", TextView.class);
    view7f0808c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolbarPersonalActivity = Utils.findRequiredViewAsType(source, R.id.toolbar_personal_activity, "field 'mToolbarPersonalActivity'", CollapsingToolbarLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back_personal_activity, "field 'mIvTitleBackPersonalActivity' and method 'onViewClicked'");
    target.mIvTitleBackPersonalActivity = Utils.castView(view, R.id.iv_title_back_personal_activity, "field 'mIvTitleBackPersonalActivity'", ImageView.class);
    view7f08039e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitleNamePersonalActivity = Utils.findRequiredViewAsType(source, R.id.tv_title_name_personal_activity, "field 'mTvTitleNamePersonalActivity'", TextView.class);
    target.mRlTitlePersonalActivity = Utils.findRequiredViewAsType(source, R.id.rl_title_personal_activity, "field 'mRlTitlePersonalActivity'", RelativeLayout.class);
    target.mTabsPersonalActivity = Utils.findRequiredViewAsType(source, R.id.tabs_personal_activity, "field 'mTabsPersonalActivity'", SlidingTabLayout.class);
    target.mAppbarPersonalActivity = Utils.findRequiredViewAsType(source, R.id.appbar_personal_activity, "field 'mAppbarPersonalActivity'", AppBarLayout.class);
    target.mViewpagerPersonalActivity = Utils.findRequiredViewAsType(source, R.id.viewpager_personal_activity, "field 'mViewpagerPersonalActivity'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.bt_send_msg_personal_activity, "field 'mBtSendMsgPersonalActivity' and method 'onViewClicked'");
    target.mBtSendMsgPersonalActivity = Utils.castView(view, R.id.bt_send_msg_personal_activity, "field 'mBtSendMsgPersonalActivity'", Button.class);
    view7f0800c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_attention_personal_activity, "field 'mBtAttentionPersonalActivity' and method 'onViewClicked'");
    target.mBtAttentionPersonalActivity = Utils.castView(view, R.id.bt_attention_personal_activity, "field 'mBtAttentionPersonalActivity'", Button.class);
    view7f0800b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutOperatePersonalActivity = Utils.findRequiredViewAsType(source, R.id.layout_operate_personal_activity, "field 'mLayoutOperatePersonalActivity'", LinearLayout.class);
    target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_sex_personal_space_activity, "field 'mIvSex'", ImageView.class);
    target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign_personal_space_activity, "field 'mTvSign'", TextView.class);
    target.mLayoutSign = Utils.findRequiredViewAsType(source, R.id.layout_sign_personal_space_activity, "field 'mLayoutSign'", LinearLayout.class);
    // This view and the next three have only a click binding and no activity field. The private
    // field is the only reference kept, and unbind needs it to clear the listener.
    view = Utils.findRequiredView(source, R.id.iv_back_personal_activity, "method 'onViewClicked'");
    view7f0802bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view7f080386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share1, "method 'onViewClicked'");
    view7f080387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign_personal_space_activity, "method 'onViewClicked'");
    view7f08038f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Calling unbind a second time throws, because target is already null.
   */
  @Override
  public void unbind() {
    PersonalSpaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any code that touches them after unbind
    // sees null.
    target.mIvHeadPersonalActivity = null;
    target.iv_head_user_grade = null;
    target.mTvNamePersonalActivity = null;
    target.tv_head_user_grade = null;
    target.iv_head_user_icon_grade = null;
    target.mTvSignPersonalActivity = null;
    target.mIvSignPersonalActivity = null;
    target.mIvSignStatePersonalActivity = null;
    target.mTvFollowPersonalActivity = null;
    target.mTvFansPersonalActivity = null;
    target.mToolbarPersonalActivity = null;
    target.mIvTitleBackPersonalActivity = null;
    target.mTvTitleNamePersonalActivity = null;
    target.mRlTitlePersonalActivity = null;
    target.mTabsPersonalActivity = null;
    target.mAppbarPersonalActivity = null;
    target.mViewpagerPersonalActivity = null;
    target.mBtSendMsgPersonalActivity = null;
    target.mBtAttentionPersonalActivity = null;
    target.mLayoutOperatePersonalActivity = null;
    target.mIvSex = null;
    target.mTvSign = null;
    target.mLayoutSign = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable.
    view7f0808da.setOnClickListener(null);
    view7f0808da = null;
    view7f0808c6.setOnClickListener(null);
    view7f0808c6 = null;
    view7f08039e.setOnClickListener(null);
    view7f08039e = null;
    view7f0800c9.setOnClickListener(null);
    view7f0800c9 = null;
    view7f0800b6.setOnClickListener(null);
    view7f0800b6 = null;
    view7f0802bf.setOnClickListener(null);
    view7f0802bf = null;
    view7f080386.setOnClickListener(null);
    view7f080386 = null;
    view7f080387.setOnClickListener(null);
    view7f080387 = null;
    view7f08038f.setOnClickListener(null);
    view7f08038f = null;
  }
}
