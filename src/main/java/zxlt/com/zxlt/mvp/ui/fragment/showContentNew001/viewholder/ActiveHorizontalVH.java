/*
 * Holds the views of one active-list item, looked up once by id in the constructor so that binding
 * code can set them without searching again.
 */
package zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import zxlt.com.zxlt.R;

public class ActiveHorizontalVH extends BaseViewHolder {
    public LinearLayout ll_active_item_layout;
    public ImageView iv_active_user_icon;
    public ImageView iv_active_user_icon_grade;
    public TextView iv_active_user_name;

    public ActiveHorizontalVH(View view) {
        super(view);
        // findViewById returns null for an id the inflated layout lacks, so these four fields are
        // non-null only when the layout has every id.
        ll_active_item_layout = view.findViewById(R.id.ll_active_item_layout);
        iv_active_user_icon = view.findViewById(R.id.iv_active_user_icon);
        iv_active_user_icon_grade = view.findViewById(R.id.iv_active_user_icon_grade);
        iv_active_user_name = view.findViewById(R.id.iv_active_user_name);
    }
}
