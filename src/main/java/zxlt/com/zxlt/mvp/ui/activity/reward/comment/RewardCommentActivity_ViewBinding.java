/*
 * Connects RewardCommentActivity to its comment form views. The constructor looks up each required
 * view by id, casts it to the field's type and stores it in the activity. It then sends clicks on
 * the cancel and publish views to onViewClicked. unbind clears the same fields and listeners, and
 * it may run only once per binding.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.comment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.idlestar.ratingstar.RatingStarView;

import zxlt.com.zxlt.R;

public class RewardCommentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private RewardCommentActivity target;

  /**
   * The two click views are held here so that unbind can remove their listeners after the activity
   * fields are cleared.
   */
  private View cancelView;

  private View publishView;

  /**
   * Looks views up under the activity's window decor view, so setContentView must have run first.
   */
  public RewardCommentActivity_ViewBinding(RewardCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RewardCommentActivity_ViewBinding(final RewardCommentActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class; the quoted field name appears in that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_reward_comment_activity, "field 'mTvTitle'", TextView.class);
    target.mRbPerfect = Utils.findRequiredViewAsType(source, R.id.rb_perfect_reward_comment_activity, "field 'mRbPerfect'", RadioButton.class);
    target.mRbGood = Utils.findRequiredViewAsType(source, R.id.rb_good_reward_comment_activity, "field 'mRbGood'", RadioButton.class);
    target.mRbBad = Utils.findRequiredViewAsType(source, R.id.rb_bad_reward_comment_activity, "field 'mRbBad'", RadioButton.class);
    target.mRgReward = Utils.findRequiredViewAsType(source, R.id.rg_reward_comment_activity, "field 'mRgReward'", RadioGroup.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content_reward_comment_activity, "field 'mEtContent'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_reward_comment_activity, "field 'mRecyclerView'", RecyclerView.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1_reward_comment_activity, "field 'mTv1'", TextView.class);
    // RatingStarView comes from the com.idlestar.ratingstar library; three of them are bound here
    // alongside the mTv1 to mTv3 text views.
    target.mRating1 = Utils.findRequiredViewAsType(source, R.id.rating1_reward_comment_activity, "field 'mRating1'", RatingStarView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv2_reward_comment_activity, "field 'mTv2'", TextView.class);
    target.mRating2 = Utils.findRequiredViewAsType(source, R.id.rating2_reward_comment_activity, "field 'mRating2'", RatingStarView.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv3_reward_comment_activity, "field 'mTv3'", TextView.class);
    target.mRating3 = Utils.findRequiredViewAsType(source, R.id.rating3_reward_comment_activity, "field 'mRating3'", RatingStarView.class);
    target.mTvInform = Utils.findRequiredViewAsType(source, R.id.tv_inform_reward_comment_activity, "field 'mTvInform'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips_reward_comment_activity, "field 'mTvTips'", TextView.class);
    target.mLlRating = Utils.findRequiredViewAsType(source, R.id.ll_rating_reward_comment_activity, "field 'mLlRating'", LinearLayout.class);
    target.mLlComment = Utils.findRequiredViewAsType(source, R.id.ll_comment_reward_comment_activity, "field 'mLlComment'", LinearLayout.class);
    target.mCbAnonymity = Utils.findRequiredViewAsType(source, R.id.cb_anonymity_reward_comment_activity, "field 'mCbAnonymity'", CheckBox.class);
    // Cancel and publish have no activity fields; they are found with findRequiredView only to
    // attach click handlers.
    view = Utils.findRequiredView(source, R.id.tv_cancel_reward_comment_activity, "method 'onViewClicked'");
    cancelView = view;
    // Debouncing suppresses rapid repeat taps, so a double tap on publish reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish_reward_comment_activity, "method 'onViewClicked'");
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RewardCommentActivity target = this.target;
    // Calling unbind twice throws IllegalStateException, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the views, so the activity does not keep the view tree
    // after unbinding.
    target.mTvTitle = null;
    target.mRbPerfect = null;
    target.mRbGood = null;
    target.mRbBad = null;
    target.mRgReward = null;
    target.mEtContent = null;
    target.mRecyclerView = null;
    target.mTv1 = null;
    target.mRating1 = null;
    target.mTv2 = null;
    target.mRating2 = null;
    target.mTv3 = null;
    target.mRating3 = null;
    target.mTvInform = null;
    target.mTvTips = null;
    target.mLlRating = null;
    target.mLlComment = null;
    target.mCbAnonymity = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    publishView.setOnClickListener(null);
    publishView = null;
  }
}
