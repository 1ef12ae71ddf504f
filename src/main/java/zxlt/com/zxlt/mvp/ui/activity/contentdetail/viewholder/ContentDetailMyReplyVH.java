/*
 * Keeps the views of one reply row in the content detail list as public fields that adapter code
 * reads and sets directly. The constructor passes the row view to BaseViewHolder and then lets
 * ButterKnife fill every @BindView field from that same view, so all fields are ready once
 * construction returns.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetail.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.ninegrid.NineGridView;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.widget.button.LikeView;

public class ContentDetailMyReplyVH extends BaseViewHolder {
    /**
     * 头像
     */
    @BindView(R.id.iv_reply_item_user_icon)
    public ImageView mIvUserIcon;
    /**
     * The grade views reuse the post header ids (iv_head_user_icon_grade, tv_head_user_grade,
     * iv_head_user_grade). Lookups are limited to this row's view, so they do not clash with the
     * header's views.
     */
    @BindView(R.id.iv_head_user_icon_grade)
    public ImageView iv_head_user_icon_grade;
    /**
     * 名字
     */
    @BindView(R.id.tv_reply_item_user_name)
    public TextView mTvUserName;
    @BindView(R.id.tv_shield_text)
    public TextView tv_shield_text;
    @BindView(R.id.tv_head_user_grade)
    public TextView tv_head_user_grade;
    @BindView(R.id.iv_head_user_grade)
    public ImageView iv_head_user_grade;
    /**
     * 内容
     */
    @BindView(R.id.tv_reply_item_user_content)
    public TextView mTvUserReplyContent;
    /**
     * 9宫图
     */
    @BindView(R.id.iv_reply_item_user_imgs)
    public NineGridView mNineGridViewUserImgs;
    /**
     * 盖楼
     */
    @BindView(R.id.ll_reply_item_user_reply_content)
    public LinearLayout mllUserReplyContent;
    @BindView(R.id.tv_reply_item_one)
    public TextView mTvReplyOne;
    @BindView(R.id.tv_reply_item_two)
    public TextView mTvReplyTwo;
    @BindView(R.id.tv_reply_item_three)
    public TextView tv_reply_item_three;
    @BindView(R.id.tv_reply_item_more)
    public TextView mTvReplyMore;
    /**
     * 时间
     */
    @BindView(R.id.tv_reply_item_time)
    public TextView mTvReplyTime;
    /**
     * 评论
     */
    @BindView(R.id.tv_reply_item_message)
    public TextView mTvReplyMessageNum;
    @BindView(R.id.iv_reply_item_roof_placement)
    public ImageView iv_reply_item_roof_placement;
    @BindView(R.id.tv_reply_item_edit)
    public TextView tv_reply_item_edit;
    @BindView(R.id.tv_reply_item_delete)
    public TextView tv_reply_item_delete;
    @BindView(R.id.likeView_zan)
    public LikeView mLikeView;
    /**
     * There are four popup layouts and four shield text views, matched by suffix: none, 1, 2 and
     * 3. Each one needs its own id in the row layout.
     */
    @BindView(R.id.coupon_popup2)
    public LinearLayout coupon_popup2;
    @BindView(R.id.tv_shield_text2)
    public TextView tv_shield_text2;
    @BindView(R.id.coupon_popup)
    public LinearLayout coupon_popup;
    @BindView(R.id.tv_shield_text1)
    public TextView tv_shield_text1;
    @BindView(R.id.coupon_popup1)
    public LinearLayout coupon_popup1;
    @BindView(R.id.tv_shield_text3)
    public TextView tv_shield_text3;
    @BindView(R.id.coupon_popup3)
    public LinearLayout coupon_popup3;
    @BindView(R.id.tv_head_user_fans)
    public TextView tv_head_user_fans;
    @BindView(R.id.tv_my_reply_title)
    public TextView tv_my_reply_title;
    /**
     * Plain View, so it is bound without a class check.
     */
    @BindView(R.id.v_my_line)
    public View v_my_line;
    public ContentDetailMyReplyVH(View view) {
        super(view);
        // Binding runs after super, so the row view is already in place. It goes through
        // ContentDetailMyReplyVH_ViewBinding, which throws if any id above is missing. The
        // returned Unbinder is not kept, so these references last as long as the holder.
        ButterKnife.bind(this, view);
    }
}
