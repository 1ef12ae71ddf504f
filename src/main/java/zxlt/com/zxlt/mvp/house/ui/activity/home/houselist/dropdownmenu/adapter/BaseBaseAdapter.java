/*
 * Backs a ListView adapter with a list that is never null: null from the constructor or from
 * setList becomes an empty list, so getCount returns 0 instead of failing. setList swaps the
 * reference and calls notifyDataSetChanged so the ListView redraws. Item ids are simply the
 * positions.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.houselist.dropdownmenu.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView adapter over a list; subclasses build the rows.
 */
public abstract class BaseBaseAdapter<T> extends BaseAdapter {
    protected List<T> list;
    protected Context context;

    public BaseBaseAdapter(List<T> list, Context context) {
        this.list = list == null ? new ArrayList<>() : list;
        this.context = context;
    }

    public void setList(List<T> list) {
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
