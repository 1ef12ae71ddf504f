/*
 * Declares the shop detail list's item types and their level numbers, and registers each level
 * with its type and layout. Levels 0 to 6 pair one-to-one with the types of the same number.
 * ShopDetailAdapter.convert switches on these type constants, so a new section needs a
 * registration here and a case there. Every module is registered with loading().
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.adapter.shop;

import com.crazysunj.multitypeadapter.entity.MultiTypeEntity;
import com.crazysunj.multitypeadapter.helper.AsynAdapterHelper;

import zxlt.com.zxlt.R;

/**
 * 商铺详情的 Helper
 */
public class ShopDetailHelper extends AsynAdapterHelper<MultiTypeEntity> {
    public static final int TYPE_HEAD = 0;
    /**
     * 商铺信息、区域
     */
    public static final int TYPE_1 = 1;
    /**
     * 更多详情
     */
    public static final int TYPE_2 = 2;
    /**
     * 房屋描述
     */
    public static final int TYPE_3 = 3;
    /**
     * 配套设施
     */
    public static final int TYPE_4 = 4;
    /**
     * 地图展示
     */
    public static final int TYPE_5 = 5;
    /**
     * Registered with a footer layout, but convert has no case for it, so a footer item shows the
     * layout without binding any data.
     */
    public static final int TYPE_FOOT = 6;

    public static final int LEVEL_HEAD = 0;
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int LEVEL_4 = 4;
    public static final int LEVEL_5 = 5;
    public static final int LEVEL_FOOT = 6;

    /**
     * Passing null gives the helper no initial data; items are supplied later.
     */
    public ShopDetailHelper() {
        super(null);
    }

    @Override
    protected void registerModule() {
        // Each module links a level to its type and item layout; the header and base-info sections
        // reuse the resold layouts, whose view ids ShopDetailAdapter binds.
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
                .layoutResId(R.layout.item_house_more_details)
                .loading()
                .register();

        registerModule(LEVEL_3)
                .type(TYPE_3)
                .layoutResId(R.layout.item_house_describe)
                .loading()
                .register();

        registerModule(LEVEL_4)
                .type(TYPE_4)
                .layoutResId(R.layout.item_house_ancillary_facility)
                .loading()
                .register();

        registerModule(LEVEL_5)
                .type(TYPE_5)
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
