package zxlt.com.zxlt.mvp.house.bean;

import com.crazysunj.multitypeadapter.entity.MultiTypeEntity;

/**
 * A list entry with no data of its own. getId returns 0 and getItemType returns TYPE_1, which is
 * also 0, for every instance.
 */
public class HouseMainFragmentBean implements MultiTypeEntity {

    public static final int TYPE_1 = 0;

    @Override
    public long getId() {
        return 0;
    }

    @Override
    public int getItemType() {
        return TYPE_1;
    }
}
