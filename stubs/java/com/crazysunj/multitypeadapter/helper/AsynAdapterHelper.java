// Stand-in for MultiTypeAdapter (com.crazysunj.multitypeadapter, not served by any registry):
// keeps a list made of modules ordered by level; each module, registered with a type and a
// layout, holds an optional header item, its data items and an optional footer item, or
// placeholder items while loading. The adapter it is bound to reads the flattened list, the view
// type (the module's type) and layout of each position, and is notified of every change.
package com.crazysunj.multitypeadapter.helper;

import androidx.recyclerview.widget.RecyclerView;

import com.crazysunj.multitypeadapter.adapter.LoadingEntityAdapter;
import com.crazysunj.multitypeadapter.entity.MultiTypeEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class AsynAdapterHelper<T extends MultiTypeEntity> {

    private final TreeMap<Integer, Module> mModules = new TreeMap<>();
    private final Map<Integer, Integer> mLayouts = new TreeMap<>();
    private final Set<T> mLoadingEntities = Collections.newSetFromMap(new IdentityHashMap<>());
    private final List<T> mData = new ArrayList<>();
    private final List<Integer> mTypes = new ArrayList<>();
    private LoadingEntityAdapter<T> mLoadingAdapter;
    private RecyclerView.Adapter<?> mAdapter;

    public AsynAdapterHelper(List<T> data) {
        registerModule();
        if (data != null) {
            addData(data);
        }
    }

    /** Subclasses register each module with registerModule(level)...register(). */
    protected abstract void registerModule();

    protected ModuleBuilder registerModule(int level) {
        return new ModuleBuilder(level);
    }

    public class ModuleBuilder {
        private final Module module = new Module();

        ModuleBuilder(int level) {
            module.level = level;
        }

        public ModuleBuilder type(int type) {
            module.type = type;
            return this;
        }

        public ModuleBuilder layoutResId(int layoutResId) {
            module.layoutResId = layoutResId;
            return this;
        }

        /** The module shows placeholder items while it loads. */
        public ModuleBuilder loading() {
            module.loading = true;
            return this;
        }

        public void register() {
            mModules.put(module.level, module);
            mLayouts.put(module.type, module.layoutResId);
        }
    }

    private class Module {
        int level;
        int type;
        int layoutResId;
        boolean loading;
        T header;
        T footer;
        final List<T> data = new ArrayList<>();
    }

    /** The adapter that shows this helper's list; it is notified of every change. */
    public void bindAdapter(RecyclerView.Adapter<?> adapter) {
        mAdapter = adapter;
    }

    public void setLoadingAdapter(LoadingEntityAdapter<T> loadingAdapter) {
        mLoadingAdapter = loadingAdapter;
    }

    public List<T> getData() {
        return mData;
    }

    public T getData(int position) {
        return mData.get(position);
    }

    public int getItemCount() {
        return mData.size();
    }

    /** The type of the module that holds the position. */
    public int getItemViewType(int position) {
        return mTypes.get(position);
    }

    public int getLayoutId(int viewType) {
        Integer layout = mLayouts.get(viewType);
        if (layout == null) {
            throw new IllegalArgumentException("no module registered with type " + viewType);
        }
        return layout;
    }

    public boolean isLoadingEntity(int position) {
        return mLoadingEntities.contains(mData.get(position));
    }

    /** Binds a placeholder item through the loading adapter. */
    public void bindLoadingEntity(int position) {
        if (mLoadingAdapter != null) {
            mLoadingAdapter.bindLoadingEntity(mData.get(position), getItemViewType(position));
        }
    }

    private Module module(int level) {
        Module module = mModules.get(level);
        if (module == null) {
            throw new IllegalArgumentException("no module registered at level " + level);
        }
        return module;
    }

    /** Fills a module with count placeholder items from the loading adapter. */
    public void notifyLoadingDataChanged(int level, int count) {
        Module module = module(level);
        if (mLoadingAdapter == null || !module.loading) {
            return;
        }
        module.data.clear();
        for (int i = 0; i < count; i++) {
            T entity = mLoadingAdapter.createLoadingEntity(i, count);
            mLoadingEntities.add(entity);
            module.data.add(entity);
        }
        rebuild();
    }

    public void notifyModuleDataChanged(List<? extends T> data, int level) {
        Module module = module(level);
        module.data.clear();
        if (data != null) {
            module.data.addAll(data);
        }
        rebuild();
    }

    public void notifyModuleDataChanged(T data, int level) {
        notifyModuleDataChanged(data == null ? null : Collections.singletonList(data), level);
    }

    public void notifyModuleHeaderChanged(T header, int level) {
        module(level).header = header;
        rebuild();
    }

    public void notifyModuleFooterChanged(T footer, int level) {
        module(level).footer = footer;
        rebuild();
    }

    /** Appends items to the modules registered with their item types. */
    public void addData(List<? extends T> data) {
        if (data == null) {
            return;
        }
        for (T item : data) {
            Module target = null;
            for (Module module : mModules.values()) {
                if (module.type == item.getItemType()) {
                    target = module;
                    break;
                }
            }
            if (target == null) {
                target = mModules.lastEntry().getValue();
            }
            target.data.removeIf(mLoadingEntities::contains);
            target.data.add(item);
        }
        rebuild();
    }

    public void clear() {
        for (Module module : mModules.values()) {
            module.header = null;
            module.footer = null;
            module.data.clear();
        }
        rebuild();
    }

    /**
     * Rebuilds the whole flattened list at once and calls notifyDataSetChanged() on the calling
     * thread, so getData() changes at once; the library's async helper computes a DiffUtil diff
     * off the main thread and posts item-level notifications.
     */
    private void rebuild() {
        mData.clear();
        mTypes.clear();
        for (Module module : mModules.values()) {
            if (module.header != null) {
                add(module.header, module.type);
            }
            for (T item : module.data) {
                add(item, module.type);
            }
            if (module.footer != null) {
                add(module.footer, module.type);
            }
        }
        mLoadingEntities.retainAll(mData);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void add(T item, int type) {
        mData.add(item);
        mTypes.add(type);
    }
}
