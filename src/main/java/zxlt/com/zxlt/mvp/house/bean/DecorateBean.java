/*
 * Serializable option entry; getPickerViewText mirrors getInfo, so setInfo also changes the text
 * shown for this entry. selected is a String and is compared as text.
 */
package zxlt.com.zxlt.mvp.house.bean;

import java.io.Serializable;

public class DecorateBean implements Serializable {

    private String id;
    private String info;
    private String selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public String getPickerViewText() {
        return info;
    }
}
