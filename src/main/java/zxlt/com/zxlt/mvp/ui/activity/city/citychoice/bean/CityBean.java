/*
 * Mutable holder of three strings used for both the province and search lists. The constructor
 * takes province, city, first in that order, unlike the field order, so each caller decides which
 * value lands in which field.
 */
package zxlt.com.zxlt.mvp.ui.activity.city.citychoice.bean;

public class CityBean {

    private String city;
    private String province;
    private String first;

    public CityBean(String province, String city, String first) {
        this.province = province;
        this.city = city;
        this.first = first;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }
}
