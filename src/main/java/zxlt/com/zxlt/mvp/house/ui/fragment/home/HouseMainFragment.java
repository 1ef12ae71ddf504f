/*
 * Shows the house home page: a banner, a grid of navigation entries and a row of tabs whose pages
 * sit in a ViewPager. initData asks the presenter for three data sets, and the presenter answers
 * through bindHouseAdBean, bindHouseTopNav and bindHouseTabString, which fill the banner, the grid
 * and the tab pages. Each tab page is a HouseMainContentFragment kept in fragmentList, and its
 * index matches its index in title. Pull-to-refresh and load-more on the outer SmartRefreshLayout
 * are passed to the page of the current tab. Clicks on the grid and the banner open other
 * activities with a Bundle of arguments.
 */
package zxlt.com.zxlt.mvp.house.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.fragment.BaseMvpFragment;
import zxlt.com.zxlt.mvp.house.bean.HouseAdBean;
import zxlt.com.zxlt.mvp.house.bean.HouseTabStringBean;
import zxlt.com.zxlt.mvp.house.bean.HouseTopNavBean;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse.NewHouseDetailActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.rent.RentHouseActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.resold.ResoldHouseDetailActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.shop.ShopDetailActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.home.houselist.HouseListActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.my.HouseMyActivity;
import zxlt.com.zxlt.mvp.house.ui.fragment.home.adapter.HouseHomePageNavAdapter;
import zxlt.com.zxlt.mvp.house.ui.fragment.home.content.HouseMainContentFragment;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.subject.SubjectActivity;
import zxlt.com.zxlt.mvp.ui.web.WebActivity;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.widget.gridview.NoSlidingGridView;

/**
 * 房产首页
 */

public class HouseMainFragment extends BaseMvpFragment<HouseMainFragmentPresenter>
        implements HouseMainFragmentContract.HouseMainView, OnRefreshLoadMoreListener {

    @BindView(R.id.banner_house_main_fragment)
    XBanner mBanner;
    @BindView(R.id.toolbar_house_main_fragment)
    CollapsingToolbarLayout mToolbar;
    @BindView(R.id.tabLayout_house_main_fragment)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.appbar_house_main_fragment)
    AppBarLayout mAppbar;
    @BindView(R.id.viewpager_house_main_fragment)
    ViewPager mViewpager;
    @BindView(R.id.refreshLayout_house_main_fragment)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.gridView_house_main_fragment)
    NoSlidingGridView mGridView;

    /**
     * One content fragment per tab, in tab order. HousePagerAdapter serves pages from this list,
     * and onRefresh and onLoadMore pick from it by the current tab index, so it must stay aligned
     * with title.
     */
    private List<HouseMainContentFragment> fragmentList = new ArrayList<>();

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private HouseHomePageNavAdapter mNavAdapter;
    /**
     * Set in bindHouseTopNav from the same list given to mNavAdapter, so a grid click position
     * indexes the matching entry here.
     */
    private List<HouseTopNavBean.DataBean> mHouseTopNavBeanData;
    private List<HouseTabStringBean.DataBean> mTabStringBeanData;
    /**
     * Tab labels. Their count sets the pager's page count and the offscreen page limit.
     */
    private String[] title;

    private String mParam1;
    private String mParam2;

    /**
     * Stores both strings in the fragment arguments, so they survive recreation of the fragment;
     * onCreate reads them back.
     */
    public static HouseMainFragment newInstance(String param1, String param2) {
        HouseMainFragment fragment = new HouseMainFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built without newInstance, and then both fields
        // stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected HouseMainFragmentPresenter createPresenter() {
        return new HouseMainFragmentPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter is created here, before any request is sent, because bindHouseTopNav calls
        // mNavAdapter.setData when the navigation data arrives.
        mNavAdapter = new HouseHomePageNavAdapter(getActivity());
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mGridView.setAdapter(mNavAdapter);

        /**
         * 加载数据
         */
        mPresenter.getHouseAdData();
        // The three requests are independent, and each result reaches the view through its own
        // bind method.
        mPresenter.getHouseTopNav();
        mPresenter.getHouseTabString();

        /**
         * 首页导航条
         */
        mGridView.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            Bundle bundle = new Bundle();
            // Type and name come from the same grid position. Types 1, 2 and 3 all open
            // HouseListActivity with that title and type, type 5 opens SubjectActivity with fixed
            // values, and type 6 depends on login. Any other type does nothing. For example, an
            // entry of type 2 named X starts HouseListActivity with houseTitle X and houseType 2.
            int type = mHouseTopNavBeanData.get(position).getType();
            String name = mHouseTopNavBeanData.get(position).getName();
            switch (type) {
                case 1:
                    bundle.putString("houseTitle", name);
                    bundle.putInt("houseType", type);
                    ActivityUtils.startActivity(bundle, HouseListActivity.class);
                    break;
                case 2:
                    bundle.putString("houseTitle", name);
                    bundle.putInt("houseType", type);
                    ActivityUtils.startActivity(bundle, HouseListActivity.class);
                    break;
                case 3:
                    bundle.putString("houseTitle", name);
                    bundle.putInt("houseType", type);
                    ActivityUtils.startActivity(bundle, HouseListActivity.class);
                    break;
                case 5:
                    bundle.putString("name", "房产");
                    bundle.putString("fid", "13");
                    ActivityUtils.startActivity(bundle, SubjectActivity.class);
                    break;
                case 6:
                    // A missing or empty stored token sends the user to LoginActivity, and any
                    // non-empty token opens HouseMyActivity.
                    if (TextUtils.isEmpty(SharedPrefsUtil.getStringPreference(getActivity(), "token"))) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        ActivityUtils.startActivity(HouseMyActivity.class);
                    }

                    break;
            }
        });
    }

    /**
     * 初始化TabLayout
     */
    private void initTabLayout() {

        // Each tab bean gives one content fragment, built from the bean's type and an empty second
        // argument.
        for (HouseTabStringBean.DataBean bean : mTabStringBeanData) {
            fragmentList.add(HouseMainContentFragment.newInstance(bean.getType(), ""));
        }

        // The child fragment manager ties the pages to this fragment's own lifecycle.
        HousePagerAdapter adapter = new HousePagerAdapter(getChildFragmentManager());
        mViewpager.setAdapter(adapter);
        // The tab labels come from title, not from the adapter's page titles.
        mTabLayout.setViewPager(mViewpager, title);
        mTabLayout.setTabPadding(10);
        // The limit equals the tab count, so once created every page stays alive. With 4 tabs the
        // limit is 4.
        mViewpager.setOffscreenPageLimit(title.length);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the banner's auto-play while the fragment is not visible.
        mBanner.stopAutoPlay();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // When no page exists for the current tab (for example, no tabs have been loaded, so index
        // 0 is not below size 0), load-more is finished at once so the footer stops. Otherwise the
        // page receives the layout and must finish the load itself.
        int currentTab = mTabLayout.getCurrentTab();
        if (currentTab >= fragmentList.size()) {
            refreshLayout.finishLoadMore();
            return;
        }
        fragmentList.get(currentTab).loadMoreData(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same guard as onLoadMore: with no page for the current tab the refresh is finished here.
        // Otherwise the current page refreshes and finishes it.
        int currentTab = mTabLayout.getCurrentTab();
        if (currentTab >= fragmentList.size()) {
            refreshLayout.finishRefresh();
            return;
        }
        fragmentList.get(currentTab).refreshData(refreshLayout);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void bindHouseTopNav(HouseTopNavBean houseTopNav) {
        mHouseTopNavBeanData = houseTopNav.getData();
        mNavAdapter.setData(mHouseTopNavBeanData);
    }

    @Override
    public void bindHouseTabString(HouseTabStringBean houseTabString) {
        // Sizes title to the tab count and copies each tab name into it, then builds the pages.
        // Tabs A and B give title {A, B} and two content fragments.
        title = new String[houseTabString.getData().size()];
        for (int i = 0; i < houseTabString.getData().size(); i++) {
            mTabStringBeanData = houseTabString.getData();
            title[i] = mTabStringBeanData.get(i).getName();
        }
        initTabLayout();
    }

    @Override
    public void bindHouseAdBean(HouseAdBean houseAdBean) {
        List<HouseAdBean.DataBean> data = houseAdBean.getData();
        // With no ads the banner is hidden. With exactly one ad its indicator points are hidden.
        // The data is still set in both cases.
        if (data.size() == 0) {
            mBanner.setVisibility(View.GONE);
        } else if (data.size() == 1) {
            mBanner.setPointsIsVisible(false);
        }
        mBanner.loadImage((banner, model, view, position) -> {
            // Each banner model is a HouseAdBean.DataBean, and its image URL is loaded into the
            // item view through the Glide helper.
            HouseAdBean.DataBean bean = (HouseAdBean.DataBean) model;
            GlideLoadPictureUtils.loadPicture(getActivity(), bean.getXBannerUrl(), (ImageView) view);
        });
        mBanner.setBannerData(data);
        mBanner.setOnItemClickListener((banner, model, view, position) -> {
            Bundle bundle = new Bundle();
            // Routes by the ad's target string, testing the substrings in the order written; the
            // first match wins. The id is the text after the first "hid=", up to any second one.
            // For example, "a/house/zu/x?hid=7" splits into ["a/house/zu/x?", "7"] and opens
            // RentHouseActivity with rentHouseId 7. A target matching none of the substrings opens
            // WebActivity with the whole string as url.
            String targets = data.get(position).getTargets();
            String[] split = targets.split("hid=");
            if (targets.contains("house/xf/detail")) {
                bundle.putString("newHouseId", split[1]);
                ActivityUtils.startActivity(bundle, NewHouseDetailActivity.class);
            } else if (targets.contains("house/shop")) {
                bundle.putString("shopId", split[1]);
                ActivityUtils.startActivity(bundle, ShopDetailActivity.class);
            } else if (targets.contains("house/esf/")) {
                bundle.putString("resoldHouseId", split[1]);
                ActivityUtils.startActivity(bundle, ResoldHouseDetailActivity.class);
            } else if (targets.contains("house/zu/")) {
                bundle.putString("rentHouseId", split[1]);
                ActivityUtils.startActivity(bundle, RentHouseActivity.class);
            } else {
                bundle.putString("url", targets);
                ActivityUtils.startActivity(bundle, WebActivity.class);
            }

        });


    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public int bindLayout() {
        // Layout resource inflated for this fragment, which holds the views bound above.
        return R.layout.fragment_house_main;
    }


    /**
     * Inner class, so it reads fragmentList and title straight from the fragment. It is only
     * created in initTabLayout, after both have been filled for the loaded tabs.
     */
    class HousePagerAdapter extends FragmentPagerAdapter {

        public HousePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from title, while the pages come from fragmentList, so the two
            // must be the same length.
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }

    }


}
