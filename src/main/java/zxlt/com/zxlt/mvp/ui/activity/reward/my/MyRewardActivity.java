/*
 * Shows the signed-in user's reward summary above a six-tab pager of reward lists. initData sets
 * up the status bar and toolbar, requests the summary once through getData, and builds one
 * MyRewardFragment per entry of titles, each given the tab's 1-based position as its order string.
 * A successful summary response goes to fillView, which writes counts and scores into the header
 * views, while each fragment loads its own list. The inner adapter reads mFragmentList and titles
 * together, so both must keep the same length and order. Tapping the card opens the current user's
 * personal detail page.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.my;

import android.os.Bundle;
import android.widget.ImageView;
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
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseActivityNew;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.MyRewardListBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.personaldetail.PersonalDetailActivity;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.UidUtils;

/**
 * 我的悬赏页面
 */
public class MyRewardActivity extends BaseActivityNew {

    @BindView(R.id.toolbar_my_reward_activity)
    Toolbar mToolbar;
    @BindView(R.id.iv_head_my_reward_activity)
    ImageView mIvHead;
    @BindView(R.id.tv_name_my_reward_activity)
    TextView mTvName;
    @BindView(R.id.tv_complete_my_reward_activity)
    SuperTextView mTvComplete;
    @BindView(R.id.tv_processing_my_reward_activity)
    SuperTextView mTvProcessing;
    @BindView(R.id.tv_flee_my_reward_activity)
    SuperTextView mTvFlee;
    @BindView(R.id.tv_ratings_number_my_reward_activity)
    TextView mTvRatingsNumber;
    @BindView(R.id.tv_perfect_my_reward_activity)
    SuperTextView mTvPerfect;
    @BindView(R.id.tv_good_my_reward_activity)
    SuperTextView mTvGood;
    @BindView(R.id.tv_bad_my_reward_activity)
    SuperTextView mTvBad;
    @BindView(R.id.tv_synthesize_grade_my_reward_activity)
    TextView mTvSynthesizeGrade;
    @BindView(R.id.tv_description_my_reward_activity)
    SuperTextView mTvDescription;
    @BindView(R.id.tv_fee_my_reward_activity)
    SuperTextView mTvFee;
    @BindView(R.id.tv_attitude_my_reward_activity)
    SuperTextView mTvAttitude;
    @BindView(R.id.appbar_my_reward_activity)
    AppBarLayout mAppbar;
    @BindView(R.id.tabLayout_my_reward_activity)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.tv_title_my_reward_activity)
    TextView mTvTitle;
    @BindView(R.id.viewpager_my_reward_activity)
    ViewPager mViewpager;
    /**
     * Tab labels; their count sets the pager size and the offscreen limit, and the label at index
     * i pairs with the fragment created with order i+1.
     */
    private String[] titles = {"全部", "待付款", "待接单", "进行中", "待结算", "已结算"};
    /**
     * Filled once in initData before the adapter is attached; the adapter hands out these
     * instances rather than creating new ones.
     */
    private List<MyRewardFragment> mFragmentList = new ArrayList<>();


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Fits the toolbar below the status bar and asks for light status-bar icons rather than
        // dark ones.
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar_my_reward_activity)
                .statusBarDarkFont(false)
                .init();
        // The toolbar must become the support action bar before initBar runs, because initBar
        // reads getSupportActionBar to show the back arrow.
        setSupportActionBar(mToolbar);
        mToolbar.setTitle("");
        initBar();
        // fillView is called only from this request's success callback, so the pager setup below
        // does not depend on the summary data.
        getData();
        // Each order string is the tab's 1-based index: tab 0 ("全部") sends "1" and tab 5 sends
        // "6"; the second argument is left empty.
        mFragmentList.add(MyRewardFragment.newInstance("1", ""));
        mFragmentList.add(MyRewardFragment.newInstance("2", ""));
        mFragmentList.add(MyRewardFragment.newInstance("3", ""));
        mFragmentList.add(MyRewardFragment.newInstance("4", ""));
        mFragmentList.add(MyRewardFragment.newInstance("5", ""));
        mFragmentList.add(MyRewardFragment.newInstance("6", ""));
        MyRewardPageAdapter adapter = new MyRewardPageAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewpager, titles);
        // A limit equal to the tab count keeps every other page within the offscreen range, so no
        // tab's view is torn down when moving between tabs.
        mViewpager.setOffscreenPageLimit(titles.length);
    }

    /**
     * 获取奖励报表
     */
    private void getData() {
        // Sends the same token, expre and order keys as the list fragments, but only the
        // statistics part of the response is read here.
        Map<String, String> map = new HashMap<>();
        // Index 0 holds the token and index 1 the expre value, as the two puts below show.
        String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid();
        map.put("expre", tokenAndExpreByUid[1]);
        map.put("token", tokenAndExpreByUid[0]);
        map.put("order", "1");
        map.put("page", "1");
        ApiEngine.getInstance().getApiService().postMyReward(map)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<MyRewardListBean>() {
                    @Override
                    public void onSuccess(MyRewardListBean myRewardListBean) {
                        // Only the code E00000 counts as success; any other code shows the
                        // server's message and leaves the header views unchanged.
                        if ("E00000".equals(myRewardListBean.getErrnum())) {
                            fillView(myRewardListBean.getData().getStatistics());
                        } else {
                            ToastUtils.showShort(myRewardListBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // A failure only shows a toast; the header keeps whatever the layout set.
                        ToastUtils.showShort(errorMsg);
                    }
                });
    }

    /**
     * 填充View
     */
    private void fillView(MyRewardListBean.DataBean.StatisticsBean statisticsBean) {
        GlideLoadPictureUtils.loadUserHead(this, statisticsBean.getAvatar(), mIvHead);
        mTvName.setText(statisticsBean.getUsername());
        mTvComplete.setText("已完成(" + statisticsBean.getComplete() + ")");
        mTvProcessing.setText("进行中(" + statisticsBean.getProcessing() + ")");
        mTvFlee.setText("撤单数(" + statisticsBean.getFlee() + ")");
        // The total is the sum of the three rating counts, e.g. 3 perfect + 1 good + 0 bad gives
        // "总评(4)".
        int totalSize = statisticsBean.getPerfecte() + statisticsBean.getGood() + statisticsBean.getBad();
        mTvRatingsNumber.setText("总评(" + totalSize + ")");
        mTvPerfect.setText("好评(" + statisticsBean.getPerfecte() + ")");
        mTvGood.setText("中评(" + statisticsBean.getGood() + ")");
        mTvBad.setText("差评(" + statisticsBean.getBad() + ")");
        // The overall grade is the plain mean of the three scores: 4 + 5 + 3 = 12, divided by 3
        // gives "4.0". String.format uses the default locale, so the decimal separator can differ
        // between devices.
        double total = statisticsBean.getDescription() + statisticsBean.getFee() + statisticsBean.getAttitude();
        String format = String.format("%.1f", total / 3);
        mTvSynthesizeGrade.setText("综合评分 " + format);
        mTvDescription.setText("描述 " + statisticsBean.getDescription());
        mTvFee.setText("费用 " + statisticsBean.getFee());
        mTvAttitude.setText("态度 " + statisticsBean.getAttitude());
    }

    private void initBar() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        // The navigation arrow closes this screen rather than navigating up to a parent.
        mToolbar.setNavigationOnClickListener((view) -> {
            finish();
        });
    }

    /**
     * 查看个人资料
     */
    @OnClick(R.id.cv_my_reward_activity)
    public void onViewClicked() {
        // Passes isReward as true and the current user's uid to PersonalDetailActivity.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isReward", true);
        bundle.putString("uid", UidUtils.getUid());
        ActivityUtils.startActivity(bundle, PersonalDetailActivity.class);
    }

    /**
     * Serves the prebuilt fragments by position; FragmentPagerAdapter calls getItem only when the
     * fragment manager has no fragment for that position yet, so the list entries are used on
     * first creation.
     */
    class MyRewardPageAdapter extends FragmentPagerAdapter {
        public MyRewardPageAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // Counts titles rather than mFragmentList, so every title needs a matching fragment at
            // the same index or getItem would fail.
            return titles.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout returned here must contain every id bound to the fields above.
        return R.layout.activity_my_reward;
    }

}
