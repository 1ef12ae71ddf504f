/*
 * Wires every annotated field of ShowContentAdapterVH to a view found in a source tree, and undoes
 * that on unbind. The constructor looks up 27 ids in order and casts each view to its field's
 * declared type. unbind nulls the same 27 fields and the stored target. Each instance can be
 * unbound only once, because after the first unbind any further call fails. A new field in the
 * holder needs a lookup here and a matching null in unbind, or that field is never assigned or
 * never cleared.
 */
package zxlt.com.zxlt.mvp.ui.fragment.showcontent;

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
import zxlt.com.zxlt.mvp.widget.button.LikeView;
import zxlt.com.zxlt.mvp.widget.textview.FoldTextView;
import zxlt.com.zxlt.mvp.widget.videoplayer.CustomVideoPlayer;

public class ShowContentAdapterVH_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled at the start of unbind; a null value means the bindings
     * are already cleared.
     */
    private ShowContentAdapterVH target;

    public ShowContentAdapterVH_ViewBinding(ShowContentAdapterVH target, View source) {
        // Stored before the lookups; if a lookup throws, the constructor never finishes and no
        // binding object is returned.
        this.target = target;

        // Each findRequiredViewAsType call finds the id under source and casts the view; a missing
        // id or a wrong type throws IllegalStateException quoting the description string, for
        // example "field 'mIvUserClose'".
        target.mIvUserClose = Utils.findRequiredViewAsType(source, R.id.iv_head_user_close, "field 'mIvUserClose'", ImageView.class);
        target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_user_icon, "field 'mIvUserIcon'", ImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_head_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_head_user_time, "field 'mTvUserTime'", TextView.class);
        target.mTvUserFans = Utils.findRequiredViewAsType(source, R.id.tv_head_user_fans, "field 'mTvUserFans'", TextView.class);
        // This reads tv_head_user_read_nums, while tv_head_user_read_num further down fills a
        // separate field.
        target.mTvUserReadNums = Utils.findRequiredViewAsType(source, R.id.tv_head_user_read_nums, "field 'mTvUserReadNums'", TextView.class);
        target.mTvUserPlate = Utils.findRequiredViewAsType(source, R.id.tv_head_user_plate, "field 'mTvUserPlate'", TextView.class);
        target.mBtnUserAttention = Utils.findRequiredViewAsType(source, R.id.btn_head_user_attention, "field 'mBtnUserAttention'", Button.class);
        target.mTvUserTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_user_title, "field 'mTvUserTitle'", TextView.class);
        // The NineGridView, LikeView, CustomVideoPlayer and FoldTextView lookups cast to those
        // classes, so the layout must use them or a subclass of them.
        target.mNineGridViewHead = Utils.findRequiredViewAsType(source, R.id.nine_head_user_imgs, "field 'mNineGridViewHead'", NineGridView.class);
        target.mRlRyReadNum = Utils.findRequiredViewAsType(source, R.id.rl_ry_read_num, "field 'mRlRyReadNum'", RelativeLayout.class);
        target.mRlRyShareNum = Utils.findRequiredViewAsType(source, R.id.rl_ry_share_num, "field 'mRlRyShareNum'", RelativeLayout.class);
        target.mRlRyCommentNum = Utils.findRequiredViewAsType(source, R.id.rl_ry_comment_num, "field 'mRlRyCommentNum'", RelativeLayout.class);
        target.mLikeView = Utils.findRequiredViewAsType(source, R.id.likeView_zan, "field 'mLikeView'", LikeView.class);
        target.mTvUserReadNum = Utils.findRequiredViewAsType(source, R.id.tv_head_user_read_num, "field 'mTvUserReadNum'", TextView.class);
        target.mTvUserShareNum = Utils.findRequiredViewAsType(source, R.id.tv_head_user_share, "field 'mTvUserShareNum'", TextView.class);
        target.mTvUserCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_head_user_comment, "field 'mTvUserCommentNum'", TextView.class);
        target.JZ_ll_videoPlayer_layout = Utils.findRequiredViewAsType(source, R.id.JZ_ll_videoPlayer_layout, "field 'JZ_ll_videoPlayer_layout'", LinearLayout.class);
        target.JZ_videoPlayer = Utils.findRequiredViewAsType(source, R.id.JZ_videoPlayer, "field 'JZ_videoPlayer'", CustomVideoPlayer.class);
        target.ll_show_content_layout = Utils.findRequiredViewAsType(source, R.id.ll_show_content_layout, "field 'll_show_content_layout'", LinearLayout.class);
        // The FoldTextView is looked up by tv_head_user_context_new, although the field is called
        // mTvUserContent.
        target.mTvUserContent = Utils.findRequiredViewAsType(source, R.id.tv_head_user_context_new, "field 'mTvUserContent'", FoldTextView.class);
        target.rl_image_and_video_linshi = Utils.findRequiredViewAsType(source, R.id.rl_image_and_video_linshi, "field 'rl_image_and_video_linshi'", RelativeLayout.class);
        target.coupon_popup = Utils.findRequiredViewAsType(source, R.id.coupon_popup, "field 'coupon_popup'", LinearLayout.class);
        target.tv_shield_text = Utils.findRequiredViewAsType(source, R.id.tv_shield_text, "field 'tv_shield_text'", TextView.class);
        target.tv_head_user_grade = Utils.findRequiredViewAsType(source, R.id.tv_head_user_grade, "field 'tv_head_user_grade'", TextView.class);
        target.iv_head_user_grade = Utils.findRequiredViewAsType(source, R.id.iv_head_user_grade, "field 'iv_head_user_grade'", ImageView.class);
        // Lookups run in declaration order, so the first missing id stops the constructor and the
        // later fields are never assigned.
        target.iv_head_user_icon_grade = Utils.findRequiredViewAsType(source, R.id.iv_head_user_icon_grade, "field 'iv_head_user_icon_grade'", ImageView.class);

    }

    @Override
    public void unbind() {
        // Copies target to a local first, because this.target is cleared before the fields are
        // reset.
        ShowContentAdapterVH target = this.target;
        // The first unbind passes this check; a second unbind finds target already null and throws
        // "Bindings already cleared." without touching the holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the guard above trips on any later call.
        this.target = null;

        // Nulls the same 27 fields that the constructor set, in the same order.
        target.mIvUserClose = null;
        target.mIvUserIcon = null;
        target.mTvUserName = null;
        target.mTvUserTime = null;
        target.mTvUserFans = null;
        target.mTvUserReadNums = null;
        target.mTvUserPlate = null;
        target.mBtnUserAttention = null;
        target.mTvUserTitle = null;
        target.mNineGridViewHead = null;
        target.mRlRyReadNum = null;
        target.mRlRyShareNum = null;
        target.mRlRyCommentNum = null;
        target.mLikeView = null;
        target.mTvUserReadNum = null;
        target.mTvUserShareNum = null;
        target.mTvUserCommentNum = null;
        target.JZ_ll_videoPlayer_layout = null;
        target.JZ_videoPlayer = null;
        target.ll_show_content_layout = null;
        target.mTvUserContent = null;
        target.rl_image_and_video_linshi = null;
        target.coupon_popup = null;
        target.tv_shield_text = null;
        target.tv_head_user_grade = null;
        target.iv_head_user_grade = null;
        target.iv_head_user_icon_grade = null;
    }
}
