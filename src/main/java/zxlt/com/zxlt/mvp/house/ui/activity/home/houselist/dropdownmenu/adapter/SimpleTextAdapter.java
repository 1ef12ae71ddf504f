/*
 * Base list adapter that shows each item as a FilterCheckedTextView whose text comes from the
 * subclass's provideText, reusing rows through a holder stored in the view's tag.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.houselist.dropdownmenu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.ui.activity.home.houselist.dropdownmenu.view.FilterCheckedTextView;
import zxlt.com.zxlt.mvp.uitls.DensityUtil;

public abstract class SimpleTextAdapter<T> extends BaseBaseAdapter<T> {
    private final LayoutInflater inflater;

    public SimpleTextAdapter(List<T> list, Context context) {
        super(list, context);
        this.inflater = LayoutInflater.from(context);
    }

    public abstract String provideText(T t);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterItemHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lv_item_filter,
                    parent, false);
            holder = new FilterItemHolder();
            // The cast requires the root view of lv_item_filter to be a FilterCheckedTextView.
            holder.checkedTextView = (FilterCheckedTextView) convertView;
            holder.checkedTextView.setPadding(0, DensityUtil.dip2px(context, 15), 0, DensityUtil.dip2px(context, 15));
            // The hook runs after the default 15 dp vertical padding and only when a row is first
            // inflated, so reused rows keep whatever it set.
            initCheckedTextView(holder.checkedTextView);
            convertView.setTag(holder);
        } else {
            holder = (FilterItemHolder) convertView.getTag();
        }
        T item = list.get(position);
        // Text is reset on every call because a reused row still shows its old item's text.
        holder.checkedTextView.setText(provideText(item));
        return convertView;
    }

    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {

    }

    public static class FilterItemHolder {
        FilterCheckedTextView checkedTextView;
    }
}
