/*
 * Declares the five sections of the resold-house detail list and ties each one to a layout.
 * registerModule binds every level to a type and a layout resource. The detail adapter compares
 * the LEVEL constants against each item's type in convert to choose how to fill it. The footer
 * level is registered with a layout, but the adapter binds no data to it.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.adapter.resold;

import com.crazysunj.multitypeadapter.entity.MultiTypeEntity;
import com.crazysunj.multitypeadapter.helper.AsynAdapterHelper;

import zxlt.com.zxlt.R;

/**
 * Describe: 二手房详情
 */
public class ResoldHouseDetailHelper extends AsynAdapterHelper<MultiTypeEntity> {

    /**
     * TYPE and LEVEL values are equal numbers, 0 to 4, and each registerModule call pairs a level
     * with the type of the same number.
     */
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_FOOT = 4;

    public static final int LEVEL_HEAD = 0;
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int LEVEL_FOOT = 4;

    public ResoldHouseDetailHelper() {
        // No initial data list is passed; entities are supplied later.
        super(null);
    }

    @Override
    protected void registerModule() {
        registerModule(LEVEL_HEAD)
                .type(TYPE_HEAD) // 头布局
                .layoutResId(R.layout.item_house_detail_header_resold) // 头布局
                .loading()
                .register();

        registerModule(LEVEL_1)
                .type(TYPE_1) // 基本信息
                .layoutResId(R.layout.item_house_basic_information_resold)
                .loading()
                .register();

        registerModule(LEVEL_2)
                .type(TYPE_2) // 详细描述
                .layoutResId(R.layout.item_house_describe)
                .loading()
                .register();

        registerModule(LEVEL_3)
                .type(TYPE_3) // 地图
                .layoutResId(R.layout.item_house_map)
                .loading()
                .register();

        registerModule(LEVEL_FOOT)
                .type(TYPE_FOOT) // 底部
                .layoutResId(R.layout.item_house_detail_footer)
                .loading()
                .register();
    }

}
