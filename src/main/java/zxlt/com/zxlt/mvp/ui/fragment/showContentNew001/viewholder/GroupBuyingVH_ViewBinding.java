/*
 * Fills the mRecycleView field of GroupBuyingVH from a view tree and clears it again on unbind.
 */
package zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class GroupBuyingVH_ViewBinding implements Unbinder {
    private GroupBuyingVH target;

    public GroupBuyingVH_ViewBinding(GroupBuyingVH target, View source) {
        this.target = target;
        // Throws IllegalStateException, naming the field, when the id is missing or the view is of
        // another type.
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_group_buying, "field 'mRecycleView'",
                RecyclerView.class);
    }

    @Override
    public void unbind() {
        GroupBuyingVH target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleView = null;
    }
}
