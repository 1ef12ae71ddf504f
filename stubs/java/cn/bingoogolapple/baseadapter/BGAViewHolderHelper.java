// Stand-in for BGABaseAdapter (cn.bingoogolapple.baseadapter, not served by any registry):
// finds and caches the views of one item, sets their content and wires the child listeners.
package cn.bingoogolapple.baseadapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

public class BGAViewHolderHelper {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final ViewGroup mAdapterView;
    private final View mConvertView;
    private final BGAListeners mListeners;
    private BGARecyclerViewHolder mRecyclerViewHolder;
    private int mPosition;

    BGAViewHolderHelper(ViewGroup adapterView, View convertView, BGAListeners listeners) {
        mAdapterView = adapterView;
        mConvertView = convertView;
        mListeners = listeners;
    }

    void setRecyclerViewHolder(BGARecyclerViewHolder holder) {
        mRecyclerViewHolder = holder;
    }

    void setPosition(int position) {
        mPosition = position;
    }

    /** The item's position in the adapter's data. */
    public int getPosition() {
        return mRecyclerViewHolder != null ? mRecyclerViewHolder.getAdapterPositionWrapper() : mPosition;
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public BGAViewHolderHelper setText(int viewId, CharSequence text) {
        getTextView(viewId).setText(text);
        return this;
    }

    public BGAViewHolderHelper setTextColor(int viewId, int color) {
        getTextView(viewId).setTextColor(color);
        return this;
    }

    public BGAViewHolderHelper setImageResource(int viewId, int resId) {
        getImageView(viewId).setImageResource(resId);
        return this;
    }

    public BGAViewHolderHelper setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    /** Taps on this child go to the adapter's item-child click listener (a layout without it is skipped). */
    public void setItemChildClickListener(int viewId) {
        if (getView(viewId) == null) {
            return;
        }
        getView(viewId).setOnClickListener(v -> {
            if (mListeners.itemChildClick != null) {
                mListeners.itemChildClick.onItemChildClick(mAdapterView, v, getPosition());
            }
        });
    }

    /** Checked changes of this child go to the adapter's item-child checked-change listener. */
    public void setItemChildCheckedChangeListener(int viewId) {
        CompoundButton button = getView(viewId);
        button.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mListeners.itemChildCheckedChange != null && !mListeners.ignoreCheckedChanged) {
                mListeners.itemChildCheckedChange.onItemChildCheckedChanged(mAdapterView, buttonView, getPosition(), isChecked);
            }
        });
    }

    /** Touches on this child go to the adapter's item-child touch listener. */
    public void setRVItemChildTouchListener(int viewId) {
        if (getView(viewId) == null) {
            return;
        }
        getView(viewId).setOnTouchListener((v, event) -> mListeners.rvItemChildTouch != null
                && mRecyclerViewHolder != null
                && mListeners.rvItemChildTouch.onRvItemChildTouch(mRecyclerViewHolder, v, event));
    }
}
