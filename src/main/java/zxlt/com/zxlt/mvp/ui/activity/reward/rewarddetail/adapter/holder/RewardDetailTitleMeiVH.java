/*
 * Holds the views of one header item of the reward detail list as public fields that adapter code
 * reads and sets directly. The constructor calls ButterKnife.bind, which looks up each @BindView
 * id inside the item view and assigns the result to the matching field. Until that call every
 * field is null. Because each binding is required, an id missing from the inflated layout makes
 * construction fail instead of leaving a null field.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail.adapter.holder;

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
import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.widget.button.LikeView;
import zxlt.com.zxlt.mvp.widget.listview.NoSlidingListView;

/**
 * Extends the BaseViewHolder used by the chad RecyclerView adapter library, so the same object is
 * reused when the item scrolls back into view.
 */
public class RewardDetailTitleMeiVH extends BaseViewHolder {
    @BindView(R.id.tv_end_item_reward_detail_title)
    public TextView mTvEnd;
    /**
     * Three parallel groups share a suffix, each a LinearLayout with a TextView. Their ImageViews
     * are bound further down, so code that updates one group has to touch all three fields with
     * that suffix.
     */
    @BindView(R.id.ll_one_hot_layout)
    public LinearLayout ll_one_hot_layout;
    @BindView(R.id.tv_one_hot)
    public TextView tv_one_hot;
    @BindView(R.id.ll_one_low_layout)
    public LinearLayout ll_one_low_layout;
    @BindView(R.id.tv_one_low)
    public TextView tv_one_low;
    @BindView(R.id.ll_one_new_layout)
    public LinearLayout ll_one_new_layout;
    @BindView(R.id.tv_one_new)
    public TextView tv_one_new;
    @BindView(R.id.tv_num_item_reward_detail_received)
    public TextView mTvnumReceived;
    @BindView(R.id.tv_over_item_reward_detail_title)
    public TextView mTvOver;
    @BindView(R.id.ll_show_content_layout)
    public LinearLayout ll_show_content_layout;
    @BindView(R.id.tv_type_name_item_reward_detail_title)
    public TextView mTvTypeName;
    @BindView(R.id.tv_price_item_reward_detail_title)
    public TextView mTvPrice;
    @BindView(R.id.tv_handle1_item_reward_detail_title)
    public SuperTextView mTvHandle1;
    @BindView(R.id.tv_handle2_item_reward_detail_title)
    public SuperTextView mTvHandle2;
    @BindView(R.id.tv_reward_finish_reward_detail_title)
    public TextView mTvRewardFinish;
    @BindView(R.id.tv_those_finish_reward_detail_title)
    public TextView mTvThose;
    /**
     * Two NoSlidingListView fields hold nested lists inside this item; the replenish list uses
     * layout id listView_replenish_content_detail.
     */
    @BindView(R.id.listView_received_item_reward_detail_title)
    public NoSlidingListView mListViewReceived;
    @BindView(R.id.listView_replenish_content_detail)
    public NoSlidingListView mListViewReplenish;
    /**
     * The only field declared as Button; the layout view with this id must be a Button, or the
     * cast done during binding fails.
     */
    @BindView(R.id.btn_head_user_attention)
    public Button mBtnUserAttention;
    @BindView(R.id.im_one_hot)
    public ImageView im_one_hot;
    @BindView(R.id.im_one_low)
    public ImageView im_one_low;
    @BindView(R.id.im_one_new)
    public ImageView im_one_new;
    @BindView(R.id.tv_head_user_title)
    public TextView mTvUserTitle;
    @BindView(R.id.tv_head_user_name)
    public TextView mTvUserName;
    @BindView(R.id.tv_synthesize_grade_my_reward_activity)
    public TextView mTvSynthesizeGrade;
    @BindView(R.id.ll_grade_item_reward_detail_title)
    public LinearLayout mLlGrade;
    @BindView(R.id.tv_ratings_number_my_order_activity)
    public TextView mTvRatings;
    /**
     * A run of SuperTextView fields. Each declared type has to match the view class in the layout,
     * since ButterKnife casts to the field's type.
     */
    @BindView(R.id.tv_fee_my_reward_activity)
    public SuperTextView mTvFee;
    @BindView(R.id.tv_attitude_my_reward_activity)
    public SuperTextView mTvAttitude;
    @BindView(R.id.tv_description_my_reward_activity)
    public SuperTextView mTvDescription;
    @BindView(R.id.tv_complete_my_order_activity)
    public SuperTextView mTvComplete;
    @BindView(R.id.tv_flee_my_order_activity)
    public SuperTextView mTvFlee;
    @BindView(R.id.tv_processing_my_order_activity)
    public SuperTextView mTvProcessing;
    @BindView(R.id.tv_bad_my_order_activity)
    public SuperTextView mTvBad;
    @BindView(R.id.tv_perfect_my_order_activity)
    public SuperTextView mTvPerfect;
    @BindView(R.id.tv_good_my_order_activity)
    public SuperTextView mTvGood;
    @BindView(R.id.tv_markup_detail_edit)
    public TextView mTvMarkupDetailEdit;
    @BindView(R.id.tv_only_author_visible)
    public TextView mTvOnlyAuthor;
    @BindView(R.id.tv_delete_function)
    public TextView mTvDeleteFucntion;
    /**
     * The id tv_replenish_function is also used in item_supplement_content, but that layout is a
     * different view tree, so each holder finds its own view.
     */
    @BindView(R.id.tv_replenish_function)
    public TextView mTvReplenishFunction;
    @BindView(R.id.tv_private_message)
    public SuperTextView mTvPrivateMessage;
    @BindView(R.id.iv_head_user_icon_grade)
    public ImageView iv_head_user_icon_grade;
    @BindView(R.id.tv_head_user_grade)
    public TextView tv_head_user_grade;
    @BindView(R.id.iv_head_user_grade)
    public ImageView iv_head_user_grade;
    @BindView(R.id.iv_head_user_icon)
    public ImageView mIvUserIcon;
    @BindView(R.id.tv_head_user_time)
    public TextView mTvUserTime;
    @BindView(R.id.tv_head_user_read_nums)
    public TextView mTvUserReadNums;
    @BindView(R.id.tv_head_user_reply_nums)
    public TextView mTvUserReplyNums;
    @BindView(R.id.tv_head_user_fans)
    public TextView mTvUserFans;
    /**
     * Three action blocks follow, each a RelativeLayout with an icon and text. The first two also
     * have a separator View; in the middle block, which uses a LikeView, the separator is bound
     * just before it.
     */
    @BindView(R.id.rl_content_comment_num)
    public RelativeLayout rl_content_comment_num;
    @BindView(R.id.iv_content_comment_img)
    public ImageView mIvContentCommentImg;
    @BindView(R.id.tv_content_comment_text)
    public TextView tv_content_comment_text;
    @BindView(R.id.v_content_comment_line)
    public View v_content_comment_line;
    @BindView(R.id.rl_content_like)
    public RelativeLayout rlContentLike;
    @BindView(R.id.v_content_zan_line)
    public View v_content_zan_line;
    @BindView(R.id.likeView_zan)
    public LikeView mLikeView;
    @BindView(R.id.rl_content_share_num)
    public RelativeLayout rl_content_share_num;
    @BindView(R.id.iv_content_share_img)
    public ImageView mIvContentShareImg;
    @BindView(R.id.tv_content_share_text)
    public TextView tv_content_share_text;

    //编辑帖子
    @BindView(R.id.tv_content_detail_edit)
    public TextView tv_content_detail_edit;
    /**
     * A RecyclerView nested inside this holder's item view.
     */
    @BindView(R.id.recycleView_mei)
    public RecyclerView mRecyclerView;
    public RewardDetailTitleMeiVH(View view) {
        super(view);
        // Binding has to come after super(view), since it searches the view passed in; fields must
        // stay public or package-visible because ButterKnife's generated binder assigns them
        // directly.
        ButterKnife.bind(this,view);

    }
}
