// Stand-in for com.amap.api.maps.Projection (AMap 3D map SDK, replaced with its map): converts
// between points of the map view and coordinates, from the camera (the view's centre shows the
// camera target; 256 * 2^zoom pixels span the 360 degrees of longitude, Web Mercator scale).
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

public final class Projection {
    private final AMap mMap;

    Projection(AMap map) {
        mMap = map;
    }

    private double degreesPerPixel() {
        return 360.0 / (256.0 * Math.pow(2, mMap.getCameraPosition().zoom));
    }

    public LatLng fromScreenLocation(Point point) {
        LatLng target = mMap.getCameraPosition().target;
        double scale = degreesPerPixel();
        double dx = point.x - mMap.viewWidth() / 2.0;
        double dy = point.y - mMap.viewHeight() / 2.0;
        // Latitude is scaled linearly by the cosine at the camera's latitude and bearing and tilt
        // are ignored, so points away from the centre drift from AMap's true projection.
        return new LatLng(target.latitude - dy * scale * Math.cos(Math.toRadians(target.latitude)),
                target.longitude + dx * scale);
    }

    public Point toScreenLocation(LatLng latLng) {
        LatLng target = mMap.getCameraPosition().target;
        double scale = degreesPerPixel();
        double x = mMap.viewWidth() / 2.0 + (latLng.longitude - target.longitude) / scale;
        double y = mMap.viewHeight() / 2.0
                - (latLng.latitude - target.latitude) / (scale * Math.cos(Math.toRadians(target.latitude)));
        return new Point((int) Math.round(x), (int) Math.round(y));
    }
}
