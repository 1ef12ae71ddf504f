// Stand-in for DelegationAdapter (com.kevin.delegationadapter, not served by any registry):
// a delegate that inflates getLayoutRes() and binds each item through setVariable on the row's
// ViewDataBinding. No binding classes are generated here, so the binding holds the row's view and
// keeps the variables it is given; the row shows the layout as written.
package com.kevin.delegationadapter.extras.binding;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.delegationadapter.AdapterDelegate;

public abstract class BindingAdapterDelegate<T> extends AdapterDelegate<T, BindingAdapterDelegate.BindingViewHolder> {

    public abstract int getLayoutRes();

    public abstract void setVariable(ViewDataBinding binding, T item, int position);

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(), parent, false);
        return new BindingViewHolder(new RowBinding(view));
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position, T item) {
        setVariable(holder.binding, item, position);
        holder.binding.executePendingBindings();
    }

    public static class BindingViewHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** A binding over an inflated row that keeps its variables by id. */
    static class RowBinding extends ViewDataBinding {
        final SparseArray<Object> variables = new SparseArray<>();

        RowBinding(View root) {
            super((Object) null, root, 0);
        }

        @Override
        public boolean setVariable(int variableId, Object value) {
            variables.put(variableId, value);
            return true;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        public void invalidateAll() {
        }

        @Override
        public boolean hasPendingBindings() {
            return false;
        }

        @Override
        protected void executeBindings() {
        }
    }
}
