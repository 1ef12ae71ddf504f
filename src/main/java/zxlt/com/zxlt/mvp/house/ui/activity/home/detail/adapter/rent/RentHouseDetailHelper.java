/*
 * Declares the six sections of the rental detail page, giving each one an item level, a view type
 * and the layout it inflates. RentHouseDetailAdapter's convert compares item types against the
 * LEVEL constants, where head, basic information, description, facilities and map each get a
 * render method and the footer gets none. The adapter takes an instance of this helper.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.adapter.rent;

import com.crazysunj.multitypeadapter.entity.MultiTypeEntity;
import com.crazysunj.multitypeadapter.helper.AsynAdapterHelper;

import zxlt.com.zxlt.R;

public class RentHouseDetailHelper extends AsynAdapterHelper<MultiTypeEntity> {
    /**
     * Every TYPE value equals the LEVEL value of the same section, and registerModule pairs them
     * one to one.
     */
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_FOOT = 5;

    public static final int LEVEL_HEAD = 0;
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int LEVEL_4 = 4;
    public static final int LEVEL_FOOT = 5;

    public RentHouseDetailHelper() {
        // Starts with no data; items are supplied later.
        super(null);
    }

    @Override
    protected void registerModule() {
        registerModule(LEVEL_HEAD)
                .type(TYPE_HEAD)
                .layoutResId(R.layout.item_house_detail_header_resold)
                .loading()
                .register();
        registerModule(LEVEL_1)
                .type(TYPE_1)
                .layoutResId(R.layout.item_house_basic_information_resold)
                .loading()
                .register();
        registerModule(LEVEL_2)
                .type(TYPE_2)
                .layoutResId(R.layout.item_house_describe)
                .loading()
                .register();
        registerModule(LEVEL_3)
                .type(TYPE_3)
                .layoutResId(R.layout.item_house_ancillary_facility)
                .loading()
                .register();
        registerModule(LEVEL_4)
                .type(TYPE_4)
                .layoutResId(R.layout.item_house_map)
                .loading()
                .register();
        registerModule(LEVEL_FOOT)
                .type(TYPE_FOOT)
                .layoutResId(R.layout.item_house_detail_footer)
                .loading()
                .register();
    }

}
