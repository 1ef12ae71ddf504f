/*
 * Fills the fields of ContentDetailMyReplyVH from one reply row view and clears them again. The
 * constructor looks up each id inside source and assigns it to the matching field; unbind sets
 * target to null first and then nulls the same fields. target is the only state and links the two
 * calls. Construction must come first, unbind may follow once, and a second unbind throws
 * IllegalStateException. The lookups run in their own order, which differs from the holder's field
 * order without changing the result.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetail.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lzy.ninegrid.NineGridView;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.widget.button.LikeView;

public class ContentDetailMyReplyVH_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null afterwards marks the binding as already
   * released.
   */
  private ContentDetailMyReplyVH target;

  /**
   * Each required lookup throws if source lacks the id or if the view found is not the named
   * class. So the row layout must contain every id here, including all four coupon_popup and
   * tv_shield_text pairs. On a failure no binding is returned to the caller, but fields already
   * set on the holder before the failing line keep their values.
   */
  public ContentDetailMyReplyVH_ViewBinding(ContentDetailMyReplyVH target, View source) {
    this.target = target;

    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_reply_item_user_icon, "field 'mIvUserIcon'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_reply_item_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_item_user_content, "field 'mTvUserReplyContent'", TextView.class);
    target.mNineGridViewUserImgs = Utils.findRequiredViewAsType(source, R.id.iv_reply_item_user_imgs, "field 'mNineGridViewUserImgs'", NineGridView.class);
    target.mllUserReplyContent = Utils.findRequiredViewAsType(source, R.id.ll_reply_item_user_reply_content, "field 'mllUserReplyContent'", LinearLayout.class);
    target.mTvReplyOne = Utils.findRequiredViewAsType(source, R.id.tv_reply_item_one, "field 'mTvReplyOne'", TextView.class);
    target.mTvReplyTwo = Utils.findRequiredViewAsType(source, R.id.tv_reply_item_two, "field 'mTvReplyTwo'", TextView.class);
    target.mTvReplyMore = Utils.findRequiredViewAsType(source, R.id.tv_reply_item_more, "field 'mTvReplyMore'", TextView.class);
    target.mTvReplyTime = Utils.findRequiredViewAsType(source, R.id.tv_reply_item_time, "field 'mTvReplyTime'", TextView.class);
    target.mTvReplyMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_reply_item_message, "field 'mTvReplyMessageNum'", TextView.class);
    target.iv_reply_item_roof_placement = Utils.findRequiredViewAsType(source, R.id.iv_reply_item_roof_placement, "field 'iv_reply_item_roof_placement'", ImageView.class);
    target.tv_reply_item_edit = Utils.findRequiredViewAsType(source, R.id.tv_reply_item_edit, "field 'tv_reply_item_edit'", TextView.class);
    target.tv_reply_item_delete = Utils.findRequiredViewAsType(source, R.id.tv_reply_item_delete, "field 'tv_reply_item_delete'", TextView.class);
    // Assigned out of declaration order. Each lookup is independent, so the order has no effect.
    target.tv_reply_item_three = Utils.findRequiredViewAsType(source, R.id.tv_reply_item_three, "field 'tv_reply_item_three'", TextView.class);
    // likeView_zan must hold the project's LikeView widget, or the class check fails.
    target.mLikeView = Utils.findRequiredViewAsType(source, R.id.likeView_zan, "field 'mLikeView'", LikeView.class);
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
    target.tv_my_reply_title = Utils.findRequiredViewAsType(source, R.id.tv_my_reply_title, "field 'tv_my_reply_title'", TextView.class);
    // The untyped lookup still requires the id but accepts any view type.
    target.v_my_line = Utils.findRequiredView(source, R.id.v_my_line, "field 'v_my_line'");
  }

  @Override
  public void unbind() {
    // The local copy lets target be cleared before the fields are, so a repeated call is caught by
    // the null check.
    ContentDetailMyReplyVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every reference set in the constructor is released here. After this the holder's fields are
    // null, and using them throws NullPointerException.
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
    target.iv_reply_item_roof_placement = null;
    target.tv_reply_item_edit = null;
    target.tv_reply_item_delete = null;
    target.tv_reply_item_three = null;
    target.mLikeView = null;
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
    target.tv_my_reply_title = null;
    target.v_my_line = null;
  }
}
