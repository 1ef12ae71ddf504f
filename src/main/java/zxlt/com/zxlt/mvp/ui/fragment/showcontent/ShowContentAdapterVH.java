/*
 * Holds the 27 views of one content row: user name, time, fans and grade fields, counters, a
 * LikeView, a NineGridView, a CustomVideoPlayer and a FoldTextView. ButterKnife binds all of them
 * in the constructor. ShowContentAdapterVH_ViewBinding assigns each annotated field and clears
 * them all on unbind, so the holder itself contains no lookup code.
 */
package zxlt.com.zxlt.mvp.ui.fragment.showcontent;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.ninegrid.NineGridView;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.widget.button.LikeView;
import zxlt.com.zxlt.mvp.widget.textview.FoldTextView;
import zxlt.com.zxlt.mvp.widget.videoplayer.CustomVideoPlayer;

public class ShowContentAdapterVH extends BaseViewHolder {
    /**
     * ShowContentAdapterVH_ViewBinding assigns each field directly, so no field may be private,
     * and each field's type must match the view in the layout.
     */
    @BindView(R.id.iv_head_user_close)
    public ImageView mIvUserClose;
    @BindView(R.id.iv_head_user_icon)
    public ImageView mIvUserIcon;
    @BindView(R.id.tv_head_user_name)
    public TextView mTvUserName;
    @BindView(R.id.tv_head_user_time)
    public TextView mTvUserTime;
    @BindView(R.id.tv_head_user_fans)
    public TextView mTvUserFans;
    /**
     * mTvUserReadNums (tv_head_user_read_nums) and mTvUserReadNum (tv_head_user_read_num) are two
     * different views, so keep their ids apart when editing.
     */
    @BindView(R.id.tv_head_user_read_nums)
    public TextView mTvUserReadNums;
    @BindView(R.id.tv_head_user_plate)
    public TextView mTvUserPlate;
    @BindView(R.id.btn_head_user_attention)
    public Button mBtnUserAttention;
    @BindView(R.id.tv_head_user_title)
    public TextView mTvUserTitle;
    @BindView(R.id.nine_head_user_imgs)
    public NineGridView mNineGridViewHead;
    @BindView(R.id.rl_ry_read_num)
    public RelativeLayout mRlRyReadNum;
    @BindView(R.id.rl_ry_share_num)
    public RelativeLayout mRlRyShareNum;
    @BindView(R.id.rl_ry_comment_num)
    public RelativeLayout mRlRyCommentNum;
    @BindView(R.id.likeView_zan)
    public LikeView mLikeView;
    @BindView(R.id.tv_head_user_read_num)
    public TextView mTvUserReadNum;
    @BindView(R.id.tv_head_user_share)
    public TextView mTvUserShareNum;
    @BindView(R.id.tv_head_user_comment)
    public TextView mTvUserCommentNum;
    @BindView(R.id.JZ_ll_videoPlayer_layout)
    public LinearLayout JZ_ll_videoPlayer_layout;
    @BindView(R.id.JZ_videoPlayer)
    public CustomVideoPlayer JZ_videoPlayer;
    @BindView(R.id.ll_show_content_layout)
    public LinearLayout ll_show_content_layout;
    /**
     * Bound to tv_head_user_context_new, which is a FoldTextView, not a plain TextView.
     */
    @BindView(R.id.tv_head_user_context_new)
    public FoldTextView mTvUserContent;
    @BindView(R.id.rl_image_and_video_linshi)
    public RelativeLayout rl_image_and_video_linshi;
    @BindView(R.id.coupon_popup)
    public LinearLayout coupon_popup;
    @BindView(R.id.tv_shield_text)
    public TextView tv_shield_text;
    @BindView(R.id.tv_head_user_grade)
    public TextView tv_head_user_grade;
    @BindView(R.id.iv_head_user_grade)
    public ImageView iv_head_user_grade;
    @BindView(R.id.iv_head_user_icon_grade)
    public ImageView iv_head_user_icon_grade;


    public ShowContentAdapterVH(View view) {
        super(view);
        // Throws IllegalStateException during construction if any of the 27 ids is missing from
        // view or has the wrong type, so every layout used with this holder needs all of them.
        ButterKnife.bind(this, view);
    }
}
