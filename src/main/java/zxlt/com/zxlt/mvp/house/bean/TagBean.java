/*
 * Holds one tag option: an id, display info and a selected flag kept as a String rather than a
 * boolean. It is Serializable, so it can be passed in a Bundle or Intent.
 */
package zxlt.com.zxlt.mvp.house.bean;

import java.io.Serializable;

public class TagBean implements Serializable {

    private String id;
    private String selected;
    private String info;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
