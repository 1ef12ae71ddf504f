/*
 * Connects ShowListDataAdapterVH to its row view: the constructor looks up each annotated field's
 * view by id under the row and assigns it, and unbind later sets those same fields back to null.
 * The target field is what ties the two calls together. The constructor sets it, and unbind clears
 * it, which makes a second unbind detectable. ButterKnife.bind in the holder's constructor reaches
 * this class by the holder's name, so the field list here must match the holder's annotated fields
 * one for one.
 */
package zxlt.com.zxlt.mvp.ui.activity.showcontent;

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

public class ShowListDataAdapterVH_ViewBinding implements Unbinder {

    /**
     * Holder whose fields this binding fills; null once unbind has run.
     */
    private ShowListDataAdapterVH target;

    /**
     * Each findRequiredViewAsType call searches source for the id and casts the view to the given
     * class. If the id is missing or the type is wrong, it throws and the quoted field description
     * appears in the error. One bad id therefore stops the whole holder from being built.
     */
    public ShowListDataAdapterVH_ViewBinding(ShowListDataAdapterVH target, View source) {
        this.target = target;

        target.mIvUserClose = Utils.findRequiredViewAsType(source, R.id.iv_head_user_close, "field 'mIvUserClose'", ImageView.class);
        target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_user_icon, "field 'mIvUserIcon'", ImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_head_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_head_user_time, "field 'mTvUserTime'", TextView.class);
        target.mTvUserFans = Utils.findRequiredViewAsType(source, R.id.tv_head_user_fans, "field 'mTvUserFans'", TextView.class);
        target.mTvUserPlate = Utils.findRequiredViewAsType(source, R.id.tv_head_user_plate, "field 'mTvUserPlate'", TextView.class);
        target.mTvUserReadNums = Utils.findRequiredViewAsType(source, R.id.tv_head_user_read_nums, "field 'mTvUserReadNums'", TextView.class);
        target.mBtnUserAttention = Utils.findRequiredViewAsType(source, R.id.btn_head_user_attention, "field 'mBtnUserAttention'", Button.class);
        target.mTvUserTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_user_title, "field 'mTvUserTitle'", TextView.class);
        // The content view is cast to FoldTextView, so the layout must declare that widget type at
        // this id.
        target.mTvUserContent = Utils.findRequiredViewAsType(source, R.id.tv_head_user_context_new, "field 'mTvUserContent'", FoldTextView.class);
        target.mNineGridViewHead = Utils.findRequiredViewAsType(source, R.id.nine_head_user_imgs, "field 'mNineGridViewHead'", NineGridView.class);
        target.mRlRyReadNum = Utils.findRequiredViewAsType(source, R.id.rl_ry_read_num, "field 'mRlRyReadNum'", RelativeLayout.class);
        target.mRlRyShareNum = Utils.findRequiredViewAsType(source, R.id.rl_ry_share_num, "field 'mRlRyShareNum'", RelativeLayout.class);
        target.mRlRyCommentNum = Utils.findRequiredViewAsType(source, R.id.rl_ry_comment_num, "field 'mRlRyCommentNum'", RelativeLayout.class);
        target.mLikeView = Utils.findRequiredViewAsType(source, R.id.likeView_zan, "field 'mLikeView'", LikeView.class);
        target.JZ_ll_videoPlayer_layout = Utils.findRequiredViewAsType(source, R.id.JZ_ll_videoPlayer_layout, "field 'JZ_ll_videoPlayer_layout'", LinearLayout.class);
        // The video player id is cast to CustomVideoPlayer, and the layout id must keep the exact
        // mixed-case spelling used here.
        target.JZ_videoPlayer = Utils.findRequiredViewAsType(source, R.id.JZ_videoPlayer, "field 'JZ_videoPlayer'", CustomVideoPlayer.class);

    }

    @Override
    public void unbind() {
        // The target is copied to a local first so the fields can still be cleared after
        // this.target is nulled.
        ShowListDataAdapterVH target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before nulling the fields marks this binding as spent even if a
        // later step fails.
        this.target = null;

        // Nulling each field drops the holder's references to the row's views. Code that uses
        // these fields after unbind sees null.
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
        target.mLikeView = null;
        target.JZ_ll_videoPlayer_layout = null;
        target.JZ_videoPlayer = null;
    }
}
