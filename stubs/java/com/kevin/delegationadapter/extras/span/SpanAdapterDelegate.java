// Stand-in for DelegationAdapter (com.kevin.delegationadapter, not served by any registry):
// a delegate whose rows take getSpanSize() spans in a grid run by SpanDelegationAdapter.
package com.kevin.delegationadapter.extras.span;

import androidx.recyclerview.widget.RecyclerView;

import com.kevin.delegationadapter.AdapterDelegate;

public abstract class SpanAdapterDelegate<T, VH extends RecyclerView.ViewHolder> extends AdapterDelegate<T, VH> {

    public abstract int getSpanSize();
}
