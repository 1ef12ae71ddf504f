/*
 * Wires the views of a reward-detail title row into the fields of a RewardDetailTitleMeiVH holder,
 * then later releases them. The constructor takes the holder and the inflated row view, looks up
 * 61 child views by resource id, and writes each one straight into a holder field. unbind reverses
 * this by setting the same fields to null and dropping the holder reference. Construction must
 * come first, and unbind can run only once per instance, because a second call finds the stored
 * holder already cleared and throws.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail.adapter.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.widget.button.LikeView;
import zxlt.com.zxlt.mvp.widget.listview.NoSlidingListView;

/**
 * Implements Butterknife's Unbinder so the owner can later release every view reference through a
 * single unbind call.
 */
public class RewardDetailTitleMeiVH_ViewBinding implements Unbinder {
  /**
   * Holds the holder between construction and unbind; null means unbind has already run, which is
   * how a repeated unbind is detected.
   */
  private RewardDetailTitleMeiVH target;

  /**
   * The source view is the row layout to search. Every lookup is "required", so the layout must
   * contain all 61 ids with matching types or construction fails partway, leaving the holder's
   * earlier fields already assigned.
   */
  public RewardDetailTitleMeiVH_ViewBinding(RewardDetailTitleMeiVH target, View source) {
    // Stored before any lookup, so unbind has a target even though the lookups below can throw.
    this.target = target;

    // findRequiredViewAsType finds the child by id, casts it to the given class and, if it is
    // absent, fails with an exception quoting the description string; that string only names the
    // field for the error message and changes nothing when the lookup succeeds.
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_user_icon, "field 'mIvUserIcon'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_head_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_head_user_time, "field 'mTvUserTime'", TextView.class);
    target.mTvUserFans = Utils.findRequiredViewAsType(source, R.id.tv_head_user_fans, "field 'mTvUserFans'", TextView.class);
    target.mTvUserReadNums = Utils.findRequiredViewAsType(source, R.id.tv_head_user_read_nums, "field 'mTvUserReadNums'", TextView.class);
    target.mTvUserReplyNums = Utils.findRequiredViewAsType(source, R.id.tv_head_user_reply_nums, "field 'mTvUserReplyNums'", TextView.class);
    target.mBtnUserAttention = Utils.findRequiredViewAsType(source, R.id.btn_head_user_attention, "field 'mBtnUserAttention'", Button.class);
    target.mTvUserTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_user_title, "field 'mTvUserTitle'", TextView.class);
    // Holder field names mix prefixed camel case with raw id-style names, so a renamed holder
    // field must be renamed on both the assignment and the matching null line in unbind.
    target.ll_show_content_layout = Utils.findRequiredViewAsType(source, R.id.ll_show_content_layout, "field 'll_show_content_layout'", LinearLayout.class);
    // The field name and its id differ here: mRecyclerView is bound to recycleView_mei, so
    // searching by field name alone will not find the layout entry.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView_mei, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_head_user_grade = Utils.findRequiredViewAsType(source, R.id.tv_head_user_grade, "field 'tv_head_user_grade'", TextView.class);
    target.iv_head_user_grade = Utils.findRequiredViewAsType(source, R.id.iv_head_user_grade, "field 'iv_head_user_grade'", ImageView.class);
    target.iv_head_user_icon_grade = Utils.findRequiredViewAsType(source, R.id.iv_head_user_icon_grade, "field 'iv_head_user_icon_grade'", ImageView.class);
    target.ll_one_new_layout = Utils.findRequiredViewAsType(source, R.id.ll_one_new_layout, "field 'll_one_new_layout'", LinearLayout.class);
    target.tv_one_new = Utils.findRequiredViewAsType(source, R.id.tv_one_new, "field 'tv_one_new'", TextView.class);
    target.im_one_new = Utils.findRequiredViewAsType(source, R.id.im_one_new, "field 'im_one_new'", ImageView.class);
    target.ll_one_low_layout = Utils.findRequiredViewAsType(source, R.id.ll_one_low_layout, "field 'll_one_low_layout'", LinearLayout.class);
    target.tv_one_low = Utils.findRequiredViewAsType(source, R.id.tv_one_low, "field 'tv_one_low'", TextView.class);
    target.im_one_low = Utils.findRequiredViewAsType(source, R.id.im_one_low, "field 'im_one_low'", ImageView.class);
    target.ll_one_hot_layout = Utils.findRequiredViewAsType(source, R.id.ll_one_hot_layout, "field 'll_one_hot_layout'", LinearLayout.class);
    target.tv_one_hot = Utils.findRequiredViewAsType(source, R.id.tv_one_hot, "field 'tv_one_hot'", TextView.class);
    target.im_one_hot = Utils.findRequiredViewAsType(source, R.id.im_one_hot, "field 'im_one_hot'", ImageView.class);
    target.tv_content_detail_edit = Utils.findRequiredViewAsType(source, R.id.tv_content_detail_edit, "field 'tv_content_detail_edit'", TextView.class);
    target.mTvReplenishFunction = Utils.findRequiredViewAsType(source, R.id.tv_replenish_function, "field 'mTvReplenishFunction'", TextView.class);
    target.mTvDeleteFucntion = Utils.findRequiredViewAsType(source, R.id.tv_delete_function, "field 'mTvDeleteFucntion'", TextView.class);
    // NoSlidingListView is a project widget; the cast requires the layout to declare exactly this
    // class (or a subclass) under this id.
    target.mListViewReplenish = Utils.findRequiredViewAsType(source, R.id.listView_replenish_content_detail, "field 'mListViewReplenish'", NoSlidingListView.class);
    target.rl_content_share_num = Utils.findRequiredViewAsType(source, R.id.rl_content_share_num, "field 'rl_content_share_num'", RelativeLayout.class);
    target.tv_content_share_text = Utils.findRequiredViewAsType(source, R.id.tv_content_share_text, "field 'tv_content_share_text'", TextView.class);
    target.rl_content_comment_num = Utils.findRequiredViewAsType(source, R.id.rl_content_comment_num, "field 'rl_content_comment_num'", RelativeLayout.class);
    target.rlContentLike = Utils.findRequiredViewAsType(source, R.id.rl_content_like, "field 'rlContentLike'", RelativeLayout.class);
    target.tv_content_comment_text = Utils.findRequiredViewAsType(source, R.id.tv_content_comment_text, "field 'tv_content_comment_text'", TextView.class);
    // Uses findRequiredView with no type, so this field receives a plain View; any view class
    // placed under this id in the layout is accepted.
    target.v_content_comment_line = Utils.findRequiredView(source, R.id.v_content_comment_line, "field 'v_content_comment_line'");
    target.mLikeView = Utils.findRequiredViewAsType(source, R.id.likeView_zan, "field 'mLikeView'", LikeView.class);
    // Like the comment line above, this separator is bound as an untyped View, so only its
    // presence is checked, not its class.
    target.v_content_zan_line = Utils.findRequiredView(source, R.id.v_content_zan_line, "field 'v_content_zan_line'");
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_item_reward_detail_title, "field 'mTvPrice'", TextView.class);
    // SuperTextView comes from the com.coorchice library; the layout must use that widget under
    // this id, or the cast fails even though it displays text like an ordinary TextView.
    target.mTvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete_my_order_activity, "field 'mTvComplete'", SuperTextView.class);
    target.mTvProcessing = Utils.findRequiredViewAsType(source, R.id.tv_processing_my_order_activity, "field 'mTvProcessing'", SuperTextView.class);
    target.mTvFlee = Utils.findRequiredViewAsType(source, R.id.tv_flee_my_order_activity, "field 'mTvFlee'", SuperTextView.class);
    target.mTvRatings = Utils.findRequiredViewAsType(source, R.id.tv_ratings_number_my_order_activity, "field 'mTvRatings'", TextView.class);
    target.mTvPerfect = Utils.findRequiredViewAsType(source, R.id.tv_perfect_my_order_activity, "field 'mTvPerfect'", SuperTextView.class);
    target.mTvGood = Utils.findRequiredViewAsType(source, R.id.tv_good_my_order_activity, "field 'mTvGood'", SuperTextView.class);
    target.mTvBad = Utils.findRequiredViewAsType(source, R.id.tv_bad_my_order_activity, "field 'mTvBad'", SuperTextView.class);
    target.mTvSynthesizeGrade = Utils.findRequiredViewAsType(source, R.id.tv_synthesize_grade_my_reward_activity, "field 'mTvSynthesizeGrade'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description_my_reward_activity, "field 'mTvDescription'", SuperTextView.class);
    target.mTvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee_my_reward_activity, "field 'mTvFee'", SuperTextView.class);
    target.mTvAttitude = Utils.findRequiredViewAsType(source, R.id.tv_attitude_my_reward_activity, "field 'mTvAttitude'", SuperTextView.class);
    // Lookups are independent of each other, so the order only matters for which field is reported
    // first when several ids are missing.
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end_item_reward_detail_title, "field 'mTvEnd'", TextView.class);
    target.mTvOver = Utils.findRequiredViewAsType(source, R.id.tv_over_item_reward_detail_title, "field 'mTvOver'", TextView.class);
    target.mTvMarkupDetailEdit = Utils.findRequiredViewAsType(source, R.id.tv_markup_detail_edit, "field 'mTvMarkupDetailEdit'", TextView.class);
    target.mTvHandle1 = Utils.findRequiredViewAsType(source, R.id.tv_handle1_item_reward_detail_title, "field 'mTvHandle1'", SuperTextView.class);
    target.mTvHandle2 = Utils.findRequiredViewAsType(source, R.id.tv_handle2_item_reward_detail_title, "field 'mTvHandle2'", SuperTextView.class);
    target.mListViewReceived = Utils.findRequiredViewAsType(source, R.id.listView_received_item_reward_detail_title, "field 'mListViewReceived'", NoSlidingListView.class);
    target.mIvContentShareImg = Utils.findRequiredViewAsType(source, R.id.iv_content_share_img, "field 'mIvContentShareImg'", ImageView.class);
    target.mIvContentCommentImg = Utils.findRequiredViewAsType(source, R.id.iv_content_comment_img, "field 'mIvContentCommentImg'", ImageView.class);
    target.mTvOnlyAuthor = Utils.findRequiredViewAsType(source, R.id.tv_only_author_visible, "field 'mTvOnlyAuthor'", TextView.class);
    target.mTvnumReceived = Utils.findRequiredViewAsType(source, R.id.tv_num_item_reward_detail_received, "field 'mTvnumReceived'", TextView.class);
    target.mLlGrade = Utils.findRequiredViewAsType(source, R.id.ll_grade_item_reward_detail_title, "field 'mLlGrade'", LinearLayout.class);
    target.mTvRewardFinish = Utils.findRequiredViewAsType(source, R.id.tv_reward_finish_reward_detail_title, "field 'mTvRewardFinish'", TextView.class);
    target.mTvThose = Utils.findRequiredViewAsType(source, R.id.tv_those_finish_reward_detail_title, "field 'mTvThose'", TextView.class);
    target.mTvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name_item_reward_detail_title, "field 'mTvTypeName'", TextView.class);
    // Last lookup; after it returns, every field listed above holds a live view from this row, and
    // the holder can be used.
    target.mTvPrivateMessage = Utils.findRequiredViewAsType(source, R.id.tv_private_message, "field 'mTvPrivateMessage'", SuperTextView.class);
  }

  /**
   * Releases the row's views from the holder; after this the holder's view fields are null, so any
   * code still touching them throws NullPointerException.
   */
  @Override
  public void unbind() {
    // Reads into a local so the instance field can be cleared before the holder's fields are
    // nulled.
    RewardDetailTitleMeiVH target = this.target;
    // Guards against a second unbind: the first call nulls this.target, so calling again, or
    // calling after nothing was bound, throws IllegalStateException instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop so that this binding no longer references the holder, even if
    // a later step were to throw.
    this.target = null;

    // Nulls the holder fields in the same order the constructor assigned them. Dropping these
    // references lets the row views be garbage-collected once nothing else holds them.
    target.mIvUserIcon = null;
    target.mTvUserName = null;
    target.mTvUserTime = null;
    target.mTvUserFans = null;
    target.mTvUserReadNums = null;
    target.mTvUserReplyNums = null;
    target.mBtnUserAttention = null;
    target.mTvUserTitle = null;
    target.ll_show_content_layout = null;
    target.mRecyclerView = null;
    target.tv_head_user_grade = null;
    target.iv_head_user_grade = null;
    target.iv_head_user_icon_grade = null;
    target.ll_one_new_layout = null;
    target.tv_one_new = null;
    target.im_one_new = null;
    target.ll_one_low_layout = null;
    target.tv_one_low = null;
    target.im_one_low = null;
    target.ll_one_hot_layout = null;
    target.tv_one_hot = null;
    target.im_one_hot = null;
    target.tv_content_detail_edit = null;
    target.mTvReplenishFunction = null;
    target.mTvDeleteFucntion = null;
    target.mListViewReplenish = null;
    target.rl_content_share_num = null;
    target.tv_content_share_text = null;
    target.rl_content_comment_num = null;
    target.rlContentLike = null;
    target.tv_content_comment_text = null;
    // Untyped View fields are cleared exactly like the typed ones, since nulling a field does not
    // depend on its declared class.
    target.v_content_comment_line = null;
    target.mLikeView = null;
    target.v_content_zan_line = null;
    target.mTvPrice = null;
    target.mTvComplete = null;
    target.mTvProcessing = null;
    target.mTvFlee = null;
    target.mTvRatings = null;
    target.mTvPerfect = null;
    target.mTvGood = null;
    target.mTvBad = null;
    target.mTvSynthesizeGrade = null;
    target.mTvDescription = null;
    target.mTvFee = null;
    target.mTvAttitude = null;
    target.mTvEnd = null;
    target.mTvOver = null;
    target.mTvMarkupDetailEdit = null;
    target.mTvHandle1 = null;
    target.mTvHandle2 = null;
    target.mListViewReceived = null;
    target.mIvContentShareImg = null;
    target.mIvContentCommentImg = null;
    target.mTvOnlyAuthor = null;
    target.mTvnumReceived = null;
    target.mLlGrade = null;
    target.mTvRewardFinish = null;
    target.mTvThose = null;
    target.mTvTypeName = null;
    // Final field cleared; any field added to the constructor needs a matching null assignment
    // here, or that view stays referenced by the holder after unbind.
    target.mTvPrivateMessage = null;
  }
}
