// Stand-in for org.angmarch.views.NiceSpinner (not served): a TextView showing the selected entry of
// a list; a tap opens the list, and a pick reports the position to the item-click listener and then
// shows the picked entry.
package org.angmarch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NiceSpinner extends TextView {
    private final List<Object> mItems = new ArrayList<>();
    private AdapterView.OnItemClickListener mItemClickListener;
    private int mSelectedIndex;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> showDropDown());
    }

    public <T> void attachDataSource(List<T> list) {
        mItems.clear();
        mItems.addAll(list);
        setSelectedIndex(0);
    }

    public void setSelectedIndex(int position) {
        if (position >= 0 && position < mItems.size()) {
            mSelectedIndex = position;
            setText(String.valueOf(mItems.get(position)));
        }
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public void addOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    private void showDropDown() {
        ListPopupWindow popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        // The list shown here holds every entry, the selected one included, and the picked
        // position is passed on as it is; the library's NiceSpinner leaves the selected entry out
        // of its drop-down and shifts the positions to match.
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>(mItems)));
        popup.setModal(true);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(parent, view, position, id);
            }
            setSelectedIndex(position);
        });
        popup.show();
    }
}
