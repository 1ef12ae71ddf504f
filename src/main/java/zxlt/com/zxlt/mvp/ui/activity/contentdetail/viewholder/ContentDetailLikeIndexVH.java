/*
 * Holds the views of one row: a title and divider line, user grade text and images, the user icon
 * and name, a fan count, a follow button and a like layout. The constructor binds them right away,
 * so each id must exist in the row layout or binding fails.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetail.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import zxlt.com.zxlt.R;

public class ContentDetailLikeIndexVH extends BaseViewHolder {



    @BindView(R.id.tv_my_reply_title)
    public TextView tv_my_reply_title;
    @BindView(R.id.v_my_line)
    public View v_my_line;

    @BindView(R.id.tv_head_user_grade)
    public TextView tv_head_user_grade;//用户层级

    @BindView(R.id.iv_head_user_grade)
    public ImageView iv_head_user_grade;//用户层级

    @BindView(R.id.iv_head_user_icon_grade)
    public ImageView iv_head_user_icon_grade;//用户层级

    @BindView(R.id.iv_head_user_icon)
    public ImageView iv_head_user_icon;

    @BindView(R.id.bt_follow_mutual)
    public Button mBtnUserAttention;

    @BindView(R.id.tv_head_user_name)
    public TextView tv_head_user_name;

    @BindView(R.id.tv_follow_fansnumber)
    public TextView tv_follow_fansnumber;

    @BindView(R.id.layout_zan)
    public LinearLayout mLayoutZan;

    public ContentDetailLikeIndexVH(View itemView) {
        super(itemView);
        // ButterKnife fills the public fields from itemView, and callers set their content
        // directly.
        ButterKnife.bind(this,itemView);
    }
}
