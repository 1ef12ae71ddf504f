/*
 * Shows one new-house listing from the "newHouseId" extra. initData asks the presenter for the
 * data. When it arrives, bindNewHouseDetailData fills the collapsing title, the picture banner,
 * the sectioned RecyclerView and up to two call buttons. initBanner flattens the grouped pictures
 * into one list and builds the tab titles and running group totals. The banner, tab strip and
 * picture preview all use those shared lists, so banner positions and tab indexes refer to the
 * same ordering. The "isFromWelcome" extra decides whether leaving through back or up opens
 * MainActivity first.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse;

import android.animation.ArgbEvaluator;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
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
import zxlt.com.zxlt.mvp.house.bean.NewHouseDetailBean;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.adapter.newhouse.NewHouseDetailAdapter;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.adapter.newhouse.NewHouseDetailHelpter;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.picturepreview.PicturePreviewActivity;
import zxlt.com.zxlt.mvp.house.widget.DetailBanner;
import zxlt.com.zxlt.mvp.ui.activity.main.MainActivity;
import zxlt.com.zxlt.mvp.uitls.ShareWeiXinUtil;
import zxlt.com.zxlt.mvp.widget.ImageLoader.GlideImageLoader;

/**
 * Acts as the view for the presenter and as the banner's click listener, which opens the
 * full-screen picture preview.
 */
public class NewHouseDetailActivity extends BaseMvpActivity<NewHouseDetailPresenter> implements NewHouseDetailContract.NewHouseDetailView, OnBannerListener {

    @BindView(R.id.banner_house_detail_activity)
    DetailBanner mBanner;
    @BindView(R.id.tabLayout_house_detail_activity)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewPager_house_detail_activity)
    ViewPager mViewPager;
    @BindView(R.id.title_house_detail)
    TextView mTvTitleHouse;
    @BindView(R.id.toolbar_house_detail)
    Toolbar mToolbar;
    @BindView(R.id.appbar_house_detail)
    AppBarLayout mAppbar;
    @BindView(R.id.recyclerView_house_detail)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_img_position_house_detail_activity)
    TextView mTvImgPosition;
    @BindView(R.id.tv_phone1_house_detail)
    SuperTextView mTvPhone1;
    @BindView(R.id.tv_phone2_house_detail)
    SuperTextView mTvPhone2;
    private NewHouseDetailAdapter mAdapter;
    /**
     * Stays null until bindNewHouseDetailData runs; the share menu checks it.
     */
    private NewHouseDetailBean.DataBean newHouseDetailBeanData;
    private List<NewHouseDetailBean.DataBean.ImgBean> mImgBeanList;
    /**
     * Flat list of every picture, group after group; it is both the banner source and the list
     * sent to the preview.
     */
    private List<String> images;
    /**
     * One tab title per picture group, built as the group name followed by its picture count in
     * parentheses.
     */
    private String[] mTitles;
    /**
     * Comes from the server's imgTotal rather than from the size of images, and is used only in
     * the position label.
     */
    private int totalImgNumber;
    /**
     * Both numbers stay empty until contacts are bound, so tapping a call button earlier dials an
     * empty string.
     */
    private String phoneNumber1 = "";
    private String phoneNumber2 = "";
    private ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<Integer> mGroupImgsNumber = new ArrayList<>();
    /**
     * Running totals: each entry is the exclusive end index of its group within images. Group
     * sizes 3, 2 and 4 give [3, 5, 9].
     */
    private List<Integer> mOverLayImgsNumber = new ArrayList<>();
    private String mHouseId;
    /**
     * When true, leaving through back or the toolbar's up button starts MainActivity before
     * finishing.
     */
    private boolean mIsFromWelcome;
    /**
     * The adapter is built around this helper, and bindNewHouseDetailData pushes each section's
     * data through it.
     */
    private NewHouseDetailHelpter helpter;
    @Override
    protected NewHouseDetailPresenter createPresenter() {
        return new NewHouseDetailPresenter(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu_house_detail, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item triggers the share. It reads the bound detail data and the first banner
        // image (none when there is no image), so the share is skipped until detail data is bound.
        if (newHouseDetailBeanData == null) {
            return super.onOptionsItemSelected(item);
        }
        ShareWeiXinUtil.ShareFriendsHouse(NewHouseDetailActivity.this, mHouseId, newHouseDetailBeanData.getTop().getTitle(), newHouseDetailBeanData.getDesc().getDescription(), newHouseDetailBeanData.getShare(), ObjectUtils.isEmpty(images) ? "" : images.get(0), "1", true);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_house_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(mToolbar).init();
        // Both extras are read as they are; a missing id reaches the presenter as null.
        mHouseId = getIntent().getStringExtra("newHouseId");
        mIsFromWelcome = getIntent().getBooleanExtra("isFromWelcome", false);
        setSupportActionBar(mToolbar);
        mToolbar.setTitle("");
        initBar();
        // The adapter and helper must exist before the request, because bindNewHouseDetailData
        // writes into the helper.
        initAdapter();
        mPresenter.getNewHouseDetailData(mHouseId);
        mBanner.setOnBannerListener(this);
    }

    private void initAdapter() {
        helpter = new NewHouseDetailHelpter();
        mAdapter = new NewHouseDetailAdapter(helpter, mHouseId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initBar() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            //左上角返回键开启
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            //设置标题不显示
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        // The offset i runs from 0 (fully expanded) down to minus getTotalScrollRange (collapsed),
        // so v runs from 0 to 1. The title colour moves from fully transparent (0) to opaque
        // white. At an offset of -150 with a range of 300, v is 0.5 and the colour is halfway
        // between the two.
        mAppbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) -> {
            float v = Math.abs(i * 1.0f / appBarLayout.getTotalScrollRange());
            //设置渐变色
            Integer evaluate = (Integer) mArgbEvaluator.evaluate(v, 0, 0Xffffffff);
            mTvTitleHouse.setTextColor(evaluate);
        });
        // The up arrow behaves like back, opening MainActivity first when the screen came from the
        // welcome flow.
        mToolbar.setNavigationOnClickListener(v -> {
            if (mIsFromWelcome)
                ActivityUtils.startActivity(MainActivity.class);
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        if (mIsFromWelcome)
            ActivityUtils.startActivity(MainActivity.class);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the adapter release its resources after the activity has torn down.
        mAdapter.onDestroy();
    }

    @Override
    public void bindNewHouseDetailData(NewHouseDetailBean houseDetailBean) {
        newHouseDetailBeanData = houseDetailBean.getData();
        mTvTitleHouse.setText(newHouseDetailBeanData.getTop().getTitle());
        totalImgNumber = newHouseDetailBeanData.getImgTotal();
        // The label starts at the first picture; later changes come from the banner's page
        // listener.
        mTvImgPosition.setText("1/" + totalImgNumber + "图");
        mImgBeanList = newHouseDetailBeanData.getImg();
        initBanner();
        String longitude = newHouseDetailBeanData.getMap().getLongitude();
        String latitude = newHouseDetailBeanData.getMap().getLatitude();
        // The second argument is the section slot. Slots 0 (header), 2 and 5 (footer) are always
        // set. Slot 4 is set only when both map coordinates are non-empty and neither is "0". Slot
        // 1 is set only when description and environment are both non-empty. Slot 3 is set only
        // when getSaPan is non-empty and has an image.
        helpter.notifyModuleHeaderChanged(newHouseDetailBeanData.getTop(), 0);
        if (!StringUtils.isEmpty(longitude) && !StringUtils.isEmpty(latitude) && !"0".equals(longitude) && !"0".equals(latitude)) {
            helpter.notifyModuleDataChanged(newHouseDetailBeanData.getMap(), 4);
        }
        if (!StringUtils.isEmpty(newHouseDetailBeanData.getDesc().getDescription()) && !StringUtils.isEmpty(newHouseDetailBeanData.getDesc().getEnvironment())) {
            helpter.notifyModuleDataChanged(newHouseDetailBeanData.getDesc(), 1);
        }
        helpter.notifyModuleDataChanged(newHouseDetailBeanData.getLayout(), 2);
        if (!ObjectUtils.isEmpty(newHouseDetailBeanData.getSaPan()) && !StringUtils.isEmpty(newHouseDetailBeanData.getSaPan().getImg())) {
            helpter.notifyModuleDataChanged(newHouseDetailBeanData.getSaPan(), 3);
        }
        helpter.notifyModuleFooterChanged(new HouseDetailBean(5), 5);
        List<NewHouseDetailBean.DataBean.ContactBean> contact = houseDetailBean.getData().getContact();
        // The first contact is read without a size check, so the list must hold at least one
        // entry.
        phoneNumber1 = contact.get(0).getMobile();
        String name1 = "";
        // The button label gets the contact name appended in parentheses only when the name is
        // non-empty.
        if (!StringUtils.isEmpty(contact.get(0).getName())) {
            name1 = "(" + contact.get(0).getName() + ")";
        }
        mTvPhone1.setText("拨打电话" + name1);
        // With a second contact, both buttons are shown with setShowState(false) and 10dp top and
        // bottom padding. Otherwise the second button is removed from the layout with GONE.
        if (contact.size() > 1) {
            phoneNumber2 = contact.get(1).getMobile();
            String name2 = "";
            if (!StringUtils.isEmpty(contact.get(1).getName())) {
                name2 = "(" + contact.get(1).getName() + ")";
            }
            mTvPhone2.setText("拨打电话" + name2);
            mTvPhone2.setVisibility(View.VISIBLE);
            mTvPhone2.setShowState(false);
            mTvPhone1.setShowState(false);
            mTvPhone1.setPadding(0, ConvertUtils.dp2px(10), 0, ConvertUtils.dp2px(10));
            mTvPhone2.setPadding(0, ConvertUtils.dp2px(10), 0, ConvertUtils.dp2px(10));
        } else {
            mTvPhone2.setVisibility(View.GONE);
        }
        //放到展示滚至最底部
        mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    /**
     * Builds images, mTitles and the group totals from mImgBeanList, then starts the banner. It
     * adds one EmptyFragment per title, so the ViewPager only gives the tab strip its pages.
     * Finally it links banner pages and tabs in both directions.
     */
    private void initBanner() {
        mBanner.setImageLoader(new GlideImageLoader());
        images = new ArrayList<>();
        mTitles = new String[mImgBeanList.size()];
        //设置tab中的图片文件夹
        for (int i = 0; i < mImgBeanList.size(); i++) {
            List<String> img = mImgBeanList.get(i).getImg();
            // A group named "A" with 3 pictures gets the title "A(3)".
            mTitles[i] = mImgBeanList.get(i).getName() + "(" + img.size() + ")";
            images.addAll(img);
            mGroupImgsNumber.add(img.size());
            // Stores the running total after this group, which is the index where the next group
            // starts in images.
            mOverLayImgsNumber.add(images.size());
        }
        //设置轮播要显示的图片
        mBanner.setImages(images);
        mBanner.setBannerStyle(0);
        mBanner.start();
        for (String ignored : mTitles) {
            mFragments.add(new EmptyFragment());
        }
        // The tab strip gets one page and one title per group, in the same order as
        // mOverLayImgsNumber.
        mTabLayout.setViewPager(mViewPager, mTitles, this, mFragments);
        //tab和viewPager联动
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position is 0-based, so the label shows position + 1 over the server total.
                // Position 0 reads "1/9" when imgTotal is 9.
                mTvImgPosition.setText(position + 1 + "/" + totalImgNumber + "图");
                // Moves the tab to the group that holds the current picture, so swiping the banner
                // across a group boundary switches tabs.
                int tabPosition =getTabPosition(position);
                mTabLayout.setCurrentTab(tabPosition, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 goes to banner index 1; any other tab goes to the previous group's running
                // total plus 1. With totals [3, 5, 9], tab 2 goes to 5 + 1 = 6.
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
     * Maps a 0-based picture index to its group by checking which range of mOverLayImgsNumber it
     * falls in. With totals [3, 5, 9], index 2 is below 3 and gives tab 0, and index 9 or more
     * gives the last tab. Index 4 passes neither check, and the loop finds 3 <= 4 < 5 at i = 0,
     * returning 1.
     */
    private int getTabPosition(int position){
        if (position<mOverLayImgsNumber.get(0)){
            return 0;
        }else if (position>=mOverLayImgsNumber.get(mTitles.length-1))
        {
            return mTitles.length-1;
        }else {
            for (int i = 0; i < mOverLayImgsNumber.size(); i++) {
                if (position >=mOverLayImgsNumber.get(i)&&position<mOverLayImgsNumber.get(i+1)) {
                    return (i+1);
                }
            }
        }
        return 0;
    }
    /**
     * Both call buttons send their bound number to PhoneUtils.dial.
     */
    @OnClick({R.id.tv_phone1_house_detail, R.id.tv_phone2_house_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone1_house_detail:
                PhoneUtils.dial(phoneNumber1);
                break;
            case R.id.tv_phone2_house_detail:
                PhoneUtils.dial(phoneNumber2);
                break;
        }
    }

    /**
     * The preview receives the clicked position, the first phone number, the tab titles, the
     * running totals and the flat picture list. The casts match because initBanner and the field
     * initializer create both lists as ArrayList.
     */
    @Override
    public void OnBannerClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("phoneNumber1",phoneNumber1);
        bundle.putStringArray("titles",mTitles);
        bundle.putIntegerArrayList("imgsNumber", (ArrayList<Integer>) mOverLayImgsNumber);
        bundle.putStringArrayList("imgList", (ArrayList<String>) images);
        ActivityUtils.startActivity(bundle,PicturePreviewActivity.class);
    }
}
