/*
 * Lets the user pick a point on an AMap map, either by dragging the map or by choosing a POI
 * suggestion typed into the search field, and hands the chosen coordinates and address text
 * onward. onCreate builds the geocoder first, then reads the intent to position the map, then
 * wires the listeners. Each time the camera stops, the map center becomes latitude/longitude and
 * is reverse-geocoded into mTvAddress. Confirm either returns these values to the caller as an
 * activity result or, when opened with isFromSetting, posts them to the server. The MapView
 * depends on every lifecycle callback being forwarded to it.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;

/**
 * 选择地点
 */
public class SelectLocationActivity extends AppCompatActivity {
    @BindView(R.id.tv_title_select_location_activity)
    TextView mTvTitle;
    @BindView(R.id.tv_tips_select_location_activity)
    TextView mTvTips;
    @BindView(R.id.mapView_select_location_activity)
    MapView mMapView;
    @BindView(R.id.tv_address_select_location_activity)
    TextView mTvAddress;
    @BindView(R.id.layout_address_select_location_activity)
    LinearLayout mLayoutAddress;
    /**
     * Passed in by the caller; when non-empty it labels mTvAddress and is put into the search
     * field in onResume, otherwise the keyboard is opened instead.
     */
    private String title;
    private GeocodeSearch mGeocodeSearch;
    /**
     * Kept as strings because they are returned and posted as strings; getArgs overwrites the
     * initial "" with the intent extras, which may be null, and later the map center or a chosen
     * suggestion replaces them.
     */
    private String latitude = "";
    private String longitude = "";
    /**
     * When true, confirm posts the address to the server instead of returning a result.
     */
    private boolean isFromSetting;
    // POI搜索类
    private PoiSearch search;
    // 参数设置类
    private PoiSearch.Query query;
    /**
     * Replaced on every search, first with an empty adapter and then with one holding the result
     * titles.
     */
    private ArrayAdapter<String> sugAdapter = null;
    @BindView(R.id.et_search_select_location_activity)
    AutoCompleteTextView mEtDetailAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_location);
        ButterKnife.bind(this);
        // The MapView must receive onCreate with the saved state before its map is used.
        mMapView.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(R.id.layout_title)//解决状态栏和布局重叠问题
                .init();
        // Must run before getArgs, which calls mGeocodeSearch.getFromLocationNameAsyn; in the
        // other order that field would still be null.
        getLatlon();
        getArgs();
        initListener();
    }

    private void initListener() {
        mEtDetailAddress.setOnKeyListener((view, keyCode, keyEvent) -> {
            // Key code 6 confirms the selection directly; returning false lets the event continue
            // to the field's own key handling.
            if (keyCode == 6) {
                setResultAndFinish();
            }
            return false;
        });
        mEtDetailAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied field starts no search; every other change launches a fresh POI
                // search, so typing three characters sends three queries.
                if (s.length() <= 0) {
                    return;
                }
                initPoiSearch(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mMapView.getMap().setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                Log.i("mapdebug", "onCameraChange: ");
            }

            // Fires when the map stops after a drag, a suggestion pick, a geocode move or the zoom
            // in onResume, so each of these ends with a new center and a reverse geocode.
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                Log.i("mapdebug", "onCameraChangeFinish: ");
                //获取中心点的经纬度
                getMapCenterPoint();
            }
        });
    }

    private void getLatlon() {
        mGeocodeSearch = new GeocodeSearch(this);
        mGeocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                // A failed lookup leaves the previous label untouched.
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                    String formatAddress = regeocodeAddress.getFormatAddress();
                    // Province and city are cut out of the formatted address, so
                    // "ProvCityDistrictRoad" becomes "DistrictRoad"; replace removes every
                    // occurrence, not only the leading one.
                    mTvAddress.setText(formatAddress.replace(regeocodeAddress.getProvince(), "").replace(regeocodeAddress.getCity(), ""));
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    // Only the first match is used; moving there triggers onCameraChangeFinish,
                    // which then fills latitude, longitude and the address label.
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                            geocodeResult.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                        double latitude = address.getLatLonPoint().getLatitude();
                        double longitude = address.getLatLonPoint().getLongitude();
                        LatLng lng = new LatLng(latitude, longitude);
                        // changeLatLng only recenters and keeps the current zoom.
                        mMapView.getMap().moveCamera(CameraUpdateFactory.changeLatLng(lng));
                    }

                }
            }
        });
    }

    /**
     * Builds a new query and PoiSearch on each keystroke, limited to the city stored under
     * "cityName" in SPUtils, asking for the first page with at most 10 results.
     */
    private void initPoiSearch(String key) {
        int currentpage = 0;
        //poiSearch
        //第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query = new PoiSearch.Query(key, "", SPUtils.getInstance().getString("cityName"));
        //设置每页最多返回多少条poi item
        query.setPageSize(10);
        //设置查第一页
        query.setPageNum(currentpage);
        search = new PoiSearch(this, query);
        //异步搜索
        search.searchPOIAsyn();

        // The dropdown is emptied until results arrive; threshold 1 lets it open after a single
        // typed character.
        sugAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line);
        // 绑定适配器
        mEtDetailAddress.setAdapter(sugAdapter);
        // 设置最小触发字符的个数
        mEtDetailAddress.setThreshold(1);
        //搜索监听
        search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                if (i == AMapException.CODE_AMAP_SUCCESS) {
                    // titles and points are filled in the same order, so a dropdown position
                    // indexes both lists; an empty result keeps the empty adapter set when this
                    // search began.
                    if (poiResult != null && poiResult.getPois().size() != 0) {
                        List<String> titles = new ArrayList<>();
                        List<LatLonPoint> points = new ArrayList<>();
                        List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                        for (PoiItem address : poiItems) {
                            Log.i("mapdebug", "onPoiSearched: " + address.getLatLonPoint());
                            Log.i("mapdebug", "onPoiSearched: " + address.getTitle());
                            titles.add(address.getTitle());
                            points.add(address.getLatLonPoint());
                        }
                        sugAdapter = new ArrayAdapter<String>(SelectLocationActivity.this, android.R.layout.simple_dropdown_item_1line, titles);
                        // 绑定适配器
                        mEtDetailAddress.setAdapter(sugAdapter);
                        sugAdapter.notifyDataSetChanged();
                        // The click listener is replaced with each result set and captures that
                        // set's points.
                        mEtDetailAddress.setOnItemClickListener((parent, view, position, id) -> {
                            KeyboardUtils.hideSoftInput(mEtDetailAddress);
                            // These values are set at once, but the camera move then triggers
                            // onCameraChangeFinish, which replaces them with the computed map
                            // center and refreshes the address label.
                            latitude = String.valueOf(points.get(position).getLatitude());
                            longitude = String.valueOf(points.get(position).getLongitude());
                            mMapView.getMap().moveCamera(CameraUpdateFactory.changeLatLng(
                                    new LatLng(points.get(position).getLatitude(), points.get(position).getLongitude())));
                        });
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
    }

    /**
     * 获取中心点的经纬度，并进行逆编码获取地理位置
     */
    public void getMapCenterPoint() {
        //获取地图的中心点
        int left = mMapView.getLeft();
        int top = mMapView.getTop();
        int right = mMapView.getRight();
        int bottom = mMapView.getBottom();

        // 地图中心的屏幕坐标
        int centerX = (int) (mMapView.getX() + (right - left) / 2);
        // The center is the view's position plus half its size, using integer division: with getX
        // 0, getY 200, width 1080 and height 1200 the point is (540, 800); an odd width of 1081
        // still gives 540.
        int centerY = (int) (mMapView.getY() + (bottom - top) / 2);

        // 将屏幕坐标转换成经纬度坐标
        LatLng centerLatLng = mMapView.getMap().getProjection().fromScreenLocation(new Point(centerX, centerY));
        // Stored before the reverse geocode returns, so confirm can send coordinates even if that
        // lookup fails.
        latitude = String.valueOf(centerLatLng.latitude);
        longitude = String.valueOf(centerLatLng.longitude);
        Log.i("mapdebug", "getMapCenterPoint: " + centerLatLng.toString());
        LatLonPoint latLonPoint = new LatLonPoint(centerLatLng.latitude, centerLatLng.longitude);
        // 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        // Asynchronous; the answer reaches onRegeocodeSearched, set up in getLatlon, searching
        // within 200 metres of the point.
        mGeocodeSearch.getFromLocationAsyn(query);
    }

    private void getArgs() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        latitude = intent.getStringExtra("latitude");
        longitude = intent.getStringExtra("longitude");
        isFromSetting = intent.getBooleanExtra("isFromSetting", false);
        // When both extras are empty or missing, or the latitude is "0", there is no point to
        // show, so the stored city name is geocoded and the map centers on the first match
        // instead.
        if ((StringUtils.isEmpty(latitude) && StringUtils.isEmpty(longitude)) || "0".equals(latitude)) {
            GeocodeQuery query = new GeocodeQuery(SPUtils.getInstance().getString("cityName"), "30000");
            mGeocodeSearch.getFromLocationNameAsyn(query);
        } else {
            // This branch needs both extras to be numeric strings, because Double.valueOf parses
            // them below and throws otherwise.
            mTvTips.setVisibility(View.GONE);
            mLayoutAddress.setVisibility(View.VISIBLE);
            mTvAddress.setText(title);
            mMapView.getMap().moveCamera(CameraUpdateFactory.
                    changeLatLng(new LatLng(Double.valueOf(latitude), Double.valueOf(longitude))));
        }
    }

    @OnClick({R.id.iv_back_select_location_activity, R.id.tv_confirm_select_location_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_select_location_activity:
                // Finishing without setResult leaves the caller with RESULT_CANCELED.
                KeyboardUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.tv_confirm_select_location_activity:
                // The settings path stays open until the server accepts the address; its success
                // handler finishes the activity.
                if (isFromSetting) {
                    doEditMerchantAddress();
                    return;
                }
                setResultAndFinish();
                break;
            default:
                break;
        }
    }

    private void doEditMerchantAddress() {
        String[] tokenUid = TokenParamsUtils.getTokenAndExpreByUid();
        // Sends the typed search text, the reverse-geocoded label, then longitude before latitude;
        // on failure only a toast appears and the screen stays open.
        ApiEngine.getInstance().getApiService()
                .postEditCompanyAddress(tokenUid[0], tokenUid[1],
                        mEtDetailAddress.getText().toString().trim(),
                        mTvAddress.getText().toString().trim(), longitude, latitude)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        ToastUtils.showShort(baseResponse.getErrmsg());
                        finish();
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShort(message);
                    }
                });
    }

    private void setResultAndFinish() {
        KeyboardUtils.hideSoftInput(this);
        // "address" carries the raw search text and "detailAddress" the trimmed reverse-geocoded
        // label; latitude and longitude are whatever was set last and can still be null if the
        // intent had none and no camera stop followed.
        Bundle bundle = new Bundle();
        bundle.putString("latitude", latitude);
        bundle.putString("longitude", longitude);
        bundle.putString("address", mEtDetailAddress.getText().toString());
        bundle.putString("detailAddress", mTvAddress.getText().toString().trim());
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // Zoom 17 is applied on every resume, and the end of the animation triggers a new center
        // lookup.
        mMapView.getMap().animateCamera(CameraUpdateFactory.zoomTo(17));
        // Calling setText fires onTextChanged, so a non-empty title also starts a POI search; an
        // empty title instead asks for the keyboard after 1000 ms.
        if (StringUtils.isEmpty(title)) {
            mEtDetailAddress.postDelayed(() -> KeyboardUtils.showSoftInput(mEtDetailAddress), 1000);
        } else {
            mEtDetailAddress.setText(title);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map restore its own state when onCreate later receives this bundle.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The map's pause and destroy calls mirror the activity's own.
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
