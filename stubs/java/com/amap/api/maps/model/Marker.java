// Stand-in for com.amap.api.maps.model.Marker (AMap 3D map SDK, replaced with its map): a marker on
// the stand-in map; showInfoWindow() asks the map to show its info window.
package com.amap.api.maps.model;

public final class Marker {
    public interface Host {
        void showInfoWindow(Marker marker);
    }

    private final MarkerOptions mOptions;
    private final Host mHost;

    public Marker(MarkerOptions options, Host host) {
        mOptions = options;
        mHost = host;
    }

    public LatLng getPosition() {
        return mOptions.position;
    }

    public String getTitle() {
        return mOptions.title;
    }

    public String getSnippet() {
        return mOptions.snippet;
    }

    public BitmapDescriptor getIcon() {
        return mOptions.icon;
    }

    public boolean isVisible() {
        return mOptions.visible;
    }

    public void showInfoWindow() {
        mHost.showInfoWindow(this);
    }
}
