// Stand-in for com.amap.api.services.geocoder.RegeocodeAddress (AMap search SDK, replaced).
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String mFormatAddress;
    private final String mProvince;
    private final String mCity;

    public RegeocodeAddress(String formatAddress, String province, String city) {
        mFormatAddress = formatAddress;
        mProvince = province;
        mCity = city;
    }

    public String getFormatAddress() {
        return mFormatAddress;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getCity() {
        return mCity;
    }
}
