/*
 * Shows one location on an embedded map and lets the user browse nearby places by category.
 * onCreate binds the views and starts the MapView. It then reads the address, center point and
 * title from the launching Intent and places a titled marker whose info window opens a navigation
 * popup. The radio group switches between that marker alone and a keyword POI search limited to a
 * 3 km circle around the same center. Each search clears the map, adds pins for up to ten results
 * when they arrive asynchronously, and redraws the center marker. onCreate, onResume, onPause,
 * onSaveInstanceState and onDestroy are all forwarded to the MapView.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.map;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

import zxlt.com.zxlt.R;

public class MapDetailsActivity extends AppCompatActivity {

    @BindView(R.id.rg_tab_map_details_activity)                RadioGroup   mRgTabMap;
    @BindView(R.id.map)                                        MapView      mMap;
    private                                                    AMap         mAMap;
    private                                                    LatLng       center;//地图中心点
    private String locationName;
    /**
     * Latest search started; its callback compares itself against this field to ignore results
     * from a search that a later tab replaced.
     */
    private                                                    PoiSearch search;
    private                                                    PoiSearch.Query query;//搜索查询条件
    /**
     * Starts empty, but getArgs overwrites it with the Intent extra, which is null when the
     * launcher omits "title".
     */
    private String title="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_details);
        // Binding must come before the next line, since mMap is only assigned by ButterKnife.
        ButterKnife.bind(this);
        // The MapView needs onCreate, with any saved state, before getMap is used; the lifecycle
        // overrides below keep forwarding to it.
        mMap.onCreate(savedInstanceState);
        mAMap = mMap.getMap();
        // getArgs also draws the center marker, so mAMap must already be set at this point.
        getArgs();
        initView();
        initListener();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMap.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMap.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mMap.onPause();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMap.onSaveInstanceState(outState);
    }

    /**
     * Reads the three extras by key, with center expected as a Parcelable LatLng; no default is
     * applied when one is missing.
     */
    private void getArgs() {
        Intent intent = getIntent();
        locationName = intent.getStringExtra("address");
        center = intent.getParcelableExtra("center");
        title = intent.getStringExtra("title");
        initMapCenterPointer();
    }

    /**
     * 定位当前位置大头针
     */
    private void initMapCenterPointer() {
        // Zoom 14, tilt 30 degrees and bearing 0, animated rather than jumped to.
        CameraUpdate update = CameraUpdateFactory
                .newCameraPosition(new CameraPosition(center, 14, 30, 0));
        mAMap.animateCamera(update);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(center);
        markerOptions.title(title);
        markerOptions.snippet("点击开始导航");
        // This map-wide listener fires for a tap on any marker's info window, not just this one,
        // and always navigates to the Intent's center and address.
        AMap.OnInfoWindowClickListener listener = marker -> {
            new NavigationPopup(this,center,locationName)
                    .showPopupWindow();
        };
        mAMap.setOnInfoWindowClickListener(listener);
        // Info window showing only the marker title; this listener and adapter are set again each
        // time this method runs on a tab change.
        mAMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                View infoWindow = LayoutInflater.from(MapDetailsActivity.this)
                        .inflate(R.layout.layout_gaode_info_window, null);
                TextView tv_title = infoWindow.findViewById(R.id.tv_title);
                tv_title.setText(marker.getTitle());
                return infoWindow;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
        Marker marker = mMap.getMap()
                .addMarker(markerOptions);
        // Opens the info window at once, so the title is visible without a tap.
        marker.showInfoWindow();
    }


    private void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true,0.2f)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(R.id.layout_title)
                .init();
    }
    private void initListener() {
        // Reads the checked id from the group rather than the callback argument; any id not listed
        // falls to default and leaves the map unchanged.
        mRgTabMap.setOnCheckedChangeListener((group, checkedId) -> {
            switch (group.getCheckedRadioButtonId()) {
                case R.id.rb1_location_map_details_activity:
                    // Clearing first removes POI pins from a previous tab before the center marker
                    // is redrawn.
                    mAMap.clear();
                    initMapCenterPointer();
                    break;
                case R.id.rb2_bus_map_details_activity:
                    initPoiSearch("公交");
                    break;
                case R.id.rb3_school_map_details_activity:
                    initPoiSearch("学校");
                    break;
                case R.id.rb4_hospital_map_details_activity:
                    initPoiSearch("医院");
                    break;
                case R.id.rb5_bank_map_details_activity:
                    initPoiSearch("银行");
                    break;
                case R.id.rb6_supermarket_map_details_activity:
                    initPoiSearch("超市");
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * poi扫描附近
     */
    private void initPoiSearch(String keyWord) {
        // Also removes the center marker, which is redrawn at the end of this method.
        mAMap.clear();
        // The city comes from stored preferences under "cityName"; the empty second argument
        // passes no category.
        query = new PoiSearch.Query(keyWord, "", SPUtils.getInstance().getString("cityName"));
        query.setPageSize(10);//每页条数
        query.setPageNum(0);//当前页面
        PoiSearch current = new PoiSearch(this, query);
        // Stored in the field so a later call can supersede it, while current stays fixed for this
        // call's callback.
        search = current;
        //设置搜索边界范围(圆心附近3km)
        search.setBound(new PoiSearch.SearchBound(
                new LatLonPoint(center.latitude, center.longitude), 3000));
        search.searchPOIAsyn();
        search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rcode) {
                // Example: tapping the school tab and then the bus tab before the first answer
                // arrives points search at the bus query, so the school results are dropped here
                // and only bus pins appear.
                if (search != current) {
                    return;
                }
                // Other result codes and empty result lists leave the map with just the center
                // marker.
                if (rcode == 1000) {  //搜索成功
                    if (poiResult != null && poiResult.getPois().size() != 0) {  //搜索结果
                        ArrayList<MarkerOptions> markerOptionlst = new ArrayList<>();
                        for (PoiItem poi : poiResult.getPois()) {  //搜索的兴趣点
                            MarkerOptions markerOptiones = new MarkerOptions();
                            markerOptiones.position(new LatLng(poi.getLatLonPoint().getLatitude(),
                                    poi.getLatLonPoint().getLongitude()));//Marker的位置
                            markerOptiones.icon(BitmapDescriptorFactory.fromBitmap(
                                    BitmapFactory.decodeResource(getResources(),
                                            R.mipmap.ic_map_position)));//设置Marker的图标
                            markerOptiones.visible(true);//设置Marker可见
                            markerOptiones.title(poi.getTitle());
                            markerOptionlst.add(markerOptiones);//将Marker加入列表

                        }
                        // Passing true also asks the map to move the camera so the new pins fit,
                        // which can shift the view away from the center.
                        mAMap.addMarkers(markerOptionlst, true);//添加标记
                    }

                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        // Runs right after the request is sent, before any results return, so the center marker
        // and camera reset appear immediately.
        initMapCenterPointer();
    }

    @OnClick(R.id.iv_back_map_details_activity)
    public void onViewClicked() {
        finish();
    }

}
