/*
 * Shows a paged list of businesses with pull-to-refresh and load-more, topped by a header of
 * industry categories in a two-row horizontal grid with a scroll indicator. Category data is
 * requested as soon as the views are set up. The first list page is requested from
 * onLocationChanged after a single location fix, and the coordinates found there go with every
 * later page request. page and isRefresh are set by the refresh and load-more callbacks and read
 * back in bindYellowPageData to decide whether results replace or extend the list.
 */
package zxlt.com.zxlt.mvp.ui.fragment.yellowpage;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.fragment.BaseMvpFragment;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.ui.activity.yellow.SearchYellowActivity;
import zxlt.com.zxlt.mvp.ui.activity.yellow.YellowClassifyActivity;
import zxlt.com.zxlt.mvp.ui.fragment.yellowpage.adapter.IndustryCategoryAdapter;
import zxlt.com.zxlt.mvp.ui.fragment.yellowpage.adapter.YellowPageAdapter;
import zxlt.com.zxlt.mvp.ui.fragment.yellowpage.bean.TradeClassBean;
import zxlt.com.zxlt.mvp.ui.fragment.yellowpage.bean.YellowPageBean;

public class YellowPageFragment extends BaseMvpFragment<YellowPageFragmentPresenter> implements
        YellowPageFragmentContract.YellowPageView, OnRefreshLoadMoreListener, AMapLocationListener {

    /**
     * Argument keys for newInstance; in initData, a first argument equal to "yellowHome" starts
     * location.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    @BindView(R.id.refreshLayout_yellow_page_home_fragment)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycleView_yellow_page_home_fragment)
    RecyclerView mRecycleView;

    private YellowPageAdapter mAdapter;
    /**
     * Total horizontal scroll of the category header list, summed from each dx in onScrolled; it
     * sets the indicator bar's position.
     */
    private float endX = 0;
    /**
     * 1-based page number sent with each list request. Refresh resets it to 1, and load-more
     * increments it before requesting.
     */
    private int page = 1;

    /**
     * True when the pending list request came from a refresh or from the first location callback,
     * so its result replaces the list instead of being appended.
     */
    private boolean isRefresh = true;
    /**
     * Holds the last refreshed page; while it is empty, becoming visible asks for location again.
     */
    private List<YellowPageBean.DataBean> mYellowPageBeanData=new ArrayList<>();

    //声明AMapLocationClient类对象
    public AMapLocationClient mlocationClient;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Stay empty until a successful fix; until then they are sent as empty strings.
     */
    private String longitude = "";
    private String latitude = "";

    public static YellowPageFragment newInstance(String param1, String param2) {
        YellowPageFragment fragment = new YellowPageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Stops and releases the location client before teardown, so no fix is delivered to a
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_yellow_page_home;
    }

    @Override
    protected YellowPageFragmentPresenter createPresenter() {
        return new YellowPageFragmentPresenter(this);
    }

    /**
     * initRecycleView runs first because bindTradeClassData, through addHeader, adds its header to
     * mAdapter.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initRecycleView();

        mPresenter.getTradeClass("0");

        // Location, and with it the first list request, starts here only when the fragment was
        // created with "yellowHome" as its first argument.
        if ("yellowHome".equals(mParam1)) {
            //初始化定位
            initLocation();
        }

    }

    private void initLocation() {
        // Each call builds a new client and replaces mlocationClient; the previous one is released.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = new AMapLocationClient(getActivity());
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One-shot mode: the client delivers a single fix. So onLocationChanged, and the list
        // request it makes, runs once per initLocation call.
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位

        mlocationClient.startLocation();
    }

    private void initRecycleView() {
        mAdapter = new YellowPageAdapter(mRecycleView);

        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The header-and-footer wrapper is what the RecyclerView shows, so views added by
        // addHeader appear above the rows. A 5 dp divider separates the rows.
        mRecycleView.setAdapter(mAdapter.getHeaderAndFooterAdapter());
        BGADivider separatingLine = BGADivider.newShapeDivider().
                setColor(Color.parseColor("#eeeef0"), false).
                setSizeDp(5);
        mRecycleView.addItemDecoration(separatingLine);

        mAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            Bundle bundle = new Bundle();
            // position indexes mAdapter's data list, and the uid of that item is passed to
            // MerchantHomePageActivity.
            bundle.putString("uid",mAdapter.getData().get(position).getUid());
            ActivityUtils.startActivity(bundle,MerchantHomePageActivity.class);
        });
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void bindTradeClassData(TradeClassBean data) {
        addHeader(data);
    }

    /**
     * On refresh, the new page replaces both the adapter data and mYellowPageBeanData. On
     * load-more, it is appended, and an empty page shows the no-more-data toast.
     */
    @Override
    public void bindYellowPageData(YellowPageBean data) {
        if (isRefresh) {
            mYellowPageBeanData=data.getData();
            mAdapter.setData(mYellowPageBeanData);
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
            mAdapter.addMoreData(data.getData());
            if (data.getData().size() == 0){
                ToastUtils.showShort("没有更多数据");
            }
        }
    }

    @Override
    public void bindYellowClassData(YellowPageBean data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * When the fragment becomes visible with no list data yet, it asks for location permission.
     * The rationale, granted and denied callbacks all call initLocation, so a location attempt and
     * the list request after it follow whichever way the user answers. initLocation replaces any
     * client created earlier by initData.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {


        if (isVisibleToUser){
            if (mYellowPageBeanData.size()==0){
                PermissionUtils.permission("LOCATION")
                        .rationale((activity, shouldRequest) -> {
                            Log.i("wingyitu", "rationale: ");
                            initLocation();
                        })
                        .callback(new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(List<String> permissionsGranted) {
                                Log.i("wingyitu", "onGranted: ");
                                initLocation();
                            }

                            @Override
                            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                Log.i("wingyitu", "onDenied: ");
                                initLocation();
                                if (!permissionsDeniedForever.isEmpty()) {
                                }
                            }
                        })
                        .request();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page advances before the request, so the next page is asked for; bindYellowPageData then
        // appends it because isRefresh is false.
        ++page;
        isRefresh = false;
        mPresenter.getYellowPage(page+"",longitude,latitude);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // Restarts from page 1 with the last known coordinates; the result replaces the list.
        page = 1;
        isRefresh = true;
        mPresenter.getYellowPage(page+"",longitude,latitude);

    }

    /**
     * Builds the category header and adds it to mAdapter; each call adds one more header.
     */
    private void addHeader(TradeClassBean data) {

        View headerView = View.inflate(getActivity(), R.layout.header_yellow_page_category, null);

        RecyclerView recycleView = headerView.findViewById(R.id.recycleView_header_yellow_page);
        View view = headerView.findViewById(R.id.view_header_yellow_page);
        View lineProgress = headerView.findViewById(R.id.line_progress_header_yellow_page);
        View lineBackground = headerView.findViewById(R.id.line_background_header_yellow_page);
        SuperTextView searchView = headerView.findViewById(R.id.searchView_header_yellow_page);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.HORIZONTAL, false);
        recycleView.setLayoutManager(gridLayoutManager);

        IndustryCategoryAdapter adapter = new IndustryCategoryAdapter(recycleView);
        recycleView.setAdapter(adapter);

        List<TradeClassBean.DataBean> d = data.getData();
        // With fewer than 11 categories, e.g. 10, the indicator track and bar are both hidden.
        if (d.size() < 11) {
            lineBackground.setVisibility(View.GONE);
            lineProgress.setVisibility(View.GONE);
        }
        adapter.setData(d);

        mAdapter.addHeaderView(headerView);

        initRecycleViewListener(recycleView, lineProgress);

        // Stretches this header view to the full screen width.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        view.setLayoutParams(layoutParams);


        searchView.setOnClickListener(v -> {
            ActivityUtils.startActivity(SearchYellowActivity.class);
        });

        adapter.setOnRVItemClickListener((parent, itemView, position) -> {
            Bundle bundle = new Bundle();
            // d is the list this header was built with, so the tapped category comes from it;
            // typeId is always "0" from here.
            bundle.putString("pid",d.get(position).getId());
            bundle.putString("title",d.get(position).getName());
            bundle.putString("typeId","0");
            ActivityUtils.startActivity(bundle,YellowClassifyActivity.class);

        });
    }

    /**
     * Moves the indicator bar in step with the category list's horizontal scroll.
     */
    private void initRecycleViewListener(RecyclerView recycleView, View line) {
        recycleView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // allDistance approximates how far the list can scroll: its scroll range plus 10
                // dp and 5 px, minus the screen width. Example: range 1500, density 3 and screen
                // 1080 give 1500 + 30 + 5 - 1080 = 455. When endX reaches 227.5, scale is 0.5, and
                // with a parent 100 wide and a bar 40 wide, the bar moves 30 px.
                float allDistance = recyclerView.computeHorizontalScrollRange() + ScreenUtils.getScreenDensity() * 10f + 5 - ScreenUtils.getScreenWidth();
                endX += dx;
                float scale = endX / allDistance;
                int i = ((ViewGroup) line.getParent()).getWidth() - line.getWidth();
                line.setTranslationX(i * scale);
            }
        });
    }


    /**
     * Only error code 0 updates the coordinates; on an error or a null location, the previous
     * values (empty at first) are kept. Either way the current page is requested, which loads the
     * first list page after initLocation.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (null != aMapLocation) {
            if (aMapLocation.getErrorCode() == 0) {
                //获取定位类型
                //获取经度
                longitude = String.valueOf(aMapLocation.getLongitude());
                //获取纬度
                latitude = String.valueOf(aMapLocation.getLatitude());
                Log.i("wingyitu", "longitude: "+longitude);
                Log.i("wingyitu", "latitude: "+latitude);
            } else {
                //显示错误信息，ErrCode是错误码，errInfo是错误信息
                Log.e("wingyitu", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }

        mPresenter.getYellowPage(page+"",longitude,latitude);
    }
}
