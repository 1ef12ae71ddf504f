/*
 * Builds the resold-house detail screen as a multi-type list. The helper picks the layout for each
 * entity, and convert casts the entity to its bean and fills the matching section: header,
 * base-info grid, description, or map with nearby places. The map section stores the house centre
 * and address in adapter fields. The address click in the base-info section and the map click
 * later read those fields to open MapDetailsActivity. Each tab change on the map clears the map
 * and the shared place list, starts an asynchronous keyword search around the centre and redraws
 * the centre marker; results arrive later as markers and list rows. The activity must call
 * onDestroy to release the map views created here.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.adapter.resold;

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
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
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
import zxlt.com.zxlt.mvp.house.bean.ResoldHouseDetailBean;
import zxlt.com.zxlt.mvp.house.helper.BaseHelperAdapter;
import zxlt.com.zxlt.mvp.house.helper.BaseViewHolder;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.adapter.MapLocationAdapter;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.map.MapDetailsActivity;
import zxlt.com.zxlt.mvp.house.widget.TagLayout;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.uitls.compressimage.StringUtil;
import zxlt.com.zxlt.mvp.widget.gridview.NoSlidingGridView;
import zxlt.com.zxlt.mvp.widget.listview.NoSlidingListView;

/**
 * Describe: 二手房详情 Adapter
 */
public class ResoldHouseDetailAdapter extends BaseHelperAdapter<MultiTypeEntity, BaseViewHolder,ResoldHouseDetailHelper> {

    /**
     * Title passed to MapDetailsActivity and shown on the centre marker.
     */
    private String mTitle;
    /**
     * locationName and center are set by renderEntity3 and read by the click listeners in
     * renderEntity1 and renderEntity3. The POI search and marker code also read center, so they
     * only work after a map item has been bound.
     */
    private String locationName;
    private LatLng center; // 中心点
    /**
     * One place-list adapter serves every map bind; initPoiSearch clears it and loadMapLocation
     * refills it, so the list shows only the latest search.
     */
    private MapLocationAdapter adapter;

    /**
     * query and search are rebuilt on each search, so these fields hold only the most recent one.
     */
    private com.amap.api.services.poisearch.PoiSearch.Query query;
    private com.amap.api.services.poisearch.PoiSearch search;
    private PoiSearch mPoiSearch;
    /**
     * Every map view that got onCreate in a bind; the activity's onDestroy destroys them.
     */
    private final List<TextureMapView> mMapViews = new ArrayList<>();

    public ResoldHouseDetailAdapter(ResoldHouseDetailHelper helper, String title) {
        super(helper);
        adapter = new MapLocationAdapter(mContext);
        mTitle = title;
    }

    /**
     * Called from the activity's onDestroy: releases the map views created by the map item.
     */
    public void onDestroy() {
        for (TextureMapView mapView : mMapViews) {
            mapView.onDestroy();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiTypeEntity item) {
        // Each case casts the entity to its section's bean class, so an entity must report the
        // level that matches its class. LEVEL_FOOT has no case, so the footer shows its layout
        // with no data bound.
        switch (item.getItemType()) {
            case ResoldHouseDetailHelper.LEVEL_HEAD: // 头布局
                renderHeader(helper, (ResoldHouseDetailBean.DataBean.TopBean) item);
                break;
            case ResoldHouseDetailHelper.LEVEL_1: // 基本信息
                renderEntity1(helper, (ResoldHouseDetailBean.DataBean.BaseBean) item);
                break;
            case ResoldHouseDetailHelper.LEVEL_2: // 详细描述
                renderEntity2(helper, (ResoldHouseDetailBean.DataBean.DescBean) item);
                break;
            case ResoldHouseDetailHelper.LEVEL_3: // 地图
                renderEntity3(helper, (ResoldHouseDetailBean.DataBean.MapBean) item);
                break;
        }
    }

    private void renderHeader(final BaseViewHolder helper, final ResoldHouseDetailBean.DataBean.TopBean item) {
        TagLayout tagLayout = helper.getView(R.id.tagView_info_house_detail_resold);
        // Tag beans are flattened to their info strings, the form TagLayout takes.
        List<String> list = new ArrayList<>();
        List<ResoldHouseDetailBean.DataBean.TopBean.TagBean> tagBeanList = item.getTag();
        for (ResoldHouseDetailBean.DataBean.TopBean.TagBean tagBean : tagBeanList) {
            list.add(tagBean.getInfo());
        }
        tagLayout.setTags(list);

        helper.setText(R.id.tv_title_house_detail_resold, item.getTitle());
        helper.setText(R.id.tv_date_house_detail_resold, "时间" + "  " + item.getRefresh_time());
        helper.setText(R.id.tv_page_view_house_detail_resold, "浏览量" + "  " + item.getViews());

        // 发布者
        SpanUtils.with(helper.getTextView(R.id.tv_writer_house_detail_resold))
                .append("发布者  ")
                .append(item.getUsername())
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.zx_blue_title_color))
                .setClickSpan(new ClickableSpan() {
                    // The colour and this click span apply to the username text appended just
                    // before them, not to the label.
                    @Override
                    public void onClick(View widget) {
                        // Opens the publisher's home page only when the uid is non-empty and not
                        // "0"; otherwise the tap does nothing.
                        if (!StringUtils.isEmpty(item.getUid())&&!"0".equals(item.getUid())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("uid", item.getUid());
                            ActivityUtils.startActivity(bundle, MerchantHomePageActivity.class);
                        }
                    }
                })
                .create();

        // Price, layout and area are shown as the strings the bean supplies, without formatting.
        helper.setText(R.id.tv_content1_house_detail_resold, item.getTotal_price());
        helper.setText(R.id.tv_content2_house_detail_resold, item.getLayout());
        helper.setText(R.id.tv_content3_house_detail_resold, item.getArea());
    }

    private void renderEntity1(final BaseViewHolder helper, ResoldHouseDetailBean.DataBean.BaseBean item) {
        helper.setText(R.id.tv_community_name_house_detail, item.getCourt());
        helper.setText(R.id.tv_address_house_detail, item.getAddress());
        // 详细地址
        helper.getView(R.id.tv_address_house_detail).setOnClickListener(v -> {
            // locationName is filled only by renderEntity3. A tap before the map item has supplied
            // an address shows a toast instead of opening the map page.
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
        // 基本信息
        NoSlidingGridView noSlidingGridView = helper.getView(R.id.gridView_information_house_detail);
        // A new grid adapter is made on every bind, so the grid always shows the rows of the item
        // being bound.
        BaseInformationGvAdapter adapter = new BaseInformationGvAdapter(mContext);
        noSlidingGridView.setAdapter(adapter);
        adapter.setData(getBaseInformation(item));
    }

    /**
     * 获取基本信息
     */
    private List<BaseInformationGvBean> getBaseInformation(ResoldHouseDetailBean.DataBean.BaseBean item) {
        // Nine label/value rows in fixed order. Region and price pass through unchanged; the other
        // seven show "--" when empty, e.g. an empty floor gives the row 楼层 / --.
        List<BaseInformationGvBean> list = new ArrayList<>();
        list.add(new BaseInformationGvBean("区域", item.getRegion()));
        list.add(new BaseInformationGvBean("单价", item.getPrice()));
        list.add(new BaseInformationGvBean("朝向", StringUtils.isEmpty(item.getBearing()) ? "--" : item.getBearing()));
        list.add(new BaseInformationGvBean("楼层", StringUtils.isEmpty(item.getFloor()) ? "--" : item.getFloor()));
        list.add(new BaseInformationGvBean("装修", StringUtils.isEmpty(item.getDecorate()) ? "--" : item.getDecorate()));
        list.add(new BaseInformationGvBean("物业费", StringUtils.isEmpty(item.getFee()) ? "--" : item.getFee()));
        list.add(new BaseInformationGvBean("年代", StringUtils.isEmpty(item.getBuilt_year()) ? "--" : item.getBuilt_year()));
        list.add(new BaseInformationGvBean("产权", StringUtils.isEmpty(item.getProperty()) ? "--" : item.getProperty()));
        list.add(new BaseInformationGvBean("建筑类别", StringUtils.isEmpty(item.getBuilding()) ? "--" : item.getBuilding()));
        return list;
    }

    /**
     * 房子介绍
     */
    private void renderEntity2(final BaseViewHolder helper, ResoldHouseDetailBean.DataBean.DescBean item) {
        TextView tv_selling_point = helper.getTextView(R.id.tv_selling_point_house_detail); // 房源描述
        TextView tv_supporting = helper.getTextView(R.id.tv_supporting_house_detail); // 小区配套

        // Each block hides both its heading view and its text when the text is empty, so a house
        // with only a description shows only that block.
        if (StringUtils.isEmpty(item.getDescription())) {
            helper.getView(R.id.tv2).setVisibility(View.GONE);
            tv_selling_point.setVisibility(View.GONE);
        } else {
            tv_selling_point.setText(item.getDescription());
        }

        if (StringUtils.isEmpty(item.getEnvironment())) {
            helper.getView(R.id.tv3).setVisibility(View.GONE);
            tv_supporting.setVisibility(View.GONE);
        } else {
            tv_supporting.setText(item.getEnvironment());
        }
    }

    private void renderEntity3(BaseViewHolder helper, final ResoldHouseDetailBean.DataBean.MapBean item) {
        // These fields are overwritten on every map bind, so the last bound map item decides what
        // the click handlers and searches use.
        center = new LatLng(Double.valueOf(item.getLatitude()), Double.valueOf(item.getLongitude()));
        locationName = item.getAddress();
        TextureMapView mapView = helper.getView(R.id.mapView_house_detail);
        // The map view needs onCreate once before getMap is used, not again when the same view is
        // rebound. Passing null means there is no saved state to restore.
        if (!mMapViews.contains(mapView)) {
            mMapViews.add(mapView);
            mapView.onCreate(null);
        }
        // The listener is replaced on each bind and opens the full map page with the stored
        // address, centre and title.
        mapView.getMap().setOnMapClickListener(latLng -> {
            Bundle bundle = new Bundle();
            bundle.putString("address", locationName); // 地理位置
            bundle.putParcelable("center", center);
            bundle.putString("title", mTitle);
            ActivityUtils.startActivity(bundle, MapDetailsActivity.class);
        });

        NoSlidingListView listView = helper.getView(R.id.listView_address_house_detail);
        SuperTextView readMore = helper.getView(R.id.tv_read_more_map_house_detail); // 查看更多
        RadioGroup radioGroup = helper.getView(R.id.rg_tab_house_detail);
        // A bus search runs on each bind before any tab change; later tab changes run a new search
        // with that tab's keyword.
        initPoiSearch(mapView, "公交", listView, readMore);
        // 周边配套分类
        radioGroup.setOnCheckedChangeListener((radioGroup1, i) -> {
            // A checked id not listed here starts no new search and leaves the current results in
            // place.
            switch (radioGroup1.getCheckedRadioButtonId()){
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
     * 加载地图位置
     */
    private void loadMapLocation(NoSlidingListView listView, List<PoiItem> poiItems, SuperTextView readMore) {
        listView.setAdapter(adapter);
        // At most five rows show at first. E.g. 8 results show rows 1–5 with read-more visible,
        // and a tap swaps in all 8 and hides it; with 5 or fewer, all show and read-more stays
        // hidden.
        if (poiItems.size() > 5) {
            adapter.setData(poiItems.subList(0, 5));
            readMore.setVisibility(View.VISIBLE);
        } else {
            adapter.setData(poiItems);
            readMore.setVisibility(View.GONE);
        }
        // The click captures this search's full list, so it expands the results this call was
        // given.
        readMore.setOnClickListener(view -> {
            adapter.setData(poiItems);
            readMore.setVisibility(View.GONE);
        });
    }

    /**
     * 初始化中心点
     * @param mapView 地图对象
     */
    private void initMapCenterPointer(final TextureMapView mapView) {
        // Zoom controls and all gestures are off, leaving a fixed preview; the map click listener
        // set in renderEntity3 opens the full map instead.
        UiSettings uiSettings = mapView.getMap().getUiSettings();
        uiSettings.setZoomControlsEnabled(false); // 缩放控件
        uiSettings.setAllGesturesEnabled(false); // 所有手势

        LatLng mapCenter = new LatLng(center.latitude, center.longitude); // 地图中心点

        // 移动到地图中心点
        CameraPosition pos = new CameraPosition(mapCenter, 14, 30, 0);
        // Targets the centre at zoom 14, tilt 30 and bearing 0, animated from the current camera.
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(pos);
        mapView.getMap().animateCamera(update);

        MarkerOptions markerOptiopns = new MarkerOptions();
        markerOptiopns.position(mapCenter);// 设置Marker覆盖物的位置坐标。
        markerOptiopns.title(mTitle); // 标记的标题
        markerOptiopns.snippet("点击开始导航"); // 标记的内容

        // The custom window inflates a layout that shows only the marker title; since
        // getInfoWindow returns a view, getInfoContents is not used.
        mapView.getMap().setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_gaode_info_window1, null);
                ((TextView) view.findViewById(R.id.tv_title)).setText(marker.getTitle());
                return view;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
        // 在加载覆盖物时，设置显示InfoWindow
        mapView.getMap().addMarker(markerOptiopns).showInfoWindow();
    }

    /**
     * 搜索范围内POI
     * @param mapView 地图对象
     * @param keyWord 关键字
     */
    private void initPoiSearch(final TextureMapView mapView, String keyWord, final NoSlidingListView listView, final SuperTextView readMore) {
        // Clearing the list, hiding read-more and clearing the map first means a tab switch never
        // shows the previous keyword's rows or markers while the new search runs. Because clear
        // also removes the centre marker, initMapCenterPointer re-adds it at the end.
        adapter.clear();
        readMore.setVisibility(View.GONE);
        AMap mAMap = mapView.getMap();
        mAMap.clear();

        // Searches the keyword with no type filter in the city stored in SPUtils under "cityName",
        // asking for page 0 with up to 10 items.
        query = new com.amap.api.services.poisearch.PoiSearch.Query(keyWord, "", SPUtils.getInstance().getString("cityName"));
        query.setPageSize(10);  // 设置每页最多返回多少条poiitem
        query.setPageNum(0); // 设置查询页码
        // 构造 PoiSearch 对象
        search = new com.amap.api.services.poisearch.PoiSearch(mContext, query);
        // 以中心点 向四周搜索  半径范围
        search.setBound(new com.amap.api.services.poisearch.PoiSearch.SearchBound(new LatLonPoint(center.latitude, center.longitude), 3000));
        search.searchPOIAsyn(); // 异步搜索 开始搜索

        search.setOnPoiSearchListener(new com.amap.api.services.poisearch.PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // The map and list are updated only when rCode is 1000 and the POI list is
                // non-empty. Any other outcome leaves the list cleared and read-more hidden, as
                // set at the start of the search.
                if (rCode == 1000) {
                    if (poiResult != null && poiResult.getPois().size() != 0) {
                        // 解析result获取POI信息
                        List<PoiItem> poiItems = poiResult.getPois();
                        // 添加marker
                        ArrayList<MarkerOptions> markerList = new ArrayList<>();
                        // One marker per POI, placed at its coordinates with the position icon and
                        // the POI title.
                        for (PoiItem poiItem : poiItems) {
                            // 定义Maker坐标点
                            LatLng point = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
                            //描绘marker
                            MarkerOptions options = new MarkerOptions();
                            options.position(point);//设置定位点
                            // The icon bitmap is decoded again for every POI.
                            BitmapDescriptor bd = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_map_position));
                            options.icon(bd);//自定义图标
                            options.visible(true);
                            options.title(poiItem.getTitle());
                            markerList.add(options);
                        }
                        // 添加覆盖物
                        mAMap.addMarkers(markerList, true);

                        // 加载地图位置
                        loadMapLocation(listView, poiItems, readMore);
                    }
                }
            }

            // Single-item lookups are not used here, so this callback is empty.
            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rCode) {

            }
        });

        // 初始化中心点
        initMapCenterPointer(mapView);
    }

}
