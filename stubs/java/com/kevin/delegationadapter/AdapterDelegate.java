// Stand-in for DelegationAdapter (com.kevin.delegationadapter, not served by any registry):
// creates and binds the rows of one item type; the type is the class given as its first type
// argument, narrowed by isForViewType.
package com.kevin.delegationadapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class AdapterDelegate<T, VH extends RecyclerView.ViewHolder> {

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH holder, int position, T item);

    public boolean isForViewType(T item, int position) {
        return true;
    }

    /** The item class: the first type argument that a class in the hierarchy gives. */
    Class<?> getItemClass() {
        Class<?> cls = getClass();
        while (cls != null && cls != AdapterDelegate.class) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof ParameterizedType) {
                    arg = ((ParameterizedType) arg).getRawType();
                }
                if (arg instanceof Class) {
                    return (Class<?>) arg;
                }
            }
            cls = cls.getSuperclass();
        }
        return Object.class;
    }
}
