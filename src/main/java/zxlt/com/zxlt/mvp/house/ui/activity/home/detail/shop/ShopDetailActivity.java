/*
 * Shows the detail screen for one shop. initData reads the shop id and launch flag from the intent
 * and asks the presenter to load the detail; the presenter calls back bindShopDetailData, which
 * builds the list adapter, fills the title and photo banner and feeds each detail module to the
 * helper under a fixed index. The banner and the tab row stay in sync through running totals of
 * the per-group image counts. The share menu and call button use fields that stay null or empty
 * until that callback has run.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.shop;

import android.animation.ArgbEvaluator;
import android.content.Intent;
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
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.house.bean.HouseDetailBean;
import zxlt.com.zxlt.mvp.house.bean.ShopDetailBean;
import zxlt.com.zxlt.mvp.house.bean.ShopFacilityBean;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.adapter.shop.ShopDetailAdapter;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.adapter.shop.ShopDetailHelper;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse.EmptyFragment;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.picturepreview.PicturePreviewActivity;
import zxlt.com.zxlt.mvp.house.widget.DetailBanner;
import zxlt.com.zxlt.mvp.ui.activity.main.MainActivity;
import zxlt.com.zxlt.mvp.uitls.ShareWeiXinUtil;
import zxlt.com.zxlt.mvp.widget.ImageLoader.GlideImageLoader;

public class ShopDetailActivity extends BaseMvpActivity<ShopDetilPresenter> implements ShopDetailContract.ShopDetailView,OnBannerListener {

    @BindView(R.id.banner_shop_detail_activity)
     DetailBanner mBanner;
    @BindView(R.id.tabLayout_shop_detail_activity)
     SlidingTabLayout mTabLayout;
    @BindView(R.id.tv_img_position_shop_detail_activity)
     TextView mTvImgPosition;
    @BindView(R.id.viewPager_shop_detail_activity)
     ViewPager mViewPager;
    @BindView(R.id.tv_title_shop_detail)
     TextView mTvTitle;
    @BindView(R.id.toolbar_shop_detail)
     Toolbar mToolbar;
    @BindView(R.id.appbar_shop_detail)
     AppBarLayout mAppbar;
    @BindView(R.id.tv_call_shop_detail_activity)
     SuperTextView mTvCall;
    @BindView(R.id.recyclerView_shop_detail)
     RecyclerView mRecyclerView;
    private String shopId;
    /**
     * Image groups from the response, each with a name and its own list of image URLs; initBanner
     * flattens them.
     */
    private List<ShopDetailBean.DataBean.ImgBean> mImgBeanList;
    /**
     * Taken from the response's image total rather than counted from images, and used as the
     * denominator of the "n/N图" counter.
     */
    private int totalImgNumber;
    /**
     * One tab title per image group, formatted as the group name followed by its image count in
     * parentheses.
     */
    private String[] mTitles;
    private ShopDetailAdapter mAdapter;
    /**
     * Null until bindShopDetailData runs, so anything that reads it before the load completes must
     * check for null first.
     */
    private ShopDetailBean.DataBean newHouseDetailBeanData;
    /**
     * All group images flattened in group order; the banner shows this list, and its first entry
     * is the share image.
     */
    private List<String> images;

    /**
     * When true, both the up arrow and back start MainActivity before closing this screen.
     */
    private boolean mIsFromWelcome;

    private ShopDetailHelper helpter;

    /**
     * Stays empty until the contact mobile arrives, so a call tapped before then dials an empty
     * number.
     */
    private String phoneNumber = "";

    private ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();

    /**
     * One EmptyFragment per tab title, giving the tab layout a page for each group.
     */
    private  ArrayList<Fragment> mFragments = new ArrayList<>();

    private List<Integer> mGroupImgsNumber = new ArrayList<>();
    /**
     * Running totals of group sizes: groups of 3, 2 and 4 images give [3, 5, 9], so entry j is the
     * flat index of the first image of group j+1.
     */
    private List<Integer> mOverLayImgsNumber = new ArrayList<>();

    @Override
    protected ShopDetilPresenter createPresenter() {
        return new ShopDetilPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_shop_detail;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu_house_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Skipped until bindShopDetailData has set newHouseDetailBeanData. The share image is the
        // first banner image, or none when the shop has no images.
        if (newHouseDetailBeanData == null) {
            return super.onOptionsItemSelected(item);
        }
        // Any item that reaches this point shares, since the item itself is never inspected.
        ShareWeiXinUtil.ShareFriendsHouse(this,
                shopId,
                newHouseDetailBeanData.getTop().getTitle(),
                newHouseDetailBeanData.getDesc().getDescription(),
                newHouseDetailBeanData.getShare(), ObjectUtils.isEmpty(images) ? "" : images.get(0),
                "4",
                false);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Pads the toolbar below the status bar; the visible title is mTvTitle, which is why the
        // toolbar title is cleared.
        ImmersionBar.with(this).titleBar(mToolbar).init();

        setSupportActionBar(mToolbar);
        mToolbar.setTitle("");

        initBar();

        Intent intent = getIntent();
        shopId = intent.getStringExtra("shopId");
        mIsFromWelcome = intent.getBooleanExtra("isFromWelcome", false);


        // The result arrives asynchronously in bindShopDetailData, or in showMessage when the
        // server returns an error code.
        mPresenter.getShopDetailData(shopId);

        mBanner.setOnBannerListener(this);

    }

    private void initBar() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            //设置Toolbar左侧返回按钮
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }

        //监听AppBar拖动距离
        mAppbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // progress runs from 0 when the bar is fully expanded to 1 when it is collapsed; an
            // offset of -150 with a range of 300 gives 0.5, halfway between transparent and opaque
            // white.
            float progress = Math.abs(verticalOffset * 1f / appBarLayout.getTotalScrollRange());

            //title字体颜色渐变
            mTvTitle.setTextColor((Integer) mArgbEvaluator.evaluate(progress, 0x00000000, 0xffffffff));
        });

        // The up arrow mirrors onBackPressed, so both exits behave the same.
        mToolbar.setNavigationOnClickListener(v -> {
            if (mIsFromWelcome) {
                ActivityUtils.startActivity(MainActivity.class);
            }
            finish();
        });
    }

    @Override
    public void onBackPressed() {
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

    private void initAdapter() {
        helpter = new ShopDetailHelper();

        // Reads the court from newHouseDetailBeanData, so it can only run after bindShopDetailData
        // has assigned that field.
        mAdapter = new ShopDetailAdapter(helpter, newHouseDetailBeanData.getBase().getCourt());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void showMessage(String text) {
        ToastUtils.showShort(text);
    }

    @Override
    public void bindShopDetailData(ShopDetailBean bean) {

        newHouseDetailBeanData = bean.getData();
        initAdapter();

        mTvTitle.setText(newHouseDetailBeanData.getTop().getTitle());

        totalImgNumber = newHouseDetailBeanData.getImgTotal();
        // The counter starts at the first banner page, matching onPageSelected's position + 1 for
        // page 0.
        mTvImgPosition.setText("1/" + totalImgNumber + "图");

        mImgBeanList = newHouseDetailBeanData.getImg();
        // initBanner reads mImgBeanList, so the assignment above must come first.
        initBanner();

        String longitude = newHouseDetailBeanData.getMap().getLongitude();
        String latitude = newHouseDetailBeanData.getMap().getLatitude();

        // The map module, index 5, is added only when both coordinates are non-empty and neither
        // is the literal "0".
        if(!StringUtils.isEmpty(longitude) && !StringUtils.isEmpty(latitude) && !"0".equals(longitude) && !"0".equals(latitude)) {
            helpter.notifyModuleDataChanged(newHouseDetailBeanData.getMap(), 5);
        }
        // The header (0) and base info (1) are always added; the other modules are added only when
        // they have something to show.
        helpter.notifyModuleHeaderChanged(newHouseDetailBeanData.getTop(), 0);

        helpter.notifyModuleDataChanged(newHouseDetailBeanData.getBase(), 1);

        // The profile module appears if any text field is non-empty or any dimension differs from
        // the string "0.00m".
        if(!StringUtils.isEmpty(newHouseDetailBeanData.getProfile().getDivision()) ||
                !StringUtils.isEmpty(newHouseDetailBeanData.getProfile().getConsort()) ||
                !("0.00m").equals(newHouseDetailBeanData.getProfile().getHeight()) ||
                !("0.00m").equals(newHouseDetailBeanData.getProfile().getWidth()) ||
                !("0.00m").equals(newHouseDetailBeanData.getProfile().getDepth()) ||
                !StringUtils.isEmpty(newHouseDetailBeanData.getProfile().getBearing())||
                !StringUtils.isEmpty(newHouseDetailBeanData.getProfile().getFloor())) {
            helpter.notifyModuleDataChanged(newHouseDetailBeanData.getProfile(), 2);
        }

        if(!StringUtils.isEmpty(newHouseDetailBeanData.getDesc().getDescription()) || !StringUtils.isEmpty(newHouseDetailBeanData.getDesc().getEnvironment())) {
            helpter.notifyModuleDataChanged(newHouseDetailBeanData.getDesc(), 3);
        }

        // Wraps the raw facility data so its entries can be checked for emptiness before module 4
        // is added.
        ShopFacilityBean facilityBean = new ShopFacilityBean(bean.getData().getFacility());

        if(!ObjectUtils.isEmpty(facilityBean.getFacilityBeans()) && facilityBean.getFacilityBeans().size() != 0) {
            helpter.notifyModuleDataChanged(facilityBean, 4);
        }

        helpter.notifyModuleFooterChanged(new HouseDetailBean(6), 6);


        // A contact name A makes the button read "拨打电话(A)"; an empty name leaves just "拨打电话".
        String contactName=!StringUtils.isEmpty(newHouseDetailBeanData.getContact().getName()) ? "("+newHouseDetailBeanData.getContact().getName()+")" : "";
        phoneNumber = newHouseDetailBeanData.getContact().getMobile();

        mTvCall.setText("拨打电话"+contactName);

    }

    private void initBanner() {
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());

        images = new ArrayList<>();

        // Groups of 3 and 2 images give titles "name(3)" and "name(2)", a five-entry images list,
        // and running totals [3, 5].
        mTitles = new String[mImgBeanList.size()];
        for (int i = 0; i < mImgBeanList.size(); i++) {
            List<String> imgList = mImgBeanList.get(i).getImg();
            mTitles[i] = mImgBeanList.get(i).getName() + "(" + imgList.size() + ")";
            images.addAll(imgList);
            mGroupImgsNumber.add(imgList.size());
            mOverLayImgsNumber.add(images.size());

        }

        // Style and images are set first because start() has to be called after all the banner
        // setters.
        mBanner.setImages(images);
        //设置banner样式
        mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);

        //banner设置方法全部调用完毕时最后调用
        mBanner.start();


        for (String title : mTitles) {
            mFragments.add(new EmptyFragment());
        }

        mTabLayout.setViewPager(mViewPager,mTitles,this,mFragments);


        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so page 0 reads "1/N图".
                mTvImgPosition.setText((position + 1) + "/" + totalImgNumber + "图");

                // Keeps the tab row on the group that holds the shown image.
                int tabPosition = getTabPosition(position);
                mTabLayout.setCurrentTab(tabPosition,true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Jumps to the first image of the tab's group: with totals [3, 5], tab 0 passes 1
                // and tab 1 passes 3 + 1 = 4.
                if (position==0){
                    mBanner.setCurrentBanner(1);
                }else {
                    mBanner.setCurrentBanner(mOverLayImgsNumber.get(position-1)+1);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    /**
     * Maps a zero-based flat image index to its group tab. With totals [3, 5, 9], index 2 gives 0,
     * index 4 gives 1 (it is at least 3 and below 5), and index 9 or more gives the last tab, 2.
     */
    private int getTabPosition(int position) {
        int tabPosition = 0;

        if(position < mOverLayImgsNumber.get(0)) {
            tabPosition = 0;
        } else if(position >= mOverLayImgsNumber.get(mTitles.length - 1)) {
            tabPosition = mTitles.length - 1;
        } else {
            for (int j = 0; j < mOverLayImgsNumber.size(); j++) {
                if (position >= mOverLayImgsNumber.get(j) && position < mOverLayImgsNumber.get(j + 1)) {
                    tabPosition = j + 1;
                    break;
                }
            }
        }

        return tabPosition;
    }

    @OnClick(R.id.tv_call_shop_detail_activity)
    public void onViewClicked() {
        PhoneUtils.dial(phoneNumber);
    }

    @Override
    public void OnBannerClick(int position) {
        // Hands the preview the clicked index, the tab titles, the running totals and the flat
        // image list, so it can rebuild the same group mapping. The casts hold because both lists
        // are created as ArrayList in this class.
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("phoneNumber1",phoneNumber);
        bundle.putStringArray("titles", mTitles);
        bundle.putIntegerArrayList("imgsNumber", (ArrayList<Integer>) mOverLayImgsNumber);
        bundle.putStringArrayList("imgList", (ArrayList<String>) images);

        ActivityUtils.startActivity(bundle, PicturePreviewActivity.class);


    }
}
