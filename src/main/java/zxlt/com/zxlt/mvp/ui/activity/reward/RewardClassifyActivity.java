/*
 * Shows one reward category. The category id and title come from the launching intent. Two
 * RewardListFragment tabs are built with that id, and a grid of sub-category chips is filled once
 * the presenter returns the menu for the id. Tapping a chip marks it as the only selected one and
 * asks the fragment of the currently selected tab to reload by the chip's id. The page-change
 * listener keeps currentPosition in step with the pager so the grid click reaches the visible tab.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.adapter.RewardClassifyGridViewAdapter;
import zxlt.com.zxlt.mvp.ui.activity.reward.attentionindustry.AttentionIndustryActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardMenuBean;
import zxlt.com.zxlt.mvp.ui.fragment.reward.RewardListFragment;
import zxlt.com.zxlt.mvp.widget.gridview.NoSlidingGridView;

public class RewardClassifyActivity extends BaseMvpActivity<RewardHomePresenter> implements RewardHomeContract.RewardHomeView {
    @BindView(R.id.gridView_reward_classify_activity)
    NoSlidingGridView mGridView;
    @BindView(R.id.tv_title_reward_classify_activity)
    TextView mTvTitle;
    @BindView(R.id.toolbar_reward_classify_activity)
    Toolbar mToolbar;
    @BindView(R.id.tabLayout_reward_classify_activity)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.appbar_reward_classify_activity)
    AppBarLayout mAppbar;
    @BindView(R.id.viewpager_reward_classify_activity)
    ViewPager mViewpager;

    /**
     * Grid adapter, created in initData before the menu request is made, so bindRewardMenuData
     * finds it already set.
     */
    private RewardClassifyGridViewAdapter mAdapter;
    private String pid;
    private String mTitle;
    private String[] titles = {"最新", "赏金"};
    private List<RewardListFragment> mFragmentList = new ArrayList<>();
    /**
     * Index of the selected pager tab. It starts at 0 to match the pager's first page and changes
     * only in onPageSelected.
     */
    private int currentPosition = 0;
    /**
     * Chip list backing the grid: the local "全部" entry sits at index 0 and the server entries
     * follow, so a grid position indexes this list directly.
     */
    private List<RewardMenuBean.DataBean> mBeanData = new ArrayList<>();

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_reward_classify;
    }

    @Override
    protected RewardHomePresenter createPresenter() {
        return new RewardHomePresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.toolbar_reward_classify_activity).statusBarDarkFont(false).init();
        setSupportActionBar(mToolbar);
        mToolbar.setTitle("");

        initBar();
        // getArgs has to run before the fragments are built and before the menu is requested,
        // because both take the pid it reads from the intent.
        getArgs();

        initListener();

        mFragmentList.add(RewardListFragment.newInstance("0", pid));
        mFragmentList.add(RewardListFragment.newInstance("1", pid));
        RewardClassifyActivity.RewardHomePageAdapter adapter = new RewardClassifyActivity.RewardHomePageAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewpager, titles);
        // A limit equal to the tab count (2) keeps both list fragments alive while switching tabs.
        mViewpager.setOffscreenPageLimit(titles.length);

        mAdapter = new RewardClassifyGridViewAdapter(RewardClassifyActivity.this);
        mGridView.setAdapter(mAdapter);

        mPresenter.getRewardMenu(pid);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu_reward_classify, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected menu item opens the attention-industry screen, whatever its id. Back
        // navigation goes through the toolbar navigation listener set in initBar.
        ActivityUtils.startActivity(AttentionIndustryActivity.class);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    private void getArgs() {
        Intent intent = getIntent();
        pid = intent.getStringExtra("pid");
        mTitle = intent.getStringExtra("title");

        mTvTitle.setText(mTitle);
    }

    private void initBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        mToolbar.setNavigationOnClickListener((view) -> {
            // 返回
            finish();
        });
    }

    private void initListener() {
        mGridView.setOnItemClickListener((adapterView, view, i, l) -> {
            Log.i("reward_dev", "initData: " );
            for (RewardMenuBean.DataBean bean : mBeanData){
                bean.setSelect(false);
            }
            // Clearing every flag first leaves exactly one chip selected. For example, tapping
            // position 2 after position 0 unselects "全部" and selects the second server entry.
            mBeanData.get(i).setSelect(true);
            mAdapter.notifyDataSetChanged();
            // Only the fragment on the currently selected tab gets the chip id; the other tab is
            // not told about the choice.
            mFragmentList.get(currentPosition).getClassifyData(mBeanData.get(i).getId());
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

    @Override
    public void bindRewardMenuData(RewardMenuBean data) {
        // Puts a default chip with id "0", already selected, ahead of the server entries, so the
        // grid shows a selection before any tap.
        RewardMenuBean.DataBean defaultBean = new RewardMenuBean.DataBean();
        defaultBean.setId("0");
        defaultBean.setName("全部");
        defaultBean.setSelect(true);
        mBeanData.add(defaultBean);
        mBeanData.addAll(data.getData());
        mAdapter.setData(mBeanData);
    }

    class RewardHomePageAdapter extends FragmentPagerAdapter {

        public RewardHomePageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Pages come straight from mFragmentList, which initData fills with two fragments
            // before this adapter is attached, so positions 0 and 1 both exist.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
