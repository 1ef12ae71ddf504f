/*
 * Connects a RecyclerView to an AsynAdapterHelper, which answers every question about the rows.
 * The item count, view types and layout ids all come from the helper, and the helper is bound to
 * this adapter in the constructor.
 */
package zxlt.com.zxlt.mvp.house.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.crazysunj.multitypeadapter.entity.MultiTypeEntity;
import com.crazysunj.multitypeadapter.helper.AsynAdapterHelper;

/**
 * A RecyclerView adapter whose rows, their types and layouts come from a multi-type helper.
 * Subclasses bind each data row in convert; placeholder rows are bound by the helper's loading
 * adapter. A row click reports the row's view, position and item.
 */
public abstract class BaseHelperAdapter<T extends MultiTypeEntity, VH extends BaseViewHolder, H extends AsynAdapterHelper<T>>
        extends RecyclerView.Adapter<VH> {
    protected H mHelper;
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    private OnItemClickListener<T> mOnItemClickListener;

    public BaseHelperAdapter(H helper) {
        mHelper = helper;
        // The helper is bound before any subclass constructor code runs, so a subclass can
        // configure it straight after super().
        helper.bindAdapter(this);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The Context and inflater come from the first parent seen and are reused for every later
        // row. mContext is null until the first holder is created, so convert code that uses it
        // (for example, image loading) only works from the first bind on.
        if (mContext == null) {
            mContext = parent.getContext();
            mLayoutInflater = LayoutInflater.from(mContext);
        }
        return (VH) new BaseViewHolder(mLayoutInflater.inflate(mHelper.getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (mHelper.isLoadingEntity(position)) {
            mHelper.bindLoadingEntity(position);
            // A placeholder row clears any click listener left by a recycled data row, so a tap on
            // a placeholder does nothing.
            holder.itemView.setOnClickListener(null);
            return;
        }
        final T item = mHelper.getData(position);
        // The item is captured when the row is bound, but the position is read when it is clicked.
        // After rows are inserted or removed the position therefore follows the current layout,
        // and it can be -1 for a row that is being removed.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), item);
            }
        });
        convert(holder, item);
    }

    @Override
    public int getItemViewType(int position) {
        return mHelper.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mHelper.getItemCount();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    protected abstract void convert(VH holder, T item);

    public interface OnItemClickListener<T> {
        void onItemClick(View itemView, int position, T item);
    }
}
