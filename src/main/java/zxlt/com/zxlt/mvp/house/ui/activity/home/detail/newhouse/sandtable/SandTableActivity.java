/*
 * Shows a sand-table screen: a map image with markers, linked to tabbed pages of unit details. On
 * create it reads the house id, requests the sand-table data with a token pair from
 * TokenParamsUtils, and registers a page listener. On success it stores the marker list in mPan,
 * starts loading the map image through Glide, and builds one tab page per unit in response order.
 * Once the image is ready, each marker's position is scaled by the bitmap size. Tabs and markers
 * then follow each other by index: selecting a page updates the marker state, and clicking a
 * marker selects its tab.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse.sandtable;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.house.bean.SandTableDetailBean;
import zxlt.com.zxlt.mvp.house.widget.sandtable.MapContainer;
import zxlt.com.zxlt.mvp.house.widget.sandtable.MapView;
import zxlt.com.zxlt.mvp.house.widget.sandtable.Marker;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;

public class SandTableActivity extends AppCompatActivity {

    @BindView(R.id.mapContainer_sand_table_activity)
    MapContainer mMapContainer;
    @BindView(R.id.tabLayout_sand_table_activity)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewPager_sand_table_activity)
    ViewPager mViewPager;

    private String mHouseId;
    /**
     * Set by the success callback before initSandTable starts the image load, and read later in
     * the Glide ready callback to place the markers.
     */
    private List<SandTableDetailBean.DataBean.SaPanBean> mPan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sand_table);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(R.id.layout_title)
                .init();
        getArgs();
        initData();
        // Selecting page N passes N to the map container, so page index and marker index are
        // treated as the same number.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override
            public void onPageSelected(int position) {
                mMapContainer.setMarkerState(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    private void getArgs() {
        mHouseId = getIntent().getStringExtra("houseId");
    }

    /**
     * 请求数据
     */
    private void initData() {
        // Element 0 is sent as the token and element 1 as the second request argument, ahead of
        // the house id.
        String[] temp = TokenParamsUtils.getTokenAndExpreByCid(mHouseId);
        ApiEngine.getInstance().getApiService()
                .getSandTableDetailData(temp[0], temp[1], mHouseId)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<SandTableDetailBean>() {
                    @Override
                    public void onSuccess(SandTableDetailBean sandTableDetailBean) {
                        String sandbox = sandTableDetailBean.getData().getSandbox();
                        mPan = sandTableDetailBean.getData().getSaPan();
                        initSandTable(sandbox);
                        List<SandTableDetailBean.DataBean.UnitBean> unit = sandTableDetailBean.getData().getUnit();
                        ArrayList<Fragment> fragments = new ArrayList<>();
                        // Tab titles and fragments are filled in the same loop, so title i and
                        // page i both come from unit i.
                        String[] strs = new String[unit.size()];
                        for (int i = 0; i < unit.size(); i++) {
                            strs[i] = unit.get(i).getName();
                            fragments.add(SandTableInfoFragment.newInstance(unit.get(i)));
                        }
                        mTabLayout.setViewPager(mViewPager, strs, SandTableActivity.this, fragments);
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                });

    }

    /**
     * 初始化沙盘图
     * @param sandbox 沙盘图片地址
     */
    private void initSandTable(String sandbox) {
        MapView mMapView = mMapContainer.getMapView();
        // A fresh list for this load, filled only when the bitmap is ready.
        List<Marker> mMarkers = new ArrayList<>();
        Glide.with(this)
                .asBitmap()
                .load(sandbox)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<Bitmap> target, boolean b) {
                        // Returning false leaves failure handling to Glide, so no markers are
                        // placed when the image fails to load.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                        // Marker coordinates become fractions of the decoded bitmap's size: a
                        // horizontal value of 300 on a 1200-pixel-wide bitmap gives 0.25.
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        for (SandTableDetailBean.DataBean.SaPanBean ps : mPan) {
                            mMarkers.add(new Marker(ps.getHorizontal()/(float) width, ps.getVertical() /(float) height,ps.getSales(),ps.getName()));
                            Log.i("SandTableActivity", "getWidth: " + ps.getHorizontal() / (float) width);
                            Log.i("SandTableActivity", "getHeight: " + ps.getVertical() / (float) height);
                        }

                        mMapContainer.setMarkers(mMarkers);
                        // Clicking marker N selects tab N with animation, keeping the pages in
                        // step with the map.
                        mMapContainer.setOnMarkerClickListner((view,  position)-> {
                            mTabLayout.setCurrentTab(position, true);
                        });
                        // Returning false lets Glide go on to set the bitmap into mMapView as
                        // usual.
                        return false;
                    }
                })
                .into(mMapView);
    }

    @OnClick(R.id.iv_back_sand_table_activity)
    public void onViewClicked() {
        finish();
    }
}
