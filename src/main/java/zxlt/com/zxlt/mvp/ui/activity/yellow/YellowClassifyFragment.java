/*
 * Shows a paged list of yellow-page entries, either for one category (when param1 is non-empty) or
 * for a name search, and gets the list from the presenter along with the device's coordinates.
 * initData starts a one-shot AMap location request and sets up the list. When the location
 * callback fires and param1 is non-empty, it loads page 1 of the category, whether or not a fix
 * was obtained. Every request path sets page and isRefresh before calling the presenter, and
 * bindYellowClassData reads isRefresh to decide between replacing the list and appending to it.
 * After a refresh with no coordinates and order "2", a notice with links to the settings screens
 * is shown, and its retry button restarts location.
 */
package zxlt.com.zxlt.mvp.ui.activity.yellow;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.fragment.BaseMvpFragment;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.ui.fragment.yellowpage.YellowPageFragmentContract;
import zxlt.com.zxlt.mvp.ui.fragment.yellowpage.YellowPageFragmentPresenter;
import zxlt.com.zxlt.mvp.ui.fragment.yellowpage.adapter.YellowPageAdapter;
import zxlt.com.zxlt.mvp.ui.fragment.yellowpage.bean.TradeClassBean;
import zxlt.com.zxlt.mvp.ui.fragment.yellowpage.bean.YellowPageBean;

/**
 * Use the {@link YellowClassifyFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class YellowClassifyFragment extends BaseMvpFragment<YellowPageFragmentPresenter> implements YellowPageFragmentContract.YellowPageView, OnRefreshLoadMoreListener, AMapLocationListener {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_ORDER = "order";
    @BindView(R.id.recycleView_yellow_classify_fragment)
    RecyclerView mRecycleView;
    @BindView(R.id.refreshLayout_yellow_classify_fragment)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_tips_yellow_classify_fragment)
    TextView mTvTips;
    @BindView(R.id.layout_permission_yellow_classify_fragment)
    RelativeLayout mLayoutPermission;
    private YellowPageAdapter mAdapter;
    /**
     * Non-empty selects category mode and empty selects search mode in onRefresh, onLoadMore and
     * onLocationChanged.
     */
    private String mParam1;
    /**
     * Category value used by refresh, load more and the location callback; getClassifyData does
     * not overwrite it.
     */
    private String mParam2;
    private String order;
    /**
     * One-based page number, sent to the presenter as a string.
     */
    private int page = 1;
    /**
     * True makes the next bindYellowClassData replace the list and re-check the permission notice;
     * false makes it append.
     */
    private boolean isRefresh = true;
    /**
     * Empty until a successful fix; a failed fix leaves the previous values, and requests still go
     * out with whatever is held.
     */
    private String longitude = "";
    private String latitude = "";
    /**
     * Last search term, reused when refresh or load more runs in search mode.
     */
    private String name = "";

    public static YellowClassifyFragment newInstance(String param1, String param2, String order) {
        YellowClassifyFragment fragment = new YellowClassifyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_ORDER, order);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            order = getArguments().getString(ARG_ORDER);
        }
    }

    @Override
    protected YellowPageFragmentPresenter createPresenter() {
        return new YellowPageFragmentPresenter(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_yellow_classify;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initLocation();
        initRecycleView();
    }

    private void initRecycleView() {
        mAdapter = new YellowPageAdapter(mRecycleView);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The recycler gets the header/footer wrapper, not mAdapter itself.
        mRecycleView.setAdapter(mAdapter.getHeaderAndFooterAdapter());
        mRecycleView.addItemDecoration(BGADivider.newShapeDivider().setColor(Color.parseColor("#eeeef0"), false).setSizeDp(5));
        // Position indexes mAdapter's data directly, and the entry's uid is passed on to the
        // merchant home page.
        mAdapter.setOnRVItemClickListener((parent1, itemView, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("uid", mAdapter.getData().get(position).getUid());
            ActivityUtils.startActivity(bundle, MerchantHomePageActivity.class);
        });
    }

    /**
     * This is a one-shot request, so onLocationChanged fires once per call. The retry button calls
     * this again and builds a new client each time; the previous one is released.
     */
    private void initLocation() {
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        mlocationClient = new AMapLocationClient(getActivity());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    public void onDestroy() {
        // Releases whichever client initLocation created last, if any.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * Loads page 1 for classifyParam, but the value is not stored, so a later refresh or load more
     * asks for mParam2 instead.
     */
    public void getClassifyData(String classifyParam) {
        isRefresh = true;
        page = 1;
        mPresenter.getYellowClassPage(mParam1, classifyParam, order, page + "", longitude, latitude);
    }

    /**
     * Stores the term so that refresh and load more in search mode repeat the same search.
     */
    public void getSearchData(String name) {
        this.name = name;
        isRefresh = true;
        page = 1;
        mPresenter.getYellowSearch(name, page + "", longitude, latitude);
    }

    @Override
    public void bindYellowClassData(YellowPageBean yellowPageBean) {
        // A refresh replaces the whole list, and only this path updates the permission notice.
        if (isRefresh) {
            judgePermissions();
            mAdapter.setData(yellowPageBean.getData());
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
            mAdapter.addMoreData(yellowPageBean.getData());
            // An empty appended page only shows a toast; the list and page counter are left as
            // they are.
            if (yellowPageBean.getData().size() == 0) {
                ToastUtils.showShort("没有更多数据");
            }
        }
    }

    private void judgePermissions() {
        // The notice needs no coordinates and order "2"; with order "1" and no fix it stays
        // hidden.
        if (StringUtils.isEmpty(longitude) && StringUtils.isEmpty(latitude) && "2".equals(order)) {
            mLayoutPermission.setVisibility(View.VISIBLE);
            // The two bracketed segments are clickable: the first opens this app's details
            // settings and the second opens system location settings.
            SpanUtils.with(mTvTips)
                    .append("无法获取您的位置信息\n")
                    .append("请检查【")
                    .append("App定位权限")
                    .setForegroundColor(ContextCompat.getColor(getActivity(), R.color.zx_blue_title_color))
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            AppUtils.launchAppDetailsSettings();
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // Sets the link colour; since super is not called, the default
                            // underline is not applied.
                            ds.setColor(ContextCompat.getColor(getActivity(), R.color.alivc_blue));
                        }
                    })
                    .append("】和【")
                    .append("手机定位")
                    .setForegroundColor(ContextCompat.getColor(getActivity(), R.color.zx_blue_title_color))
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(ContextCompat.getColor(getActivity(), R.color.alivc_blue));
                        }
                    })
                    .append("】是否开启后重试")
                    .create();
        } else {
            mLayoutPermission.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindYellowPageData(YellowPageBean yellowPageBean) {

    }

    @Override
    public void bindTradeClassData(TradeClassBean tradeClassBean) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, so the response for page 2 arrives with page
        // already 2.
        page++;
        isRefresh = false;
        // The mode is chosen by whether mParam1 is empty, the same test that onRefresh and
        // onLocationChanged use.
        if (StringUtils.isEmpty(mParam1)) {
            mPresenter.getYellowSearch(name, page + "", longitude, latitude);
        } else {
            mPresenter.getYellowClassPage(mParam1, mParam2, order, page + "", longitude, latitude);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        isRefresh = true;
        if (StringUtils.isEmpty(mParam1)) {
            mPresenter.getYellowSearch(name, page + "", longitude, latitude);
        } else {
            mPresenter.getYellowClassPage(mParam1, mParam2, order, page + "", longitude, latitude);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null or failed result leaves the coordinates unchanged, but the category load below
        // still runs.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                longitude = String.valueOf(aMapLocation.getLongitude());
                latitude = String.valueOf(aMapLocation.getLatitude());
                Log.i("YellowClassify", "longitude: " + longitude);
                Log.i("YellowClassify", "latitude: " + latitude);
                //可在其中解析amapLocation获取相应内容。
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                Log.e("YellowClassify", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
        // Location, not initData, triggers the first category load; search mode loads nothing here
        // and waits for getSearchData. After retry, a new fix reloads page 1 and the notice is
        // checked again.
        if (!StringUtils.isEmpty(mParam1)) {
            page = 1;
            isRefresh = true;
            mPresenter.getYellowClassPage(mParam1, mParam2, order, page + "", longitude, latitude);
        }
    }

    @OnClick(R.id.tv_retry_yellow_classify_fragment)
    public void onViewClicked() {
        // Builds a new client and asks for one more fix; the callback then reloads the list.
        initLocation();
    }

    /**
     * 声明AMapLocationClient类对象
     */
    public AMapLocationClient mlocationClient;
    /**
     * 声明AMapLocationClientOption对象
     */
    public AMapLocationClientOption mLocationOption = null;
}
