// Stand-in for com.amap.api.maps.MapView (AMap 3D map SDK: the real view needs a native renderer
// that can't run here): a plain view of the stand-in AMap. It draws a plain ground with the markers
// (their icons, or dots) around the camera and the info window of the chosen marker; a drag pans the
// camera and a tap reports the tapped coordinates to the map-click listener.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {
    private final AMap mMap = new AMap(this);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTouchSlop;
    private Marker mInfoMarker;
    private View mInfoWindow;
    private float mDownX;
    private float mDownY;
    private boolean mPanning;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(232, 236, 224));
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public AMap getMap() {
        return mMap;
    }

    /**
     * The lifecycle calls do nothing in this stub, unlike AMap's MapView, which needs onCreate
     * before the map shows and onDestroy to free its resources.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    void onMapChanged() {
        placeInfoWindow();
        invalidate();
    }

    void showInfoWindow(Marker marker) {
        if (mInfoWindow != null) {
            removeView(mInfoWindow);
            mInfoWindow = null;
        }
        mInfoMarker = marker;
        if (marker == null) {
            return;
        }
        AMap.InfoWindowAdapter adapter = mMap.infoWindowAdapter();
        View window = adapter != null ? adapter.getInfoWindow(marker) : null;
        if (window == null && adapter != null) {
            window = adapter.getInfoContents(marker);
        }
        if (window == null) {
            TextView title = new TextView(getContext());
            title.setText(marker.getTitle());
            title.setBackgroundColor(Color.WHITE);
            title.setTextColor(Color.BLACK);
            window = title;
        }
        window.setOnClickListener(v -> {
            if (mMap.infoWindowClickListener() != null) {
                mMap.infoWindowClickListener().onInfoWindowClick(marker);
            }
        });
        mInfoWindow = window;
        addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        placeInfoWindow();
    }

    private void placeInfoWindow() {
        if (mInfoWindow == null || mInfoMarker == null || getWidth() == 0) {
            return;
        }
        Point point = mMap.getProjection().toScreenLocation(mInfoMarker.getPosition());
        mInfoWindow.setTranslationX(point.x - mInfoWindow.getWidth() / 2f);
        mInfoWindow.setTranslationY(point.y - mInfoWindow.getHeight() - 24 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placeInfoWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = 6 * getResources().getDisplayMetrics().density;
        for (Marker marker : mMap.markers()) {
            if (!marker.isVisible()) {
                continue;
            }
            Point point = mMap.getProjection().toScreenLocation(marker.getPosition());
            Bitmap icon = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
            if (icon != null) {
                canvas.drawBitmap(icon, point.x - icon.getWidth() / 2f, point.y - icon.getHeight(), null);
            } else {
                mPaint.setColor(Color.rgb(23, 172, 246));
                canvas.drawCircle(point.x, point.y, radius, mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mPanning = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mMap.uiSettings().gesturesEnabled && (mPanning
                        || Math.hypot(event.getX() - mDownX, event.getY() - mDownY) > mTouchSlop)) {
                    mPanning = true;
                    mMap.panBy(mDownX - event.getX(), mDownY - event.getY(), false);
                    mDownX = event.getX();
                    mDownY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mPanning) {
                    mMap.panBy(0, 0, true);
                } else if (mMap.mapClickListener() != null) {
                    mMap.mapClickListener().onMapClick(mMap.getProjection()
                            .fromScreenLocation(new Point((int) event.getX(), (int) event.getY())));
                }
                return true;
            default:
                return true;
        }
    }
}
