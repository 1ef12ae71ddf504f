/*
 * Holds references to every view of one content detail header item, grouped by the section
 * comments into header, order, edit, share/comment/like and reward blocks. The constructor gives
 * the item view to BaseViewHolder and then has ButterKnife fill each @BindView field from that
 * view. After that, an adapter can write data to the fields directly. All forty-nine fields are
 * assigned once, during construction, and binding fails outright if any id is missing from the
 * item layout.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetail.viewholder;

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
import zxlt.com.zxlt.mvp.widget.gridview.NoSlidingGridView;
import zxlt.com.zxlt.mvp.widget.listview.NoSlidingListView;
import zxlt.com.zxlt.mvp.widget.videoplayer.CustomVideoPlayer;

/**
 * Fields are public and non-final because ContentDetailTitleVH_ViewBinding assigns them from
 * outside and can null them again in its unbind.
 */
public class ContentDetailTitleVH extends BaseViewHolder {
    //---头部----------------------------------------------------------------------------------------------------
    @BindView(R.id.iv_head_user_close)        public ImageView          mIvUserClose;//关闭
    @BindView(R.id.iv_head_user_icon)         public ImageView          mIvUserIcon;//头像
    @BindView(R.id.tv_head_user_name)         public TextView           mTvUserName;//姓名
    @BindView(R.id.tv_head_user_time)         public TextView           mTvUserTime;//时间
    @BindView(R.id.tv_head_user_fans)         public TextView           mTvUserFans;//粉丝
    @BindView(R.id.tv_head_user_read_nums)    public TextView           mTvUserReadNums;//浏览量
    @BindView(R.id.tv_head_user_plate)        public TextView           mTvUserPlate;//板块
    /**
     * Declared as Button, so the view at btn_head_user_attention must be a Button or a subclass,
     * or binding throws.
     */
    @BindView(R.id.btn_head_user_attention)   public Button             mBtnUserAttention;//关注
    @BindView(R.id.tv_head_user_title)        public TextView           mTvUserTitle;//标题
    /**
     * The type is checked during binding, so the layout must place a NineGridView, or a subclass,
     * at nine_head_user_imgs.
     */
    @BindView(R.id.nine_head_user_imgs)       public NineGridView       mNineGridViewHead;//图片显示
    @BindView(R.id.JZ_ll_videoPlayer_layout)          public LinearLayout      JZ_ll_videoPlayer_layout;//视频布局
    /**
     * Binding checks this class too; the view at JZ_videoPlayer must be a CustomVideoPlayer or a
     * subclass.
     */
    @BindView(R.id.JZ_videoPlayer)                    public CustomVideoPlayer JZ_videoPlayer;//视频播放器
    @BindView(R.id.ll_show_content_layout)    public LinearLayout       ll_show_content_layout;//显示文字的布局
    @BindView(R.id.tv_head_user_context_new)  public TextView           mTvUserContent;//文字
    @BindView(R.id.rl_image_and_video_linshi) public RelativeLayout rl_image_and_video_linshi;//视频和 图片显示

    @BindView(R.id.coupon_popup)          public LinearLayout      coupon_popup;//优惠布局
    /**
     * No type narrower than TextView is required, so any TextView subclass at tv_shield_text
     * binds.
     */
    @BindView(R.id.tv_shield_text)        public TextView          tv_shield_text;
    @BindView(R.id.tv_head_user_grade)    public TextView          tv_head_user_grade;//等级值
    @BindView(R.id.iv_head_user_grade)    public ImageView         iv_head_user_grade;
    @BindView(R.id.iv_head_user_icon_grade)    public ImageView    iv_head_user_icon_grade;//等级图标

    //--------------- 订单布局----------------------------------------------------
    @BindView(R.id.ry_content_detail_order)   public RelativeLayout mRyContentDetailOrder;
    /**
     * These nine views use the same ids that ContentDetailNavigationVH_ViewBinding looks up. Each
     * holder searches only its own item view, so the ids must also exist in this holder's layout.
     */
    @BindView(R.id.ll_one_new_layout)         public LinearLayout ll_one_new_layout;
    @BindView(R.id.tv_one_new)                public TextView     tv_one_new;
    @BindView(R.id.im_one_new)                public ImageView    im_one_new;
    @BindView(R.id.ll_one_low_layout)         public LinearLayout ll_one_low_layout;
    @BindView(R.id.tv_one_low)                public TextView     tv_one_low;
    @BindView(R.id.im_one_low)                public ImageView    im_one_low;
    @BindView(R.id.ll_one_hot_layout)         public LinearLayout ll_one_hot_layout;
    @BindView(R.id.tv_one_hot)                public TextView     tv_one_hot;
    @BindView(R.id.im_one_hot)                public ImageView    im_one_hot;
    //---编辑 布局---------------------------------------------------------------------------------------------------
    @BindView(R.id.tv_content_detail_edit)    public TextView tv_content_detail_edit;//编辑
    /**
     * Only the declared TextView type is enforced when this and the next field are bound.
     */
    @BindView(R.id.tv_replenish_function)    public TextView mTvReplenishFunction;//补充
    @BindView(R.id.tv_delete_function)    public TextView mTvDeleteFucntion;//删除
    //---列表总布局---------------------------------------------------------------
    @BindView(R.id.listView_replenish_content_detail)    public NoSlidingListView mListViewReplenish;

    /*--------------------------------分享  评论   赞----------------------------------------------------*/
    @BindView(R.id.rl_content_share_num)      public RelativeLayout rl_content_share_num;//分享Num
    /**
     * The share, comment and like blocks each pair a RelativeLayout container with a text or
     * divider view bound separately.
     */
    @BindView(R.id.tv_content_share_text)     public TextView       tv_content_share_text;//分享text
    @BindView(R.id.rl_content_comment_num)    public RelativeLayout rl_content_comment_num;//评论
    @BindView(R.id.tv_content_comment_text)   public TextView       tv_content_comment_text;//评论
    /**
     * Typed only as View, so any widget at this id is accepted; the same holds for
     * v_content_zan_line below.
     */
    @BindView(R.id.v_content_comment_line)    public View           v_content_comment_line;//评论
    /**
     * Bound as LikeView, so the layout must use that widget class at likeView_zan.
     */
    @BindView(R.id.likeView_zan)              public LikeView       mLikeView;//点赞
    @BindView(R.id.v_content_zan_line)        public View           v_content_zan_line;//赞
    /**
     * Declared after the divider views but bound before them by the binding class; lookup order
     * has no effect on which view each field gets.
     */
    @BindView(R.id.rl_content_like)           public RelativeLayout rlContentLike;//赞


    /*--------------------------------分享  评论   赞----------------------------------------------------*/

//--------------------打赏-----------------------------------------------------------------
    @BindView(R.id.layout_admire_content_detail)                public LinearLayout    mLayoutAdmire;
    @BindView(R.id.iv_admire_content_detail)                public ImageView        mIvAdmire;
    /**
     * Bound as NoSlidingGridView; a plain GridView at this id would fail the type check.
     */
    @BindView(R.id.gv_admire_person_content_detail)           public NoSlidingGridView mGvAdmorePerson;
    @BindView(R.id.tv_admire_number_content_detail)           public TextView         mTvAdmireNumber;
    @BindView(R.id.tv_admire_more_content_detail)              public TextView         mTvAdmireMore;
    @BindView(R.id.layout_award_jd_content_detail)              public LinearLayout    mLayoutAwardJd;
    @BindView(R.id.tv_award_jd_content_detail)                   public TextView        mTvAwardJd;
    //-------------------------------------------------------------------------------------------
    public ContentDetailTitleVH(View view) {
        // BaseViewHolder keeps this item view, which must already hold every id listed above.
        super(view);
        // ButterKnife.bind finds ContentDetailTitleVH_ViewBinding by this class's name and runs
        // its constructor with this holder and view, which assigns every field above. The returned
        // Unbinder is not stored, so unbind is never invoked from here and the fields stay set for
        // the holder's lifetime.
        ButterKnife.bind(this,view);
    }
}
