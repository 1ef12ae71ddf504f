/*
 * Shows a paged list of nearby people fetched from the server, based on a one-shot device
 * location. initData sets up the list and starts location. onLocationChanged then either shows a
 * permission prompt with links to the settings screens, or reveals the list, loads page 1 and
 * uploads the position. page, isRefresh, mSex, latitude and longitude are shared state: refresh,
 * load-more and the filter popup set them before getData reads them. A filter choice or a retry
 * restarts location, and the new fix triggers a new page-1 load.
 */
package zxlt.com.zxlt.mvp.ui.activity.nearby;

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

import androidx.annotation.NonNull;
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
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseActivityNew;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.UidUtils;

/**
 * Implements both the pull-to-refresh callbacks and the location callback, so list loading is
 * driven either by the user's gestures or by a new location fix.
 */
public class NearbyFellowActivity extends BaseActivityNew implements OnRefreshLoadMoreListener, AMapLocationListener {

    @BindView(R.id.tv_title_nearby_fellow_activity)
    TextView mTvTitle;
    @BindView(R.id.recycleView_nearby_fellow_activity)
    RecyclerView mRecycleView;
    @BindView(R.id.refreshLayout_nearby_fellow_activity)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_tips_nearby_fellow_activity)
    TextView mTvTips;
    @BindView(R.id.layout_permission_nearby_fellow_activity)
    RelativeLayout mLayoutPermission;
    @BindView(R.id.tv_no_result_nearby_fellow_activity)
    TextView mTvNoResult;
    private NearbyFellowAdapter mAdapter;
    /**
     * One-based page sent to the server: refresh and filter changes reset it to 1, and load-more
     * increments it.
     */
    private int page = 1;
    /**
     * Chooses whether the next response replaces the list (true) or is appended to it (false).
     */
    private boolean isRefresh = true;
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Empty until a fix succeeds; onLocationChanged treats either coordinate being empty as having
     * no location.
     */
    private String longitude = "";
    private String latitude = "";
    private NearbyFellowMorePopup mMorePopup;
    /**
     * Sex filter sent with every list request; the popup's first value replaces this default "0".
     */
    private String mSex = "0";

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_nearby_fellow;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).titleBarMarginTop(R.id.layout_title).init();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built around the RecyclerView it is attached to on the next line.
        mAdapter = new NearbyFellowAdapter(mRecycleView);
        mRecycleView.setAdapter(mAdapter);
        mRecycleView.addItemDecoration(BGADivider.newShapeDivider().setColor(Color.parseColor("#eeeef0"), false).setSizeDp(1));
        initLocation();
        initListener();
    }

    private void initListener() {
        // A tap opens the merchant home page, passing the uid of the tapped row under the key
        // "uid".
        mAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("uid", mAdapter.getData().get(position).getUid());
            ActivityUtils.startActivity(bundle, MerchantHomePageActivity.class);
        });
    }

    private void initLocation() {
        // initLocation runs again on retry and on filter change, so any earlier client is
        // destroyed before a new one is created.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        //初始化客户端
        mlocationClient = new AMapLocationClient(this);
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One-shot mode, so each start delivers a single result to onLocationChanged and therefore
        // a single page-1 fetch.
        mLocationOption.setOnceLocation(true);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        // Releases the location client created by initLocation.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_back_nearby_fellow_activity, R.id.iv_more_nearby_fellow_activity, R.id.tv_retry_nearby_fellow_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_nearby_fellow_activity:
                finish();
                break;
            case R.id.iv_more_nearby_fellow_activity:
                // The popup is created on first use and reused after that.
                if (null == mMorePopup){
                    mMorePopup = new NearbyFellowMorePopup(this);
                }
                mMorePopup.showPopupWindow();
                // The listener is set again on every show. On a selection, s becomes the sex
                // filter and s1 is appended to the title. Paging is reset to a page-1 refresh, and
                // location is restarted so the list reloads with the new filter.
                mMorePopup.setOnSelectMoreListener((s, s1) -> {
                    mSex = s;
                    page = 1;
                    isRefresh = true;
                    mTvTitle.setText("附近的老乡" + s1);
                    initLocation();
                });
                break;
            case R.id.tv_retry_nearby_fellow_activity:
                // Retry only restarts location; the fetch follows from onLocationChanged.
                initLocation();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Page is advanced before the fetch, e.g. from 1 to 2, and getData appends the result
        // because isRefresh is false.
        isRefresh = false;
        page++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        isRefresh = true;
        getData();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A failed fix only logs the error and leaves the coordinate fields unchanged.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                aMapLocation.getLocationType();
                longitude = String.valueOf(aMapLocation.getLongitude());//获取经度
                latitude = String.valueOf(aMapLocation.getLatitude());//获取纬度
                Log.i("devlog", "longitude: " + longitude);
                Log.i("devlog", "latitude: " + latitude);
            } else {
                //定位失败:
                Log.e("devlog", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
        // Tests the fields rather than this fix, so after an earlier success a later failure still
        // loads the list with the last known coordinates.
        if (StringUtils.isEmpty(longitude) || StringUtils.isEmpty(latitude)) {
            //提示无法获取位置信息，定位权限
            mLayoutPermission.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            // Builds a tip with two tappable segments: the first opens this app's details
            // settings, the second the system location-source settings.
            SpanUtils.with(mTvTips)
                    .append("无法获取您的位置信息\n")
                    .append("请检查【").append("App定位权限").setForegroundColor(ContextCompat.getColor(this, R.color.zx_blue_title_color))
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            AppUtils.launchAppDetailsSettings();
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            // Overrides the span's default link colour so both segments draw in
                            // the alivc_blue colour.
                            ds.setColor(ContextCompat.getColor(NearbyFellowActivity.this, R.color.alivc_blue));
                        }
                    })
                    .append("】和【").append("手机定位").setForegroundColor(ContextCompat.getColor(this, R.color.zx_blue_title_color))
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setColor(ContextCompat.getColor(NearbyFellowActivity.this, R.color.alivc_blue));
                        }
                    })
                    .append("】是否开启后重试")
                    .create();
        } else {
            // With coordinates present, the prompt is hidden and the list is shown before it is
            // loaded.
            mLayoutPermission.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            getData();
            //记录位置
            doRecordPosition();
        }
    }

    //记录经纬度
    private void doRecordPosition() {
        // Without a uid there is nothing to attach the position to, so nothing is sent.
        if (StringUtils.isEmpty(UidUtils.getUid())) {
            return;
        }
        // Index 0 is sent as the token and index 1 as the expiry value.
        String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid();
        Map<String, String> map = new HashMap<>();
        map.put("token", tokenAndExpreByUid[0]);
        map.put("expre", tokenAndExpreByUid[1]);
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        ApiEngine.getInstance().getApiService()
                .postUserPosition(map)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<BaseResponse>() {
                    // Success and failure are both ignored; the upload has no effect on the
                    // screen.
                    @Override
                    public void onSuccess(BaseResponse bean) {
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }

    /**
     * Sends the token pair, sex filter, coordinates and page number as a string, and handles the
     * reply according to the isRefresh value at the time the response arrives.
     */
    private void getData() {
        String[] tokenAndExpreByCid = TokenParamsUtils.getTokenAndExpreByCid("");
        ApiEngine.getInstance()
                .getApiService()
                .getFellowList(tokenAndExpreByCid[0], tokenAndExpreByCid[1], mSex, latitude, longitude, page + "")
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<NearbyFellowBean>() {
                    @Override
                    public void onSuccess(NearbyFellowBean bean) {
                        // "E00000" is the success code: the list is shown and the no-result text
                        // is hidden.
                        if ("E00000".equals(bean.getErrnum())) {
                            mTvNoResult.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            List<NearbyFellowBean.DataBean> data = bean.getData();
                            // Drops any row whose uid matches the logged-in user, so the user does
                            // not appear in their own results.
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).getUid().equals(UidUtils.getUid())){
                                    data.remove(i);
                                }
                            }
                            // A refresh replaces the adapter data and toasts when empty; a
                            // load-more appends the rows and toasts when nothing more came back.
                            if (isRefresh) {
                                if (data.size() == 0){
                                    ToastUtils.showShort("未找到附近的老乡");
                                }
                                mAdapter.setData(data);
                                mRefreshLayout.finishRefresh();
                            } else {
                                mRefreshLayout.finishLoadMore();
                                mAdapter.addMoreData(data);
                                if (data.size() == 0){
                                    ToastUtils.showShort("没有更多数据");
                                }
                            }
                        }else if("E00011".equals(bean.getErrnum())){
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.setVisibility(View.GONE);
                            mTvNoResult.setText(bean.getErrmsg());
                            mTvNoResult.setVisibility(View.VISIBLE);
                        } else {
                            // Any other code shows the server message as a toast and leaves the
                            // list as it was.
                            ToastUtils.showShort(bean.getErrmsg());
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Both indicators are stopped because either a refresh or a load-more may
                        // be running.
                        ToastUtils.showShort(msg);
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                    }
                });
    }
}
