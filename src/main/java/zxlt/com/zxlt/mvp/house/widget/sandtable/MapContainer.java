/*
 * A map container that stacks a full-size MapView with text markers pinned to points on the map
 * image. The MapView reports its current image rectangle through onChanged. Each marker view is
 * then laid out so that its bottom center sits on the marker's fractional position within that
 * rectangle. setMarkers replaces the tagged marker views and rebuilds them. mMarkers, widthList
 * and mTextViews share one index, and tapping a marker repaints every marker by its sales state,
 * then turns the tapped one red before the click listener is told.
 */
package zxlt.com.zxlt.mvp.house.widget.sandtable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;

public class MapContainer extends ViewGroup implements MapView.OnMapStateChangedListner{
    private Context mContext;
    private MapView mMapView;
    private List<Marker> mMarkers;  // 标记点的集合
    private List<TextView> mTextViews;
    /**
     * Pixel width of each marker, at the same index as mMarkers; onChanged uses half of it to
     * center the marker horizontally on its anchor.
     */
    private List<Integer> widthList = new ArrayList<>();
    private int MARKER_WIDTH ;//标记点宽
    /**
     * Stays 70 px when no attributes are given; otherwise initAttributes replaces it with
     * styleable index 1.
     */
    private int MARKER_HEIGHT = 70;//标记点高
    private boolean isFirstLayout = true;
    public MapContainer(Context context) {
        this(context, null);
    }

    public MapContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.mTextViews = new ArrayList<>();
        this.mContext = context;
        initAttributes(attrs);
        initMapView();
    }


    private void initAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        // Reads the MapView styleable by raw index: index 2 is the width (default 45) and index 1
        // the height (default 70). initMarkers later overwrites MARKER_WIDTH for each marker.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.MapView);
        MARKER_WIDTH = typedArray.getDimensionPixelOffset(2, 45);
        MARKER_HEIGHT = typedArray.getDimensionPixelOffset(1, 70);
        typedArray.recycle();
    }

    private void initMapView() {
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The map is added before any marker, so it is child 0 and is drawn beneath them;
        // setMarkers removes only tagged views, so the map is kept.
        mMapView = new MapView(mContext);
        mMapView.setOnMapStateChangedListner(this);
        addView(mMapView);
        mMapView.setLayoutParams(layoutParams);
    }

    @Override
    public void onChanged(RectF rectF) {
        if (mMarkers == null) {
            return;
        }

        //这里拿到当前位图的具体信息了，那接下来就是需要在位图上的对应位置添加标点
        float imageWidth = rectF.width();
        float imageHeight = rectF.height();
        float imageLeft = rectF.left;
        float imageTop = rectF.top;

        int count = mMarkers.size();
        for (int i = 0; i < count; i++) {
            Marker marker = mMarkers.get(i);
            //左上右下，坐标是相对于整个图片来设置的，所以需要加上图片的左上偏移
            int left = roundValue(imageWidth * marker.getScaleX() + imageLeft - widthList.get(i) * 1.0f / 2);
            int top = roundValue(imageHeight * marker.getScaleY() + imageTop - MARKER_HEIGHT);
            int right = roundValue(imageWidth * marker.getScaleX() + imageLeft + widthList.get(i) * 1.0f / 2);
            int bottom = roundValue( imageHeight * marker.getScaleY() + imageTop);
            View view = marker.getMarkerView();
            view.layout(left, top, right, bottom);
        }

    }

    //获取MapView
    public MapView getMapView() {
        return mMapView;
    }

    //设置标点集
    public void setMarkers(List<Marker> markers) {
        mMarkers = markers;
        //删除所有标记
        int count = getChildCount();
        // Walks backwards so that removing a child does not shift the indices of children not yet
        // visited.
        for (int i = count - 1; i >= 0; i--) {
            View child = getChildAt(i);
            Object isMarker = child.getTag(R.id.is_marker);
            if (isMarker instanceof Boolean && (boolean) isMarker) {
                removeView(child);
            }
        }
        // Both lists are cleared so the rebuilt entries start at index 0 and line up with the new
        // marker list.
        widthList.clear();
        mTextViews.clear();

        //添加标记
        initMarkers();
    }


    //初始化标记集
    private void initMarkers() {
        if (mMarkers == null)
            return;
        int count = mMarkers.size();
        Marker marker;
        for (int i = 0; i < count; i++) {
            marker = mMarkers.get(i);
            // The width grows with the label length, 30 px plus 15 per character; a 3-character
            // label gives 75 px.
            MARKER_WIDTH = 30 + 15 * marker.getInfo().length();
            widthList.add(MARKER_WIDTH);
            LayoutParams params = new LayoutParams(MARKER_WIDTH, MARKER_HEIGHT);
            TextView markView = new TextView(mContext);
            marker.setMarkerView(markView);
            markView.setTag(R.id.is_marker, true);
            markView.setLayoutParams(params);
            // Background by sales value: 0 is gray, 1 is green, 2 is yellow, and any other value
            // is gray.
            switch (marker.getSales()){
                case 0:
                    markView.setBackgroundResource(R.mipmap.ic_gray_tableview);
                    break;
                case 1:
                    markView.setBackgroundResource(R.mipmap.ic_green_tableview);
                    break;
                case 2:
                    markView.setBackgroundResource(R.mipmap.ic_yellow_tableview);
                    break;
                default:
                    markView.setBackgroundResource(R.mipmap.ic_gray_tableview);
                    break;
            }
            markView.setText(marker.getInfo());
            markView.setGravity(Gravity.CENTER);
            markView.setTextSize(15);
            markView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            markView.setPadding(0,0,0,10);
            mTextViews.add(markView);
            addView(markView);
            // Copies the loop index into a final variable for the click handler; the highlight and
            // callback run only when an OnMarkerClickListner has been set.
            final int position = i;
            markView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMarkerClickListner != null) {
                        setMarkerState(position);
                        onMarkerClickListner.onClick(markView, position);

                    }
                }
            });
        }
    }

    /**
     * Resets each marker to its sales color, then paints the marker at position red. It needs
     * mMarkers set and position to be a valid index in mTextViews.
     */
    public void setMarkerState(int position){
        int count = mMarkers.size();
        for (int i = 0; i < count; i++){
            switch (mMarkers.get(i).getSales()){
                case 0:
                    mTextViews.get(i).setBackgroundResource(R.mipmap.ic_gray_tableview);
                    break;
                case 1:
                    mTextViews.get(i).setBackgroundResource(R.mipmap.ic_green_tableview);
                    break;
                case 2:
                    mTextViews.get(i).setBackgroundResource(R.mipmap.ic_yellow_tableview);
                    break;
                default:
                    mTextViews.get(i).setBackgroundResource(R.mipmap.ic_gray_tableview);
                    break;
            }
        }
        mTextViews.get(position).setBackgroundResource(R.mipmap.ic_red_tableview);
    }
    /**
     * Measures the text bounds with a default Paint, so the result does not reflect the markers'
     * 15sp text size; the width is also logged.
     */
    private int measureTextWidth(String emoji) {
        Rect rect = new Rect();
        Paint paint = new Paint();

        paint.getTextBounds(emoji, 0, emoji.length(), rect);
        int width = rect.width();
        Log.i("SandTable", "measureTextWidth: "+width);
        return width;
    }

    private OnMarkerClickListner onMarkerClickListner;

    public void setOnMarkerClickListner(OnMarkerClickListner onMarkerClickListner) {
        this.onMarkerClickListner = onMarkerClickListner;
    }

    /**
     * 标记的点击事件
     *
     */
    public interface OnMarkerClickListner {
        void onClick(View view, int position);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measureChild applies each child's LayoutParams: the MATCH_PARENT map fills the
        // container, and each marker gets its fixed width and height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // When the layout has changed and isFirstLayout holds, every child is placed at the
        // top-left corner at its measured size; onChanged later moves the markers to their real
        // positions.
        if (changed && isFirstLayout) {
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        }
    }

    /**
     * Math.round rounds halves upward, so 154.5 becomes 155 and -0.5 becomes 0.
     */
    private int roundValue(float value) {
        return Math.round(value);
    }
}
