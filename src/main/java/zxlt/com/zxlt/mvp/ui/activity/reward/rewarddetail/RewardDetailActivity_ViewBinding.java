/*
 * Wires RewardDetailActivity's views for ButterKnife. The constructor finds each view by id under
 * a root view and writes typed references into the activity's fields. It attaches a debouncing
 * click listener to ten views, and every one calls the activity's single onViewClicked(View), so
 * the activity must tell them apart by the clicked view's id. This class keeps the click views in
 * its own private fields because unbind() needs them to detach the listeners after it has cleared
 * the activity's fields. unbind() may run only once, after the constructor.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.widget.button.LikeView;

public class RewardDetailActivity_ViewBinding implements Unbinder {
  private RewardDetailActivity target;

  private View viewOneNewLayout;

  private View viewOneLowLayout;

  private View viewOneHotLayout;

  private View viewReplyLayout;

  private View viewClose;

  private View viewShare;

  private View viewReplyText;

  private View viewReplyIcon;

  private View viewLikeClick;

  private View viewShareLayout;

  /**
   * Searches from the window's decor view, so it must run after the content view is set; otherwise
   * the required lookups below fail.
   */
  public RewardDetailActivity_ViewBinding(RewardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RewardDetailActivity_ViewBinding(final RewardDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted string only names the field in that error.
    target.mTvOneNew = Utils.findRequiredViewAsType(source, R.id.tv_one_new, "field 'mTvOneNew'", TextView.class);
    target.mImOneNew = Utils.findRequiredViewAsType(source, R.id.im_one_new, "field 'mImOneNew'", ImageView.class);
    // The layout is both a field and a click target, so it is found once as a plain View, then
    // cast for the field, and the same reference is kept for unbind().
    view = Utils.findRequiredView(source, R.id.ll_one_new_layout, "field 'mLlOneNewLayout' and method 'onViewClicked'");
    target.mLlOneNewLayout = Utils.castView(view, R.id.ll_one_new_layout, "field 'mLlOneNewLayout'", LinearLayout.class);
    viewOneNewLayout = view;
    // DebouncingOnClickListener disables all such listeners until the next main-thread message
    // runs, so a second tap arriving in that window, on this or any other bound view, is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The low and hot sort controls below repeat the same pattern: a label, an icon and a
    // clickable wrapper layout.
    target.mTvOneLow = Utils.findRequiredViewAsType(source, R.id.tv_one_low, "field 'mTvOneLow'", TextView.class);
    target.mImOneLow = Utils.findRequiredViewAsType(source, R.id.im_one_low, "field 'mImOneLow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_one_low_layout, "field 'mLlOneLowLayout' and method 'onViewClicked'");
    target.mLlOneLowLayout = Utils.castView(view, R.id.ll_one_low_layout, "field 'mLlOneLowLayout'", LinearLayout.class);
    viewOneLowLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvOneHot = Utils.findRequiredViewAsType(source, R.id.tv_one_hot, "field 'mTvOneHot'", TextView.class);
    target.mImOneHot = Utils.findRequiredViewAsType(source, R.id.im_one_hot, "field 'mImOneHot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_one_hot_layout, "field 'mLlOneHotLayout' and method 'onViewClicked'");
    target.mLlOneHotLayout = Utils.castView(view, R.id.ll_one_hot_layout, "field 'mLlOneHotLayout'", LinearLayout.class);
    viewOneHotLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four are fields only; no listener is attached to them.
    target.mReplyOrderLayout = Utils.findRequiredViewAsType(source, R.id.ry_content_detail_order, "field 'mReplyOrderLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_reward_detail_activity, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view_reward_detail_activity, "field 'mSmartRefreshView'", SmartRefreshLayout.class);
    target.mTvReplyNumber = Utils.findRequiredViewAsType(source, R.id.tv_reply_number_reward_detail_activity, "field 'mTvReplyNumber'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.layout_reply_reward_detail_activity, "field 'mLayoutReplyRewardDetailActivity' and method 'onViewClicked'");
    target.mLayoutReplyRewardDetailActivity = Utils.castView(view, R.id.layout_reply_reward_detail_activity, "field 'mLayoutReplyRewardDetailActivity'", RelativeLayout.class);
    viewReplyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLikeView = Utils.findRequiredViewAsType(source, R.id.likeView_reward_detail_activity, "field 'mLikeView'", LikeView.class);
    // From here on the six views are click-only: no activity field receives them, so the private
    // field is the only reference this binding keeps.
    view = Utils.findRequiredView(source, R.id.iv_close_reward_detail_activity, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_reward_detail_activity, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reply_reward_detail_activity, "method 'onViewClicked'");
    viewReplyText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reply_reward_detail_activity, "method 'onViewClicked'");
    viewReplyIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_like_click_reward_detail_activity, "method 'onViewClicked'");
    viewLikeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share_reward_detail_activity, "method 'onViewClicked'");
    viewShareLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and clearing target first makes a second call throw IllegalStateException before any
    // field is touched.
    RewardDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references so the views are not used or held after unbinding.
    target.mTvOneNew = null;
    target.mImOneNew = null;
    target.mLlOneNewLayout = null;
    target.mTvOneLow = null;
    target.mImOneLow = null;
    target.mLlOneLowLayout = null;
    target.mTvOneHot = null;
    target.mImOneHot = null;
    target.mLlOneHotLayout = null;
    target.mReplyOrderLayout = null;
    target.mRecyclerView = null;
    target.mSmartRefreshView = null;
    target.mTvReplyNumber = null;
    target.mLayoutReplyRewardDetailActivity = null;
    target.mLikeView = null;

    // Each setOnClickListener(null) drops a listener that captured the activity; all ten click
    // views are handled, matching the ten listeners set in the constructor.
    viewOneNewLayout.setOnClickListener(null);
    viewOneNewLayout = null;
    viewOneLowLayout.setOnClickListener(null);
    viewOneLowLayout = null;
    viewOneHotLayout.setOnClickListener(null);
    viewOneHotLayout = null;
    viewReplyLayout.setOnClickListener(null);
    viewReplyLayout = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewReplyText.setOnClickListener(null);
    viewReplyText = null;
    viewReplyIcon.setOnClickListener(null);
    viewReplyIcon = null;
    viewLikeClick.setOnClickListener(null);
    viewLikeClick = null;
    viewShareLayout.setOnClickListener(null);
    viewShareLayout = null;
  }
}
