/*
 * Wires a SubjectListDataAdapterVH to its row view and later releases it. The constructor, reached
 * through ButterKnife.bind, looks up each of the 22 annotated fields by resource id in the source
 * view and assigns the result into the holder. unbind sets the same 22 fields back to null, so the
 * holder no longer references the views. The holder is kept in target between the two calls, and
 * unbind can succeed only once per binding.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme.subject;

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

public class SubjectListDataAdapterVH_ViewBinding implements Unbinder {
  /**
   * target is non-null from construction until the first unbind; unbind treats null here as the
   * already-cleared marker.
   */
  private SubjectListDataAdapterVH target;

  public SubjectListDataAdapterVH_ViewBinding(SubjectListDataAdapterVH target, View source) {
    this.target = target;

    // Each lookup is required. If the id is absent from source, or the view found is not of the
    // given class, findRequiredViewAsType throws an IllegalStateException whose message includes
    // the quoted field description. A layout change therefore shows up at bind time rather than as
    // a later NullPointerException.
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
    target.mRlRyCommentNum = Utils.findRequiredViewAsType(source, R.id.rl_ry_comment_num, "field 'mRlRyCommentNum'", RelativeLayout.class);
    target.JZ_ll_videoPlayer_layout = Utils.findRequiredViewAsType(source, R.id.JZ_ll_videoPlayer_layout, "field 'JZ_ll_videoPlayer_layout'", LinearLayout.class);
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
    // The holder is copied to a local before this.target is cleared, so the fields can still be
    // nulled after the binding is marked cleared. A second call then sees null and throws.
    SubjectListDataAdapterVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, in the same order. A field added to
    // one list must be added to the other, or the holder keeps a reference to a detached view.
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
    target.mRlRyCommentNum = null;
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
