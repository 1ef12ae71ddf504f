/*
 * Wires a MyFragment to its inflated layout through ButterKnife. The constructor looks up each
 * required view by id in source and stores it, type-checked, in the fragment's field. Clickable
 * views get a debounced listener that forwards to onViewClicked, onViewClicked1, or both. Every
 * view that receives a listener is also kept in this object's own fields, because unbind needs
 * them later to detach the listeners. unbind must follow construction exactly once: it clears
 * every fragment field set here and removes every listener added here, and a second call throws.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.widget.gridview.NoSlidingGridView;

/**
 * Returned to the fragment as its Unbinder. The fragment's view fields hold valid views only until
 * unbind is called on this object.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; unbind treats null here as proof
   * that the binding was already released.
   */
  private MyFragment target;

  /**
   * Each View field keeps one clicked view so unbind can reach it to remove its listener. The last
   * five belong to views that have a listener but no matching field on the fragment.
   */
  private View tvNotLoginMyFragmentView;
  private View ivSettingMyFragmentView;
  private View ivHeadMyFragmentView;
  private View tvNameMyFragmentView;
  private View tvSignMyFragmentView;
  private View layoutSubjectMyFragmentView;
  private View layoutAttentionMyFragmentView;
  private View layoutFansMyFragmentView;
  private View tvReplyMyFragmentView;
  private View tvCollectMyFragmentView;
  private View tvInfoMyFragmentView;
  private View layoutCashRewardsMyFragmentView;
  private View layoutSignInMyFragmentView;
  private View layoutDiscloseEverydayMyFragmentView;
  private View layoutInviteFriendsMyFragmentView;
  private View layoutShareArticleMyFragmentView;
  private View layoutShareAppMyFragmentView;
  private View layoutLogin2MyFragmentView;
  private View tvFaqMyFragmentView;
  private View tvPrivacyMyFragmentView;
  private View tvShareAppMyFragmentView;
  private View layoutVersionNumMyFragmentView;
  private View layoutRewardRuleView;
  private View ivSignMyFragmentView;
  private View layoutTodayJdMyFragmentView;
  private View layoutJdMyFragmentView;
  private View rlSettingAutoPlayView;
  private View rlClearCacheSettingActivityView;

  /**
   * source is the root searched for every id. If any id is absent, or its view is not of the
   * expected class, Utils throws here, so the layout must contain all of these views. Fields and
   * listeners assigned before the failing lookup stay in place, because assignment is sequential.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for each lookup that also needs a listener. The same reference is cast into the
    // fragment field, saved for unbind and given its listener.
    View view;
    // The description string only names the field and handler in the exception message raised when
    // the id is missing; it has no effect on the binding itself.
    view = Utils.findRequiredView(source, R.id.tv_not_login_my_fragment, "field 'mTvNotLoginMyFragment' and method 'onViewClicked'");
    // castView checks the view against TextView and throws, naming the field, if the layout
    // declares another class for this id.
    target.mTvNotLoginMyFragment = Utils.castView(view, R.id.tv_not_login_my_fragment, "field 'mTvNotLoginMyFragment'", TextView.class);
    tvNotLoginMyFragmentView = view;
    // target is final so the anonymous listener can capture it, which means this view keeps the
    // fragment reachable until unbind removes the listener. ButterKnife's
    // DebouncingOnClickListener ignores further clicks until a task it posts to the main thread
    // re-enables them, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so that the single onViewClicked handler can tell its many
        // sources apart.
        target.onViewClicked(v);
      }
    });
    // Display only, with no listener: findRequiredViewAsType does the lookup and the cast in one
    // call.
    target.mLayoutNotLoginMyFragment = Utils.findRequiredViewAsType(source, R.id.layout_not_login_my_fragment, "field 'mLayoutNotLoginMyFragment'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_setting_my_fragment, "field 'mIvSettingMyFragment' and method 'onViewClicked'");
    target.mIvSettingMyFragment = Utils.castView(view, R.id.iv_setting_my_fragment, "field 'mIvSettingMyFragment'", ImageView.class);
    ivSettingMyFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Two handlers share this view, so one click runs both, in the order written in doClick below.
    view = Utils.findRequiredView(source, R.id.iv_head_my_fragment, "field 'mIvHeadMyFragment', method 'onViewClicked', and method 'onViewClicked1'");
    target.mIvHeadMyFragment = Utils.castView(view, R.id.iv_head_my_fragment, "field 'mIvHeadMyFragment'", ImageView.class);
    ivHeadMyFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked runs before onViewClicked1 for the same click; if the first throws, the
        // second does not run.
        target.onViewClicked(v);
        target.onViewClicked1(v);
      }
    });
    // This text responds only to onViewClicked1, whereas the head image above it triggers both
    // handlers.
    view = Utils.findRequiredView(source, R.id.tv_name_my_fragment, "field 'mTvNameMyFragment' and method 'onViewClicked1'");
    target.mTvNameMyFragment = Utils.castView(view, R.id.tv_name_my_fragment, "field 'mTvNameMyFragment'", TextView.class);
    tvNameMyFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_my_fragment, "field 'mTvSignMyFragment' and method 'onViewClicked'");
    target.mTvSignMyFragment = Utils.castView(view, R.id.tv_sign_my_fragment, "field 'mTvSignMyFragment'", TextView.class);
    tvSignMyFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Container layouts take clicks as well as text views. The cast here is to LinearLayout, so if
    // the layout declares another class for this id, binding throws.
    view = Utils.findRequiredView(source, R.id.layout_subject_my_fragment, "field 'mLayoutSubjectMyFragment' and method 'onViewClicked'");
    target.mLayoutSubjectMyFragment = Utils.castView(view, R.id.layout_subject_my_fragment, "field 'mLayoutSubjectMyFragment'", LinearLayout.class);
    layoutSubjectMyFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_attention_my_fragment, "field 'mLayoutAttentionMyFragment' and method 'onViewClicked'");
    target.mLayoutAttentionMyFragment = Utils.castView(view, R.id.layout_attention_my_fragment, "field 'mLayoutAttentionMyFragment'", LinearLayout.class);
    layoutAttentionMyFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fans_my_fragment, "field 'mLayoutFansMyFragment' and method 'onViewClicked'");
    target.mLayoutFansMyFragment = Utils.castView(view, R.id.layout_fans_my_fragment, "field 'mLayoutFansMyFragment'", LinearLayout.class);
    layoutFansMyFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reply_my_fragment, "field 'mTvReplyMyFragment' and method 'onViewClicked'");
    target.mTvReplyMyFragment = Utils.castView(view, R.id.tv_reply_my_fragment, "field 'mTvReplyMyFragment'", TextView.class);
    tvReplyMyFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect_my_fragment, "field 'mTvCollectMyFragment' and method 'onViewClicked'");
    target.mTvCollectMyFragment = Utils.castView(view, R.id.tv_collect_my_fragment, "field 'mTvCollectMyFragment'", TextView.class);
    tvCollectMyFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info_my_fragment, "field 'mTvInfoMyFragment' and method 'onViewClicked'");
    target.mTvInfoMyFragment = Utils.castView(view, R.id.tv_info_my_fragment, "field 'mTvInfoMyFragment'", TextView.class);
    tvInfoMyFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four views are display only. They are bound so the fragment can write into them, get
    // no listener, and therefore have no entry among the View fields of this class.
    target.mLayoutLogin1MyFragment = Utils.findRequiredViewAsType(source, R.id.layout_login1_my_fragment, "field 'mLayoutLogin1MyFragment'", RelativeLayout.class);
    target.mTvPriceValueMyFragment = Utils.findRequiredViewAsType(source, R.id.tv_price_value_my_fragment, "field 'mTvPriceValueMyFragment'", TextView.class);
    target.mTvTotalJdMyFragment = Utils.findRequiredViewAsType(source, R.id.tv_total_jd_my_fragment, "field 'mTvTotalJdMyFragment'", TextView.class);
    target.mTvTodayJdMyFragment = Utils.findRequiredViewAsType(source, R.id.tv_today_jd_my_fragment, "field 'mTvTodayJdMyFragment'", TextView.class);
    // Clickable again. The pattern is lookup, cast into the field, save for unbind, then attach
    // the listener; the save step keeps unbind able to detach it.
    view = Utils.findRequiredView(source, R.id.layout_cash_rewards_my_fragment, "field 'mLayoutCashRewardsMyFragment' and method 'onViewClicked'");
    target.mLayoutCashRewardsMyFragment = Utils.castView(view, R.id.layout_cash_rewards_my_fragment, "field 'mLayoutCashRewardsMyFragment'", LinearLayout.class);
    layoutCashRewardsMyFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display only; this one sits between two clickable layouts in binding order, but the order of
    // lookups has no effect on behaviour.
    target.mTvTodayObtainJdMyFragment = Utils.findRequiredViewAsType(source, R.id.tv_today_obtain_jd_my_fragment, "field 'mTvTodayObtainJdMyFragment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_sign_in_my_fragment, "field 'mLayoutSignInMyFragment' and method 'onViewClicked'");
    target.mLayoutSignInMyFragment = Utils.castView(view, R.id.layout_sign_in_my_fragment, "field 'mLayoutSignInMyFragment'", LinearLayout.class);
    layoutSignInMyFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // RelativeLayout here. The class passed to castView must match the layout's view, and the
    // fragment field must accept that type.
    view = Utils.findRequiredView(source, R.id.layout_disclose_everyday_my_fragment, "field 'mLayoutDiscloseEverydayMyFragment' and method 'onViewClicked'");
    target.mLayoutDiscloseEverydayMyFragment = Utils.castView(view, R.id.layout_disclose_everyday_my_fragment, "field 'mLayoutDiscloseEverydayMyFragment'", RelativeLayout.class);
    layoutDiscloseEverydayMyFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_invite_friends_my_fragment, "field 'mLayoutInviteFriendsMyFragment' and method 'onViewClicked'");
    target.mLayoutInviteFriendsMyFragment = Utils.castView(view, R.id.layout_invite_friends_my_fragment, "field 'mLayoutInviteFriendsMyFragment'", RelativeLayout.class);
    layoutInviteFriendsMyFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share_article_my_fragment, "field 'mLayoutShareArticleMyFragment' and method 'onViewClicked'");
    target.mLayoutShareArticleMyFragment = Utils.castView(view, R.id.layout_share_article_my_fragment, "field 'mLayoutShareArticleMyFragment'", RelativeLayout.class);
    layoutShareArticleMyFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share_app_my_fragment, "field 'mLayoutShareAppMyFragment' and method 'onViewClicked'");
    target.mLayoutShareAppMyFragment = Utils.castView(view, R.id.layout_share_app_my_fragment, "field 'mLayoutShareAppMyFragment'", RelativeLayout.class);
    layoutShareAppMyFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike the login1 layout bound above without a listener, this second login layout forwards
    // its clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_login2_my_fragment, "field 'mLayoutLogin2MyFragment' and method 'onViewClicked'");
    target.mLayoutLogin2MyFragment = Utils.castView(view, R.id.layout_login2_my_fragment, "field 'mLayoutLogin2MyFragment'", LinearLayout.class);
    layoutLogin2MyFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_faq_my_fragment, "field 'mTvFaqMyFragment' and method 'onViewClicked'");
    target.mTvFaqMyFragment = Utils.castView(view, R.id.tv_faq_my_fragment, "field 'mTvFaqMyFragment'", TextView.class);
    tvFaqMyFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_my_fragment, "field 'mTvPrivacyMyFragment' and method 'onViewClicked'");
    target.mTvPrivacyMyFragment = Utils.castView(view, R.id.tv_privacy_my_fragment, "field 'mTvPrivacyMyFragment'", TextView.class);
    tvPrivacyMyFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_app_my_fragment, "field 'mTvShareAppMyFragment' and method 'onViewClicked'");
    target.mTvShareAppMyFragment = Utils.castView(view, R.id.tv_share_app_my_fragment, "field 'mTvShareAppMyFragment'", TextView.class);
    tvShareAppMyFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Clicks on this row reach the same onViewClicked as every other single-handler view; telling
    // them apart is left to that method.
    view = Utils.findRequiredView(source, R.id.layout_version_num_my_fragment, "field 'mLayoutVersionNumMyFragment' and method 'onViewClicked'");
    target.mLayoutVersionNumMyFragment = Utils.castView(view, R.id.layout_version_num_my_fragment, "field 'mLayoutVersionNumMyFragment'", RelativeLayout.class);
    layoutVersionNumMyFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Ten display-only views in a row. None is kept in a local View field, because unbind only
    // needs views that carry listeners.
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version_my_fragment, "field 'mTvVersion'", TextView.class);
    target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject_num_my_fragment, "field 'mTvSubject'", TextView.class);
    target.mTvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention_my_fragment, "field 'mTvAttention'", TextView.class);
    target.mTvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans_my_fragment, "field 'mTvFans'", TextView.class);
    target.mTvFact = Utils.findRequiredViewAsType(source, R.id.tv_fact_my_fragment, "field 'mTvFact'", TextView.class);
    target.mTvInvitation = Utils.findRequiredViewAsType(source, R.id.tv_invitation_my_fragment, "field 'mTvInvitation'", TextView.class);
    target.mTvShareArticle = Utils.findRequiredViewAsType(source, R.id.tv_share_article_my_fragment, "field 'mTvShareArticle'", TextView.class);
    target.mTvInstallAppJd = Utils.findRequiredViewAsType(source, R.id.tv_install_app_jd_my_fragment, "field 'mTvInstallAppJd'", TextView.class);
    target.mTvShowVersion = Utils.findRequiredViewAsType(source, R.id.tv_show_version_my_fragment, "field 'mTvShowVersion'", TextView.class);
    // NoSlidingGridView is the project's own grid class; the cast fails at bind time if the layout
    // declares a different class for this id.
    target.mGridViewSignBoard = Utils.findRequiredViewAsType(source, R.id.gridView_sign_board_my_fragment, "field 'mGridViewSignBoard'", NoSlidingGridView.class);
    // Bound the same way as the earlier clickable rows, so it also needs a matching field and
    // listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.layout_reward_rule_my_fragment, "field 'mLayoutRewardRule' and method 'onViewClicked'");
    target.mLayoutRewardRule = Utils.castView(view, R.id.layout_reward_rule_my_fragment, "field 'mLayoutRewardRule'", RelativeLayout.class);
    layoutRewardRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name keeps the layout id's underscore spelling. Renaming it on the fragment means
    // changing this line and its clearing in unbind together.
    target.tv_setting_auto_play_content = Utils.findRequiredViewAsType(source, R.id.tv_setting_auto_play_content, "field 'tv_setting_auto_play_content'", TextView.class);
    // The id carries a different suffix from its neighbours, but it is still looked up in source,
    // so this fragment's layout must include it.
    target.mTvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache_setting_activity, "field 'mTvCache'", TextView.class);
    target.mTvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name_my_fragment, "field 'mTvSubjectName'", TextView.class);
    // From here on, views are looked up only to attach a listener. The fragment gets no field for
    // them, so its code can reach them only through the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_sign_my_fragment, "method 'onViewClicked'");
    ivSignMyFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Click-only, like the one above. Its reference lives solely in layoutTodayJdMyFragmentView,
    // which unbind uses for cleanup.
    view = Utils.findRequiredView(source, R.id.layout_today_jd_my_fragment, "method 'onViewClicked'");
    layoutTodayJdMyFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_jd_my_fragment, "method 'onViewClicked'");
    layoutJdMyFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Click-only as well; any view added in this style needs a matching View field and a removal
    // line in unbind, or its listener keeps the fragment reachable.
    view = Utils.findRequiredView(source, R.id.rl_setting_auto_play, "method 'onViewClicked'");
    rlSettingAutoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last binding. Every listener attached in this constructor has a matching removal in unbind.
    view = Utils.findRequiredView(source, R.id.rl_clear_cache_setting_activity, "method 'onViewClicked'");
    rlClearCacheSettingActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the binding. It clears the fragment's view fields and detaches every listener added
   * in the constructor, so neither the fragment nor this object holds the bound views afterwards.
   */
  @Override
  public void unbind() {
    // Read into a local first so the fragment's fields can still be cleared through it after
    // this.target is nulled.
    MyFragment target = this.target;
    // A second call finds target null and throws, so callers must call unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the clearing below, so even if a later line throws, this binding already
    // counts as released.
    this.target = null;

    // Fragment fields are cleared first; after this, fragment code that touches any of these views
    // sees null and must not run.
    target.mTvNotLoginMyFragment = null;
    target.mLayoutNotLoginMyFragment = null;
    target.mIvSettingMyFragment = null;
    target.mIvHeadMyFragment = null;
    target.mTvNameMyFragment = null;
    target.mTvSignMyFragment = null;
    target.mLayoutSubjectMyFragment = null;
    target.mLayoutAttentionMyFragment = null;
    target.mLayoutFansMyFragment = null;
    target.mTvReplyMyFragment = null;
    target.mTvCollectMyFragment = null;
    target.mTvInfoMyFragment = null;
    target.mLayoutLogin1MyFragment = null;
    target.mTvPriceValueMyFragment = null;
    target.mTvTotalJdMyFragment = null;
    target.mTvTodayJdMyFragment = null;
    target.mLayoutCashRewardsMyFragment = null;
    target.mTvTodayObtainJdMyFragment = null;
    target.mLayoutSignInMyFragment = null;
    target.mLayoutDiscloseEverydayMyFragment = null;
    target.mLayoutInviteFriendsMyFragment = null;
    target.mLayoutShareArticleMyFragment = null;
    target.mLayoutShareAppMyFragment = null;
    target.mLayoutLogin2MyFragment = null;
    target.mTvFaqMyFragment = null;
    target.mTvPrivacyMyFragment = null;
    target.mTvShareAppMyFragment = null;
    target.mLayoutVersionNumMyFragment = null;
    target.mTvVersion = null;
    target.mTvSubject = null;
    target.mTvAttention = null;
    target.mTvFans = null;
    target.mTvFact = null;
    target.mTvInvitation = null;
    target.mTvShareArticle = null;
    target.mTvInstallAppJd = null;
    target.mTvShowVersion = null;
    target.mGridViewSignBoard = null;
    target.mLayoutRewardRule = null;
    target.tv_setting_auto_play_content = null;
    target.mTvCache = null;
    target.mTvSubjectName = null;

    // Removing the listener drops the anonymous class that captured target, so a view that
    // outlives the fragment no longer references it. The saved reference is then cleared too.
    tvNotLoginMyFragmentView.setOnClickListener(null);
    tvNotLoginMyFragmentView = null;
    ivSettingMyFragmentView.setOnClickListener(null);
    ivSettingMyFragmentView = null;
    ivHeadMyFragmentView.setOnClickListener(null);
    ivHeadMyFragmentView = null;
    tvNameMyFragmentView.setOnClickListener(null);
    tvNameMyFragmentView = null;
    tvSignMyFragmentView.setOnClickListener(null);
    tvSignMyFragmentView = null;
    layoutSubjectMyFragmentView.setOnClickListener(null);
    layoutSubjectMyFragmentView = null;
    layoutAttentionMyFragmentView.setOnClickListener(null);
    layoutAttentionMyFragmentView = null;
    layoutFansMyFragmentView.setOnClickListener(null);
    layoutFansMyFragmentView = null;
    tvReplyMyFragmentView.setOnClickListener(null);
    tvReplyMyFragmentView = null;
    tvCollectMyFragmentView.setOnClickListener(null);
    tvCollectMyFragmentView = null;
    tvInfoMyFragmentView.setOnClickListener(null);
    tvInfoMyFragmentView = null;
    layoutCashRewardsMyFragmentView.setOnClickListener(null);
    layoutCashRewardsMyFragmentView = null;
    layoutSignInMyFragmentView.setOnClickListener(null);
    layoutSignInMyFragmentView = null;
    layoutDiscloseEverydayMyFragmentView.setOnClickListener(null);
    layoutDiscloseEverydayMyFragmentView = null;
    layoutInviteFriendsMyFragmentView.setOnClickListener(null);
    layoutInviteFriendsMyFragmentView = null;
    layoutShareArticleMyFragmentView.setOnClickListener(null);
    layoutShareArticleMyFragmentView = null;
    layoutShareAppMyFragmentView.setOnClickListener(null);
    layoutShareAppMyFragmentView = null;
    layoutLogin2MyFragmentView.setOnClickListener(null);
    layoutLogin2MyFragmentView = null;
    tvFaqMyFragmentView.setOnClickListener(null);
    tvFaqMyFragmentView = null;
    tvPrivacyMyFragmentView.setOnClickListener(null);
    tvPrivacyMyFragmentView = null;
    tvShareAppMyFragmentView.setOnClickListener(null);
    tvShareAppMyFragmentView = null;
    layoutVersionNumMyFragmentView.setOnClickListener(null);
    layoutVersionNumMyFragmentView = null;
    layoutRewardRuleView.setOnClickListener(null);
    layoutRewardRuleView = null;
    // These five views have no fragment field, so these lines are the only cleanup they receive.
    ivSignMyFragmentView.setOnClickListener(null);
    ivSignMyFragmentView = null;
    layoutTodayJdMyFragmentView.setOnClickListener(null);
    layoutTodayJdMyFragmentView = null;
    layoutJdMyFragmentView.setOnClickListener(null);
    layoutJdMyFragmentView = null;
    rlSettingAutoPlayView.setOnClickListener(null);
    rlSettingAutoPlayView = null;
    // Final pair. After it, this object holds no references, and the only effect of any further
    // unbind call is the exception above.
    rlClearCacheSettingActivityView.setOnClickListener(null);
    rlClearCacheSettingActivityView = null;
  }
}
