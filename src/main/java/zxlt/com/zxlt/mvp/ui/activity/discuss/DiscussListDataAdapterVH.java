/*
 * Holds the fourteen views of one discussion reply row so adapter code can set them directly. The
 * constructor passes the row view to ButterKnife.bind, which fills every @BindView field through
 * DiscussListDataAdapterVH_ViewBinding before the holder is used.
 */
package zxlt.com.zxlt.mvp.ui.activity.discuss;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import zxlt.com.zxlt.R;

public class DiscussListDataAdapterVH extends BaseViewHolder {

    /**
     * Fields are public so the adapter can reach them. Each id must exist in the row layout, or
     * binding fails when the holder is built.
     */
    @BindView(R.id.iv_discuss_ry_item_user_icon)
    public ImageView mIvDiscussReplyUserIcon;
    @BindView(R.id.tv_discuss_ry_item_user_name)
    public TextView mTvDiscussReplyUserName;
    @BindView(R.id.tv_discuss_ry_item_time)
    public TextView mTvDiscussReplyUserTime;
    @BindView(R.id.tv_discuss_ry_item_user_content)
    public TextView mTvDiscussReplyUserContent;
    @BindView(R.id.tv_discuss_ry_item_zan_num)
    public TextView mTvDiscussReplyUserZanNum;
    @BindView(R.id.tv_discuss_item_edit)
    public TextView tv_discuss_item_edit;
    @BindView(R.id.tv_discuss_item_delete)
    public TextView tv_discuss_item_delete;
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

    @BindView(R.id.tv_cancel_choice)
    public TextView mTvCancelChoice;

    @BindView(R.id.layout_content_item_yellow_discuss)
    public LinearLayout mLayoutContent;

    public DiscussListDataAdapterVH(View itemView) {
        super(itemView);
        // Runs after super, so the holder is set up before its fields are filled. The returned
        // unbinder is not kept, so these fields stay set for the holder's whole life.
        ButterKnife.bind(this, itemView);
    }
}
