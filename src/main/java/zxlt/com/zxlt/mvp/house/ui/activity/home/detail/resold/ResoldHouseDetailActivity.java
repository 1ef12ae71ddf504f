/*
 * Shows the detail screen of a resold-house listing. initData reads the house id and the welcome
 * flag from the intent and asks the presenter for the listing. The presenter hands the result to
 * bindResoldHouseDetailData, which fills the title, builds the module list, the image banner and
 * the tab strip. Banner and tabs stay in step through mOverLayImgsNumber, a running total of
 * images per group. A banner page change picks a tab through getTabPosition, and selecting a tab
 * moves the banner to the first image of that group. Sharing, calling and the picture preview use
 * fields that are only filled once the data is bound.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.resold;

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
import zxlt.com.zxlt.mvp.house.bean.ResoldHouseDetailBean;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.adapter.resold.ResoldHouseDetailAdapter;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.adapter.resold.ResoldHouseDetailHelper;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse.EmptyFragment;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.picturepreview.PicturePreviewActivity;
import zxlt.com.zxlt.mvp.house.widget.DetailBanner;
import zxlt.com.zxlt.mvp.ui.activity.main.MainActivity;
import zxlt.com.zxlt.mvp.uitls.ShareWeiXinUtil;
import zxlt.com.zxlt.mvp.widget.ImageLoader.GlideImageLoader;

public class ResoldHouseDetailActivity extends BaseMvpActivity<ResoldHouseDetailPresenter>
        implements ResoldHouseDetailContract.ResoldHouseDetailView, OnBannerListener
{
    @BindView(R.id.banner_resold_detail_activity)
    DetailBanner mBanner;
    @BindView(R.id.tabLayout_resold_detail_activity)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.tv_img_position_resold_detail_activity)
    TextView mTvImgPosition;
    @BindView(R.id.viewPager_resold_detail_activity)
    ViewPager mViewPager;
    @BindView(R.id.tv_title_resold_detail)
    TextView mTvTitle;
    @BindView(R.id.toolbar_resold_detail)
    Toolbar mToolbar;
    @BindView(R.id.appbar_resold_detail)
    AppBarLayout mAppbar;
    @BindView(R.id.tv_call_resold_detail_activity)
    SuperTextView mTvCall;
    @BindView(R.id.recyclerView_resold_detail)
    RecyclerView mRecyclerView;

    /**
     * Taken from the server's imgTotal rather than counted from the image list; it is only used in
     * the "n/total" position label.
     */
    private int totalImgNumber;//总共图片数量
    private String[] mTitles; //tab名称列表
    /**
     * Stays empty until the data is bound, so the call button dials an empty number before that.
     */
    private String phoneNumber = "";

    //渐变色估值器
    private ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();


    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ResoldHouseDetailAdapter mAdapter;
    private List<ResoldHouseDetailBean.DataBean.ImgBean> mImgBeanList;
    private ResoldHouseDetailHelper helpter;

    /**
     * Image count of each group, in tab order; for groups of 3, 5 and 2 images this holds [3, 5,
     * 2].
     */
    private List<Integer> mGroupImgsNumber;
    /**
     * Running total of images after each group; for the same groups this holds [3, 8, 10]. The
     * last entry equals the number of banner images.
     */
    private List<Integer> mOverLayImgsNumber;
    /**
     * Null until bindResoldHouseDetailData runs; onOptionsItemSelected checks it before sharing.
     */
    private ResoldHouseDetailBean.DataBean newHouseDetailBeanData;
    private List<String> images;
    private String mHouseId;
    private boolean mIsFromWelcome;

    @Override
    protected ResoldHouseDetailPresenter createPresenter() {
        // The presenter gets this activity as its view and creates its own model.
        return new ResoldHouseDetailPresenter(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu_house_detail, menu);
        return true;
    }

    /**
     * Every item, whatever its id, shares the listing once its data is bound, with the first banner
     * image, or none when the listing has no images.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Before the data arrives there is nothing to share, so the menu click goes to default
        // handling.
        if (newHouseDetailBeanData == null) {
            return super.onOptionsItemSelected(item);
        }
        ShareWeiXinUtil.ShareFriendsHouse(this, mHouseId,
                newHouseDetailBeanData.getTop().getTitle(), newHouseDetailBeanData.getDesc().getDescription(),
                newHouseDetailBeanData.getShare(), ObjectUtils.isEmpty(images) ? "" : images.get(0), "2", false);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // ImmersionBar's titleBar offsets the toolbar so that it sits below the status bar.
        ImmersionBar.with(this)
                .titleBar(mToolbar)
                .init();
        setSupportActionBar(mToolbar);
        // The toolbar's own title is blanked so that only mTvTitle shows text, and that text fades
        // in with the collapse.
        mToolbar.setTitle("");
        initBar();
        // Both lists are created here so that initBanner can append to them when the data arrives.
        mGroupImgsNumber = new ArrayList<>();
        mOverLayImgsNumber = new ArrayList<>();
        mHouseId = getIntent().getStringExtra("resoldHouseId");
        mIsFromWelcome = getIntent().getBooleanExtra("isFromWelcome", false);
        // The result comes back through bindResoldHouseDetailData on success, or through
        // showMessage when the server reports an error code.
        mPresenter.getResoldHouseDetailData(mHouseId);
        mBanner.setOnBannerListener(this);
    }

    private void initBar() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }

        mAppbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, verticalOffset) -> {
            // verticalOffset runs from 0 down to minus the total scroll range, so rate goes from 0
            // (expanded) to 1 (collapsed). With a range of 300 and an offset of -150, rate is 0.5
            // and the title is halfway from transparent to opaque white.
            float rate = Math.abs(verticalOffset * 1.0f / layout.getTotalScrollRange());
            mTvTitle.setTextColor((Integer) mArgbEvaluator.evaluate(rate, 0, 0xffffffff));
        });

        mToolbar.setNavigationOnClickListener(v -> {
            // When the screen was opened from the welcome flow, the main screen is started before
            // finishing, so leaving here does not exit the app.
            if (mIsFromWelcome) {
                ActivityUtils.startActivity(MainActivity.class);
            }
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        // Same welcome-flow handling as the toolbar's up button.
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
        helpter = new ResoldHouseDetailHelper();
        // Reads base.court from the bound data, so this must run only after newHouseDetailBeanData
        // is set.
        mAdapter = new ResoldHouseDetailAdapter(helpter, newHouseDetailBeanData.getBase().getCourt());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void bindResoldHouseDetailData(ResoldHouseDetailBean data) {
        newHouseDetailBeanData = data.getData();
        // Must come before the helper calls below, because the helper is created inside
        // initAdapter.
        initAdapter();
        mTvTitle.setText(newHouseDetailBeanData.getTop().getTitle());
        totalImgNumber = newHouseDetailBeanData.getImgTotal();
        // The label starts at the first image, because the banner opens on it.
        mTvImgPosition.setText("1/" + totalImgNumber + "图");

        mImgBeanList = newHouseDetailBeanData.getImg();
        initBanner();

        String longitude = newHouseDetailBeanData.getMap().getLongitude();
        String latitude = newHouseDetailBeanData.getMap().getLatitude();
        // The map module (index 3) is added only when both coordinates are non-empty and neither
        // is "0".
        if (!StringUtils.isEmpty(longitude) && !StringUtils.isEmpty(latitude) && !"0".equals(longitude) && !"0".equals(latitude)) {
            helpter.notifyModuleDataChanged(newHouseDetailBeanData.getMap(), 3);
        }
        // Top goes in as the header at index 0 and base as module 1. The description module (2) is
        // added only if the description or the environment text is non-empty. A placeholder
        // HouseDetailBean(4) fills the footer at index 4.
        helpter.notifyModuleHeaderChanged(newHouseDetailBeanData.getTop(), 0);

        helpter.notifyModuleDataChanged(newHouseDetailBeanData.getBase(), 1);
        if (!StringUtils.isEmpty(newHouseDetailBeanData.getDesc().getDescription()) || !StringUtils.isEmpty(newHouseDetailBeanData.getDesc().getEnvironment())) {
            helpter.notifyModuleDataChanged(newHouseDetailBeanData.getDesc(), 2);
        }
        HouseDetailBean headerBean = new HouseDetailBean(4);
        helpter.notifyModuleFooterChanged(headerBean, 4);


        // An empty contact name adds nothing; otherwise the name is put in parentheses and
        // appended to the call button text.
        String realName = StringUtils.isEmpty(newHouseDetailBeanData.getContact().getName()) ? "" : "(" + newHouseDetailBeanData.getContact().getName() + ")";
        phoneNumber = newHouseDetailBeanData.getContact().getMobile();
        mTvCall.setText("拨打电话" + realName);

    }

    private void initBanner() {
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        images = new ArrayList<>();
        // One tab per image group, titled with the group name and its image count, for example
        // "name(3)".
        mTitles = new String[mImgBeanList.size()];
        for (int i = 0; i < mImgBeanList.size(); i++) {
            List<String> img = mImgBeanList.get(i).getImg();

            mTitles[i] = mImgBeanList.get(i).getName() + "(" + img.size() + ")";
            images.addAll(img);

            mGroupImgsNumber.add(img.size());
            // Recorded after the group's images are appended, so each entry is the running total
            // up to and including this group.
            mOverLayImgsNumber.add(images.size());
        }
        mBanner.setImages(images);
        //设置banner样式
        mBanner.setBannerStyle(0);
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();

        //设置empty的fragment
        for (String mTitle : mTitles) {
            // One placeholder page per tab, because SlidingTabLayout needs a page for each title.
            // Switching tabs only drives the banner.
            mFragments.add(new EmptyFragment());
        }
        mTabLayout.setViewPager(mViewPager, mTitles, this, mFragments);

        //部件联动,mViewPager监听与图片联动
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // i is 0-based, so page 0 shows "1/total".
                mTvImgPosition.setText((i + 1) + "/" + totalImgNumber + "图");
                int position = getTabPosition(i);
                mTabLayout.setCurrentTab(position, true);

            }


            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        //部件联动,mTabLayout部件与图片联动
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // setCurrentBanner is given 1-based positions. Tab 0 goes to 1, and tab p goes to
                // mOverLayImgsNumber[p-1] + 1, the first image of that group. With [3, 8, 10], tab
                // 2 goes to 9, which is 0-based image 8.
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


    //根据图片位置获取上级标签位置 图片位置从0开始
    private int getTabPosition(int imgPositon) {
        //  从 0 至第一个组的数量-1
        if (imgPositon < mOverLayImgsNumber.get(0)) {
            return 0;
        } else if (imgPositon >= mOverLayImgsNumber.get(mTitles.length - 1)) {
            // Positions at or past the running total of the last group map to the last tab.
            return mTitles.length - 1;
        } else {
            // The loop finds the i where mOverLayImgsNumber[i] <= position <
            // mOverLayImgsNumber[i+1] and returns i+1. With [3, 8, 10], image 5 gives tab 1 and
            // image 9 gives tab 2. Because the position is below the last total here, a match is
            // found before i+1 runs past the end.
            for (int i = 0; i < mOverLayImgsNumber.size(); i++) {
                if (imgPositon >= mOverLayImgsNumber.get(i) && imgPositon < mOverLayImgsNumber.get(i + 1)) {
                    return i + 1;
                }
            }
        }
        return 0;
    }

    @OnClick(R.id.tv_call_resold_detail_activity)
    public void onViewClicked() {
        // PhoneUtils.dial opens the dialer with the number filled in; it does not place the call.
        PhoneUtils.dial(phoneNumber);
    }

    @Override
    public void OnBannerClick(int position) {
        Bundle bundle = new Bundle();
        // The preview receives the clicked position together with the same titles, running totals
        // and flat image list that keep the tabs in step here. The casts work because both lists
        // are created in this class as ArrayLists.
        bundle.putInt("position", position);
        bundle.putString("phoneNumber1", phoneNumber);
        bundle.putStringArray("titles", mTitles);
        bundle.putIntegerArrayList("imgsNumber", (ArrayList<Integer>) mOverLayImgsNumber);
        bundle.putStringArrayList("imgList", (ArrayList<String>) images);
        ActivityUtils.startActivity(bundle, PicturePreviewActivity.class);

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Returns the layout id for the base activity to inflate before the views are bound.
        return R.layout.activity_resold_house_detail;
    }

}
