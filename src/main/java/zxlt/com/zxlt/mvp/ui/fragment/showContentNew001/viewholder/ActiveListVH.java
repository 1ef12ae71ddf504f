/*
 * Holds the single nested RecyclerView of this row, found by id when the holder is built.
 */
package zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import zxlt.com.zxlt.R;

/**
 * 悬浮部分 活跃用户列表ViewHolder
 */
public class ActiveListVH extends BaseViewHolder {
    public RecyclerView recycle_view_show;

    public ActiveListVH(View view) {
        super(view);
        // The field is null when the layout lacks recycle_view_show.
        recycle_view_show = view.findViewById(R.id.recycle_view_show);
    }
}
