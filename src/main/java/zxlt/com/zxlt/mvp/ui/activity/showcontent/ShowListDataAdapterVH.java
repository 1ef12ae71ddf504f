/*
 * Holds the views of one row in the show list: a user header with close, avatar, name, time, fans,
 * plate and read-count fields and a follow button, then a title, foldable content, an image grid,
 * read, share and comment areas, a like control and a video player area. The constructor hands the
 * row view to the base holder and then fills every annotated field by id, so all fields are set
 * once construction returns.
 */
package zxlt.com.zxlt.mvp.ui.activity.showcontent;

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

public class ShowListDataAdapterVH extends BaseViewHolder {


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


    //标题
    @BindView(R.id.tv_head_user_title)
    TextView mTvUserTitle;
    //内容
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


    @BindView(R.id.likeView_zan)
    LikeView mLikeView;

    //播放器
    @BindView(R.id.JZ_ll_videoPlayer_layout)
    LinearLayout JZ_ll_videoPlayer_layout;
    @BindView(R.id.JZ_videoPlayer)
    CustomVideoPlayer JZ_videoPlayer;


    /**
     * 绑定xml
     *
     * @param itemView
     */
    public ShowListDataAdapterVH(View itemView) {
        super(itemView);
        // ButterKnife.bind finds the companion class named after this holder plus _ViewBinding and
        // runs its constructor. That fills the fields listed here, so it has to run after super
        // has stored itemView.
        ButterKnife.bind(this, itemView);
    }

}
