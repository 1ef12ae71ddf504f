/*
 * A placeholder entity for the multi-type adapter, identified only by the id given at
 * construction.
 */
package zxlt.com.zxlt.mvp.house.bean;

import com.crazysunj.multitypeadapter.entity.MultiTypeEntity;

public class LoadingEntity implements MultiTypeEntity {

    private int id;

    public LoadingEntity(int id) {
        this.id = id;
    }

    /**
     * Widens the stored int id to the long the interface requires.
     */
    @Override
    public long getId() {
        return id;
    }

    /**
     * Placeholder rows share one type that no data row uses, so they never reach a data renderer.
     */
    @Override
    public int getItemType() {
        return -1;
    }
}
