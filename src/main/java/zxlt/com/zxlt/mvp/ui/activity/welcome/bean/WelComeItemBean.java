/*
 * Serializable payload with two string fields, cid and dist, carried as the data of WelComeBean.
 * It has accessors only, and nothing is parsed or checked.
 */
package zxlt.com.zxlt.mvp.ui.activity.welcome.bean;

import java.io.Serializable;

public class WelComeItemBean implements Serializable {
    private String cid;
    private String dist;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getDist() {
        return dist;
    }

    public void setDist(String dist) {
        this.dist = dist;
    }
}
