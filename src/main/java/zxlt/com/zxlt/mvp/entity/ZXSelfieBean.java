/*
 * Pairs a display name with a selected flag. Both fields are public, so callers can change them
 * freely, and toString prints both fields in a labelled form.
 */
package zxlt.com.zxlt.mvp.entity;

public class ZXSelfieBean {

    public String infoName;

    /**
     * Overwritten by the constructor argument, so the false default is never seen.
     */
    public boolean selected = false;

    public ZXSelfieBean(String infoName, boolean selected) {
        this.infoName = infoName;
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "ZXSelfieBean{" +
                "infoName='" + infoName + '\'' +
                ", selected=" + selected +
                '}';
    }
}
