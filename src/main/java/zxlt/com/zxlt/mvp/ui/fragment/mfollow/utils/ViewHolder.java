/*
 * Wraps one inflated row and stores itself as the row view's tag, so a recycled convertView leads
 * straight back to its holder. getView caches each child found by id in a SparseArray, so after
 * the first lookup a bind reuses the stored view instead of searching the layout again.
 */
package zxlt.com.zxlt.mvp.ui.fragment.mfollow.utils;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A ListView row made from a layout, kept as the row view's tag; its views are found by id once.
 */
public class ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private int mPosition;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false because the list adds the row itself; parent is still passed so
        // the root's layout params are kept.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /** The holder of convertView, or a new row inflated from layoutId when there is none. */
    static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // A non-null convertView is cast straight to its tag, so every convertView handed in must
        // have come from this class.
        ViewHolder holder = convertView == null ? new ViewHolder(context, parent, layoutId) : (ViewHolder) convertView.getTag();
        // Overwritten on every reuse, so getPosition reports the position of the latest bind and
        // not of the first.
        holder.mPosition = position;
        return holder;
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

    public int getPosition() {
        return mPosition;
    }

    View getConvertView() {
        return mConvertView;
    }
}
