// Stand-in for DelegationAdapter (com.kevin.delegationadapter, not served by any registry):
// a RecyclerView adapter over header items, data items and footer items, each row created and
// bound by the first added delegate whose item class and isForViewType accept the item; positions
// given to delegates are adapter positions.
package com.kevin.delegationadapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DelegationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<AdapterDelegate<?, ?>> mDelegates = new ArrayList<>();
    private final List<Class<?>> mItemClasses = new ArrayList<>();
    private final List<Object> mHeaderItems = new ArrayList<>();
    private final List<Object> mDataItems = new ArrayList<>();
    private final List<Object> mFooterItems = new ArrayList<>();

    public DelegationAdapter addDelegate(AdapterDelegate<?, ?> delegate) {
        mDelegates.add(delegate);
        mItemClasses.add(delegate.getItemClass());
        return this;
    }

    public Object getItem(int position) {
        if (position < mHeaderItems.size()) {
            return mHeaderItems.get(position);
        }
        position -= mHeaderItems.size();
        if (position < mDataItems.size()) {
            return mDataItems.get(position);
        }
        return mFooterItems.get(position - mDataItems.size());
    }

    /** The delegate that handles the item at a position. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected AdapterDelegate getDelegate(int position) {
        return mDelegates.get(getItemViewType(position));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        for (int i = 0; i < mDelegates.size(); i++) {
            AdapterDelegate delegate = mDelegates.get(i);
            if (mItemClasses.get(i).isInstance(item) && delegate.isForViewType(item, position)) {
                return i;
            }
        }
        throw new IllegalStateException("No delegate added for " + item.getClass().getName() + " at position " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return mDelegates.get(viewType).onCreateViewHolder(parent);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdapterDelegate delegate = mDelegates.get(holder.getItemViewType());
        delegate.onBindViewHolder(holder, position, getItem(position));
    }

    @Override
    public int getItemCount() {
        return mHeaderItems.size() + mDataItems.size() + mFooterItems.size();
    }

    public int getDataCount() {
        return mDataItems.size();
    }

    public void setHeaderItem(Object item) {
        mHeaderItems.clear();
        mHeaderItems.add(item);
        notifyDataSetChanged();
    }

    public void setHeaderItems(List<?> items) {
        mHeaderItems.clear();
        addAll(mHeaderItems, items);
        notifyDataSetChanged();
    }

    public void addHeaderItem(Object item) {
        mHeaderItems.add(item);
        notifyItemInserted(mHeaderItems.size() - 1);
    }

    public void addHeaderItems(List<?> items) {
        int start = mHeaderItems.size();
        int count = addAll(mHeaderItems, items);
        notifyItemRangeInserted(start, count);
    }

    public void clearHeader() {
        mHeaderItems.clear();
        notifyDataSetChanged();
    }

    public void setDataItems(List<?> items) {
        mDataItems.clear();
        addAll(mDataItems, items);
        notifyDataSetChanged();
    }

    public void addDataItem(Object item) {
        mDataItems.add(item);
        notifyItemInserted(mHeaderItems.size() + mDataItems.size() - 1);
    }

    public void addDataItems(List<?> items) {
        int start = mHeaderItems.size() + mDataItems.size();
        int count = addAll(mDataItems, items);
        notifyItemRangeInserted(start, count);
    }

    /** Removes count data items starting at the given data position. */
    public void removeDataItemAt(int position, int count) {
        mDataItems.subList(position, position + count).clear();
        notifyItemRangeRemoved(mHeaderItems.size() + position, count);
    }

    public void clearData() {
        mDataItems.clear();
        notifyDataSetChanged();
    }

    public void setFooterItems(List<?> items) {
        mFooterItems.clear();
        addAll(mFooterItems, items);
        notifyDataSetChanged();
    }

    public void addFooterItems(List<?> items) {
        int start = mHeaderItems.size() + mDataItems.size() + mFooterItems.size();
        int count = addAll(mFooterItems, items);
        notifyItemRangeInserted(start, count);
    }

    public void clearFooter() {
        mFooterItems.clear();
        notifyDataSetChanged();
    }

    public void clearAllData() {
        mHeaderItems.clear();
        mDataItems.clear();
        mFooterItems.clear();
        notifyDataSetChanged();
    }

    private static int addAll(List<Object> target, List<?> items) {
        if (items == null) {
            return 0;
        }
        target.addAll(items);
        return items.size();
    }
}
