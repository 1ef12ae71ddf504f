/*
 * Pairs a single-choice ListView with a SimpleTextAdapter. setSingleListAdapter must be called
 * before setList, which writes through the adapter. A tap reports the adapter's item at the tapped
 * position to the listener. Both setters return this so they can be chained.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.houselist.dropdownmenu.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.ListView;

import java.util.List;

import zxlt.com.zxlt.mvp.house.ui.activity.home.houselist.dropdownmenu.adapter.SimpleTextAdapter;

/**
 * A single-choice list of filter options; a tap checks the row and reports its item and position.
 */
public class SingleListView<T> extends ListView {
    private SimpleTextAdapter<T> mAdapter;
    private OnFilterItemClickListener<T> mListener;

    public SingleListView(Context context) {
        super(context);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setBackgroundColor(Color.WHITE);
        setOnItemClickListener((parent, view, position, id) -> {
            // Taps made before an adapter or listener is set are not reported, though the ListView
            // still checks the row.
            if (mListener != null && mAdapter != null) {
                mListener.onItemClick(mAdapter.getItem(position), position);
            }
        });
    }

    public SingleListView<T> setSingleListAdapter(SimpleTextAdapter<T> adapter) {
        mAdapter = adapter;
        setAdapter(adapter);
        return this;
    }

    public SingleListView<T> onSingleListClick(OnFilterItemClickListener<T> listener) {
        mListener = listener;
        return this;
    }

    /** Shows the items with the one at checkedPosition checked (none when it is out of range). */
    public void setList(List<T> list, int checkedPosition) {
        mAdapter.setList(list);
        if (checkedPosition >= 0 && checkedPosition < mAdapter.getCount()) {
            setItemChecked(checkedPosition, true);
        }
    }

    public interface OnFilterItemClickListener<T> {
        void onItemClick(T item, int position);
    }
}
