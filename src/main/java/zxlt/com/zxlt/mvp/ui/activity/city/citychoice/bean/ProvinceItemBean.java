/*
 * Holds one province as three strings, province, code and first, with plain getters and setters
 * and no checks; it implements Serializable so a whole entry can be written to an object stream.
 */
package zxlt.com.zxlt.mvp.ui.activity.city.citychoice.bean;

import java.io.Serializable;

public class ProvinceItemBean implements Serializable {

    private String province;
    private String code;
    /**
     * Any of the three fields that was never set reads back as null.
     */
    private String first;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }
}
