/*
 * Defines the six sections of the new-house detail list for a multi-type adapter helper.
 * registerModule pairs each level constant with the type constant of the same number and with a
 * layout, going from the header through sections 1 to 4 to the footer.
 * NewHouseDetailAdapter.convert switches on these TYPE values to pick a render method, so a type,
 * its layout and its bean must change together.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.adapter.newhouse;

import com.crazysunj.multitypeadapter.entity.MultiTypeEntity;
import com.crazysunj.multitypeadapter.helper.AsynAdapterHelper;

import zxlt.com.zxlt.R;

public class NewHouseDetailHelpter extends AsynAdapterHelper<MultiTypeEntity> {

    /**
     * Level and type constants share the numbers 0 to 5, and registerModule pairs them one to one.
     */
    public static final int LEVEL_HEAD = 0;
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int LEVEL_4 = 4;
    public static final int LEVEL_FOOT = 5;

    public static final int TYPE_HEAD = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_FOOT = 5;

    public NewHouseDetailHelpter() {
        super(null);
    }

    @Override
    protected void registerModule() {
        // Each module is registered with loading() enabled, one module for each section layout.
        registerModule(LEVEL_HEAD)
                .type(TYPE_HEAD)
                .layoutResId(R.layout.item_house_detail_header)
                .loading()
                .register();

        registerModule(LEVEL_1)
                .type(TYPE_1)
                .layoutResId(R.layout.item_house_describe)
                .loading()
                .register();

        registerModule(LEVEL_2)
                .type(TYPE_2)
                .layoutResId(R.layout.item_house_floor_plan)
                .loading()
                .register();

        registerModule(LEVEL_3)
                .type(TYPE_3)
                .layoutResId(R.layout.item_house_sand_table)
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
