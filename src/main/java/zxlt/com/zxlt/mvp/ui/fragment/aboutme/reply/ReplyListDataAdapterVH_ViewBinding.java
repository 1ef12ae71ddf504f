/*
 * Fills and later clears the view fields of a ReplyListDataAdapterVH. The constructor runs when
 * the holder calls ButterKnife.bind. It resolves each id in the row's view tree, checks its class,
 * and writes the result straight into the holder. unbind sets those same fields and its own target
 * reference back to null. The calls must happen in that order, and unbind may run only once.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme.reply;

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

public class ReplyListDataAdapterVH_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind, which uses null here to mark the bindings as cleared.
   */
  private ReplyListDataAdapterVH target;

  /**
   * Every lookup uses Utils.findRequiredViewAsType, so a missing or wrongly typed view fails at
   * bind time rather than on first use. Each quoted string names the field in that error message.
   * A new field on the holder needs a line here and a matching line in unbind.
   */
  public ReplyListDataAdapterVH_ViewBinding(ReplyListDataAdapterVH target, View source) {
    this.target = target;

    // These assignments run in a different order from the field declarations, but each one is
    // independent, so the order has no effect.
    target.mIvUserClose = Utils.findRequiredViewAsType(source, R.id.iv_head_user_close, "field 'mIvUserClose'", ImageView.class);
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_user_icon, "field 'mIvUserIcon'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_head_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_head_user_time, "field 'mTvUserTime'", TextView.class);
    target.mTvUserFans = Utils.findRequiredViewAsType(source, R.id.tv_head_user_fans, "field 'mTvUserFans'", TextView.class);
    target.mTvUserReadNums = Utils.findRequiredViewAsType(source, R.id.tv_head_user_read_nums, "field 'mTvUserReadNums'", TextView.class);
    target.mTvUserPlate = Utils.findRequiredViewAsType(source, R.id.tv_head_user_plate, "field 'mTvUserPlate'", TextView.class);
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

  /**
   * Takes the target into a local variable before the reference is dropped, so the fields below
   * can still be reached.
   */
  @Override
  public void unbind() {
    ReplyListDataAdapterVH target = this.target;
    // A second call throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a call made while this runs
    // already sees the bindings as cleared.
    this.target = null;

    // Nulling every view field means the holder no longer keeps the row's views reachable through
    // itself.
    target.mIvUserClose = null;
    target.mIvUserIcon = null;
    target.mTvUserName = null;
    target.mTvUserTime = null;
    target.mTvUserFans = null;
    target.mTvUserReadNums = null;
    target.mTvUserPlate = null;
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
