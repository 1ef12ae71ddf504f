// Stand-in for com.amap.api.services.geocoder.GeocodeQuery (AMap search SDK, replaced): an address
// to look up in a city.
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    private final String mLocationName;
    private final String mCity;

    public GeocodeQuery(String locationName, String city) {
        mLocationName = locationName;
        mCity = city;
    }
}
