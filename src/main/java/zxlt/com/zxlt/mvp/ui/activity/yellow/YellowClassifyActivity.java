/*
 * Category screen of the yellow pages. It shows three YellowClassifyFragment pages in a ViewPager
 * with tabs, plus a grid of trade classes loaded through YellowPageFragmentPresenter. initData
 * reads pid, title and typeId from the intent. It then builds the three fragments with the same
 * pid and typeId but sort values "0", "2" and "1", for the tabs 推荐, 距离 and 最新, and asks the
 * presenter for the classes of pid. When bindTradeClassData arrives, a "全部" entry with id "0" is
 * put first and the entry matching typeId is marked selected. Tapping a grid item selects it alone
 * and sends its id to the fragment of the current tab.
 */
package zxlt.com.zxlt.mvp.ui.activity.yellow;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.ui.fragment.yellowpage.YellowPageFragmentContract;
import zxlt.com.zxlt.mvp.ui.fragment.yellowpage.YellowPageFragmentPresenter;
import zxlt.com.zxlt.mvp.ui.fragment.yellowpage.bean.TradeClassBean;
import zxlt.com.zxlt.mvp.ui.fragment.yellowpage.bean.YellowPageBean;
import zxlt.com.zxlt.mvp.widget.gridview.NoSlidingGridView;

/*
 * 黄页分类activity;Mvp模式
 */
public class YellowClassifyActivity extends BaseMvpActivity<YellowPageFragmentPresenter> implements YellowPageFragmentContract.YellowPageView {

    @BindView(R.id.searchView_yellow_classify_activity)
    SuperTextView mSearchView;
    @BindView(R.id.tabLayout_yellow_classify_activity)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.appbar_yellow_classify_activity)
    AppBarLayout mAppbar;
    @BindView(R.id.viewpager_yellow_classify_activity)
    ViewPager mViewpager;
    @BindView(R.id.tv_title_yellow_classify_activity)
    TextView mTvTitleHouse;
    @BindView(R.id.toolbar_yellow_classify_activity)
    Toolbar mToolbar;
    @BindView(R.id.gridView_yellow_classify_activity)
    NoSlidingGridView mGridView;
    /**
     * Each index matches a tab position; the pager adapter replaces entries with the fragments
     * that are actually attached.
     */
    private List<YellowClassifyFragment> mFragmentList = new ArrayList<>();
    private String[] titles = {"推荐", "距离", "最新"};
    private String pid, mTitle;
    /**
     * getArgs overwrites this default with the intent extra, which becomes null if the extra is
     * absent.
     */
    private String typeId = "0";
    private List<TradeClassBean.DataBean> mClassBeanData = new ArrayList<>();
    private YellowClassifyGridViewAdapter mAdapter;
    /**
     * Updated by onPageSelected and starts at 0, the first tab. Grid taps use it to pick which
     * fragment reloads.
     */
    private int currentPosition = 0;

    @Override
    protected YellowPageFragmentPresenter createPresenter() {
        return new YellowPageFragmentPresenter(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar_yellow_classify_activity)
                .statusBarDarkFont(false)
                .init();
        setSupportActionBar(mToolbar);//把toolbar 设为action bar
        mToolbar.setTitle("");
        initBar();

        // Must run before the fragments are built, since they receive pid and typeId, and after
        // binding, since it sets the title view.
        getArgs();
        mFragmentList.add(YellowClassifyFragment.newInstance(pid, typeId, "0"));
        mFragmentList.add(YellowClassifyFragment.newInstance(pid, typeId, "2"));
        mFragmentList.add(YellowClassifyFragment.newInstance(pid, typeId, "1"));
        YellowClassifyAdapter adapter = new YellowClassifyAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewpager, titles);
        // A limit of three with three pages keeps every fragment alive, so the one at
        // currentPosition is attached when a grid item is tapped.
        mViewpager.setOffscreenPageLimit(titles.length);
        //获取分类
        mPresenter.getTradeClass(pid);
        mAdapter = new YellowClassifyGridViewAdapter(this);
        mGridView.setAdapter(mAdapter);
        initListener();
    }

    private void initListener() {
        mSearchView.setOnClickListener(v -> {
            ActivityUtils.startActivity(SearchYellowActivity.class);
        });
        mGridView.setOnItemClickListener((parent, view, position, id) -> {
            Log.i("YellowClassify", "initData: ");
            // Every flag is cleared first so exactly one item is selected after the tap. Position
            // indexes mClassBeanData, the same list the grid adapter holds, so position 0 is 全部
            // and sends id "0".
            for (TradeClassBean.DataBean dataBean : mClassBeanData) {
                dataBean.setSelect(false);
            }
            mClassBeanData.get(position).setSelect(true);
            mAdapter.notifyDataSetChanged();
            mFragmentList.get(currentPosition).getClassifyData(mClassBeanData.get(position).getId());
        });
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void getArgs() {
        Intent intent = getIntent();
        this.pid = intent.getStringExtra("pid");
        this.mTitle = intent.getStringExtra("title");
        // Both callers put "typeId"; the yellow-page header puts "0", which preselects "全部" in
        // bindTradeClassData.
        this.typeId = intent.getStringExtra("typeId");
        // The title from the intent is shown in the custom title view, because the toolbar's own
        // title is turned off.
        mTvTitleHouse.setText(mTitle);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_yellow_classify;
    }

    private void initBar() {

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);

            actionBar.setDisplayShowTitleEnabled(false);//设置自己的title
        }

        // The toolbar's navigation icon closes the screen.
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
        ToastUtils.showShort(message);
    }

    @Override
    public void bindYellowPageData(YellowPageBean yellowPageBean) {

    }

    @Override
    public void bindTradeClassData(TradeClassBean classBean) {
        // The synthetic 全部 entry is selected only when typeId is "0". Otherwise the server class
        // whose id equals typeId is selected instead. For example, typeId "5" selects the class
        // with id "5" and leaves 全部 unselected; if no id matches, nothing is selected.
        TradeClassBean.DataBean mDataBean = new TradeClassBean.DataBean();
        if (!"0".equals(typeId)) {
            mDataBean.setSelect(false);
            for (int i = 0; i < classBean.getData().size(); i++) {
                if (classBean.getData().get(i).getId().equals(typeId)) {
                    classBean.getData().get(i).setSelect(true);
                }
            }
        } else {
            mDataBean.setSelect(true);
        }
        mDataBean.setId("0");
        mDataBean.setName("全部");
        // 全部 goes in first so it sits at grid position 0, followed by the server's classes in the
        // order received.
        mClassBeanData.add(mDataBean);
        mClassBeanData.addAll(classBean.getData());
        mAdapter.setData(mClassBeanData);
    }

    @Override
    public void bindYellowClassData(YellowPageBean yellowPageBean) {

    }

    // ViewPager 的 Fragment 适配器
    class YellowClassifyAdapter extends FragmentPagerAdapter {
        /**
         * FragmentPagerAdapter keeps created fragments in the FragmentManager, so getItem is only
         * asked for positions with no existing fragment.
         */
        public YellowClassifyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Keeps mFragmentList pointing at the fragment actually attached, including restored ones.
            YellowClassifyFragment fragment = (YellowClassifyFragment) super.instantiateItem(container, position);
            mFragmentList.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // The page count follows titles, so titles and mFragmentList must stay the same length
            // for getItem and instantiateItem to index safely.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
