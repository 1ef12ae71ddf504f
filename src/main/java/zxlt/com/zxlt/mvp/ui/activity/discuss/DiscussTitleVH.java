/*
 * Holds the views of one reply card. ButterKnife fills every public @BindView field from the row
 * view in the constructor, and DiscussTitleDelegate then reads and writes those fields directly
 * while binding. The fields are grouped by role: author and text, the nine-grid of images, the two
 * sort toggles, the badge views, the blocked-reply notice, the thread subject row and the like
 * button.
 */
package zxlt.com.zxlt.mvp.ui.activity.discuss;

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

public class DiscussTitleVH extends BaseViewHolder {
    @BindView(R.id.iv_discuss_reply_item_user_icon_new_new)
    public ImageView iv_discuss_reply_item_user_icon_new_new;
    @BindView(R.id.tv_discuss_reply_item_user_name_new_new)
    public TextView tv_discuss_reply_item_user_name_new_new;
    @BindView(R.id.tv_discuss_reply_item_time_new_new)
    public TextView tv_discuss_reply_item_time_new_new;
    @BindView(R.id.tv_discuss_reply_item_message_new_new)
    public TextView tv_discuss_reply_item_message_new_new;
    @BindView(R.id.tv_discuss_reply_item_user_content_new_new)
    public TextView tv_discuss_reply_item_user_content_new_new;
    @BindView(R.id.iv_discuss_reply_item_user_imgs_new_new)
    public NineGridView iv_discuss_reply_item_user_imgs_new_new;
    /**
     * The newer and older sort toggles, each with a label and an icon whose color and image the
     * delegate flips on click.
     */
    @BindView(R.id.ll_one_new_layout)
    public LinearLayout ll_one_new_layout;
    @BindView(R.id.ll_one_low_layout)
    public LinearLayout ll_one_low_layout;
    @BindView(R.id.tv_one_new)
    public TextView tv_one_new;
    @BindView(R.id.im_one_new)
    public ImageView im_one_new;
    @BindView(R.id.tv_one_low)
    public TextView tv_one_low;
    @BindView(R.id.im_one_low)
    public ImageView im_one_low;

    /**
     * The text badge for level titles and two image badges for special titles; the delegate shows
     * one or the other.
     */
    @BindView(R.id.tv_head_user_grade)
    public TextView tv_head_user_grade;
    @BindView(R.id.tv_head_user_fans)
    public TextView tv_head_user_fans;
    @BindView(R.id.iv_head_user_grade)
    public ImageView iv_head_user_grade;
    @BindView(R.id.iv_head_user_icon_grade)
    public ImageView iv_head_user_icon_grade;
    /**
     * 如果被屏蔽的回复
     */
    @BindView(R.id.coupon_popup)
    public LinearLayout coupon_popup;
    @BindView(R.id.tv_shield_text)
    public TextView tv_shield_text;

    /**
     * 所在主题帖
     */
    @BindView(R.id.layout_subject_titled) public LinearLayout mLayoutSubject;
    @BindView(R.id.tv_subject) public TextView mTvSubject;

    @BindView(R.id.likeView_zan)
    public LikeView mLikeView;  //点赞
    public DiscussTitleVH(View itemView) {
        super(itemView);
        // Binding runs after super, so the fields are filled before any bind call; a required view
        // missing from the layout makes ButterKnife throw here.
        ButterKnife.bind(this, itemView);
    }
}
