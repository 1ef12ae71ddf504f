/*
 * Pairs a float heightDip with an int bgColor; the no-arg constructor leaves both at 0, and the
 * two-arg constructor sets both at once.
 */
package zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.bean;

public class BlankParameters {

    private float heightDip;
    private int bgColor;

    public BlankParameters() {
    }

    public BlankParameters(float heightDip, int bgColor) {
        this.heightDip = heightDip;
        this.bgColor = bgColor;
    }

    public float getHeightDip() {
        return heightDip;
    }

    public void setHeightDip(float heightDip) {
        this.heightDip = heightDip;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }
}
