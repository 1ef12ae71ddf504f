/*
 * Shows one rental listing. initData reads the house id from the intent and asks the presenter for
 * its detail. When the response arrives, bindRentHouseDetailData fills the title, the photo
 * banner, the tab strip and a RecyclerView of modules. Banner photos come in named groups, and
 * running totals of group sizes keep the banner page and the selected tab in step in both
 * directions. The fields set from the response are also used for sharing, for dialing the contact
 * and for the full-screen picture preview.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.rent;

import android.animation.ArgbEvaluator;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.house.bean.HouseDetailBean;
import zxlt.com.zxlt.mvp.house.bean.RentFacilityBean;
import zxlt.com.zxlt.mvp.house.bean.RentingDetailBean;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.adapter.rent.RentHouseDetailAdapter;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.adapter.rent.RentHouseDetailHelper;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse.EmptyFragment;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.picturepreview.PicturePreviewActivity;
import zxlt.com.zxlt.mvp.house.widget.DetailBanner;
import zxlt.com.zxlt.mvp.ui.activity.main.MainActivity;
import zxlt.com.zxlt.mvp.uitls.ShareWeiXinUtil;
import zxlt.com.zxlt.mvp.widget.ImageLoader.GlideImageLoader;

/**
 * Description:出租房信息
 */
public class RentHouseActivity extends BaseMvpActivity<RentHouseDetailPresenter> implements RentHouseDetailContract.RentHouseDetailView, OnBannerListener {
    @BindView(R.id.banner_rent_detail_activity)
    DetailBanner mBanner;
    @BindView(R.id.tabLayout_rent_detail_activity)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.tv_img_position_rent_detail_activity)
    TextView mTvImgPosition;
    @BindView(R.id.viewPager_rent_detail_activity)
    ViewPager mViewPager;
    @BindView(R.id.tv_title_rent_detail)
    TextView mTvTitle;
    @BindView(R.id.toolbar_rent_detail)
    Toolbar mToolbar;
    @BindView(R.id.appbar_rent_detail)
    AppBarLayout mAppbar;
    @BindView(R.id.tv_call_rent_detail_activity)
    SuperTextView mTvCall;
    /**
     * Tab titles, one per image group, each formatted as the group name followed by its image
     * count in parentheses; they are also passed to the preview screen.
     */
    private String[] mTitles;
    /**
     * Contact mobile from the response; it stays empty until the data arrives, so dialing before
     * then passes an empty string.
     */
    private String phoneNumber = "";
    private RentHouseDetailHelper helpter;
    private RentHouseDetailAdapter mAdapter;
    @BindView(R.id.recyclerView_rent_detail)
    RecyclerView mRecyclerView;
    /**
     * Image total as reported by the server, shown as the denominator of the position label; it is
     * not recomputed from the banner list.
     */
    private int totalImgNumber;
    private ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();
    private RentingDetailBean.DataBean newHouseDetailBeanData;
    private String mHouseId;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Number of images in each group, in group order.
     */
    private List<Integer> mGroupImgsNumber = new ArrayList<>();
    /**
     * Running totals of group sizes: groups of 3, 2 and 4 images give [3, 5, 9], which is where
     * each following group starts in the flattened banner list.
     */
    private List<Integer> mOverLayImgsNumber = new ArrayList<>();
    /**
     * All group images flattened in group order; this is both the banner's page list and the list
     * sent to the preview.
     */
    private List<String> images;
    private List<RentingDetailBean.DataBean.ImgBean> mImgBeanList;
    /**
     * Read from the intent; when true, closing this screen by back or up starts MainActivity
     * first.
     */
    private boolean mIsFromWelcome;

    @Override
    protected RentHouseDetailPresenter createPresenter() {
        return new RentHouseDetailPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_rent_house;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu_house_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item shares once bindRentHouseDetailData has run; the first banner image is
        // used, or none when the rental has no images.
        if (newHouseDetailBeanData == null) {
            return super.onOptionsItemSelected(item);
        }
        ShareWeiXinUtil.ShareFriendsHouse(this, mHouseId, newHouseDetailBeanData.getTop().getTitle(), newHouseDetailBeanData.getDesc().getDescription(), newHouseDetailBeanData.getShare(), ObjectUtils.isEmpty(images) ? "" : images.get(0), "3", false);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(mToolbar).init();
        // setSupportActionBar must run before initBar, because initBar reads getSupportActionBar
        // and skips the up-button setup when it is null.
        setSupportActionBar(mToolbar);
        // Blank toolbar title, because the screen title is drawn by mTvTitle instead.
        mToolbar.setTitle("");
        initBar();
        mHouseId = getIntent().getStringExtra("rentHouseId");
        mIsFromWelcome = getIntent().getBooleanExtra("isFromWelcome", false);
        // Asynchronous; the result comes back later through bindRentHouseDetailData or
        // showMessage.
        mPresenter.getRentHouseDetailData(mHouseId);
        mBanner.setOnBannerListener(this);
    }

    private void initBar() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        mAppbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // verticalOffset runs from 0 when expanded down to minus the total scroll range when
            // collapsed, so after the abs call v is the collapsed fraction from 0 to 1.
            float v = (verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
            v = Math.abs(v);
            // Interpolates every ARGB channel from fully transparent 0 to opaque white, so the
            // title is invisible when expanded, and at v = 0.5 each channel is near 0x80.
            int i = (int) mArgbEvaluator.evaluate(v, 0, 0xffffffff);
            mTvTitle.setTextColor(i);
        });

        mToolbar.setNavigationOnClickListener(v -> {
            // When the screen was opened from the welcome flow, MainActivity is started so that it
            // remains after this screen finishes.
            if (mIsFromWelcome) {
                ActivityUtils.startActivity(MainActivity.class);
            }
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        // Follows the same welcome-flow rule as the toolbar up button.
        if (mIsFromWelcome) {
            ActivityUtils.startActivity(MainActivity.class);
        }
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is built only when the detail data arrives, so it is null if that failed.
        if (mAdapter != null) {
            mAdapter.onDestroy();
        }
    }

    /**
     * Must run after newHouseDetailBeanData is set, since the adapter takes the base section's
     * court value, and before any helper notify call, since it creates the helper.
     */
    private void initAdapter() {
        helpter = new RentHouseDetailHelper();
        mAdapter = new RentHouseDetailAdapter(helpter, newHouseDetailBeanData.getBase().getCourt());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void bindRentHouseDetailData(RentingDetailBean bean) {
        newHouseDetailBeanData = bean.getData();
        initAdapter();
        mTvTitle.setText(newHouseDetailBeanData.getTop().getTitle());
        totalImgNumber = newHouseDetailBeanData.getImgTotal();
        // The label starts at the first image; onPageSelected updates it as the banner moves.
        mTvImgPosition.setText("1/" + totalImgNumber + "图");
        mImgBeanList = newHouseDetailBeanData.getImg();
        initBanner();
        String longitude = newHouseDetailBeanData.getMap().getLongitude();
        String latitude = newHouseDetailBeanData.getMap().getLatitude();
        // The map module (index 4) is added only when both coordinates are non-empty and neither
        // one is the string "0".
        if (!StringUtils.isEmpty(longitude) && !StringUtils.isEmpty(latitude)&&!"0".equals(longitude)&&!"0".equals(latitude)) {
            helpter.notifyModuleDataChanged(newHouseDetailBeanData.getMap(), 4);
        }
        // Module indices given to the helper: 0 is the header for the top section, 1 base info, 2
        // description, 3 facilities, 4 map and 5 the footer.
        helpter.notifyModuleHeaderChanged(newHouseDetailBeanData.getTop(), 0);
        helpter.notifyModuleDataChanged(newHouseDetailBeanData.getBase(), 1);
        // The description module is skipped only when both description and environment are empty;
        // either one alone is enough to show it.
        if (!(StringUtils.isEmpty(newHouseDetailBeanData.getDesc().getDescription()) && StringUtils.isEmpty(newHouseDetailBeanData.getDesc().getEnvironment()))) {
            helpter.notifyModuleDataChanged(newHouseDetailBeanData.getDesc(), 2);
        }
        // Wraps the raw facility data so that the module is added only when it yields at least one
        // facility entry.
        RentFacilityBean facilityBean = new RentFacilityBean(bean.getData().getFacility());
        if (!ObjectUtils.isEmpty(facilityBean.getFacilityBeans()) && facilityBean.getFacilityBeans().size() != 0) {
            helpter.notifyModuleDataChanged(facilityBean, 3);
        }
        //为了加载一个空的列表附录
        helpter.notifyModuleFooterChanged(new HouseDetailBean(5), 5);
        phoneNumber = newHouseDetailBeanData.getContact().getMobile();
        // When a contact name is present, it is appended in parentheses to the call button label.
        String text = StringUtils.isEmpty(newHouseDetailBeanData.getContact().getName()) ? "" : "(" + newHouseDetailBeanData.getContact().getName() + ")";
        mTvCall.setText("拨打电话" + text);
    }

    /**
     * For each image group, appends its images to images and records its size and the running
     * total, so that banner indices and tab indices can be mapped in both directions.
     */
    private void initBanner() {
        mBanner.setImageLoader(new GlideImageLoader());
        images = new ArrayList<>();
        mTitles = new String[mImgBeanList.size()];
        for (int i = 0; i < mImgBeanList.size(); i++) {
            List<String> imgList = mImgBeanList.get(i).getImg();
            mTitles[i] = mImgBeanList.get(i).getName() + "(" + imgList.size() + ")";
            images.addAll(imgList);
            mGroupImgsNumber.add(imgList.size());
            mOverLayImgsNumber.add(images.size());
        }
        mBanner.setImages(images);
        mBanner.setBannerStyle(0);
        mBanner.start();
        // One placeholder EmptyFragment per title gives the tab layout a ViewPager page for every
        // tab.
        for (String title : mTitles) {
            mFragments.add(new EmptyFragment());
        }
        mTabLayout.setViewPager(mViewPager, mTitles, this, mFragments);
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based here, hence the +1 in the label.
                mTvImgPosition.setText(position + 1 + "/" + totalImgNumber + "图");
                int tabPosition = getTabPosition(position);
                mTabLayout.setCurrentTab(tabPosition, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Jumps the banner to the first image of the selected group, counted from 1: tab 0
                // goes to 1, and with totals [3, 5, 9] tab 2 goes to 5 + 1 = 6.
                if (position == 0) {
                    mBanner.setCurrentBanner(1);
                } else {
                    mBanner.setCurrentBanner(mOverLayImgsNumber.get(position - 1) + 1);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Maps a zero-based banner index to its group by finding the running-total range it falls in.
     * With totals [3, 5, 9], index 2 is below 3, so it gives tab 0; index 4 matches 3 <= 4 < 5 at
     * i = 0, so it gives tab 1; index 9 or more gives the last tab. The loop always breaks before
     * i + 1 leaves the list, because in that branch the index is below the last total.
     */
    private int getTabPosition(int position) {
        int tabPosition = 0;
        if (position < mOverLayImgsNumber.get(0)) {
            tabPosition = 0;
        } else if (position >= mOverLayImgsNumber.get(mTitles.length - 1)) {
            tabPosition = mTitles.length - 1;
        } else {
            for (int i = 0; i < mOverLayImgsNumber.size(); i++) {
                if (position >= mOverLayImgsNumber.get(i) && position < mOverLayImgsNumber.get(i + 1)) {
                    tabPosition = i + 1;
                    break;
                }
            }
        }
        return tabPosition;
    }

    @OnClick(R.id.tv_call_rent_detail_activity)
    public void onViewClicked() {
        PhoneUtils.dial(phoneNumber);
    }

    @Override
    public void OnBannerClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("phoneNumber1", phoneNumber);
        bundle.putStringArray("titles", mTitles);
        // Both casts hold because these lists are created as ArrayList in this class.
        bundle.putIntegerArrayList("imgsNumber", (ArrayList<Integer>) mOverLayImgsNumber);
        bundle.putStringArrayList("imgList", (ArrayList<String>) images);
        ActivityUtils.startActivity(bundle, PicturePreviewActivity.class);
    }
}
