/*
 * Holds a reply whose data is one object holding a single int, is_water.
 */
package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;

public class RewardWatermarkBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Primitive, so it reads 0 both when unset and when set to 0.
         */
        private int is_water;

        public int getIs_water() {
            return is_water;
        }

        public void setIs_water(int is_water) {
            this.is_water = is_water;
        }
    }
}
