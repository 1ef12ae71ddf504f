// Plain stand-in for com.amap.api.services.geocoder.GeocodeSearch (AMap search SDK: geocoding runs
// on AMap's servers, which can't be reached here). Both lookups report, on the main thread, the
// network error code and no result, which the app's listener treats as a failed lookup.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener mListener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        mListener = listener;
    }

    /**
     * The query is never read, so every point gets the same failure whatever its coordinates.
     */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        mHandler.post(() -> {
            if (mListener != null) {
                mListener.onRegeocodeSearched(null, AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION);
            }
        });
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        mHandler.post(() -> {
            if (mListener != null) {
                mListener.onGeocodeSearched(null, AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION);
            }
        });
    }
}
