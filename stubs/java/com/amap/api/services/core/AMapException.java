// Stand-in for com.amap.api.services.core.AMapException (AMap search SDK: its searches need AMap's
// servers, so the search classes the app uses are replaced together): the result codes.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_CLIENT_NETWORK_EXCEPTION = 1802;

    public AMapException(String message) {
        super(message);
    }
}
