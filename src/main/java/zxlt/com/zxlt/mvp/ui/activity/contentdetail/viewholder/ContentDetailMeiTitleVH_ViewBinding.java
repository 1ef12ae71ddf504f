/*
 * Connects each view field of ContentDetailMeiTitleVH, the post author header, to a child of a
 * given root view, and later releases those references. The constructor finds every id inside
 * source and writes the result into the matching holder field, and unbind nulls those same fields
 * again. The only shared state is target, which is set from construction until the first unbind
 * and is null after it. Calls must come in that order: build once, unbind at most once, and read
 * no holder field after unbind, since each one is then null.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetail.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lzy.ninegrid.NineGridView;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.widget.button.LikeView;
import zxlt.com.zxlt.mvp.widget.gridview.NoSlidingGridView;
import zxlt.com.zxlt.mvp.widget.listview.NoSlidingListView;
import zxlt.com.zxlt.mvp.widget.videoplayer.CustomVideoPlayer;

/**
 * Description:贴子作者信息头部
 * <br>
 */

public class ContentDetailMeiTitleVH_ViewBinding implements Unbinder {
  /**
   * Holder being filled. Setting it to null in unbind is what marks this binding as spent, so a
   * repeated unbind can be caught.
   */
  private ContentDetailMeiTitleVH target;

  /**
   * Every lookup here is required. The library call throws IllegalStateException when source has
   * no view with that id, and a class cast error when the view found is not of the given class. So
   * the layout inflated into source must hold all of these ids with matching widget classes.
   * Removing or retyping one fails here at construction rather than later as a null field.
   */
  public ContentDetailMeiTitleVH_ViewBinding(ContentDetailMeiTitleVH target, View source) {
    this.target = target;

    // The quoted text is the field name and is used only in the error message. Ids and field names
    // differ freely, as with iv_head_user_close bound into mIvUserClose.
    target.mIvUserClose = Utils.findRequiredViewAsType(source, R.id.iv_head_user_close, "field 'mIvUserClose'", ImageView.class);
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_user_icon, "field 'mIvUserIcon'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_head_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_head_user_time, "field 'mTvUserTime'", TextView.class);
    target.mTvUserFans = Utils.findRequiredViewAsType(source, R.id.tv_head_user_fans, "field 'mTvUserFans'", TextView.class);
    target.mTvUserReadNums = Utils.findRequiredViewAsType(source, R.id.tv_head_user_read_nums, "field 'mTvUserReadNums'", TextView.class);
    target.mTvUserReplyNums = Utils.findRequiredViewAsType(source, R.id.tv_head_user_reply_nums, "field 'mTvUserReplyNums'", TextView.class);
    target.mTvUserPlate = Utils.findRequiredViewAsType(source, R.id.tv_head_user_plate, "field 'mTvUserPlate'", TextView.class);
    target.mBtnUserAttention = Utils.findRequiredViewAsType(source, R.id.btn_head_user_attention, "field 'mBtnUserAttention'", Button.class);
    target.mTvUserTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_user_title, "field 'mTvUserTitle'", TextView.class);
    target.mNineGridViewHead = Utils.findRequiredViewAsType(source, R.id.nine_head_user_imgs, "field 'mNineGridViewHead'", NineGridView.class);
    target.JZ_ll_videoPlayer_layout = Utils.findRequiredViewAsType(source, R.id.JZ_ll_videoPlayer_layout, "field 'JZ_ll_videoPlayer_layout'", LinearLayout.class);
    // Custom widgets such as CustomVideoPlayer, NoSlidingListView and NoSlidingGridView are
    // class-checked too, so the layout must declare that class, or a subclass of it, at this id.
    target.JZ_videoPlayer = Utils.findRequiredViewAsType(source, R.id.JZ_videoPlayer, "field 'JZ_videoPlayer'", CustomVideoPlayer.class);
    target.ll_show_content_layout = Utils.findRequiredViewAsType(source, R.id.ll_show_content_layout, "field 'll_show_content_layout'", LinearLayout.class);
    // This must be the androidx RecyclerView named in the imports, or the class check on
    // recycleView_mei fails.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView_mei, "field 'mRecyclerView'", RecyclerView.class);
    target.rl_image_and_video_linshi = Utils.findRequiredViewAsType(source, R.id.rl_image_and_video_linshi, "field 'rl_image_and_video_linshi'", RelativeLayout.class);
    target.coupon_popup = Utils.findRequiredViewAsType(source, R.id.coupon_popup, "field 'coupon_popup'", LinearLayout.class);
    target.tv_shield_text = Utils.findRequiredViewAsType(source, R.id.tv_shield_text, "field 'tv_shield_text'", TextView.class);
    target.tv_head_user_grade = Utils.findRequiredViewAsType(source, R.id.tv_head_user_grade, "field 'tv_head_user_grade'", TextView.class);
    target.iv_head_user_grade = Utils.findRequiredViewAsType(source, R.id.iv_head_user_grade, "field 'iv_head_user_grade'", ImageView.class);
    target.iv_head_user_icon_grade = Utils.findRequiredViewAsType(source, R.id.iv_head_user_icon_grade, "field 'iv_head_user_icon_grade'", ImageView.class);
    target.mRyContentDetailOrder = Utils.findRequiredViewAsType(source, R.id.ry_content_detail_order, "field 'mRyContentDetailOrder'", RelativeLayout.class);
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
    target.mListViewReplenish = Utils.findRequiredViewAsType(source, R.id.listView_replenish_content_detail, "field 'mListViewReplenish'", NoSlidingListView.class);
    target.rl_content_share_num = Utils.findRequiredViewAsType(source, R.id.rl_content_share_num, "field 'rl_content_share_num'", RelativeLayout.class);
    target.tv_content_share_text = Utils.findRequiredViewAsType(source, R.id.tv_content_share_text, "field 'tv_content_share_text'", TextView.class);
    target.rl_content_comment_num = Utils.findRequiredViewAsType(source, R.id.rl_content_comment_num, "field 'rl_content_comment_num'", RelativeLayout.class);
    target.rlContentLike = Utils.findRequiredViewAsType(source, R.id.rl_content_like, "field 'rlContentLike'", RelativeLayout.class);
    target.tv_content_comment_text = Utils.findRequiredViewAsType(source, R.id.tv_content_comment_text, "field 'tv_content_comment_text'", TextView.class);
    // The two separator views use the untyped lookup, which still throws on a missing id but does
    // no class check, so any view type at this id is accepted.
    target.v_content_comment_line = Utils.findRequiredView(source, R.id.v_content_comment_line, "field 'v_content_comment_line'");
    target.mLikeView = Utils.findRequiredViewAsType(source, R.id.likeView_zan, "field 'mLikeView'", LikeView.class);
    target.v_content_zan_line = Utils.findRequiredView(source, R.id.v_content_zan_line, "field 'v_content_zan_line'");
    target.mLayoutAdmire = Utils.findRequiredViewAsType(source, R.id.layout_admire_content_detail, "field 'mLayoutAdmire'", LinearLayout.class);
    target.mIvAdmire = Utils.findRequiredViewAsType(source, R.id.iv_admire_content_detail, "field 'mIvAdmire'", ImageView.class);
    target.mGvAdmorePerson = Utils.findRequiredViewAsType(source, R.id.gv_admire_person_content_detail, "field 'mGvAdmorePerson'", NoSlidingGridView.class);
    target.mTvAdmireNumber = Utils.findRequiredViewAsType(source, R.id.tv_admire_number_content_detail, "field 'mTvAdmireNumber'", TextView.class);
    target.mTvAdmireMore = Utils.findRequiredViewAsType(source, R.id.tv_admire_more_content_detail, "field 'mTvAdmireMore'", TextView.class);
    target.mLayoutAwardJd = Utils.findRequiredViewAsType(source, R.id.layout_award_jd_content_detail, "field 'mLayoutAwardJd'", LinearLayout.class);
    // Last lookup. Any field added to the holder needs a matching line here and in unbind, or this
    // binding leaves it unset and never clears it.
    target.mTvAwardJd = Utils.findRequiredViewAsType(source, R.id.tv_award_jd_content_detail, "field 'mTvAwardJd'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local and clears the field before touching the holder, so a second call
    // finds null and throws at the next check instead of repeating the work.
    ContentDetailMeiTitleVH target = this.target;
    // target can only be null here after an earlier unbind, because the constructor would already
    // have failed on a null holder when assigning its first field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the constructor stored, so the holder no longer keeps the
    // inflated views reachable through these fields. Any later use of them hits a
    // NullPointerException.
    target.mIvUserClose = null;
    target.mIvUserIcon = null;
    target.mTvUserName = null;
    target.mTvUserTime = null;
    target.mTvUserFans = null;
    target.mTvUserReadNums = null;
    target.mTvUserReplyNums = null;
    target.mTvUserPlate = null;
    target.mBtnUserAttention = null;
    target.mTvUserTitle = null;
    target.mNineGridViewHead = null;
    target.JZ_ll_videoPlayer_layout = null;
    target.JZ_videoPlayer = null;
    target.ll_show_content_layout = null;
    target.mRecyclerView = null;
    target.rl_image_and_video_linshi = null;
    target.coupon_popup = null;
    target.tv_shield_text = null;
    target.tv_head_user_grade = null;
    target.iv_head_user_grade = null;
    target.iv_head_user_icon_grade = null;
    target.mRyContentDetailOrder = null;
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
    target.v_content_comment_line = null;
    target.mLikeView = null;
    target.v_content_zan_line = null;
    target.mLayoutAdmire = null;
    target.mIvAdmire = null;
    target.mGvAdmorePerson = null;
    target.mTvAdmireNumber = null;
    target.mTvAdmireMore = null;
    target.mLayoutAwardJd = null;
    target.mTvAwardJd = null;
  }
}
