// Stand-in for DelegationAdapter (com.kevin.delegationadapter, not served by any registry):
// a DelegationAdapter that, in a GridLayoutManager, gives rows of span delegates their span size
// and every other row the full width.
package com.kevin.delegationadapter.extras.span;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.delegationadapter.AdapterDelegate;
import com.kevin.delegationadapter.DelegationAdapter;

public class SpanDelegationAdapter extends DelegationAdapter {

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    AdapterDelegate<?, ?> delegate = getDelegate(position);
                    return delegate instanceof SpanAdapterDelegate ? ((SpanAdapterDelegate<?, ?>) delegate).getSpanSize() : grid.getSpanCount();
                }
            });
        }
    }
}
