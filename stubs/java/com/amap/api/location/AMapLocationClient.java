// Stand-in for com.amap.api.location.AMapLocationClient (AMap location SDK: it needs the device and
// AMap's servers). startLocation() asks Android's LocationManager for its last known fix (GPS
// first unless the mode saves battery, then network) and reports it on the main thread; without
// location permission or without a fix it reports an error code instead. Without the once option
// it reports again every two seconds until stopLocation().
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final long INTERVAL = 2000;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private AMapLocationListener mListener;
    private final Runnable mLocate = this::locate;

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void startLocation() {
        mHandler.removeCallbacks(mLocate);
        mHandler.post(mLocate);
    }

    public void stopLocation() {
        mHandler.removeCallbacks(mLocate);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    private void locate() {
        AMapLocation result = lastKnown();
        if (mListener != null) {
            mListener.onLocationChanged(result);
        }
        if (!mOption.onceLocation) {
            mHandler.postDelayed(mLocate, INTERVAL);
        }
    }

    /**
     * Only reads LocationManager's cached last fix and never asks for a fresh one, so with no
     * cached fix every call reports the satellites error, unlike the AMap SDK, which obtains new
     * fixes from GPS, Wi-Fi and cell data.
     */
    private AMapLocation lastKnown() {
        if (mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && mContext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return error(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
        }
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // Device_Sensors here still falls back to the network provider, unlike AMap, where that
        // mode uses GPS alone.
        boolean gps = mOption.locationMode != AMapLocationClientOption.AMapLocationMode.Battery_Saving;
        String[] providers = gps ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                : new String[]{LocationManager.NETWORK_PROVIDER};
        for (String provider : providers) {
            Location location = manager == null ? null : manager.getLastKnownLocation(provider);
            if (location != null) {
                AMapLocation fix = new AMapLocation(location);
                fix.setLocationType(LocationManager.GPS_PROVIDER.equals(provider)
                        ? AMapLocation.LOCATION_TYPE_GPS : AMapLocation.LOCATION_TYPE_CELL);
                return fix;
            }
        }
        return error(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "没有可用的定位结果");
    }

    private static AMapLocation error(int code, String info) {
        AMapLocation location = new AMapLocation("lbs");
        location.setErrorCode(code);
        location.setErrorInfo(info);
        return location;
    }
}
