/*
 * RecyclerView adapter that builds each row in code as a padded TextView showing
 * CityBean.getCity() and reports taps by position through OnItemClickListener; setDatas swaps the
 * backing list and redraws every row.
 */
package zxlt.com.zxlt.mvp.ui.activity.city.citychoice.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.mvp.ui.activity.city.citychoice.bean.CityBean;

/**
 * One row per city bean, showing its city text; a tap reports the row's position in the list.
 */
public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Held by reference, so a caller's later edits to the same list show up after the next notify.
     */
    private List<CityBean> mDatas;
    private OnItemClickListener mListener;

    public CityAdapter(Context context, List<CityBean> datas) {
        mContext = context;
        // Null becomes an empty list, so getItemCount gives 0 instead of failing.
        mDatas = datas == null ? new ArrayList<>() : datas;
    }

    public void setDatas(List<CityBean> datas) {
        mDatas = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(mContext);
        // 15dp cast down to whole pixels, e.g. 41.25 becomes 41 at density 2.75.
        int pad = (int) (15 * mContext.getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // ARGB text colour shared by every row.
        textView.setTextColor(0xFF333333);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(mDatas.get(position).getCity());
        // Reports the position given at bind time; setDatas redraws every row, so the captured
        // value stays current after a swap.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                // A tap with no listener set does nothing.
                mListener.onItemClick(position, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(TextView itemView) {
            super(itemView);
            // The row view itself is the TextView, so name and itemView are the same object.
            name = itemView;
        }
    }
}
