/*
 * Response wrapper extending BaseResponse whose data is a list of name and type string pairs, with
 * no logic beyond accessors.
 */
package zxlt.com.zxlt.mvp.house.bean;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class HouseTabStringBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The type here is a String, while HouseTopNavBean keeps its type as an int.
     */
    public static class DataBean {

        private String name;
        private String type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
