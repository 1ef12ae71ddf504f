/*
 * Sets RewardListFragment's RecyclerView and SmartRefreshLayout fields from the inflated layout,
 * and throws if either id is missing or has the wrong type. unbind sets both fields and the stored
 * target to null. A second call to unbind throws IllegalStateException, because the target is
 * already null.
 */
package zxlt.com.zxlt.mvp.ui.fragment.reward;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zxlt.com.zxlt.R;

public class RewardListFragment_ViewBinding implements Unbinder {
    private RewardListFragment target;

    public RewardListFragment_ViewBinding(RewardListFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView_reward_fragment, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_reward_fragment, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RewardListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
