// Stand-in for org.litepal.crud.LitePalSupport (LitePal, not served): base class of the models
// LitePal stores; save() writes the model's fields to its table.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    private transient long baseObjId;

    public boolean save() {
        baseObjId = LitePal.save(this);
        return baseObjId > 0;
    }

    public long getBaseObjId() {
        return baseObjId;
    }

    public void setBaseObjId(long baseObjId) {
        this.baseObjId = baseObjId;
    }
}
