// Stand-in for com.amap.api.services.core.PoiItem (AMap search SDK, replaced): one place found.
package com.amap.api.services.core;

public class PoiItem {
    private final String mTitle;
    private final LatLonPoint mPoint;
    private final int mDistance;

    public PoiItem(String title, LatLonPoint point, int distance) {
        mTitle = title;
        mPoint = point;
        mDistance = distance;
    }

    public String getTitle() {
        return mTitle;
    }

    public LatLonPoint getLatLonPoint() {
        return mPoint;
    }

    public int getDistance() {
        return mDistance;
    }
}
