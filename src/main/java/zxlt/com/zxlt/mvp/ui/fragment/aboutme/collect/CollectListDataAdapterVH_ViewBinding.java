/*
 * Fills the collected-post view holder's annotated fields by finding each id in the row view and
 * casting it to the declared type, then clears them on unbind. The constructor does all lookups
 * eagerly, in the same order as the holder's fields. The stored target doubles as a one-shot flag:
 * unbind nulls it first, so only the first call clears the fields and a second call throws. The
 * field-to-id pairs here must stay in step with the annotations in the holder, and every lookup is
 * a required one.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme.collect;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lzy.ninegrid.NineGridView;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.widget.textview.FoldTextView;
import zxlt.com.zxlt.mvp.widget.videoplayer.CustomVideoPlayer;

public class CollectListDataAdapterVH_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here is how a repeated unbind is
   * detected.
   */
  private CollectListDataAdapterVH target;

  /**
   * source is the row root, and each id is searched in its view tree, so it must be the same
   * inflated layout the holder wraps.
   */
  public CollectListDataAdapterVH_ViewBinding(CollectListDataAdapterVH target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw IllegalStateException, and the
    // quoted field name is used in that error text.
    target.mIvUserClose = Utils.findRequiredViewAsType(source, R.id.iv_head_user_close, "field 'mIvUserClose'", ImageView.class);
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_user_icon, "field 'mIvUserIcon'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_head_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_head_user_time, "field 'mTvUserTime'", TextView.class);
    target.mTvUserFans = Utils.findRequiredViewAsType(source, R.id.tv_head_user_fans, "field 'mTvUserFans'", TextView.class);
    target.mTvUserPlate = Utils.findRequiredViewAsType(source, R.id.tv_head_user_plate, "field 'mTvUserPlate'", TextView.class);
    target.mTvUserReadNums = Utils.findRequiredViewAsType(source, R.id.tv_head_user_read_nums, "field 'mTvUserReadNums'", TextView.class);
    target.mBtnUserAttention = Utils.findRequiredViewAsType(source, R.id.btn_head_user_attention, "field 'mBtnUserAttention'", Button.class);
    target.mTvUserTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_user_title, "field 'mTvUserTitle'", TextView.class);
    target.mTvUserContent = Utils.findRequiredViewAsType(source, R.id.tv_head_user_context_new, "field 'mTvUserContent'", FoldTextView.class);
    target.mNineGridViewHead = Utils.findRequiredViewAsType(source, R.id.nine_head_user_imgs, "field 'mNineGridViewHead'", NineGridView.class);
    target.mRlRyReadNum = Utils.findRequiredViewAsType(source, R.id.rl_ry_read_num, "field 'mRlRyReadNum'", RelativeLayout.class);
    target.mRlRyShareNum = Utils.findRequiredViewAsType(source, R.id.rl_ry_share_num, "field 'mRlRyShareNum'", RelativeLayout.class);
    // The like-count field is taken from the comment_num id, matching the annotation in the
    // holder.
    target.mRlRyZanNum = Utils.findRequiredViewAsType(source, R.id.rl_ry_comment_num, "field 'mRlRyZanNum'", RelativeLayout.class);
    target.JZ_ll_videoPlayer_layout = Utils.findRequiredViewAsType(source, R.id.JZ_ll_videoPlayer_layout, "field 'JZ_ll_videoPlayer_layout'", LinearLayout.class);
    // The view in the layout must be this custom player class or a subclass, or the cast check
    // fails.
    target.JZ_videoPlayer = Utils.findRequiredViewAsType(source, R.id.JZ_videoPlayer, "field 'JZ_videoPlayer'", CustomVideoPlayer.class);
    target.rl_image_and_video_linshi = Utils.findRequiredViewAsType(source, R.id.rl_image_and_video_linshi, "field 'rl_image_and_video_linshi'", RelativeLayout.class);
    target.coupon_popup = Utils.findRequiredViewAsType(source, R.id.coupon_popup, "field 'coupon_popup'", LinearLayout.class);
    target.tv_shield_text = Utils.findRequiredViewAsType(source, R.id.tv_shield_text, "field 'tv_shield_text'", TextView.class);
    target.tv_head_user_grade = Utils.findRequiredViewAsType(source, R.id.tv_head_user_grade, "field 'tv_head_user_grade'", TextView.class);
    target.iv_head_user_grade = Utils.findRequiredViewAsType(source, R.id.iv_head_user_grade, "field 'iv_head_user_grade'", ImageView.class);
    target.iv_head_user_icon_grade = Utils.findRequiredViewAsType(source, R.id.iv_head_user_icon_grade, "field 'iv_head_user_icon_grade'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so the holder's fields can still be cleared after the stored
    // reference is nulled.
    CollectListDataAdapterVH target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so the binding counts as spent from this point.
    this.target = null;

    // Clearing lets the views be released while the holder lives on; reading any of these fields
    // after unbind yields null.
    target.mIvUserClose = null;
    target.mIvUserIcon = null;
    target.mTvUserName = null;
    target.mTvUserTime = null;
    target.mTvUserFans = null;
    target.mTvUserPlate = null;
    target.mTvUserReadNums = null;
    target.mBtnUserAttention = null;
    target.mTvUserTitle = null;
    target.mTvUserContent = null;
    target.mNineGridViewHead = null;
    target.mRlRyReadNum = null;
    target.mRlRyShareNum = null;
    target.mRlRyZanNum = null;
    target.JZ_ll_videoPlayer_layout = null;
    target.JZ_videoPlayer = null;
    target.rl_image_and_video_linshi = null;
    target.coupon_popup = null;
    target.tv_shield_text = null;
    target.tv_head_user_grade = null;
    target.iv_head_user_grade = null;
    target.iv_head_user_icon_grade = null;
  }
}
