/*
 * Connects a MerchantHomePageActivity to the views of its screen using ButterKnife's helpers. The
 * constructor looks up each view by resource id under a source view and stores it in the
 * activity's fields. Tappable views also get a debouncing click listener that forwards to the
 * activity's single onViewClicked method, and those views are remembered in this object's own
 * fields. unbind reverses the work: it clears the activity's view fields and detaches each stored
 * listener. It may run only once per binding.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.homepage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import zxlt.com.zxlt.mvp.widget.gridview.NoSlidingGridView;
import zxlt.com.zxlt.mvp.widget.listview.NoSlidingListView;
import zxlt.com.zxlt.mvp.widget.textview.FoldTextView;

public class MerchantHomePageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; every listener below calls into it. unbind sets it to null, and that
   * null then marks the bindings as already cleared.
   */
  private MerchantHomePageActivity target;

  /**
   * This field and the fifteen after it each hold one view that got a click listener, so unbind
   * can detach those listeners without searching the layout again.
   */
  private View introNumberView;

  private View introView;

  private View addressView;

  private View servicesNumberView;

  private View sendMsgView;

  private View attentionView;

  private View publishView;

  private View distanceView;

  private View followView;

  private View fansView;

  private View friendsView;

  private View phoneView;

  private View servicesAllView;

  private View backView;

  private View titleBackView;

  private View signView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise each required lookup fails with an exception.
   */
  public MerchantHomePageActivity_ViewBinding(MerchantHomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. A missing id or a view of the wrong class throws
   * IllegalStateException, and its message quotes the description string, so a layout change that
   * drops or retypes one of these ids fails at bind time rather than later.
   */
  public MerchantHomePageActivity_ViewBinding(final MerchantHomePageActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener.
    View view;
    target.mTvTitleHouse = Utils.findRequiredViewAsType(source, R.id.title_house_detail, "field 'mTvTitleHouse'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_house_detail, "field 'mToolbar'", Toolbar.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar_house_detail, "field 'mAppbar'", AppBarLayout.class);
    target.mLayoutMerchant = Utils.findRequiredViewAsType(source, R.id.layout_merchant_home_page_activity, "field 'mLayoutMerchant'", LinearLayout.class);
    // The view is found untyped first and cast separately because the same instance is also kept
    // in introNumberView and given a listener. The description names both the field and the
    // method, so a failure reports either use.
    view = Utils.findRequiredView(source, R.id.tv_intro_number_home_page_activity, "field 'mTvIntroNumber' and method 'onViewClicked'");
    target.mTvIntroNumber = Utils.castView(view, R.id.tv_intro_number_home_page_activity, "field 'mTvIntroNumber'", SuperTextView.class);
    introNumberView = view;
    // Each listener forwards to the same onViewClicked, so the activity has to tell the sources
    // apart by the view passed in, for example by its id. DebouncingOnClickListener drops a click
    // that arrives too soon after a previous one before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_page_activity, "field 'mTvIntro' and method 'onViewClicked'");
    target.mTvIntro = Utils.castView(view, R.id.tv_home_page_activity, "field 'mTvIntro'", FoldTextView.class);
    introView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_home_page_activity, "field 'mTvAddress' and method 'onViewClicked'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address_home_page_activity, "field 'mTvAddress'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_services_number_home_page_activity, "field 'mTvServicesNumber' and method 'onViewClicked'");
    target.mTvServicesNumber = Utils.castView(view, R.id.tv_services_number_home_page_activity, "field 'mTvServicesNumber'", SuperTextView.class);
    servicesNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mGridViewServices = Utils.findRequiredViewAsType(source, R.id.gridView_services_home_page_activity, "field 'mGridViewServices'", NoSlidingGridView.class);
    target.mLayoutServices = Utils.findRequiredViewAsType(source, R.id.layout_services_home_page_activity, "field 'mLayoutServices'", LinearLayout.class);
    // Ids ending in _personal_activity are looked up under the same source as the home-page ids,
    // so the one layout searched here has to contain both sets.
    view = Utils.findRequiredView(source, R.id.bt_send_msg_personal_activity, "field 'mBtSendMsg' and method 'onViewClicked'");
    target.mBtSendMsg = Utils.castView(view, R.id.bt_send_msg_personal_activity, "field 'mBtSendMsg'", Button.class);
    sendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_attention_personal_activity, "field 'mBtAttention' and method 'onViewClicked'");
    target.mBtAttention = Utils.castView(view, R.id.bt_attention_personal_activity, "field 'mBtAttention'", Button.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutOperate = Utils.findRequiredViewAsType(source, R.id.layout_operate_personal_activity, "field 'mLayoutOperate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_publish_home_page_activity, "field 'mTvPublish' and method 'onViewClicked'");
    target.mTvPublish = Utils.castView(view, R.id.tv_publish_home_page_activity, "field 'mTvPublish'", SuperTextView.class);
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This ImageView, the three visitor TextViews and, after mTvDistance, the three visitor
    // LinearLayouts are plain lookups. A missing id still throws, but none of them is clickable
    // through this binding, so unbind only nulls them.
    target.mIvBackground = Utils.findRequiredViewAsType(source, R.id.iv_background_home_page_activity, "field 'mIvBackground'", ImageView.class);
    target.mTvMonthVisitor = Utils.findRequiredViewAsType(source, R.id.tv_month_visitor_merchant_home_page_activity, "field 'mTvMonthVisitor'", TextView.class);
    target.mTvYesterdayVisitor = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_visitor_merchant_home_page_activity, "field 'mTvYesterdayVisitor'", TextView.class);
    target.mTvTodayVisitor = Utils.findRequiredViewAsType(source, R.id.tv_today_visitor_merchant_home_page_activity, "field 'mTvTodayVisitor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_distance_merchant_home_page_activity, "field 'mTvDistance' and method 'onViewClicked'");
    target.mTvDistance = Utils.castView(view, R.id.tv_distance_merchant_home_page_activity, "field 'mTvDistance'", TextView.class);
    distanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutMonthVisitor = Utils.findRequiredViewAsType(source, R.id.layout_month_visitor_merchant_home_page_activity, "field 'mLayoutMonthVisitor'", LinearLayout.class);
    target.mLayoutYesterdayVisitor = Utils.findRequiredViewAsType(source, R.id.layout_yesterday_visitor_merchant_home_page_activity, "field 'mLayoutYesterdayVisitor'", LinearLayout.class);
    target.mLayoutTodayVisitor = Utils.findRequiredViewAsType(source, R.id.layout_today_visitor_merchant_home_page_activity, "field 'mLayoutTodayVisitor'", LinearLayout.class);
    target.mIvHeadPersonalActivity = Utils.findRequiredViewAsType(source, R.id.iv_head_personal_activity, "field 'mIvHeadPersonalActivity'", ImageView.class);
    target.iv_head_user_icon_grade = Utils.findRequiredViewAsType(source, R.id.iv_head_user_icon_grade, "field 'iv_head_user_icon_grade'", ImageView.class);
    target.mTvNamePersonalActivity = Utils.findRequiredViewAsType(source, R.id.tv_name_personal_activity, "field 'mTvNamePersonalActivity'", TextView.class);
    // The field name and id differ here: tv_head_user_grade is filled from
    // R.id.tv_grade_personal_activity, so searching the layout by the field name will not find it.
    target.tv_head_user_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade_personal_activity, "field 'tv_head_user_grade'", TextView.class);
    target.iv_head_user_grade = Utils.findRequiredViewAsType(source, R.id.iv_head_user_grade, "field 'iv_head_user_grade'", ImageView.class);
    target.mTvSignPersonalActivity = Utils.findRequiredViewAsType(source, R.id.tv_sign_personal_activity, "field 'mTvSignPersonalActivity'", TextView.class);
    target.mIvSignPersonalActivity = Utils.findRequiredViewAsType(source, R.id.iv_sign_personal_activity, "field 'mIvSignPersonalActivity'", ImageView.class);
    target.mIvSignStatePersonalActivity = Utils.findRequiredViewAsType(source, R.id.iv_sign_state_personal_activity, "field 'mIvSignStatePersonalActivity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow_personal_activity, "field 'mTvFollowPersonalActivity' and method 'onViewClicked'");
    target.mTvFollowPersonalActivity = Utils.castView(view, R.id.tv_follow_personal_activity, "field 'mTvFollowPersonalActivity'", TextView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans_personal_activity, "field 'mTvFansPersonalActivity' and method 'onViewClicked'");
    target.mTvFansPersonalActivity = Utils.castView(view, R.id.tv_fans_personal_activity, "field 'mTvFansPersonalActivity'", TextView.class);
    fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The tab strip and the pager are only bound here; nothing in this binding connects them to
    // each other.
    target.mTabsPersonalActivity = Utils.findRequiredViewAsType(source, R.id.tabs_personal_activity, "field 'mTabsPersonalActivity'", SlidingTabLayout.class);
    target.mViewpagerPersonalActivity = Utils.findRequiredViewAsType(source, R.id.viewpager_personal_activity, "field 'mViewpagerPersonalActivity'", ViewPager.class);
    target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_sex_personal_space_activity, "field 'mIvSex'", ImageView.class);
    target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign_personal_space_activity, "field 'mTvSign'", TextView.class);
    target.mGridViewCategory = Utils.findRequiredViewAsType(source, R.id.gridView_category_home_page_activity, "field 'mGridViewCategory'", NoSlidingGridView.class);
    // No class is passed, so no cast happens and the field receives the view as a plain View.
    target.mViewFriendsLine = Utils.findRequiredView(source, R.id.view_friends_line_personal_activity, "field 'mViewFriendsLine'");
    view = Utils.findRequiredView(source, R.id.tv_friends_personal_activity, "field 'mTvFriends' and method 'onViewClicked'");
    target.mTvFriends = Utils.castView(view, R.id.tv_friends_personal_activity, "field 'mTvFriends'", TextView.class);
    friendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutGoods = Utils.findRequiredViewAsType(source, R.id.layout_goods_home_page_activity, "field 'mLayoutGoods'", LinearLayout.class);
    target.mTvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num_home_page_activity, "field 'mTvGoodsNum'", TextView.class);
    target.mListViewGoods = Utils.findRequiredViewAsType(source, R.id.listView_goods_home_page_activity, "field 'mListViewGoods'", NoSlidingListView.class);
    target.mTvOrderManager = Utils.findRequiredViewAsType(source, R.id.tv_order_manage_home_page_activity, "field 'mTvOrderManager'", SuperTextView.class);
    // The next five views are bound only for their clicks. No activity field is set, so the
    // description names just the method, and the binding's own fields are the only references kept
    // to them.
    view = Utils.findRequiredView(source, R.id.iv_phone_home_page_activity, "method 'onViewClicked'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_services_all_home_page_activity, "method 'onViewClicked'");
    servicesAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_back_personal_activity and the iv_title_back_personal_activity below are distinct ids
    // with separate listeners, so onViewClicked receives two different source views for them.
    view = Utils.findRequiredView(source, R.id.iv_back_personal_activity, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back_personal_activity, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This id differs from iv_sign_personal_activity bound earlier into mIvSignPersonalActivity.
    // That earlier view gets no listener here, while this one is clickable.
    view = Utils.findRequiredView(source, R.id.iv_sign_personal_space_activity, "method 'onViewClicked'");
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called at most once. After it returns, the activity's bound fields read null and no
   * bound view calls back into the activity.
   */
  @Override
  public void unbind() {
    MerchantHomePageActivity target = this.target;
    // A second call finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field work means that even a call which fails partway through
    // cannot be repeated.
    this.target = null;

    // Nulling the activity's fields drops its references into the view tree. Code in the activity
    // that touches these fields after unbind sees null.
    target.mTvTitleHouse = null;
    target.mToolbar = null;
    target.mAppbar = null;
    target.mLayoutMerchant = null;
    target.mTvIntroNumber = null;
    target.mTvIntro = null;
    target.mTvAddress = null;
    target.mTvServicesNumber = null;
    target.mGridViewServices = null;
    target.mLayoutServices = null;
    target.mBtSendMsg = null;
    target.mBtAttention = null;
    target.mLayoutOperate = null;
    target.mTvPublish = null;
    target.mIvBackground = null;
    target.mTvMonthVisitor = null;
    target.mTvYesterdayVisitor = null;
    target.mTvTodayVisitor = null;
    target.mTvDistance = null;
    target.mLayoutMonthVisitor = null;
    target.mLayoutYesterdayVisitor = null;
    target.mLayoutTodayVisitor = null;
    target.mIvHeadPersonalActivity = null;
    target.iv_head_user_icon_grade = null;
    target.mTvNamePersonalActivity = null;
    target.tv_head_user_grade = null;
    target.iv_head_user_grade = null;
    target.mTvSignPersonalActivity = null;
    target.mIvSignPersonalActivity = null;
    target.mIvSignStatePersonalActivity = null;
    target.mTvFollowPersonalActivity = null;
    target.mTvFansPersonalActivity = null;
    target.mTabsPersonalActivity = null;
    target.mViewpagerPersonalActivity = null;
    target.mIvSex = null;
    target.mTvSign = null;
    target.mGridViewCategory = null;
    target.mViewFriendsLine = null;
    target.mTvFriends = null;
    target.mLayoutGoods = null;
    target.mTvGoodsNum = null;
    target.mListViewGoods = null;
    target.mTvOrderManager = null;

    // Each listener captures target, so detaching it removes the path from the views back to the
    // activity, and the stored field is then cleared too. Only views with listeners appear here,
    // sixteen in all.
    introNumberView.setOnClickListener(null);
    introNumberView = null;
    introView.setOnClickListener(null);
    introView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    servicesNumberView.setOnClickListener(null);
    servicesNumberView = null;
    sendMsgView.setOnClickListener(null);
    sendMsgView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    publishView.setOnClickListener(null);
    publishView = null;
    distanceView.setOnClickListener(null);
    distanceView = null;
    followView.setOnClickListener(null);
    followView = null;
    fansView.setOnClickListener(null);
    fansView = null;
    friendsView.setOnClickListener(null);
    friendsView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    servicesAllView.setOnClickListener(null);
    servicesAllView = null;
    backView.setOnClickListener(null);
    backView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    signView.setOnClickListener(null);
    signView = null;
  }
}
