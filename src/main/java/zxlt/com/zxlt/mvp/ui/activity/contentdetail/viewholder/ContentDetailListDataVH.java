/*
 * Holds the views of one reply row for an adapter to fill directly. They fall into a user header
 * (icon, name, grade, fans), the reply body (content, image grid, time, like widget), several
 * action labels and reply text lines, and repeated sets of coupon popup layouts and shield texts.
 * The constructor binds every field from the item view at once, so each id must be present in the
 * row layout.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetail.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.lzy.ninegrid.NineGridView;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.widget.button.LikeView;

public class ContentDetailListDataVH extends BaseViewHolder {

    @BindView(R.id.layout_body)
    public LinearLayout mLayoutBody;
    @BindView(R.id.iv_reply_item_user_icon)
    public ImageView mIvUserIcon;
    @BindView(R.id.tv_reply_item_user_name)
    public TextView mTvUserName;
    @BindView(R.id.tv_reply_item_user_content)
    public TextView mTvUserReplyContent;
    @BindView(R.id.tv_reply_item_three)
    public TextView tv_reply_item_three;
    @BindView(R.id.tv_reply_item_two)
    public TextView mTvReplyTwo;

    @BindView(R.id.tv_reply_item_one)
    public TextView mTvReplyOne;
    @BindView(R.id.tv_reply_item_more)
    public TextView mTvReplyMore;
    @BindView(R.id.tv_reply_item_message)
    public TextView mTvReplyMessageNum;

    @BindView(R.id.tv_reply_item_delete)
    public TextView tv_reply_item_delete;//删除

    @BindView(R.id.ll_reply_item_user_reply_content)
    public LinearLayout mllUserReplyContent;
    /**
     * A NineGridView, so the element at this id must be of that library type.
     */
    @BindView(R.id.iv_reply_item_user_imgs)
    public NineGridView mNineGridViewUserImgs;

    @BindView(R.id.tv_reply_item_time)
    public TextView mTvReplyTime;

    /**
     * LikeView is the app's own widget, so the layout must declare that type at this id.
     */
    @BindView(R.id.likeView_zan)
    public LikeView mLikeView;

    /**
     * Four coupon popup layouts, coupon_popup through coupon_popup3, are each looked up
     * separately, so all four ids must be in the layout.
     */
    @BindView(R.id.coupon_popup)
    public LinearLayout coupon_popup;
    @BindView(R.id.coupon_popup1)
    public LinearLayout coupon_popup1;
    @BindView(R.id.coupon_popup2)
    public LinearLayout coupon_popup2;
    @BindView(R.id.coupon_popup3)
    public LinearLayout coupon_popup3;

    @BindView(R.id.iv_reply_item_roof_placement)
    public ImageView iv_reply_item_roof_placement;//置顶

    @BindView(R.id.tv_reply_item_edit)
    public TextView tv_reply_item_edit;//编辑

    @BindView(R.id.iv_head_user_grade)
    public ImageView iv_head_user_grade;//用户层级
    @BindView(R.id.tv_head_user_grade)
    public TextView tv_head_user_grade;//用户层级
    @BindView(R.id.tv_head_user_fans)
    public TextView tv_head_user_fans;//用户粉丝
    @BindView(R.id.iv_head_user_icon_grade)
    public ImageView iv_head_user_icon_grade;//用户层级


    /**
     * A SuperTextView rather than a plain TextView, so the layout element at this id must be of
     * that type.
     */
    @BindView(R.id.tv_cancel_choice)
    public SuperTextView mTvCancelChoice;

    @BindView(R.id.tv_only_author_visible)
    public TextView mTvOnlyAuthorVisible;

    /**
     * The four shield text views are bound one by one and are all required, just like the coupon
     * popups.
     */
    @BindView(R.id.tv_shield_text)
    public TextView tv_shield_text;

    @BindView(R.id.tv_shield_text1)
    public TextView tv_shield_text1;

    @BindView(R.id.tv_shield_text2)
    public TextView tv_shield_text2;

    @BindView(R.id.tv_shield_text3)
    public TextView tv_shield_text3;


    public ContentDetailListDataVH(View itemView) {
        super(itemView);
        // Binding runs in the constructor, so the fields are ready as soon as the holder is
        // created.
        ButterKnife.bind(this, itemView);
    }
}
