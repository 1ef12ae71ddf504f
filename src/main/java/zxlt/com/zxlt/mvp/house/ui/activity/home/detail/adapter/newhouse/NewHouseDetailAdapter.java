/*
 * Binds the six sections of a new-house detail page in a RecyclerView: convert switches on each
 * entity's item type and passes the entity, cast to its bean, to one render method. The header,
 * layout list, sand table and map sections set click listeners that open other activities through
 * ActivityUtils with a Bundle. Fields carry state between sections. renderHeader stores mTitle,
 * renderEntity4 stores center and locationName, and click handlers in both sections read them
 * later. The map section runs an AMap POI search for the chosen category and shows the results as
 * markers and in a list cut to five, and its map views are released through onDestroy.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.adapter.newhouse;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.coorchice.library.SuperTextView;
import com.crazysunj.multitypeadapter.entity.MultiTypeEntity;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.bean.NewHouseDetailBean;
import zxlt.com.zxlt.mvp.house.helper.BaseHelperAdapter;
import zxlt.com.zxlt.mvp.house.helper.BaseViewHolder;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.adapter.MapLocationAdapter;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.map.MapDetailsActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse.housetype.HouseTypeDetailActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse.housetype.HouseTypeListActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse.info.NewHouseInforActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse.sandtable.SandTableActivity;
import zxlt.com.zxlt.mvp.house.widget.TagLayout;
import zxlt.com.zxlt.mvp.house.widget.sandtable.MapContainer;
import zxlt.com.zxlt.mvp.house.widget.sandtable.MapView;
import zxlt.com.zxlt.mvp.house.widget.sandtable.Marker;
import zxlt.com.zxlt.mvp.uitls.compressimage.StringUtil;
import zxlt.com.zxlt.mvp.widget.listview.NoSlidingListView;

public class NewHouseDetailAdapter extends BaseHelperAdapter<MultiTypeEntity, BaseViewHolder, NewHouseDetailHelpter> {

    /**
     * Query of the latest POI search; each initPoiSearch call replaces it.
     */
    private PoiSearch.Query query;
    /**
     * The most recently started search; result callbacks compare against it to drop answers from
     * searches that were superseded.
     */
    private PoiSearch search;
    /**
     * Coordinates of the house, set by renderEntity4; initPoiSearch and initMapCenterPointer read
     * it, so the map item must be bound before they run.
     */
    private LatLng center;
    /**
     * Address from the map item; the header's location click treats an empty value as having no
     * map.
     */
    private String locationName;
    /**
     * Title from the header item, reused as the center marker title and passed to
     * MapDetailsActivity.
     */
    private String mTitle;
    /**
     * One list adapter shared by every POI result list; each search clears it and then refills it.
     */
    private MapLocationAdapter adapter = new MapLocationAdapter(mContext);
    /**
     * Id forwarded to the info and layout list pages under the key newHouseId, and to the sand
     * table page under houseId.
     */
    private String houseId;
    /**
     * Every map view that got onCreate in a bind; the activity's onDestroy destroys them.
     */
    private final List<TextureMapView> mMapViews = new ArrayList<>();

    public NewHouseDetailAdapter(NewHouseDetailHelpter helper,String houseId) {
        super(helper);

        this.houseId = houseId;

    }

    /**
     * Called from the activity's onDestroy: releases the map views created by the map item.
     */
    public void onDestroy() {
        // The contains check in renderEntity4 gives each view onCreate exactly once, so each gets
        // one matching onDestroy here.
        for (TextureMapView mapView : mMapViews) {
            mapView.onDestroy();
        }
    }


    @Override
    protected void convert(final BaseViewHolder helper, final MultiTypeEntity entity) {
        // The casts below require each entity's getItemType to return the TYPE constant matching
        // its bean class; a mismatch throws ClassCastException.
        switch (entity.getItemType()) {
            case NewHouseDetailHelpter.TYPE_HEAD:
                renderHeader(helper, (NewHouseDetailBean.DataBean.TopBean) entity);
                break;
            case NewHouseDetailHelpter.TYPE_1:
                renderEntity1(helper, (NewHouseDetailBean.DataBean.DescBean) entity);
                break;
            case NewHouseDetailHelpter.TYPE_2:
                renderEntity2(helper, (NewHouseDetailBean.DataBean.LayoutBean) entity);
                break;
            case NewHouseDetailHelpter.TYPE_3:
                renderEntity3(helper, (NewHouseDetailBean.DataBean.SaPanBean) entity);
                break;
            case NewHouseDetailHelpter.TYPE_4:
                renderEntity4(helper, (NewHouseDetailBean.DataBean.MapBean) entity);
                break;
            // The footer layout has nothing to bind.
            case NewHouseDetailHelpter.TYPE_FOOT:
                break;
            default:
                break;
        }
    }

    /**
     * =====================================================================
     * <p>头部
     * <p>=====================================================================
     */
    private void renderHeader(BaseViewHolder helper, NewHouseDetailBean.DataBean.TopBean item) {
        // Tags are flattened to their info strings before being handed to the TagLayout; getTag is
        // iterated directly, so it must not be null.
        TagLayout view = helper.getView(R.id.tagView_info_house_detail);
        List<String> list = new ArrayList<>();
        for (NewHouseDetailBean.DataBean.TopBean.TagBean bean : item.getTag()) {
            list.add(bean.getInfo());
        }
        view.setTags(list);
        // Kept in a field so the map section's click handler and center marker use the same title.
        mTitle = item.getTitle();
        helper.setText(R.id.tv_title_house_detail, mTitle);
        helper.setText(R.id.tv_unit_price_house_detail, item.getPrice());
        helper.setText(R.id.tv_opening_time_house_detail, item.getOpening_time());
        helper.setText(R.id.tv_location_house_detail, item.getAddress());

        // Opens the full info page for this house.
        helper.getView(R.id.tv_houses_detail).setOnClickListener(view1 -> {
            Bundle bundle = new Bundle();
            bundle.putString("newHouseId",houseId);
            ActivityUtils.startActivity(bundle,NewHouseInforActivity.class);
        });

        //点击自动跳转至地图详情页
        helper.getView(R.id.tv_location_house_detail).setOnClickListener(view1 -> {
            // locationName is filled only by renderEntity4, so this depends on the map item having
            // been bound; otherwise a toast is shown instead of navigating.
            if (StringUtil.isEmpty(locationName)){
                ToastUtils.showShort("暂无地图展示");
                return;
            }

            // Same extras as the map click in renderEntity4, so both routes open
            // MapDetailsActivity the same way.
            Bundle bundle = new Bundle();
            bundle.putString("address",item.getAddress());
            bundle.putString("title",mTitle);
            bundle.putParcelable("center",center);
            ActivityUtils.startActivity(bundle,MapDetailsActivity.class);
        });

    }

    /**
     * =====================================================================
     * <p>楼盘周边配套和楼盘亮点
     * <p>=====================================================================
     */
    private void renderEntity1(BaseViewHolder helper, NewHouseDetailBean.DataBean.DescBean item) {
        final TextView tvDescribe = helper.getTextView(R.id.tv_selling_point_house_detail);
        final TextView tvBuildingInfo = helper.getTextView(R.id.tv_supporting_house_detail);

        // Each block hides both its heading view and its text when the text is empty, so a section
        // without data leaves no bare heading.
        if (StringUtils.isEmpty(item.getDescription())){
            helper.getView(R.id.tv2).setVisibility(View.GONE);
            tvDescribe.setVisibility(View.GONE);
        }else{
            //设置楼盘描述
            tvDescribe.setText(item.getDescription());
        }
        if (StringUtils.isEmpty(item.getEnvironment())){
            helper.getView(R.id.tv3).setVisibility(View.GONE);
            tvBuildingInfo.setVisibility(View.GONE);
        }else{
            //设置楼盘周边信息
            tvBuildingInfo.setText(item.getEnvironment());
        }
    }

    /**
     * =====================================================================
     * <p>户型列表
     * <p>=====================================================================
     */
    private void renderEntity2(BaseViewHolder helper, NewHouseDetailBean.DataBean.LayoutBean item) {

        RecyclerView recycleView = helper.getView(R.id.recycle_view_floor_plan_house_detail);

        //设置布局管理器
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleView.setLayoutManager(layoutManager1);

        //设置分割线
        DividerItemDecoration itemDecoration1 = new DividerItemDecoration(
                mContext, DividerItemDecoration.HORIZONTAL);
        itemDecoration1.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_trans_10dp));
        // Binding can run again on a recycled view; adding the divider only when none exists keeps
        // each rebind from stacking another one.
        if (recycleView.getItemDecorationCount() == 0) {
            recycleView.addItemDecoration(itemDecoration1);
        }

        //绑定适配器
        FloorPlanHouseAdapter floorPlanHouseAdapter = new FloorPlanHouseAdapter(recycleView);
        // A fresh adapter is made on each bind; the click reads the tapped layout's mark from it
        // to open that layout's detail page.
        floorPlanHouseAdapter.setOnRVItemClickListener((viewGroup, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("typeMark",floorPlanHouseAdapter.getItem(position).getMark());
            ActivityUtils.startActivity(bundle,HouseTypeDetailActivity.class);
        });
        recycleView.setAdapter(floorPlanHouseAdapter);
        floorPlanHouseAdapter.setData(item.getList());

        // The label counts every layout in the list; for example, a list of 4 gives 查看全部户型图(4).
        helper.setText(R.id.tv_all_house_type_house_detail,"查看全部户型图("+item.getList().size()+")");
        helper.getTextView(R.id.tv_all_house_type_house_detail).setOnClickListener(view1 -> {
            Bundle bundle = new Bundle();
            bundle.putString("newHouseId",houseId);
            ActivityUtils.startActivity(bundle,HouseTypeListActivity.class);
        });
    }

    /**
     * =====================================================================
     * <p>楼盘沙盘图
     * <p>=====================================================================
     */
    private void renderEntity3(BaseViewHolder helper, final NewHouseDetailBean.DataBean.SaPanBean item) {
        // The container supplies the image view through getMapView and draws the markers over it.
        final MapContainer sandTableContainer = helper.getView(R.id.iv_sand_table_house_detail);
        MapView mapView = sandTableContainer.getMapView();
        final ArrayList<Marker> mMarkers = new ArrayList<>();
        // Markers are built only after Glide has decoded the bitmap, because their positions
        // depend on its pixel size.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getImg())
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide; no markers are set in
                        // that case.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                        int width = resource.getWidth();
                        int height = resource.getHeight();

                        //标注点坐标按图片宽高换算为比例
                        for (NewHouseDetailBean.DataBean.SaPanBean.InfoBean bean : item.getInfo()) {
                            // For example, a horizontal value of 300 on a 600-pixel-wide bitmap
                            // gives 0.5, and a vertical value of 200 on a 400-pixel-high one gives
                            // 0.5.
                            mMarkers.add(new Marker(bean.getHorizontal() / (float) width,
                                    bean.getVertical() / (float) height,
                                    bean.getSales(),
                                    bean.getName()));
                            Log.i("SandTable","getWidth: "+ (bean.getHorizontal() / (float)width));
                            Log.i("SandTable","getHeight: "+ (bean.getVertical() / (float)height));
                        }
                        // The full marker list is handed over once every point has been converted.
                        sandTableContainer.setMarkers(mMarkers);
                        // Returning false lets Glide still put the bitmap into mapView.
                        return false;
                    }
                }).into(mapView);

        // Zoom is turned off in this preview; the full view opens through the button below.
        mapView.disableZoom();

        //查看大图
        helper.getView(R.id.tv_all_building_information_house_detail).setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // The sand table page reads the id under the key houseId, unlike the newHouseId used
            // by the other pages.
            bundle.putString("houseId",houseId);
            ActivityUtils.startActivity(bundle, SandTableActivity.class);
        });
    }

    /**
     * =====================================================================
     * <p>地图定位
     * <p>=====================================================================
     */
    private void renderEntity4(BaseViewHolder helper, NewHouseDetailBean.DataBean.MapBean item) {

        // Latitude and longitude arrive as strings, and a value that is not a number makes
        // Double.valueOf throw. Both fields are set before any search starts, because
        // initPoiSearch and the header click read them.
        center = new LatLng(Double.valueOf(item.getLatitude()),Double.valueOf(item.getLongitude()));
        locationName = item.getAddress();

        TextureMapView mapView = helper.getView(R.id.mapView_house_detail);
        // No saved state is passed, so the map starts fresh. A rebind of the same view skips
        // onCreate, which the map view takes only once.
        if (!mMapViews.contains(mapView)) {
            mMapViews.add(mapView);
            mapView.onCreate(null);
        }

        // Set again on every bind, replacing the previous listener; it reads the fields at click
        // time, so it uses the latest center and title.
        mapView.getMap().setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Bundle bundle = new Bundle();
                bundle.putString("address",locationName);
                bundle.putParcelable("center",center);
                bundle.putString("title",mTitle);
                ActivityUtils.startActivity(bundle,MapDetailsActivity.class);
            }
        });

        NoSlidingListView listView = helper.getView(R.id.listView_address_house_detail);

        SuperTextView readMoreView = helper.getView(R.id.tv_read_more_map_house_detail);

        // Every bind, including a rebind, searches 公交 again, whatever tab the group currently
        // shows.
        RadioGroup radioGroup = helper.getView(R.id.rg_tab_house_detail);

        //发起默认地图搜索 公交
        initPoiSearch(mapView,"公交",listView,readMoreView);

        //设置切换监听
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Each tab starts a new search for its keyword; the stale-result check in
            // initPoiSearch keeps quick switches from mixing results.
            switch (group.getCheckedRadioButtonId()) {
                // 公交
                case R.id.rb2_bus_house_detail:
                    initPoiSearch(mapView,"公交",listView,readMoreView);
                    break;
                // 学校
                case R.id.rb3_school_house_detail:
                    initPoiSearch(mapView,"学校",listView,readMoreView);
                    break;

                // 医院
                case R.id.rb4_hospital_house_detail:
                    initPoiSearch(mapView,"医院",listView,readMoreView);
                    break;
                // 银行
                case R.id.rb5_bank_house_detail:
                    initPoiSearch(mapView,"银行",listView,readMoreView);
                    break;
                // 超市
                case R.id.rb6_supermarket_house_detail:
                    initPoiSearch(mapView,"超市",listView,readMoreView);
                    break;
                default:
                    break;
            }
        });

    }

    /**
     * 加载地图定位周边
     *
     * @param listView
     * @param poiItems
     * @param superTextView
     */
    private void loadMapLocation(NoSlidingListView listView, final List<PoiItem> poiItems, SuperTextView superTextView) {

        // The same shared adapter instance is attached for every search.
        listView.setAdapter(adapter);

        //超过5条时只显示前5条
        if (poiItems.size() > 5) {
            // subList is a view over poiItems. For example, 10 results show the first 5 and reveal
            // the read-more view, while 5 or fewer show all of them and hide it.
            adapter.setData(poiItems.subList(0, 5));
            superTextView.setVisibility(View.VISIBLE);
        } else {
            superTextView.setVisibility(View.GONE);
            adapter.setData(poiItems);

        }

        //点击显示全部
        superTextView.setOnClickListener(view1 -> {
            // Tapping read-more shows the full list, at most 10 items given the query page size,
            // and then hides itself.
            adapter.setData(poiItems);
            superTextView.setVisibility(View.GONE);
        });
    }

    /**
     * 设置地图中心点
     * @param mapView
     */
    private void initMapCenterPointer(TextureMapView mapView) {

        // Zoom buttons and all gestures are off, so the user cannot move this map by hand.
        UiSettings uiSettings = mapView.getMap().getUiSettings();
        //隐藏缩放按钮
        uiSettings.setZoomControlsEnabled(false);
        //禁止手势操作
        uiSettings.setAllGesturesEnabled(false);

        //设置地图中心点坐标
        LatLng mCenterLatLng = new LatLng(center.latitude,center.longitude);
        //更新地图居中坐标
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(mCenterLatLng, 14, 30, 0));
        // The camera moves to zoom 14, tilt 30 and bearing 0, in CameraPosition's argument order
        // of target, zoom, tilt and bearing.
        mapView.getMap().animateCamera(update);

        //显示地址
        MarkerOptions markerOption1 = new MarkerOptions();
        markerOption1.position(mCenterLatLng);
        markerOption1.title(mTitle);
        markerOption1.snippet("点击开始导航");
        // The custom window inflates its own layout and fills only its title view from the marker.
        mapView.getMap().setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(com.amap.api.maps.model.Marker marker) {
                //自定义信息窗口
                View infoWindow = LayoutInflater.from(mContext).inflate(
                        R.layout.layout_gaode_info_window1, null);
                TextView tv_title = infoWindow.findViewById(R.id.tv_title);
                tv_title.setText(marker.getTitle());
                return infoWindow;
            }

            @Override
            public View getInfoContents(com.amap.api.maps.model.Marker marker) {
                // getInfoWindow already supplies the whole window, so no contents view is given.
                return null;
            }
        });
        // This runs after mAMap.clear in initPoiSearch, so the center marker comes back after
        // every new search, and its window opens without a tap.
        mapView.getMap().addMarker(markerOption1).showInfoWindow();
    }

    /**
     * 初始化搜索地图周边地址
     */
    private void initPoiSearch(TextureMapView mapView, String keyword, NoSlidingListView listView, SuperTextView tv_read_more_map_house_detail) {

        // Old results are removed before the new search so the list and read-more view never show
        // the previous keyword while the search runs.
        adapter.clear();
        tv_read_more_map_house_detail.setVisibility(View.GONE);

        AMap mAMap = mapView.getMap();
        // clear also removes the center marker, which initMapCenterPointer adds back at the end of
        // this method.
        mAMap.clear();

        // The city comes from the SPUtils key cityName; the type argument is left empty, so the
        // keyword alone selects places.
        query = new PoiSearch.Query(keyword, "", SPUtils.getInstance().getString("cityName"));
        //keyWord表示搜索字符串，
        //第二个参数表示POI搜索类型，二者选填其一，
        //cityCode表示POI搜索区域，可以是城市编码也可以是城市名称，也可以传空字符串，空字符串代表全国在全国范围内进行搜索
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);//设置查询页码

        // Each call makes its own PoiSearch; the listener captures currentSearch to tell this
        // search apart from later ones.
        final PoiSearch currentSearch = new PoiSearch(mContext, query);
        search = currentSearch;

        /**
         * 以中心点经纬度和搜索半径（单位是米）指定搜索区域
         */
        search.setBound(new PoiSearch.SearchBound(new LatLonPoint(center.latitude, center.longitude), 3000));
        // The bound is a 3000-metre circle around center, so center must already be set.
        search.searchPOIAsyn();//开始搜索

        search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // Only the most recently started search may update the map and list.
                if (search != currentSearch) {
                    return;
                }

                // The map and list change only on a success code with a non-empty result; failures
                // and empty results leave both cleared.
                if (i == com.amap.api.services.core.AMapException.CODE_AMAP_SUCCESS) {
                    if (poiResult != null && poiResult.getPois().size() != 0) {

                        ArrayList<MarkerOptions> markerOptionlist = new ArrayList<>();//用来存放Marker标注的集合
                        List<PoiItem> poiItems = poiResult.getPois();
                        for (PoiItem poiItem : poiItems) {
                            //给mapView加载标志（传入标志坐标）
                            MarkerOptions markerOption1 = new MarkerOptions();
                            markerOption1.position(new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude()));
                            markerOption1.icon(BitmapDescriptorFactory
                                    .fromBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_map_position)));
                            markerOption1.visible(true);
                            markerOption1.title(poiItem.getTitle());//设置覆盖物标题
                            markerOptionlist.add(markerOption1);
                        }

                        // All result markers go onto the map in one call, next to the center
                        // marker added again earlier.
                        mAMap.addMarkers(markerOptionlist, true);//将覆盖物添加至地图
                        // The list gets the same POIs as the markers and is cut to five by
                        // loadMapLocation.
                        loadMapLocation(listView, poiItems, tv_read_more_map_house_detail);
                    }
                }

            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
            }

        });

        //设置地图中心位置
        initMapCenterPointer(mapView);

    }

}
