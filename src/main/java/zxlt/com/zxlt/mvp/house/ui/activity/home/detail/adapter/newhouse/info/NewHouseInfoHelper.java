/*
 * Registers the five sections of the new-house info list with the multi-type helper. Each level is
 * paired with the item type of the same number and a layout, and the adapter's convert switch
 * reads that item type to pick the bean cast.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.adapter.newhouse.info;

import com.crazysunj.multitypeadapter.entity.MultiTypeEntity;
import com.crazysunj.multitypeadapter.helper.AsynAdapterHelper;

import zxlt.com.zxlt.R;

public class NewHouseInfoHelper extends AsynAdapterHelper<MultiTypeEntity> {

    /**
     * Type values match level values one to one, and the adapter's switch depends on these type
     * numbers.
     */
    public static final int TYPE_HEAD = 0, TYPE_1 = 1,TYPE_2=2,TYPE_3=3, TYPE_FOOT = 4;
    public static final int LEVEL_HEAD = 0, LEVEL_1 = 1,LEVEL_2=2,LEVEL_3=3, LEVEL_FOOT = 4;



    public NewHouseInfoHelper() {
        super(null);
    }

    @Override
    protected void registerModule() {
        // The header, type 2 and type 3 sections share item_house_info, so their render methods
        // set the section title themselves.
        registerModule(LEVEL_HEAD)
                .type(TYPE_HEAD)
                .layoutResId(R.layout.item_house_info)
                .loading()
                .register();

        registerModule(LEVEL_1)
                .type(TYPE_1)
                .layoutResId(R.layout.item_house_info_market)
                .loading()
                .register();


        registerModule(LEVEL_2)
                .type(TYPE_2)
                .layoutResId(R.layout.item_house_info)
                .loading()
                .register();
        registerModule(LEVEL_3)
                .type(TYPE_3)
                .layoutResId(R.layout.item_house_info)
                .loading()
                .register();


        registerModule(LEVEL_FOOT)
                .type(TYPE_FOOT)
                .layoutResId(R.layout.item_house_info_project_brief)
                .loading()
                .register();
    }
}
