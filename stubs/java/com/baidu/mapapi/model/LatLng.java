// Stand-in for com.baidu.mapapi.model.LatLng (Baidu map SDK, not served): a latitude/longitude pair
// in Baidu's coordinates.
package com.baidu.mapapi.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
