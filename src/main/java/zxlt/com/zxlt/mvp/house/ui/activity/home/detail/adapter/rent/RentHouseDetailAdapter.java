/*
 * Renders the sections of a rental listing's detail page as a multi-type list, with convert
 * sending each item to a render method chosen by its type. The map item, in renderEntity4, stores
 * the coordinates and address that the address click in the basic-information item and the map
 * click both put into the bundle for MapDetailsActivity. Until the map item is bound, tapping the
 * address only shows a toast. Each tab change runs initPoiSearch: it clears the shared result list
 * and the map, starts a keyword search around the stored center, and redraws the center marker.
 * Map views are recorded on first bind, and the activity must call onDestroy to release them.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.adapter.rent;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.crazysunj.multitypeadapter.entity.MultiTypeEntity;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.bean.BaseInformationGvBean;
import zxlt.com.zxlt.mvp.house.bean.RentFacilityBean;
import zxlt.com.zxlt.mvp.house.bean.RentingDetailBean;
import zxlt.com.zxlt.mvp.house.helper.BaseHelperAdapter;
import zxlt.com.zxlt.mvp.house.helper.BaseViewHolder;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.adapter.MapLocationAdapter;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.adapter.resold.BaseInformationGvAdapter;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.map.MapDetailsActivity;
import zxlt.com.zxlt.mvp.house.widget.TagLayout;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.uitls.compressimage.StringUtil;
import zxlt.com.zxlt.mvp.widget.gridview.NoSlidingGridView;
import zxlt.com.zxlt.mvp.widget.listview.NoSlidingListView;

public class RentHouseDetailAdapter extends BaseHelperAdapter<MultiTypeEntity, BaseViewHolder, RentHouseDetailHelper> {

    /**
     * One list adapter shared by every POI search: initPoiSearch clears it and loadMapLocation
     * refills it, so the list only ever holds the results of one search.
     */
    private MapLocationAdapter adapter = new MapLocationAdapter(mContext);
    /**
     * The most recently started search; older listeners compare against it to discard their
     * results.
     */
    private PoiSearch search;
    /**
     * Null until renderEntity4 runs; initPoiSearch and initMapCenterPointer read it, so they may
     * only run after it is set, as renderEntity4 ensures.
     */
    private LatLng center;
    private PoiSearch.Query query;
    /**
     * Empty until the map item is bound; the address click checks it to decide between a toast and
     * opening the map page.
     */
    private String locationName;
    /**
     * Passed to MapDetailsActivity and used as the title of the center marker.
     */
    private String mTitle;
    /**
     * Every map view that got onCreate in a bind; the activity's onDestroy destroys them.
     */
    private final List<TextureMapView> mMapViews = new ArrayList<>();

    public RentHouseDetailAdapter(RentHouseDetailHelper helper,String title) {
        super(helper);
        mTitle=title;
    }

    /**
     * Called from the activity's onDestroy: releases the map views created by the map item.
     */
    public void onDestroy() {
        // Does not empty the list, so each view recorded so far gets onDestroy once per call.
        for (TextureMapView mapView : mMapViews) {
            mapView.onDestroy();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiTypeEntity item) {
        // Each cast relies on the item's type matching its bean class; a mismatch throws
        // ClassCastException. LEVEL_FOOT matches no case, so the footer is left as its layout
        // inflates it.
        int itemType = item.getItemType();

        switch (itemType) {
            case RentHouseDetailHelper.LEVEL_HEAD:
                RentingDetailBean.DataBean.TopBean topBean = (RentingDetailBean.DataBean.TopBean) item;
                renderHeader(helper, topBean);
                break;
            case RentHouseDetailHelper.LEVEL_1:
                RentingDetailBean.DataBean.BaseBean baseBean = (RentingDetailBean.DataBean.BaseBean) item;
                renderEntity1(helper, baseBean);
                break;
            case RentHouseDetailHelper.LEVEL_2:
                RentingDetailBean.DataBean.DescBean descBean = (RentingDetailBean.DataBean.DescBean) item;
                renderEntity2(helper, descBean);
                break;
            case RentHouseDetailHelper.LEVEL_3:
                RentFacilityBean rentFacilityBean = (RentFacilityBean) item;
                renderEntity3(helper, rentFacilityBean);
                break;
            case RentHouseDetailHelper.LEVEL_4:
                RentingDetailBean.DataBean.MapBean mapBean = (RentingDetailBean.DataBean.MapBean) item;
                renderEntity4(helper, mapBean);
                break;
        }
    }

    private void renderHeader(BaseViewHolder helper, RentingDetailBean.DataBean.TopBean item) {
        TagLayout view = helper.getView(R.id.tagView_info_house_detail_resold);
        List<String> tags = new ArrayList<>();
        for (RentingDetailBean.DataBean.TopBean.TagBean tagBean : item.getTag()) {
            tags.add(tagBean.getInfo());
        }
        view.setTags(tags);
        helper.setText(R.id.tv_describe1_house_detail_resold, "租金");
        helper.setText(R.id.tv_title_house_detail_resold, item.getTitle());
        helper.setText(R.id.tv_date_house_detail_resold, "时间  " + item.getRefresh_time());
        helper.setText(R.id.tv_page_view_house_detail_resold, "浏览量  " + item.getViews());
        // SpanUtils applies each setter to the segment appended last, so only the username is
        // colored and clickable, not the "发布者  " prefix.
        SpanUtils.with(helper.getTextView(R.id.tv_writer_house_detail_resold)).append("发布者  ").append(item.getUsername())
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.zx_blue_title_color))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        // Opens the merchant page only for a non-empty uid other than "0"; for
                        // example, uid "0" makes the tap do nothing.
                        if (!StringUtils.isEmpty(item.getUid())
                                && !"0".equals(item.getUid())){
                            Bundle bundle=new Bundle();
                            bundle.putString("uid",item.getUid());
                            ActivityUtils.startActivity(bundle,MerchantHomePageActivity.class);
                        }
                    }
                }).create();
        helper.setText(R.id.tv_content1_house_detail_resold, item.getPrice());
        helper.setText(R.id.tv_content2_house_detail_resold, item.getLayout());
        helper.setText(R.id.tv_content3_house_detail_resold, item.getArea());
    }

    private void renderEntity1(BaseViewHolder helper, RentingDetailBean.DataBean.BaseBean base) {
        helper.setText(R.id.tv_community_name_house_detail, base.getCourt());
        helper.setText(R.id.tv_address_house_detail, base.getAddress());
        // locationName and center are only set in renderEntity4, so before the map item is bound
        // this shows a toast; afterwards it sends the same bundle as the map click.
        helper.getView(R.id.tv_address_house_detail).setOnClickListener(view -> {
            if (StringUtil.isEmpty(locationName)) {
                ToastUtils.showShort("暂无地图展示");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("address", locationName);
            bundle.putParcelable("center", center);
            bundle.putString("title", mTitle);
            ActivityUtils.startActivity(bundle, MapDetailsActivity.class);
        });
        NoSlidingGridView view = helper.getView(R.id.gridView_information_house_detail);
        // A new grid adapter is made on every bind, so a rebound view never keeps the previous
        // item's rows.
        BaseInformationGvAdapter baseInformationGvAdapter = new BaseInformationGvAdapter(mContext);
        view.setAdapter(baseInformationGvAdapter);
        baseInformationGvAdapter.setData(getBaseInformation(base));
    }

    /**
     * Always five rows in a fixed order. Decoration, floor and bearing fall back to "--" when
     * empty, so a floor of "" shows "--". Mode and region are passed through unchanged.
     */
    private List<BaseInformationGvBean> getBaseInformation(RentingDetailBean.DataBean.BaseBean bean) {
        List<BaseInformationGvBean> baseInfos = new ArrayList<>();
        baseInfos.add(new BaseInformationGvBean("方式", bean.getMode()));
        baseInfos.add(new BaseInformationGvBean("装修", StringUtils.isEmpty(bean.getDecorate()) ? "--" : bean.getDecorate()));
        baseInfos.add(new BaseInformationGvBean("区域", bean.getRegion()));
        baseInfos.add(new BaseInformationGvBean("楼层", StringUtils.isEmpty(bean.getFloor()) ? "--" : bean.getFloor()));
        baseInfos.add(new BaseInformationGvBean("朝向", StringUtils.isEmpty(bean.getBearing()) ? "--" : bean.getBearing()));
        return baseInfos;
    }

    private void renderEntity2(BaseViewHolder helper, RentingDetailBean.DataBean.DescBean descBean) {
        TextView point_describe = helper.getTextView(R.id.tv_selling_point_house_detail);
        TextView support_describe = helper.getTextView(R.id.tv_supporting_house_detail);
        // An empty description hides both its heading view tv2 and the text; the environment block
        // below does the same with tv3.
        if (StringUtils.isEmpty(descBean.getDescription())) {
            helper.getView(R.id.tv2).setVisibility(View.GONE);
            point_describe.setVisibility(View.GONE);
        } else
            point_describe.setText(descBean.getDescription());
        if (StringUtils.isEmpty(descBean.getEnvironment())) {
            helper.getView(R.id.tv3).setVisibility(View.GONE);
            support_describe.setVisibility(View.GONE);
        } else
            support_describe.setText(descBean.getEnvironment());
    }

    private void renderEntity3(BaseViewHolder helper, RentFacilityBean facility) {
        // Reuses the same grid id as the basic-information layout, but fills it with facility
        // cells instead.
        NoSlidingGridView view = helper.getView(R.id.gridView_information_house_detail);
        RentFacilityGvAdapter rentFacilityGvAdapter = new RentFacilityGvAdapter(mContext);
        view.setAdapter(rentFacilityGvAdapter);
        rentFacilityGvAdapter.setData(facility.getFacilityBeans());
    }

    private void renderEntity4(BaseViewHolder helper, RentingDetailBean.DataBean.MapBean mapBean) {
        // Double.valueOf throws NumberFormatException if either coordinate string is not numeric,
        // and NullPointerException if it is null, so the whole bind fails.
        center = new LatLng(Double.valueOf(mapBean.getLatitude()), Double.valueOf(mapBean.getLongitude()));
        locationName = mapBean.getAddress();
        TextureMapView mapView = helper.getView(R.id.mapView_house_detail);
        // The map view gets onCreate once before getMap is used, not again when the same view is
        // rebound. No saved state is passed.
        if (!mMapViews.contains(mapView)) {
            mMapViews.add(mapView);
            mapView.onCreate(null);
        }
        // Replaced on every bind, so the click always opens the page with the latest center and
        // address.
        mapView.getMap().setOnMapClickListener((LatLng lng) -> {
            Bundle bundle = new Bundle();
            bundle.putString("address", locationName);
            bundle.putParcelable("center", center);
            bundle.putString("title", mTitle);
            ActivityUtils.startActivity(bundle, MapDetailsActivity.class);
        });
        NoSlidingListView listView = helper.getView(R.id.listView_address_house_detail);
        SuperTextView readMore = helper.getView(R.id.tv_read_more_map_house_detail);
        RadioGroup tabGroup = helper.getView(R.id.rg_tab_house_detail);
        // The bus search runs on every bind, whichever tab was checked before.
        initPoiSearch(mapView, "公交", listView, readMore);
        tabGroup.setOnCheckedChangeListener((group, i) -> {
            // Reads the checked id from the group rather than the callback argument; an id outside
            // these five starts no search.
            switch (group.getCheckedRadioButtonId()) {
                case R.id.rb2_bus_house_detail:
                    initPoiSearch(mapView, "公交", listView, readMore);
                    break;
                case R.id.rb3_school_house_detail:
                    initPoiSearch(mapView, "学校", listView, readMore);
                    break;
                case R.id.rb4_hospital_house_detail:
                    initPoiSearch(mapView, "医院", listView, readMore);
                    break;
                case R.id.rb5_bank_house_detail:
                    initPoiSearch(mapView, "银行", listView, readMore);
                    break;
                case R.id.rb6_supermarket_house_detail:
                    initPoiSearch(mapView, "超市", listView, readMore);
                    break;
            }
        });
    }

    /**
     * Shows at most five results with a "read more" button. For example, 10 results show the first
     * 5; tapping the button shows all 10 and hides it. With 5 or fewer results, the button stays
     * hidden.
     */
    private void loadMapLocation(NoSlidingListView listView, List<PoiItem> items, SuperTextView read_tv) {
        listView.setAdapter(adapter);
        if (items.size() > 5) {
            // subList is a view backed by items, not a copy.
            adapter.setData(items.subList(0, 5));
            read_tv.setVisibility(View.VISIBLE);
        } else {
            adapter.setData(items);
            read_tv.setVisibility(View.GONE);
        }
        read_tv.setOnClickListener(view -> {
            adapter.setData(items);
            read_tv.setVisibility(View.GONE);
        });
    }

    private void initMapCenterPointer(TextureMapView mapView) {
        // The map is display-only: zoom buttons and all gestures are off, so only the click
        // listener set in renderEntity4 reacts.
        UiSettings uiSettings = mapView.getMap().getUiSettings();
        uiSettings.setZoomControlsEnabled(false); // 隐藏缩放按钮
        uiSettings.setAllGesturesEnabled(false);   // 禁用地图Gestures手势
        LatLng latLng = new LatLng(center.latitude, center.longitude);
        // The camera centers on the listing at zoom 14, tilt 30 and bearing 0.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng,
                14f, 30f, 0));
        mapView.getMap().animateCamera(cameraUpdate);
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        markerOption.title(mTitle).snippet("点击开始导航");
        // getInfoWindow returns a full custom view showing only the marker title, so the snippet
        // set above is not displayed. Returning null from getInfoContents leaves the custom window
        // in use.
        mapView.getMap().setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker arg0) {
                View infoWindow = LayoutInflater.from(mContext).inflate(R.layout.layout_gaode_info_window1, null);
                TextView title = infoWindow.findViewById(R.id.tv_title);
                title.setText(arg0.getTitle());
                return infoWindow;
            }

            @Override
            public View getInfoContents(Marker arg0) {
                return null;
            }
        });
        // Runs after aMap.clear in initPoiSearch, so every search redraws this marker with its
        // info window open.
        mapView.getMap().addMarker(markerOption).showInfoWindow();
    }

    /**
     * Each call clears the list and the map, then searches within 3000 m of center for the
     * keyword. It uses an empty POI type, the city stored under "cityName", 10 results per page,
     * and page 0.
     */
    private void initPoiSearch(TextureMapView mapView, String keyword, NoSlidingListView listView, SuperTextView sw) {
        adapter.clear();
        sw.setVisibility(View.GONE);
        AMap aMap = mapView.getMap();
        aMap.clear();
        query = new PoiSearch.Query(keyword, "",
                SPUtils.getInstance().getString("cityName"));// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(10);// 每页多少条数据
        query.setPageNum(0);
        PoiSearch current = new PoiSearch(mContext, query);
        // Updating the shared field makes any earlier listener still waiting fail its identity
        // check.
        search = current;
        search.setBound(new PoiSearch.SearchBound(new LatLonPoint(center.latitude, center.longitude), 3000));
        search.searchPOIAsyn();
        search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // Drops stale results. For example, tapping 学校 and then 医院 quickly means a late 学校
                // reply finds search pointing at the 医院 search and returns, so it cannot overwrite
                // the list.
                if (search != current) {
                    return;
                }
                // AMap reports success with code 1000. On failure or zero results, the list and
                // map stay cleared apart from the center marker.
                if (i == 1000 && poiResult != null) {
                    if (poiResult.getPois().size() != 0) {
                        ArrayList<MarkerOptions> markerOptionsList = new ArrayList<>();
                        for (PoiItem poiItem : poiResult.getPois()) {
                            MarkerOptions markerOption = new MarkerOptions();
                            markerOption.position(new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude()));
                            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_map_position)));
                            markerOption.visible(true);
                            markerOption.title(poiItem.getTitle());
                            markerOptionsList.add(markerOption);
                        }
                        // Passing true asks the map to move the camera so the added markers fit in
                        // view.
                        aMap.addMarkers(markerOptionsList, true);
                        loadMapLocation(listView, poiResult.getPois(), sw);
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        // Drawn right away, before results arrive, so the listing stays marked even when the
        // search fails.
        initMapCenterPointer(mapView);
    }

}
