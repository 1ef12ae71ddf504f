/*
 * Fills and clears the forty-nine view fields of a ContentDetailTitleVH. ContentDetailTitleVH's
 * constructor reaches this class through ButterKnife.bind, passing the holder and its item view.
 * The constructor resolves each id inside source and stores the result in the matching public
 * field of the holder. unbind reverses this by nulling the same forty-nine fields in the same
 * order and releasing the holder; it may run at most once.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetail.viewholder;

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
import zxlt.com.zxlt.mvp.widget.gridview.NoSlidingGridView;
import zxlt.com.zxlt.mvp.widget.listview.NoSlidingListView;
import zxlt.com.zxlt.mvp.widget.videoplayer.CustomVideoPlayer;

public class ContentDetailTitleVH_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as the already-cleared
     * marker.
     */
    private ContentDetailTitleVH target;

    /**
     * source must be the inflated header item. Construction stops with IllegalStateException at
     * the first id that is missing or whose view has the wrong class, leaving earlier fields
     * assigned and later ones untouched.
     */
    public ContentDetailTitleVH_ViewBinding(ContentDetailTitleVH target, View source) {
        this.target = target;

        // The quoted text goes into the exception message so a failure names the holder field. For
        // example, if iv_head_user_close is absent, the error mentions field 'mIvUserClose'.
        target.mIvUserClose = Utils.findRequiredViewAsType(source, R.id.iv_head_user_close, "field 'mIvUserClose'", ImageView.class);
        target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_user_icon, "field 'mIvUserIcon'", ImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_head_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_head_user_time, "field 'mTvUserTime'", TextView.class);
        target.mTvUserFans = Utils.findRequiredViewAsType(source, R.id.tv_head_user_fans, "field 'mTvUserFans'", TextView.class);
        target.mTvUserReadNums = Utils.findRequiredViewAsType(source, R.id.tv_head_user_read_nums, "field 'mTvUserReadNums'", TextView.class);
        target.mTvUserPlate = Utils.findRequiredViewAsType(source, R.id.tv_head_user_plate, "field 'mTvUserPlate'", TextView.class);
        // Checked against Button: a view of any other class at this id makes the binding throw.
        target.mBtnUserAttention = Utils.findRequiredViewAsType(source, R.id.btn_head_user_attention, "field 'mBtnUserAttention'", Button.class);
        target.mTvUserTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_user_title, "field 'mTvUserTitle'", TextView.class);
        target.mNineGridViewHead = Utils.findRequiredViewAsType(source, R.id.nine_head_user_imgs, "field 'mNineGridViewHead'", NineGridView.class);
        target.JZ_ll_videoPlayer_layout = Utils.findRequiredViewAsType(source, R.id.JZ_ll_videoPlayer_layout, "field 'JZ_ll_videoPlayer_layout'", LinearLayout.class);
        // The cast target is CustomVideoPlayer, so the layout has to use that player class or a
        // subclass at JZ_videoPlayer.
        target.JZ_videoPlayer = Utils.findRequiredViewAsType(source, R.id.JZ_videoPlayer, "field 'JZ_videoPlayer'", CustomVideoPlayer.class);
        target.ll_show_content_layout = Utils.findRequiredViewAsType(source, R.id.ll_show_content_layout, "field 'll_show_content_layout'", LinearLayout.class);
        target.mTvUserContent = Utils.findRequiredViewAsType(source, R.id.tv_head_user_context_new, "field 'mTvUserContent'", TextView.class);
        target.rl_image_and_video_linshi = Utils.findRequiredViewAsType(source, R.id.rl_image_and_video_linshi, "field 'rl_image_and_video_linshi'", RelativeLayout.class);
        target.coupon_popup = Utils.findRequiredViewAsType(source, R.id.coupon_popup, "field 'coupon_popup'", LinearLayout.class);
        target.tv_shield_text = Utils.findRequiredViewAsType(source, R.id.tv_shield_text, "field 'tv_shield_text'", TextView.class);
        target.tv_head_user_grade = Utils.findRequiredViewAsType(source, R.id.tv_head_user_grade, "field 'tv_head_user_grade'", TextView.class);
        target.iv_head_user_grade = Utils.findRequiredViewAsType(source, R.id.iv_head_user_grade, "field 'iv_head_user_grade'", ImageView.class);
        target.iv_head_user_icon_grade = Utils.findRequiredViewAsType(source, R.id.iv_head_user_icon_grade, "field 'iv_head_user_icon_grade'", ImageView.class);
        target.mRyContentDetailOrder = Utils.findRequiredViewAsType(source, R.id.ry_content_detail_order, "field 'mRyContentDetailOrder'", RelativeLayout.class);
        // These are the same nine ids that ContentDetailNavigationVH_ViewBinding resolves. Lookups
        // are scoped to source, so each holder gets the views from its own item layout.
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
        // Bound as NoSlidingListView; a plain ListView at this id fails the type check.
        target.mListViewReplenish = Utils.findRequiredViewAsType(source, R.id.listView_replenish_content_detail, "field 'mListViewReplenish'", NoSlidingListView.class);
        target.rl_content_share_num = Utils.findRequiredViewAsType(source, R.id.rl_content_share_num, "field 'rl_content_share_num'", RelativeLayout.class);
        target.tv_content_share_text = Utils.findRequiredViewAsType(source, R.id.tv_content_share_text, "field 'tv_content_share_text'", TextView.class);
        target.rl_content_comment_num = Utils.findRequiredViewAsType(source, R.id.rl_content_comment_num, "field 'rl_content_comment_num'", RelativeLayout.class);
        // Bound out of the holder's declaration order. Each lookup is independent, so order only
        // decides which missing id is reported first.
        target.rlContentLike = Utils.findRequiredViewAsType(source, R.id.rl_content_like, "field 'rlContentLike'", RelativeLayout.class);
        target.tv_content_comment_text = Utils.findRequiredViewAsType(source, R.id.tv_content_comment_text, "field 'tv_content_comment_text'", TextView.class);
        // findRequiredView does no class check because the field is typed View, so any widget with
        // this id is accepted.
        target.v_content_comment_line = Utils.findRequiredView(source, R.id.v_content_comment_line, "field 'v_content_comment_line'");
        target.mLikeView = Utils.findRequiredViewAsType(source, R.id.likeView_zan, "field 'mLikeView'", LikeView.class);
        target.v_content_zan_line = Utils.findRequiredView(source, R.id.v_content_zan_line, "field 'v_content_zan_line'");
        // The reward block's seven lookups follow; each behaves like the ones above and aborts the
        // binding on a missing id.
        target.mLayoutAdmire = Utils.findRequiredViewAsType(source, R.id.layout_admire_content_detail, "field 'mLayoutAdmire'", LinearLayout.class);
        target.mIvAdmire = Utils.findRequiredViewAsType(source, R.id.iv_admire_content_detail, "field 'mIvAdmire'", ImageView.class);
        target.mGvAdmorePerson = Utils.findRequiredViewAsType(source, R.id.gv_admire_person_content_detail, "field 'mGvAdmorePerson'", NoSlidingGridView.class);
        target.mTvAdmireNumber = Utils.findRequiredViewAsType(source, R.id.tv_admire_number_content_detail, "field 'mTvAdmireNumber'", TextView.class);
        target.mTvAdmireMore = Utils.findRequiredViewAsType(source, R.id.tv_admire_more_content_detail, "field 'mTvAdmireMore'", TextView.class);
        target.mLayoutAwardJd = Utils.findRequiredViewAsType(source, R.id.layout_award_jd_content_detail, "field 'mLayoutAwardJd'", LinearLayout.class);
        // Final lookup; once it succeeds, all forty-nine holder fields refer to views inside
        // source.
        target.mTvAwardJd = Utils.findRequiredViewAsType(source, R.id.tv_award_jd_content_detail, "field 'mTvAwardJd'", TextView.class);
    }

    /**
     * Releases the holder's view references; only useful if the Unbinder returned by
     * ButterKnife.bind is kept.
     */
    @Override
    public void unbind() {
        ContentDetailTitleVH target = this.target;
        // Makes unbind one-shot: after the first call this.target is null, so a repeated call
        // throws instead of touching a holder that is no longer tracked.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding stops referencing the holder, while the local
        // copy is still used for the resets below.
        this.target = null;

        // After these resets the views can no longer be reached through the holder's fields. Code
        // that still reads them, such as setting text on mTvUserName, would get a
        // NullPointerException.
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
        target.mRyContentDetailOrder = null;
        // The nine shared-id fields are cleared only on this holder; a ContentDetailNavigationVH
        // keeps its own copies until its binding is unbound.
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
        // Last of the forty-nine resets, matching the constructor's final assignment; a new field
        // must be added in both places to keep them in step.
        target.mTvAwardJd = null;
    }
}
