/*
 * Holds a single RecyclerView that is bound through ButterKnife instead of findViewById.
 */
package zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import zxlt.com.zxlt.R;

public class GroupBuyingVH extends BaseViewHolder {

    @BindView(R.id.rv_group_buying)
    public RecyclerView mRecycleView;

    public GroupBuyingVH(View view) {
        super(view);
        // Binding runs GroupBuyingVH_ViewBinding, which throws IllegalStateException if
        // rv_group_buying is absent or is not a RecyclerView.
        ButterKnife.bind(this, view);
    }
}
