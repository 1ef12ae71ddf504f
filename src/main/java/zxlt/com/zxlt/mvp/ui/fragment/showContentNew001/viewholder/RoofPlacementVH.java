/*
 * Holds an image, a text and a layout of one placement row, each found by id in the constructor.
 */
package zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import zxlt.com.zxlt.R;

/**
 * 悬浮部分 贴片广告ViewHolder
 */
public class RoofPlacementVH extends BaseViewHolder {

    public ImageView show_iv_roof_img;
    public TextView show_tv_roof_content;
    public LinearLayout ll_show_layout;

    public RoofPlacementVH(View view) {
        super(view);
        show_iv_roof_img = view.findViewById(R.id.show_iv_roof_img);
        show_tv_roof_content = view.findViewById(R.id.show_tv_roof_content);
        // Each lookup yields null when the layout lacks that id, so any of the three fields may be
        // null.
        ll_show_layout = view.findViewById(R.id.ll_show_layout);
    }
}
