// Stand-in for com.amap.api.maps.UiSettings (AMap 3D map SDK, replaced with its map): whether the
// stand-in map takes gestures (zoom controls aren't drawn).
package com.amap.api.maps;

public final class UiSettings {
    boolean gesturesEnabled = true;
    boolean zoomControlsEnabled = true;

    public void setAllGesturesEnabled(boolean enabled) {
        gesturesEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
