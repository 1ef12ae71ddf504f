// Stand-in for MultiTypeAdapter (com.crazysunj.multitypeadapter, not served by any registry):
// makes the placeholder items shown while a module loads, and binds them.
package com.crazysunj.multitypeadapter.adapter;

import com.crazysunj.multitypeadapter.entity.MultiTypeEntity;

public interface LoadingEntityAdapter<T extends MultiTypeEntity> {

    /** A placeholder data item: index is its place among the module's placeholders, of count. */
    T createLoadingEntity(int index, int count);

    /** A placeholder header item for a module that already holds currentCount items. */
    T createLoadingHeaderEntity(int currentCount, int totalCount);

    void bindLoadingEntity(T loadingEntity, int viewType);
}
