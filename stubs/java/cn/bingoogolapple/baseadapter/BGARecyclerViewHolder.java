// Stand-in for BGABaseAdapter (cn.bingoogolapple.baseadapter, not served by any registry):
// the RecyclerView holder of one item; reports item taps and long presses with the data position.
package cn.bingoogolapple.baseadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BGARecyclerViewHolder extends RecyclerView.ViewHolder {

    private final BGARecyclerViewAdapter<?> mAdapter;
    private final BGAViewHolderHelper mViewHolderHelper;

    BGARecyclerViewHolder(BGARecyclerViewAdapter<?> adapter, RecyclerView recyclerView, View itemView) {
        super(itemView);
        mAdapter = adapter;
        mViewHolderHelper = new BGAViewHolderHelper(recyclerView, itemView, adapter.mListeners);
        mViewHolderHelper.setRecyclerViewHolder(this);
        itemView.setOnClickListener(v -> {
            if (mAdapter.mOnRVItemClickListener != null) {
                mAdapter.mOnRVItemClickListener.onRVItemClick(recyclerView, v, getAdapterPositionWrapper());
            }
        });
        itemView.setOnLongClickListener(v -> mAdapter.mOnRVItemLongClickListener != null
                && mAdapter.mOnRVItemLongClickListener.onRVItemLongClick(recyclerView, v, getAdapterPositionWrapper()));
    }

    public BGAViewHolderHelper getViewHolderHelper() {
        return mViewHolderHelper;
    }

    /** The position in the adapter's data, leaving out the header views of the wrapper. */
    public int getAdapterPositionWrapper() {
        return getAdapterPosition() - mAdapter.getHeadersCount();
    }
}
