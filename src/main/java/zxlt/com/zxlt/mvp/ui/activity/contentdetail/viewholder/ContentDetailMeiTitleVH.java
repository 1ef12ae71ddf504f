/*
 * Defines the RecyclerView view holder for the title block of a content-detail screen, holding
 * references to the Views of the author header, post body, media, admire and reward sections, sort
 * tabs and action bar. The constructor hands the item View to BaseViewHolder and then calls
 * ButterKnife.bind, which fills every @BindView field from that View by id. Adapter code can then
 * read and change these public fields directly once the holder exists.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetail.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.ninegrid.NineGridView;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.widget.button.LikeView;
import zxlt.com.zxlt.mvp.widget.gridview.NoSlidingGridView;
import zxlt.com.zxlt.mvp.widget.listview.NoSlidingListView;
import zxlt.com.zxlt.mvp.widget.videoplayer.CustomVideoPlayer;

/**
 * Extends BaseViewHolder from BaseRecyclerViewAdapterHelper, so an adapter built on that library
 * can create and reuse this holder; the extra fields sit alongside the base class's own view
 * lookup helpers.
 */
public class ContentDetailMeiTitleVH extends BaseViewHolder {
    /**
     * Every annotated field must exist in the item layout under its id, and ButterKnife requires
     * the fields to be non-private and non-static so its binder can assign them.
     */
    @BindView(R.id.rl_content_like)
    public RelativeLayout rlContentLike;
    @BindView(R.id.im_one_hot)
    public ImageView im_one_hot;
    @BindView(R.id.im_one_low)
    public ImageView im_one_low;
    @BindView(R.id.im_one_new)
    public ImageView im_one_new;
    @BindView(R.id.iv_head_user_icon)
    public ImageView mIvUserIcon;
    @BindView(R.id.tv_head_user_name)
    public TextView mTvUserName;
    @BindView(R.id.tv_head_user_fans)
    public TextView mTvUserFans;
    @BindView(R.id.tv_head_user_title)
    public TextView mTvUserTitle;
    @BindView(R.id.tv_head_user_time)
    public TextView mTvUserTime;
    @BindView(R.id.tv_head_user_plate)
    public TextView mTvUserPlate;
    @BindView(R.id.tv_head_user_read_nums)
    public TextView mTvUserReadNums;
    @BindView(R.id.tv_head_user_reply_nums)
    public TextView mTvUserReplyNums;
    /**
     * NoSlidingGridView and NoSlidingListView are this project's own widgets, bound here by id
     * like the platform views.
     */
    @BindView(R.id.gv_admire_person_content_detail)
    public NoSlidingGridView mGvAdmorePerson;
    @BindView(R.id.tv_admire_more_content_detail)
    public TextView mTvAdmireMore;
    @BindView(R.id.tv_admire_number_content_detail)
    public TextView mTvAdmireNumber;
    @BindView(R.id.iv_admire_content_detail)
    public ImageView mIvAdmire;
    @BindView(R.id.nine_head_user_imgs)
    public NineGridView mNineGridViewHead;
    @BindView(R.id.layout_admire_content_detail)
    public LinearLayout mLayoutAdmire;
    @BindView(R.id.tv_replenish_function)
    public TextView mTvReplenishFunction;
    @BindView(R.id.tv_delete_function)
    public TextView mTvDeleteFucntion;
    @BindView(R.id.listView_replenish_content_detail)
    public NoSlidingListView mListViewReplenish;
    @BindView(R.id.layout_award_jd_content_detail)
    public LinearLayout mLayoutAwardJd;
    @BindView(R.id.tv_award_jd_content_detail)
    public TextView mTvAwardJd;
    @BindView(R.id.btn_head_user_attention)
    public Button mBtnUserAttention;
    /**
     * The hot, low and new tabs are three parallel groups, each a LinearLayout container with an
     * ImageView and a TextView bound further down, so any change to one tab's ids usually applies
     * to all three.
     */
    @BindView(R.id.ll_one_hot_layout)
    public LinearLayout ll_one_hot_layout;
    @BindView(R.id.ll_one_low_layout)
    public LinearLayout ll_one_low_layout;
    @BindView(R.id.ll_one_new_layout)
    public LinearLayout ll_one_new_layout;
    @BindView(R.id.recycleView_mei)
    public RecyclerView mRecyclerView;
    /**
     * These grade views, tv_head_user_fans, coupon_popup, tv_shield_text and likeView_zan use the
     * same ids as the reply-list item binding, so both layouts share these view names.
     */
    @BindView(R.id.tv_head_user_grade)
    public TextView tv_head_user_grade;
    @BindView(R.id.iv_head_user_grade)
    public ImageView iv_head_user_grade;
    @BindView(R.id.iv_head_user_icon_grade)
    public ImageView iv_head_user_icon_grade;
    @BindView(R.id.tv_one_hot)
    public TextView tv_one_hot;
    @BindView(R.id.tv_one_low)
    public TextView tv_one_low;
    @BindView(R.id.tv_one_new)
    public TextView tv_one_new;
    @BindView(R.id.coupon_popup)
    public LinearLayout coupon_popup;
    @BindView(R.id.tv_shield_text)
    public TextView tv_shield_text;
    /**
     * CustomVideoPlayer is a project widget; its enclosing layout is bound separately so that the
     * container and the player are two distinct references.
     */
    @BindView(R.id.JZ_videoPlayer)
    public CustomVideoPlayer JZ_videoPlayer;
    @BindView(R.id.JZ_ll_videoPlayer_layout)
    public LinearLayout JZ_ll_videoPlayer_layout;
    @BindView(R.id.rl_image_and_video_linshi)
    public RelativeLayout rl_image_and_video_linshi;
    @BindView(R.id.ll_show_content_layout)
    public LinearLayout ll_show_content_layout;
    @BindView(R.id.rl_content_comment_num)
    public RelativeLayout rl_content_comment_num;
    @BindView(R.id.v_content_zan_line)
    public View v_content_zan_line;
    @BindView(R.id.tv_content_comment_text)
    public TextView tv_content_comment_text;
    @BindView(R.id.v_content_comment_line)
    public View v_content_comment_line;
    @BindView(R.id.tv_content_share_text)
    public TextView tv_content_share_text;
    @BindView(R.id.rl_content_share_num)
    public RelativeLayout rl_content_share_num;
    @BindView(R.id.iv_head_user_close)
    public ImageView mIvUserClose;
    @BindView(R.id.tv_content_detail_edit)
    public TextView tv_content_detail_edit;
    @BindView(R.id.ry_content_detail_order)
    public RelativeLayout mRyContentDetailOrder;
    @BindView(R.id.likeView_zan)
    public LikeView mLikeView;
    /**
     * The item View passed in becomes the holder's root View.
     */
    public ContentDetailMeiTitleVH(View view) {
        // BaseViewHolder must receive the View before anything else runs, and Java requires the
        // super call to come first.
        super(view);
        // Binding after super fills every field before an adapter can use the holder; the returned
        // Unbinder is not kept, so the fields stay assigned for the holder's whole lifetime.
        ButterKnife.bind(this, view);
    }
}
