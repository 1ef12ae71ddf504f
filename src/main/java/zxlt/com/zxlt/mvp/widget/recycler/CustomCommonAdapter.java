/*
 * Binds every item with one layout. The library's convert call is forwarded to convertView, which
 * subclasses implement to fill the holder for item t at its position.
 */
package zxlt.com.zxlt.mvp.widget.recycler;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * One-layout RecyclerView adapter; subclasses fill each row in convertView.
 */
public abstract class CustomCommonAdapter<T> extends CommonAdapter<T> {

    public CustomCommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, T t, int position) {
        // A pure pass-through, so subclasses override convertView rather than convert.
        convertView(holder, t, position);
    }

    protected abstract void convertView(ViewHolder holder, T t, int position);
}
