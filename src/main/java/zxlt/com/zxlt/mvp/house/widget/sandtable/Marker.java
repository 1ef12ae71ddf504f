package zxlt.com.zxlt.mvp.house.widget.sandtable;

import android.view.View;

/**
 * A building on the sand-table map: its place as fractions of the map image's width and height,
 * its sales state (0 not on sale, 1 on sale, 2 sold out) and its label, plus the view that shows
 * it.
 */
public class Marker {
    private final float scaleX;
    private final float scaleY;
    private final int sales;
    private final String info;
    private View markerView;

    public Marker(float scaleX, float scaleY, int sales, String info) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.sales = sales;
        this.info = info == null ? "" : info;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public int getSales() {
        return sales;
    }

    public String getInfo() {
        return info;
    }

    public View getMarkerView() {
        return markerView;
    }

    public void setMarkerView(View markerView) {
        this.markerView = markerView;
    }
}
