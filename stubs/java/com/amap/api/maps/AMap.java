// Stand-in for com.amap.api.maps.AMap (AMap 3D map SDK: the real map needs a native renderer that
// can't run here): the map of a stand-in MapView. It keeps the camera and the markers, moves the
// camera and reports it to the camera listener, and shows a marker's info window built by the
// InfoWindowAdapter; taps reach the map-click and info-window-click listeners.
package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private final MapView mView;
    private final UiSettings mUiSettings = new UiSettings();
    private final List<Marker> mMarkers = new ArrayList<>();
    private CameraPosition mCamera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private OnCameraChangeListener mCameraListener;
    private OnMapClickListener mMapClickListener;
    private InfoWindowAdapter mInfoWindowAdapter;
    private OnInfoWindowClickListener mInfoWindowClickListener;

    AMap(MapView view) {
        mView = view;
    }

    int viewWidth() {
        return mView.getWidth();
    }

    int viewHeight() {
        return mView.getHeight();
    }

    List<Marker> markers() {
        return mMarkers;
    }

    UiSettings uiSettings() {
        return mUiSettings;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public CameraPosition getCameraPosition() {
        return mCamera;
    }

    public void moveCamera(CameraUpdate update) {
        mCamera = new CameraPosition(update.target != null ? update.target : mCamera.target,
                update.zoom != null ? update.zoom : mCamera.zoom, mCamera.tilt, mCamera.bearing);
        mView.onMapChanged();
        if (mCameraListener != null) {
            mCameraListener.onCameraChange(mCamera);
            mCameraListener.onCameraChangeFinish(mCamera);
        }
    }

    /**
     * Jumps at once, unlike AMap, which animates the camera over time.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    void panBy(float dx, float dy, boolean finished) {
        Projection projection = getProjection();
        android.graphics.Point center = new android.graphics.Point(viewWidth() / 2 + (int) dx, viewHeight() / 2 + (int) dy);
        mCamera = new CameraPosition(projection.fromScreenLocation(center), mCamera.zoom, mCamera.tilt, mCamera.bearing);
        mView.onMapChanged();
        if (mCameraListener != null) {
            if (finished) {
                mCameraListener.onCameraChangeFinish(mCamera);
            } else {
                mCameraListener.onCameraChange(mCamera);
            }
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, mView::showInfoWindow);
        mMarkers.add(marker);
        mView.onMapChanged();
        return marker;
    }

    /** Adds the markers; with {@code moveToCenter} the camera moves to the middle of their positions. */
    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        double lat = 0;
        double lng = 0;
        for (MarkerOptions option : options) {
            Marker marker = addMarker(option);
            added.add(marker);
            lat += marker.getPosition().latitude;
            lng += marker.getPosition().longitude;
        }
        if (moveToCenter && !added.isEmpty()) {
            moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lat / added.size(), lng / added.size())));
        }
        return added;
    }

    public void clear() {
        mMarkers.clear();
        mView.showInfoWindow(null);
        mView.onMapChanged();
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        mCameraListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mMapClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        mInfoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        mInfoWindowClickListener = listener;
    }

    OnMapClickListener mapClickListener() {
        return mMapClickListener;
    }

    InfoWindowAdapter infoWindowAdapter() {
        return mInfoWindowAdapter;
    }

    OnInfoWindowClickListener infoWindowClickListener() {
        return mInfoWindowClickListener;
    }
}
