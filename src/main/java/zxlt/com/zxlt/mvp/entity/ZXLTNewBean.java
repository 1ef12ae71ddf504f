/*
 * Pairs a display name with a selected flag. Both fields are public and mutable, and toString
 * renders them as ZXLTNewBean{infoName='...', selected=...}.
 */
package zxlt.com.zxlt.mvp.entity;

public class ZXLTNewBean {

    public String infoName;

    /**
     * The constructor sets this from its argument, so the false default is never observed.
     */
    public boolean selected = false;

    public ZXLTNewBean(String infoName, boolean selected) {
        this.infoName = infoName;
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "ZXLTNewBean{" +
                "infoName='" + infoName + '\'' +
                ", selected=" + selected +
                '}';
    }
}
