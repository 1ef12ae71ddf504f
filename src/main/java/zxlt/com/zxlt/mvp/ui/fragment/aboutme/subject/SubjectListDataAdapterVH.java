/*
 * Holds the views of one subject list row so an adapter can fill it. The constructor passes the
 * row view to BaseViewHolder and then to ButterKnife.bind, which sets every @BindView field below
 * from that row. The fields cover the author header, the title and foldable body, an image grid,
 * the read, share and comment counters, a video player block and the grade badges.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme.subject;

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
import zxlt.com.zxlt.mvp.widget.textview.FoldTextView;
import zxlt.com.zxlt.mvp.widget.videoplayer.CustomVideoPlayer;

public class SubjectListDataAdapterVH extends BaseViewHolder {
    @BindView(R.id.iv_head_user_close)
    ImageView mIvUserClose;
    @BindView(R.id.iv_head_user_icon)
    ImageView mIvUserIcon;
    @BindView(R.id.tv_head_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_head_user_time)
    TextView mTvUserTime;
    @BindView(R.id.tv_head_user_fans)
    TextView mTvUserFans;
    @BindView(R.id.tv_head_user_plate)
    TextView mTvUserPlate;
    @BindView(R.id.tv_head_user_read_nums)
    TextView mTvUserReadNums;
    @BindView(R.id.btn_head_user_attention)
    Button mBtnUserAttention;
    @BindView(R.id.tv_head_user_title)
    TextView mTvUserTitle;
    @BindView(R.id.tv_head_user_context_new)
    FoldTextView mTvUserContent;


    @BindView(R.id.nine_head_user_imgs)
    NineGridView mNineGridViewHead;


    @BindView(R.id.rl_ry_read_num)
    RelativeLayout mRlRyReadNum;

    @BindView(R.id.rl_ry_share_num)
    RelativeLayout mRlRyShareNum;

    @BindView(R.id.rl_ry_comment_num)
    RelativeLayout mRlRyCommentNum;


    //视频
    @BindView(R.id.JZ_ll_videoPlayer_layout)
    LinearLayout JZ_ll_videoPlayer_layout;
    @BindView(R.id.JZ_videoPlayer)
    CustomVideoPlayer JZ_videoPlayer;



    /**
     * These last fields are public, so code outside this package can reach them; the fields above
     * are package-private.
     */
    @BindView(R.id.rl_image_and_video_linshi)
    public RelativeLayout rl_image_and_video_linshi;

    @BindView(R.id.coupon_popup)
    public LinearLayout coupon_popup;

    @BindView(R.id.tv_shield_text)
    public TextView tv_shield_text ;

    @BindView(R.id.tv_head_user_grade)
    public TextView tv_head_user_grade ;

    @BindView(R.id.iv_head_user_grade)
    public ImageView iv_head_user_grade ;

    @BindView(R.id.iv_head_user_icon_grade)
    public ImageView iv_head_user_icon_grade ;




    /**
     * The lookup must follow super(view), because every field is searched for inside this row
     * view. A layout missing any bound id makes construction fail rather than leaving a null
     * field.
     */
    public SubjectListDataAdapterVH(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
