/*
 * Binds each section of a shop detail list: the header with tags and a publisher link, a base-info
 * grid, a more-details grid, description text, a facility grid, and a map with a nearby-place
 * search. convert picks the renderer from the item type registered by ShopDetailHelper and casts
 * the item to that section's bean. The map section sets the shared fields center and locationName,
 * which the address click in the base-info section and the map click both read to open
 * MapDetailsActivity. Each map view gets onCreate once and is kept in a list, so the activity must
 * call onDestroy to release them. Starting a new nearby search replaces the stored one, and
 * results from a replaced search are ignored.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.adapter.shop;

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
import zxlt.com.zxlt.mvp.house.bean.ShopDetailBean;
import zxlt.com.zxlt.mvp.house.bean.ShopFacilityBean;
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

/**
 * 商铺详情的 Adapter
 */
public class ShopDetailAdapter extends BaseHelperAdapter<MultiTypeEntity, BaseViewHolder, ShopDetailHelper> {
    /**
     * The most recent query and search; the search callback compares against search to drop
     * results of a search that a later tab change has replaced.
     */
    private PoiSearch.Query query;
    private PoiSearch search;
    /**
     * Null until renderEntity5 parses the map bean; initPoiSearch and initMapCenterPointer read
     * it, so they can only run after it is set there.
     */
    private LatLng center;
    /**
     * One nearby-place list adapter shared by every search; initPoiSearch clears it before each
     * new query.
     */
    private MapLocationAdapter adapter = new MapLocationAdapter(mContext);
    /**
     * Used as the center marker title and passed as "title" to MapDetailsActivity.
     */
    private String mTitle;
    /**
     * Address from the map bean; while it is empty, the address click shows a toast instead of
     * opening the map screen.
     */
    private String locationName;
    /**
     * Every map view that got onCreate in a bind; the activity's onDestroy destroys them.
     */
    private final List<TextureMapView> mMapViews = new ArrayList<>();

    /**
     * The helper supplies the type-to-layout registrations; title is kept for the map marker and
     * the map detail screen.
     */
    public ShopDetailAdapter(ShopDetailHelper helper, String title) {
        super(helper);
        mTitle = title;
    }

    /**
     * Called from the activity's onDestroy: releases the map views created by the map item.
     */
    public void onDestroy() {
        // Each view was added only after onCreate ran in renderEntity5, so every view destroyed
        // here was created first.
        for (TextureMapView mapView : mMapViews) {
            mapView.onDestroy();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiTypeEntity item) {
        // The cases match the types registered in ShopDetailHelper; TYPE_FOOT falls through to
        // default and binds nothing. Each cast assumes the item of that type is the matching bean,
        // and a mismatched item throws ClassCastException.
        switch (item.getItemType()) {
            case ShopDetailHelper.TYPE_HEAD:
                renderHeader(helper, (ShopDetailBean.DataBean.TopBean) item);
                break;
            case ShopDetailHelper.TYPE_1:
                renderEntity1(helper, (ShopDetailBean.DataBean.BaseBean) item);
                break;
            case ShopDetailHelper.TYPE_2:
                renderEntity2(helper, (ShopDetailBean.DataBean.ProfileBean) item);
                break;
            case ShopDetailHelper.TYPE_3:
                renderEntity3(helper, (ShopDetailBean.DataBean.DescBean) item);
                break;
            case ShopDetailHelper.TYPE_4:
                renderEntity4(helper, (ShopFacilityBean) item);
                break;
            case ShopDetailHelper.TYPE_5:
                renderEntity5(helper, (ShopDetailBean.DataBean.MapBean) item);
                break;
            default:
                break;
        }
    }

    /**
     * 渲染头部标题
     */
    private void renderHeader(BaseViewHolder helper, ShopDetailBean.DataBean.TopBean item) {
        TagLayout tagView = helper.getView(R.id.tagView_info_house_detail_resold);
        List<String> tags = new ArrayList<>();
        // Tag beans are reduced to their info strings; an empty tag list gives an empty tag view.
        for (ShopDetailBean.DataBean.TopBean.TagBean bean : item.getTag()) {
            tags.add(bean.getInfo());
        }
        tagView.setTags(tags);
        helper.setText(R.id.tv_title_house_detail_resold, item.getTitle());
        helper.setText(R.id.tv_date_house_detail_resold, "时间  " + item.getRefresh_time());
        helper.setText(R.id.tv_page_view_house_detail_resold, "浏览量  " + item.getViews());
        // The publisher name is drawn in the blue title color and is the clickable part of the
        // text.
        SpanUtils.with(helper.getTextView(R.id.tv_writer_house_detail_resold))
                .append("发布者  ")
                .append(item.getUsername())
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.zx_blue_title_color))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // The merchant homepage opens only for a real uid: an empty uid or "0"
                        // makes the click do nothing.
                        if (!StringUtils.isEmpty(item.getUid()) && !"0".equals(item.getUid())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("uid", item.getUid());
                            ActivityUtils.startActivity(bundle, MerchantHomePageActivity.class);
                        }
                    }
                })
                .create();
        //商铺特有
        helper.setText(R.id.tv_describe1_house_detail_resold, "类别");
        // The header layout's three generic label/value slots are filled here with category, price
        // and area.
        helper.setText(R.id.tv_content1_house_detail_resold, item.getSubclass());
        helper.setText(R.id.tv_describe2_house_detail_resold, "价格");
        helper.setText(R.id.tv_content2_house_detail_resold, item.getPrice());
        helper.setText(R.id.tv_describe3_house_detail_resold, "面积");
        helper.setText(R.id.tv_content3_house_detail_resold, item.getArea());
    }

    /**
     * 小区名、地址 等信息
     */
    private void renderEntity1(BaseViewHolder helper, ShopDetailBean.DataBean.BaseBean bean) {
        helper.setText(R.id.tv_community_name_house_detail, bean.getCourt());
        helper.setText(R.id.tv_address_house_detail, bean.getAddress());
        // The listener reads locationName and center when clicked, not when bound, so it uses
        // whatever the map section has set by then.
        helper.getView(R.id.tv_address_house_detail).setOnClickListener(v -> {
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
        // A new grid adapter is created on every bind and filled with the four-row list from
        // getBaseInformation.
        NoSlidingGridView gridView = helper.getView(R.id.gridView_information_house_detail);
        BaseInformationGvAdapter adapter = new BaseInformationGvAdapter(mContext);
        gridView.setAdapter(adapter);
        adapter.setData(getBaseInformation(bean));
    }

    /**
     * 更多详情
     *
     * @param bean ProfileBean
     */
    private void renderEntity2(BaseViewHolder helper, ShopDetailBean.DataBean.ProfileBean bean) {
        NoSlidingGridView gridView = helper.getView(R.id.gridView_information_item_more_details);
        BaseInformationGvAdapter adapter = new BaseInformationGvAdapter(mContext);
        gridView.setAdapter(adapter);
        adapter.setData(getDetailInformation(bean));
        View consort = helper.getView(R.id.layout_consort_item_more_details);
        // An empty consort hides the whole row; otherwise only the text is set.
        if (StringUtils.isEmpty(bean.getConsort())) {
            consort.setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_business_item_more_details, bean.getConsort());
        }
    }

    /**
     * 房屋描述
     *
     * @param bean DescBean
     */
    private void renderEntity3(BaseViewHolder helper, ShopDetailBean.DataBean.DescBean bean) {
        TextView tvSellingPoint = helper.getTextView(R.id.tv_selling_point_house_detail);
        TextView tvSupporting = helper.getTextView(R.id.tv_supporting_house_detail);
        // An empty description hides its heading view tv2 as well as the text, and an empty
        // environment does the same with tv3.
        if (StringUtils.isEmpty(bean.getDescription())) {
            helper.getView(R.id.tv2).setVisibility(View.GONE);
            tvSellingPoint.setVisibility(View.GONE);
        } else {
            tvSellingPoint.setText(bean.getDescription());
        }
        if (StringUtils.isEmpty(bean.getEnvironment())) {
            helper.getView(R.id.tv3).setVisibility(View.GONE);
            tvSupporting.setVisibility(View.GONE);
        } else {
            tvSupporting.setText(bean.getEnvironment());
        }
    }

    /**
     * 商铺信息
     */
    private List<BaseInformationGvBean> getBaseInformation(ShopDetailBean.DataBean.BaseBean bean) {
        // Always returns four rows in a fixed order, and any empty field is shown as "--". For
        // example, an empty decorate gives the row ("装修", "--").
        List<BaseInformationGvBean> list = new ArrayList<>();
        if (!StringUtils.isEmpty(bean.getMode_info())) {
            list.add(new BaseInformationGvBean("方式", bean.getMode_info()));
        } else {
            list.add(new BaseInformationGvBean("方式", "--"));
        }
        if (!StringUtils.isEmpty(bean.getDecorate())) {
            list.add(new BaseInformationGvBean("装修", bean.getDecorate()));
        } else {
            list.add(new BaseInformationGvBean("装修", "--"));
        }
        if (!StringUtils.isEmpty(bean.getRegion())) {
            list.add(new BaseInformationGvBean("区域", bean.getRegion()));
        } else {
            list.add(new BaseInformationGvBean("区域", "--"));
        }
        if (!StringUtils.isEmpty(bean.getNear_road())) {
            list.add(new BaseInformationGvBean("临主干道", bean.getNear_road()));
        } else {
            list.add(new BaseInformationGvBean("临主干道", "--"));
        }
        return list;
    }

    /**
     * 更多详情
     */
    private List<BaseInformationGvBean> getDetailInformation(ShopDetailBean.DataBean.ProfileBean bean) {
        // Unlike getBaseInformation, empty fields are left out rather than shown as "--". A width,
        // depth or height of exactly "0.00m" is also skipped. For example, width "0.00m" and depth
        // "5.20m" produce only the depth row.
        List<BaseInformationGvBean> list = new ArrayList<>();
        if (!StringUtils.isEmpty(bean.getWidth()) && !"0.00m".equals(bean.getWidth())) {
            list.add(new BaseInformationGvBean("面宽", bean.getWidth()));
        }
        if (!StringUtils.isEmpty(bean.getDepth()) && !"0.00m".equals(bean.getDepth())) {
            list.add(new BaseInformationGvBean("进深", bean.getDepth()));
        }
        if (!StringUtils.isEmpty(bean.getHeight()) && !"0.00m".equals(bean.getHeight())) {
            list.add(new BaseInformationGvBean("层高", bean.getHeight()));
        }
        if (!StringUtils.isEmpty(bean.getBearing())) {
            list.add(new BaseInformationGvBean("朝向", bean.getBearing()));
        }
        if (!StringUtils.isEmpty(bean.getFloor())) {
            list.add(new BaseInformationGvBean("楼层", bean.getFloor()));
        }
        if (!StringUtils.isEmpty(bean.getDivision())) {
            list.add(new BaseInformationGvBean("分隔", bean.getDivision()));
        }
        return list;
    }

    /**
     * 配套设施
     */
    private void renderEntity4(BaseViewHolder helper, ShopFacilityBean bean) {
        // This grid uses the same view id as the base-info grid, but it lives in the facility
        // layout, so it is a different view.
        NoSlidingGridView gridView = helper.getView(R.id.gridView_information_house_detail);
        ShopFacilityGvAdapter adapter = new ShopFacilityGvAdapter(mContext);
        gridView.setAdapter(adapter);
        adapter.setData(bean.getFacilityBeans());
    }

    /**
     * 地图展示
     */
    private void renderEntity5(BaseViewHolder helper, ShopDetailBean.DataBean.MapBean bean) {
        // Latitude and longitude arrive as strings; a value that isn't numeric makes
        // Double.valueOf throw NumberFormatException and the bind fails.
        center = new LatLng(Double.valueOf(bean.getLatitude()), Double.valueOf(bean.getLongitude()));
        locationName = bean.getAddress();
        TextureMapView mapView = helper.getView(R.id.mapView_house_detail);
        // The map view needs onCreate once before its map is used; null means no saved state is
        // restored. A rebind of the same view skips it.
        if (!mMapViews.contains(mapView)) {
            mMapViews.add(mapView);
            mapView.onCreate(null);
        }
        // The listener is replaced on every bind and reads center and locationName when clicked.
        mapView.getMap().setOnMapClickListener(latLng -> {
            Bundle bundle = new Bundle();
            bundle.putString("address", locationName);
            bundle.putParcelable("center", center);
            bundle.putString("title", mTitle);
            ActivityUtils.startActivity(bundle, MapDetailsActivity.class);
        });
        NoSlidingListView lvAddress = helper.getView(R.id.listView_address_house_detail);
        SuperTextView readMore = helper.getView(R.id.tv_read_more_map_house_detail);
        RadioGroup tabView = helper.getView(R.id.rg_tab_house_detail);
        // Bus stops are searched on every bind, before any tab has changed.
        initPoiSearch(mapView, "公交", lvAddress, readMore);
        // Each tab change starts a fresh search with that tab's keyword; any other checked id does
        // nothing.
        tabView.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (radioGroup.getCheckedRadioButtonId()) {
                case R.id.rb2_bus_house_detail:
                    initPoiSearch(mapView, "公交", lvAddress, readMore);
                    break;
                case R.id.rb3_school_house_detail:
                    initPoiSearch(mapView, "学校", lvAddress, readMore);
                    break;
                case R.id.rb4_hospital_house_detail:
                    initPoiSearch(mapView, "医院", lvAddress, readMore);
                    break;
                case R.id.rb5_bank_house_detail:
                    initPoiSearch(mapView, "银行", lvAddress, readMore);
                    break;
                case R.id.rb6_supermarket_house_detail:
                    initPoiSearch(mapView, "超市", lvAddress, readMore);
                    break;
                default:
                    break;
            }
        });

    }

    /**
     * 加载地图
     */
    private void loadMapLocation(NoSlidingListView mapList, List<PoiItem> pois, SuperTextView readMore) {
        // With more than five results, only the first five are shown and the read-more button
        // appears. For example, 8 results show 5, and a click shows all 8 and hides the button.
        // The search page size caps results at 10.
        mapList.setAdapter(adapter);
        if (pois.size() > 5) {
            adapter.setData(pois.subList(0, 5));
            readMore.setVisibility(View.VISIBLE);
        } else {
            adapter.setData(pois);
            readMore.setVisibility(View.GONE);
        }
        readMore.setOnClickListener(v -> {
            adapter.setData(pois);
            readMore.setVisibility(View.GONE);
        });
    }

    /**
     * 设置中心点和添加marker
     */
    private void initMapCenterPointer(TextureMapView mapView) {
        // Zoom controls and all gestures are off, so the map works as a static preview, and a tap
        // opens the full map screen.
        UiSettings settings = mapView.getMap().getUiSettings();
        settings.setZoomControlsEnabled(false);
        settings.setAllGesturesEnabled(false);
        LatLng mapCenter = new LatLng(center.latitude, center.longitude);
        // The camera centers on the shop at zoom 14 with a 30-degree tilt and bearing 0.
        CameraUpdate cameraUpdate = CameraUpdateFactory
                .newCameraPosition(new CameraPosition(mapCenter, 14, 30, 0));
        mapView.getMap().animateCamera(cameraUpdate);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(mapCenter);
        markerOptions.title(mTitle);
        markerOptions.snippet("点击开始导航");
        // Because getInfoWindow returns a whole inflated view, the map shows that view, which
        // carries only the marker title; getInfoContents is not needed and returns null.
        mapView.getMap().setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                // 导入布局文件
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_gaode_info_window1, null);
                TextView btn = view.findViewById(R.id.tv_title);
                btn.setText(marker.getTitle());
                return view;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
        // The center marker's info window is opened right away, without waiting for a tap.
        mapView.getMap().addMarker(markerOptions).showInfoWindow();
    }


    /**
     * 初始化数据
     */
    private void initPoiSearch(TextureMapView mapView, String keyWorld, NoSlidingListView lvAddress, SuperTextView readMore) {
        // Clearing the list and the map first stops an earlier keyword's places and markers from
        // staying visible while the new search runs.
        adapter.clear();
        readMore.setVisibility(View.GONE);
        AMap mAMap = mapView.getMap();
        mAMap.clear();
        // The search is limited to the city saved under "cityName" in SPUtils, and only the first
        // page of up to 10 results is requested.
        query = new PoiSearch.Query(keyWorld, "", SPUtils.getInstance().getString("cityName"));
        query.setPageSize(10);
        query.setPageNum(0);
        // The local reference lets the callback tell whether a later call has replaced search in
        // the meantime.
        PoiSearch current = new PoiSearch(mContext, query);
        search = current;
        // Results are limited to a 3000-meter radius around the shop.
        search.setBound(new PoiSearch.SearchBound(new LatLonPoint(center.latitude, center.longitude), 3000));
        search.searchPOIAsyn();
        search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // A replaced search returns here, so a slow reply cannot overwrite a newer
                // keyword's results.
                if (search != current) {
                    return;
                }
                // Only result code 1000 is handled; any other code, like a null or empty result,
                // leaves the cleared list and map with no place markers.
                if (i == 1000) {
                    List<PoiItem> poiItems;
                    if (poiResult != null && poiResult.getPois().size() != 0) {
                        ArrayList<MarkerOptions> markerOptionses = new ArrayList<>();
                        // poiItems 是获得Poi的结果.
                        poiItems = poiResult.getPois();
                        for (PoiItem item : poiItems) {
                            MarkerOptions markerOption = new MarkerOptions();
                            markerOption.position(new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude()));
                            // Each place marker uses the same position icon, decoded again from
                            // resources for each item.
                            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_map_position)));
                            markerOption.visible(true);
                            markerOption.title(item.getTitle());
                            markerOptionses.add(markerOption);
                        }
                        // The second argument true asks the map to move the camera so the added
                        // markers are in view.
                        mAMap.addMarkers(markerOptionses, true);
                        loadMapLocation(lvAddress, poiResult.getPois(), readMore);
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
            }
        });
        // mAMap.clear above also removed the center marker, so it is added again here; this runs
        // right away, before the asynchronous results arrive.
        initMapCenterPointer(mapView);
    }

}
