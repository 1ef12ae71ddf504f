/*
 * Registers a single module with the multi-type helper: level 0, type 0, the
 * item_house_main_fragment layout, and loading placeholders turned on. HouseMainFragmentAdapter
 * wraps this helper and binds its rows.
 */
package zxlt.com.zxlt.mvp.house.helper;

import com.crazysunj.multitypeadapter.entity.MultiTypeEntity;
import com.crazysunj.multitypeadapter.helper.AsynAdapterHelper;

import zxlt.com.zxlt.R;

/**
 * The house and shop home lists: one module of list items (type 0) with placeholder rows while
 * the first page loads.
 */
public class HouseMainFragmentHelper extends AsynAdapterHelper<MultiTypeEntity> {
    /**
     * BaseHelperAdapter.onCreateViewHolder turns this view type into the registered item layout.
     */
    public static final int TYPE_LIST = 0;
    public static final int LEVEL_LIST = 0;

    public HouseMainFragmentHelper() {
        super(null);
    }

    @Override
    protected void registerModule() {
        registerModule(LEVEL_LIST)
                .type(TYPE_LIST)
                .layoutResId(R.layout.item_house_main_fragment)
                .loading()
                .register();
    }
}
