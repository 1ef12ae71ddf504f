/*
 * Holds one search result as three strings, dist, district and dist_first, with plain accessors
 * and no checks; it is Serializable, so an entry can be written to an object stream.
 */
package zxlt.com.zxlt.mvp.ui.activity.city.citychoice.bean;

import java.io.Serializable;

public class SearchItemBean implements Serializable {

    private String dist;
    private String district;
    /**
     * Named with an underscore, so its accessors are getDist_first and setDist_first.
     */
    private String dist_first;

    public String getDist() {
        return dist;
    }

    public void setDist(String dist) {
        this.dist = dist;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDist_first() {
        return dist_first;
    }

    public void setDist_first(String dist_first) {
        this.dist_first = dist_first;
    }
}
