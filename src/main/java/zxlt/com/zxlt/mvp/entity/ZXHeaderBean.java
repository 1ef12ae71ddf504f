/*
 * Pairs a display name with a selected flag. Both fields are public, so callers may change them
 * directly, and toString prints them as ZXHeaderBean{infoName='...', selected=...}.
 */
package zxlt.com.zxlt.mvp.entity;

public class ZXHeaderBean {

    public String infoName;

    /**
     * The false initialiser is always overwritten by the constructor's argument.
     */
    public boolean selected = false;

    public ZXHeaderBean (String infoName, boolean selected) {
        this.infoName = infoName;
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "ZXHeaderBean{" +
                "infoName='" + infoName + '\'' +
                ", selected=" + selected +
                '}';
    }
}
