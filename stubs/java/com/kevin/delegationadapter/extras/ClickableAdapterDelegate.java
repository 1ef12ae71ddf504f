// Stand-in for DelegationAdapter (com.kevin.delegationadapter, not served by any registry):
// a delegate whose bound rows report taps and long presses with the item and the position it
// was bound at.
package com.kevin.delegationadapter.extras;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kevin.delegationadapter.AdapterDelegate;

public abstract class ClickableAdapterDelegate<T, VH extends RecyclerView.ViewHolder> extends AdapterDelegate<T, VH> {

    @Override
    public void onBindViewHolder(VH holder, final int position, final T item) {
        holder.itemView.setOnClickListener(v -> onItemClick(v, item, position));
        holder.itemView.setOnLongClickListener(v -> onItemLongClick(v, item, position));
    }

    public void onItemClick(View view, T item, int position) {
    }

    public boolean onItemLongClick(View view, T item, int position) {
        return false;
    }
}
