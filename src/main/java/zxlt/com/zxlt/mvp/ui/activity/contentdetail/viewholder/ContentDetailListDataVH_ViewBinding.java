/*
 * Binds the Views of a reply-list item layout to the public fields of ContentDetailListDataVH and
 * later clears them. The constructor takes the holder and the item's root View, looks up each of
 * 30 ids inside that root and stores each result, cast to its declared type, in the matching
 * holder field. unbind() reverses this by setting every one of those fields to null. The two calls
 * must be paired: fields are only usable between construction and unbind(), and unbind() may run
 * once.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetail.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lzy.ninegrid.NineGridView;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.widget.button.LikeView;

/**
 * Implements ButterKnife's Unbinder, so the holder's owner can keep this object and call unbind()
 * when the item's Views should no longer be referenced.
 */
public class ContentDetailListDataVH_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled; it stays non-null until unbind() runs, and null
   * afterwards marks the bindings as already cleared.
   */
  private ContentDetailListDataVH target;

  /**
   * Each lookup searches only the subtree under source, so source must be the inflated item
   * layout; a missing id or a View of another class makes ButterKnife throw, and the quoted "field
   * '...'" text names the failing field in that error.
   */
  public ContentDetailListDataVH_ViewBinding(ContentDetailListDataVH target, View source) {
    this.target = target;

    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_reply_item_user_icon, "field 'mIvUserIcon'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_reply_item_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_item_user_content, "field 'mTvUserReplyContent'", TextView.class);
    // The image grid comes from the ninegrid library, so the layout's view with this id must be a
    // NineGridView or a subclass of it.
    target.mNineGridViewUserImgs = Utils.findRequiredViewAsType(source, R.id.iv_reply_item_user_imgs, "field 'mNineGridViewUserImgs'", NineGridView.class);
    target.mllUserReplyContent = Utils.findRequiredViewAsType(source, R.id.ll_reply_item_user_reply_content, "field 'mllUserReplyContent'", LinearLayout.class);
    target.mTvReplyOne = Utils.findRequiredViewAsType(source, R.id.tv_reply_item_one, "field 'mTvReplyOne'", TextView.class);
    target.mTvReplyTwo = Utils.findRequiredViewAsType(source, R.id.tv_reply_item_two, "field 'mTvReplyTwo'", TextView.class);
    target.mTvReplyMore = Utils.findRequiredViewAsType(source, R.id.tv_reply_item_more, "field 'mTvReplyMore'", TextView.class);
    target.mTvReplyTime = Utils.findRequiredViewAsType(source, R.id.tv_reply_item_time, "field 'mTvReplyTime'", TextView.class);
    target.mTvReplyMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_reply_item_message, "field 'mTvReplyMessageNum'", TextView.class);
    // likeView_zan is the same id the title holder binds to its own LikeView, so both item layouts
    // carry a like button under one id.
    target.mLikeView = Utils.findRequiredViewAsType(source, R.id.likeView_zan, "field 'mLikeView'", LikeView.class);
    target.iv_reply_item_roof_placement = Utils.findRequiredViewAsType(source, R.id.iv_reply_item_roof_placement, "field 'iv_reply_item_roof_placement'", ImageView.class);
    target.tv_reply_item_edit = Utils.findRequiredViewAsType(source, R.id.tv_reply_item_edit, "field 'tv_reply_item_edit'", TextView.class);
    target.tv_reply_item_delete = Utils.findRequiredViewAsType(source, R.id.tv_reply_item_delete, "field 'tv_reply_item_delete'", TextView.class);
    target.tv_reply_item_three = Utils.findRequiredViewAsType(source, R.id.tv_reply_item_three, "field 'tv_reply_item_three'", TextView.class);
    // Four popup and text pairs are bound here, named without a suffix and then 1 to 3; each pair
    // is looked up independently, so all eight ids must exist.
    target.coupon_popup = Utils.findRequiredViewAsType(source, R.id.coupon_popup, "field 'coupon_popup'", LinearLayout.class);
    target.tv_shield_text = Utils.findRequiredViewAsType(source, R.id.tv_shield_text, "field 'tv_shield_text'", TextView.class);
    target.coupon_popup1 = Utils.findRequiredViewAsType(source, R.id.coupon_popup1, "field 'coupon_popup1'", LinearLayout.class);
    target.tv_shield_text1 = Utils.findRequiredViewAsType(source, R.id.tv_shield_text1, "field 'tv_shield_text1'", TextView.class);
    target.coupon_popup2 = Utils.findRequiredViewAsType(source, R.id.coupon_popup2, "field 'coupon_popup2'", LinearLayout.class);
    target.tv_shield_text2 = Utils.findRequiredViewAsType(source, R.id.tv_shield_text2, "field 'tv_shield_text2'", TextView.class);
    target.coupon_popup3 = Utils.findRequiredViewAsType(source, R.id.coupon_popup3, "field 'coupon_popup3'", LinearLayout.class);
    target.tv_shield_text3 = Utils.findRequiredViewAsType(source, R.id.tv_shield_text3, "field 'tv_shield_text3'", TextView.class);
    target.tv_head_user_grade = Utils.findRequiredViewAsType(source, R.id.tv_head_user_grade, "field 'tv_head_user_grade'", TextView.class);
    target.iv_head_user_grade = Utils.findRequiredViewAsType(source, R.id.iv_head_user_grade, "field 'iv_head_user_grade'", ImageView.class);
    target.iv_head_user_icon_grade = Utils.findRequiredViewAsType(source, R.id.iv_head_user_icon_grade, "field 'iv_head_user_icon_grade'", ImageView.class);
    target.tv_head_user_fans = Utils.findRequiredViewAsType(source, R.id.tv_head_user_fans, "field 'tv_head_user_fans'", TextView.class);
    // Typed as SuperTextView from the coorchice library rather than a plain TextView, so the
    // layout must use that widget here.
    target.mTvCancelChoice = Utils.findRequiredViewAsType(source, R.id.tv_cancel_choice, "field 'mTvCancelChoice'", SuperTextView.class);
    target.mLayoutBody = Utils.findRequiredViewAsType(source, R.id.layout_body, "field 'mLayoutBody'", LinearLayout.class);
    target.mTvOnlyAuthorVisible = Utils.findRequiredViewAsType(source, R.id.tv_only_author_visible, "field 'mTvOnlyAuthorVisible'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying the field into a local lets the method clear this.target first and still null out
    // the holder's fields afterwards.
    ContentDetailListDataVH target = this.target;
    // A second unbind() call finds target null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the item's Views be released even while the holder object
    // itself is still reachable.
    target.mIvUserIcon = null;
    target.mTvUserName = null;
    target.mTvUserReplyContent = null;
    target.mNineGridViewUserImgs = null;
    target.mllUserReplyContent = null;
    target.mTvReplyOne = null;
    target.mTvReplyTwo = null;
    target.mTvReplyMore = null;
    target.mTvReplyTime = null;
    target.mTvReplyMessageNum = null;
    target.mLikeView = null;
    target.iv_reply_item_roof_placement = null;
    target.tv_reply_item_edit = null;
    target.tv_reply_item_delete = null;
    target.tv_reply_item_three = null;
    target.coupon_popup = null;
    target.tv_shield_text = null;
    target.coupon_popup1 = null;
    target.tv_shield_text1 = null;
    target.coupon_popup2 = null;
    target.tv_shield_text2 = null;
    target.coupon_popup3 = null;
    target.tv_shield_text3 = null;
    target.tv_head_user_grade = null;
    target.iv_head_user_grade = null;
    target.iv_head_user_icon_grade = null;
    target.tv_head_user_fans = null;
    target.mTvCancelChoice = null;
    target.mLayoutBody = null;
    target.mTvOnlyAuthorVisible = null;
  }
}
