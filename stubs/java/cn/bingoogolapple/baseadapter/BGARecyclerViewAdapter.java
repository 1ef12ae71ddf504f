// Stand-in for BGABaseAdapter (cn.bingoogolapple.baseadapter, not served by any registry):
// a RecyclerView adapter over a list that inflates the item layout (or the layout id returned as
// view type), binds each item through fillData and reports item and child events; it can be
// wrapped by an adapter that adds header and footer views.
package cn.bingoogolapple.baseadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGARecyclerViewHolder> {

    protected Context mContext;
    protected RecyclerView mRecyclerView;
    protected List<M> mData = new ArrayList<>();
    protected int mDefaultItemLayoutId;
    final BGAListeners mListeners = new BGAListeners();
    BGAOnRVItemClickListener mOnRVItemClickListener;
    BGAOnRVItemLongClickListener mOnRVItemLongClickListener;
    private BGAHeaderAndFooterAdapter mHeaderAndFooterAdapter;

    public BGARecyclerViewAdapter(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
    }

    public BGARecyclerViewAdapter(RecyclerView recyclerView, int defaultItemLayoutId) {
        this(recyclerView);
        mDefaultItemLayoutId = defaultItemLayoutId;
    }

    /** Without a default item layout, subclasses return the item's layout id here. */
    @Override
    public int getItemViewType(int position) {
        if (mDefaultItemLayoutId == 0) {
            throw new IllegalStateException("no default item layout: override getItemViewType to return a layout id");
        }
        return mDefaultItemLayoutId;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public BGARecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(viewType, parent, false);
        BGARecyclerViewHolder holder = new BGARecyclerViewHolder(this, mRecyclerView, itemView);
        setItemChildListener(holder.getViewHolderHelper(), viewType);
        return holder;
    }

    /** Subclasses register the child views whose events reach the adapter's listeners. */
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
    }

    @Override
    public void onBindViewHolder(BGARecyclerViewHolder holder, int position) {
        mListeners.ignoreCheckedChanged = true;
        try {
            fillData(holder.getViewHolderHelper(), position, getItem(position));
        } finally {
            mListeners.ignoreCheckedChanged = false;
        }
    }

    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    public M getItem(int position) {
        return mData.get(position);
    }

    public List<M> getData() {
        return mData;
    }

    public void setData(List<M> data) {
        mData = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void addMoreData(List<M> data) {
        if (data != null && !data.isEmpty()) {
            int start = mData.size();
            mData.addAll(data);
            notifyItemRangeInserted(start, data.size());
        }
    }

    public void addItem(int position, M model) {
        mData.add(position, model);
        notifyItemInserted(position);
    }

    public void addLastItem(M model) {
        addItem(mData.size(), model);
    }

    public void removeItem(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    public void removeItem(M model) {
        int position = mData.indexOf(model);
        if (position >= 0) {
            removeItem(position);
        }
    }

    public void removeItem(RecyclerView.ViewHolder holder) {
        removeItem(holder.getAdapterPosition() - getHeadersCount());
    }

    public void moveItem(int fromPosition, int toPosition) {
        mData.add(toPosition, mData.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
    }

    public void moveItem(RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        moveItem(from.getAdapterPosition() - getHeadersCount(), to.getAdapterPosition() - getHeadersCount());
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /** The adapter to set on the RecyclerView when header or footer views are used. */
    public BGAHeaderAndFooterAdapter getHeaderAndFooterAdapter() {
        if (mHeaderAndFooterAdapter == null) {
            mHeaderAndFooterAdapter = new BGAHeaderAndFooterAdapter(this);
        }
        return mHeaderAndFooterAdapter;
    }

    public void addHeaderView(View headerView) {
        getHeaderAndFooterAdapter().addHeaderView(headerView);
    }

    public void addFooterView(View footerView) {
        getHeaderAndFooterAdapter().addFooterView(footerView);
    }

    public int getHeadersCount() {
        return mHeaderAndFooterAdapter == null ? 0 : mHeaderAndFooterAdapter.getHeadersCount();
    }

    public boolean isHeaderOrFooter(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        return position < getHeadersCount() || position >= getHeadersCount() + mData.size();
    }

    public void setOnRVItemClickListener(BGAOnRVItemClickListener listener) {
        mOnRVItemClickListener = listener;
    }

    public void setOnRVItemLongClickListener(BGAOnRVItemLongClickListener listener) {
        mOnRVItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(BGAOnItemChildClickListener listener) {
        mListeners.itemChildClick = listener;
    }

    public void setOnItemChildCheckedChangeListener(BGAOnItemChildCheckedChangeListener listener) {
        mListeners.itemChildCheckedChange = listener;
    }

    public void setOnRVItemChildTouchListener(BGAOnRVItemChildTouchListener listener) {
        mListeners.rvItemChildTouch = listener;
    }
}
