/*
 * Holds the views of the navigation row at the top of the content detail list. These are a
 * container, a count label, a last-reply label and three tab groups (new, low and hot), each made
 * of a layout with a text and an icon. The constructor passes the row to BaseViewHolder and then
 * has ButterKnife fill every field from it.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetail.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;

/**
 * Description:顶部切换导航的布局
 * <br>
 */

public class ContentDetailNavigationVH extends BaseViewHolder {
    @BindView(R.id.layout_manager_navigation)
    public ConstraintLayout mLayoutManager;
    @BindView(R.id.tv_number_navigation)
    public SuperTextView mTvNumber;
    @BindView(R.id.tv_last_reply)
    public TextView mTvLastReply;
    /**
     * These ids also appear in the post header binding. Lookups stay inside this row's view, so
     * each holder gets its own instances.
     */
    @BindView(R.id.ll_one_new_layout)
    public LinearLayout ll_one_new_layout;
    @BindView(R.id.tv_one_new)
    public TextView tv_one_new;
    @BindView(R.id.im_one_new)
    public ImageView im_one_new;
    @BindView(R.id.ll_one_low_layout)
    public LinearLayout ll_one_low_layout;
    @BindView(R.id.tv_one_low)
    public TextView tv_one_low;
    @BindView(R.id.im_one_low)
    public ImageView im_one_low;
    @BindView(R.id.ll_one_hot_layout)
    public LinearLayout ll_one_hot_layout;
    @BindView(R.id.tv_one_hot)
    public TextView tv_one_hot;
    @BindView(R.id.im_one_hot)
    public ImageView im_one_hot;
    public ContentDetailNavigationVH(View view) {
        super(view);
        // Throws during construction if the navigation layout lacks any id above.
        ButterKnife.bind(this, view);
    }
}
