/*
 * Screen for verifying group-buying orders. Two tabs, each a GoodsManagerOrderFragment, list
 * orders in the two states named in titles, and a search box looks up an order by its redemption
 * code. A code can be submitted with the keyboard's search action or the search button, or scanned
 * with the camera; all three paths end in getSearchData, which asks the presenter for matching
 * orders. The list comes back through the view callback bindGroupBuyingOrderData, which opens the
 * order detail screen only when exactly one order matches. Scanning first requests the camera
 * permission, then starts the scanner and waits for a result under REQUEST_CODE_SCAN.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.manager;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.GoodsManagerListBean;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.detail.GoodsOrderDetailActivity;
import zxlt.com.zxlt.mvp.uitls.UidUtils;

/**
 * description: 核销订单
 */
public class GoodsManagerOrderActivity extends BaseMvpActivity<GoodsManagerOrderPresenter> implements GoodsManagerOrderContract.GoodsManagerOrderView {

    /**
     * Identifies the scanner's result in onActivityResult; results with any other request code are
     * ignored there.
     */
    private static final int REQUEST_CODE_SCAN = 2000;
    @BindView(R.id.et_search_manager_order_activity)
    EditText mEtSearch;
    @BindView(R.id.tv_title_manager_order_activity)
    TextView mTvTitle;
    @BindView(R.id.toolbar_manager_order_activity)
    Toolbar mToolbar;
    @BindView(R.id.tabLayout_manager_order_activity)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.appbar_manager_order_activity)
    AppBarLayout mAppbar;
    @BindView(R.id.viewpager_manager_order_activity)
    ViewPager mViewpager;
    /**
     * Index i holds the page shown under titles[i], so this list and titles must keep the same
     * order and length.
     */
    private List<GoodsManagerOrderFragment> mFragmentList = new ArrayList<>();
    private String[] titles = {"未消费", "已消费"};
    /**
     * Set to the last code that was actually submitted, after the empty check has passed.
     */
    private String biaoJi = "";
    /**
     * Trimmed text of the most recent search attempt, whether or not it was empty.
     */
    private String searchTxt;


    @Override
    protected GoodsManagerOrderPresenter createPresenter() {
        return new GoodsManagerOrderPresenter(this);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu_goods_manager_order, menu);
        return true;
    }

    /**
     * Starts a scan for whichever item was chosen, then lets the superclass handle the item as
     * well.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        onQRCodeScan();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_goods_manager_order;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 沉浸式状态栏
        ImmersionBar.with(this).titleBar(R.id.toolbar_manager_order_activity).statusBarDarkFont(false).init();
        // The toolbar must become the action bar before initBar reads getSupportActionBar.
        setSupportActionBar(mToolbar);
        mToolbar.setTitle("");
        initBar();
        // Tab arguments "1" and "2" pair with titles[0] and titles[1]. Both tabs get the user id
        // read at creation time.
        mFragmentList.add(GoodsManagerOrderFragment.newInstance("1", UidUtils.getUid()));
        mFragmentList.add(GoodsManagerOrderFragment.newInstance("2", UidUtils.getUid()));
        GoodsManagerOrderPagerAdapter adapter = new GoodsManagerOrderPagerAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewpager, titles);
        // A limit equal to the page count keeps both fragments alive while the user switches tabs.
        mViewpager.setOffscreenPageLimit(titles.length);
        initListener();
    }

    private void initListener() {
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed; any other editor action falls through to default
            // handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                getSearchData();
                return true;
            }
            return false;
        });
    }

    private void getSearchData() {
        searchTxt = mEtSearch.getText().toString().trim();
        // A blank or whitespace-only entry shows a prompt and sends no request, and the keyboard
        // stays open.
        if (TextUtils.isEmpty(searchTxt)) {
            ToastUtils.showLong("请输入要搜索的内容");
            return;
        }

        // Searches by keyword only: the trimmed code is the keyword, settlement is empty, and page
        // "1" is requested for the current user.
        mPresenter.postGoodsManagerOrderList("0", searchTxt, "", UidUtils.getUid(), "1");
        // The keyboard is hidden only once a request has gone out.
        KeyboardUtils.hideSoftInput(mEtSearch);
        biaoJi = searchTxt;
    }

    private void initBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            //添加默认的返回图标
            actionBar.setDisplayHomeAsUpEnabled(true);
            //不显示标题
            actionBar.setDisplayShowTitleEnabled(false);
        }

        //相当于点击了返回键
        mToolbar.setNavigationOnClickListener(v -> finish());
    }


    @Override
    public void showLoading() {

    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showLong(message);
    }

    @Override
    public void bindGroupBuyingOrderData(GoodsManagerListBean bean) {

        // Exactly one match opens its detail screen by oid. More than one asks for a more exact
        // code, and none reports the code as wrong or already used. For example, a code matching
        // three orders only shows a toast. getData must not be null here.
        if (bean.getData().size() == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("oid", bean.getData().get(0).getOid());
            ActivityUtils.startActivity(bundle, GoodsOrderDetailActivity.class);
        } else if (bean.getData().size() > 1) {
            ToastUtils.showLong("请输入准确的兑换码");
        } else {
            ToastUtils.showLong("兑换码不正确或已使用");
        }

    }


    @OnClick(R.id.tv_search_manager_order_activity)
    public void onViewClicked() {
        getSearchData();
    }

    /**
     * Pages come from mFragmentList while the count and titles come from titles, so the adapter
     * relies on both having two entries.
     */
    class GoodsManagerOrderPagerAdapter extends FragmentPagerAdapter {


        public GoodsManagerOrderPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }


    /**
     * Reached from the scan icon and from any toolbar menu item. The scanner starts when the
     * permission is granted; the rationale callback continues the permission request.
     */
    @OnClick(R.id.iv_scan_search_manager_order_activity)
    public void onQRCodeScan() {

        // Requests the camera permission. When a rationale is due, the request simply continues
        // without showing any explanation.
        PermissionUtils.permission("CAMERA").rationale((activity, shouldRequest) -> {
            Log.i("wingyitu", "rationale: ");
            shouldRequest.again(true);
        }).callback(new PermissionUtils.FullCallback() {

            @Override
            public void onGranted(List<String> permissionsGranted) {
                LogUtils.d(permissionsGranted);
                // Scanning starts only from this callback, so a denial leaves the screen unchanged
                // apart from the log.
                startScanQRCode();

            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                permissionsDeniedForever.isEmpty();
                LogUtils.d(permissionsDeniedForever, permissionsDenied);
            }
        }).request();


    }

    private void startScanQRCode() {
        // The scanner reads its settings from the "zxingConfig" extra, so the key must match what
        // CaptureActivity expects.
        Intent intent = new Intent(this, CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(true);//是否播放扫描声音
        config.setShake(true);//是否震动
        config.setDecodeBarCode(false);//是否扫描条形码
        config.setFullScreenScan(false);//是否全屏扫描
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 处理二维码扫描结果
         */
        Bundle bundle = new Bundle();
        // 处理扫描结果（在界面上显示）
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK && null != data) {
            String result = data.getStringExtra("codedContent");
            mEtSearch.setText(result);
            getSearchData();
        }
    }
}
