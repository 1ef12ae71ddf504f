/*
 * Section marker for a multi-type list: one int type serves as both item type and id, so two
 * markers with the same type share an id.
 */
package zxlt.com.zxlt.mvp.house.bean;

import com.crazysunj.multitypeadapter.entity.MultiTypeEntity;

public class HouseDetailBean implements MultiTypeEntity {

    private int type;

    public HouseDetailBean(int type) {
        this.type = type;
    }

    @Override
    public long getId() {
        return type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
