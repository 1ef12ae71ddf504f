/*
 * Builds the "my orders" screen. The toolbar header shows the user's avatar, name, order counts,
 * rating counts and scores. Below it, five tabs each hold an order list. initData sets up the
 * toolbar and starts one request whose statistics block fills the header through fillView. Each
 * page is a MyOrderFragment, and the tab position decides the order code passed to it. The tab
 * titles array and mFragmentList must stay in step, because the adapter takes its count from one
 * and its pages from the other.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.my;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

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
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.MyOrderListBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.personaldetail.PersonalDetailActivity;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.UidUtils;

public class MyOrderActivity extends BaseActivityNew {
    @BindView(R.id.iv_head_my_order_activity)
    ImageView mIvHead;
    @BindView(R.id.tv_name_my_order_activity)
    TextView mTvName;
    @BindView(R.id.tv_complete_my_order_activity)
    SuperTextView mTvComplete;
    @BindView(R.id.tv_processing_my_order_activity)
    SuperTextView mTvProcessing;
    @BindView(R.id.tv_flee_my_order_activity)
    SuperTextView mTvFlee;
    @BindView(R.id.tv_ratings_number_my_order_activity)
    TextView mTvRatingsNumber;
    @BindView(R.id.tv_perfect_my_order_activity)
    SuperTextView mTvPerfect;
    @BindView(R.id.tv_good_my_order_activity)
    SuperTextView mTvGood;
    @BindView(R.id.tv_bad_my_order_activity)
    SuperTextView mTvBad;
    @BindView(R.id.tv_synthesize_grade_my_order_activity)
    TextView mTvSynthesizeGrade;
    @BindView(R.id.tv_efficiency_my_order_activity)
    SuperTextView mTvEfficiency;
    @BindView(R.id.tv_quality_my_order_activity)
    SuperTextView mTvQuality;
    @BindView(R.id.tv_attitude_my_order_activity)
    SuperTextView mTvAttitude;
    @BindView(R.id.tv_title_my_order_activity)
    TextView mTvTitle;
    @BindView(R.id.toolbar_my_order_activity)
    Toolbar mToolbar;
    @BindView(R.id.tabLayout_my_order_activity)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.appbar_my_order_activity)
    AppBarLayout mAppbar;
    @BindView(R.id.viewpager_my_order_activity)
    ViewPager mViewpager;

    /**
     * The position of each title must match the fragment added at the same index in initData, and
     * the array length sets the page count.
     */
    private String[] titles = {"全部", "待选", "进行中", "待结算", "已结算"};
    private List<MyOrderFragment> mFragmentList = new ArrayList<>();

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar_my_order_activity)
                .statusBarDarkFont(false)
                .init();
        // This must come before initBar, which reads the action bar that this call installs.
        setSupportActionBar(mToolbar);
        mToolbar.setTitle("");

        initBar();

        getData();

        // Each fragment gets the order code "1" through "5", matching its tab index plus one. For
        // example, "进行中" at index 2 gets "3".
        mFragmentList.add(MyOrderFragment.newInstance("1",""));
        mFragmentList.add(MyOrderFragment.newInstance("2",""));
        mFragmentList.add(MyOrderFragment.newInstance("3",""));
        mFragmentList.add(MyOrderFragment.newInstance("4",""));
        mFragmentList.add(MyOrderFragment.newInstance("5",""));

        MyRewardPageAdapter adapter = new MyRewardPageAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewpager, titles);

        // With a limit equal to the page count (5), all pages stay attached while swiping, so
        // their views are not torn down and rebuilt.
        mViewpager.setOffscreenPageLimit(titles.length);//viewpager缓存个数
    }

    /**
     * Requests the first page with order "1" only to read the statistics block. The result list in
     * the same response is not used here.
     */
    private void getData() {
        Map<String,String> params=new HashMap<>();
        String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid();
        params.put("expre",tokenAndExpreByUid[1]);
        params.put("token",tokenAndExpreByUid[0]);
        params.put("order","1");
        params.put("page","1");
        ApiEngine.getInstance().getApiService().postMyOrder(params)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<MyOrderListBean>() {
                    @Override
                    public void onSuccess(MyOrderListBean bean) {
                        if ("E00000".equals(bean.getErrnum())){
                            fillView(bean.getData().getStatistics());
                        }else {
                            ToastUtils.showShort(bean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    private void fillView(MyOrderListBean.DataBean.StatisticsBean bean) {
        GlideLoadPictureUtils.loadUserHead(this,bean.getAvatar(),mIvHead);
        mTvName.setText(bean.getUsername());
        mTvComplete.setText("已完成("+bean.getComplete()+")");
        mTvProcessing.setText("进行中("+bean.getProcessing()+")");
        mTvFlee.setText("撤单数("+bean.getFlee()+")");

        // The total is the sum of the three rating counts. For example, 3 + 1 + 0 gives "总评(4)".
        int ratings=bean.getPerfecte()+bean.getGood()+bean.getBad();
        mTvRatingsNumber.setText("总评("+ratings+")");
        mTvPerfect.setText("好评("+bean.getPerfecte()+")");
        mTvGood.setText("中评("+bean.getGood()+")");
        mTvBad.setText("差评("+bean.getBad()+")");

        // Dividing by 3.0 keeps the average fractional. For example, scores 5, 4 and 4 give 13 /
        // 3.0 = 4.333, which is shown as "4.3". String.format uses the default locale, so the
        // decimal separator follows the device's settings.
        double synthesize=(bean.getEfficiency()+bean.getQuality()+bean.getAttitude())/3.0;
        String synthesizeGrade = String.format("%.1f", synthesize);

        mTvSynthesizeGrade.setText("综合评分 "+synthesizeGrade);
        mTvEfficiency.setText("效率 "+bean.getEfficiency());
        mTvQuality.setText("质量 "+bean.getQuality());
        mTvAttitude.setText("态度 "+bean.getAttitude());
    }

    /**
     * Shows the toolbar's up arrow without a title and makes the arrow finish the activity. The
     * null check covers the case where no support action bar is set.
     */
    private void initBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        mToolbar.setNavigationOnClickListener((view) -> {
            finish();
        });
    }

    /**
     * Opens the current user's personal detail page, with isReward set to false and the uid read
     * from UidUtils.
     */
    @OnClick(R.id.cv_my_order_activity)
    public void onViewClicked() {
        Bundle bundle=new Bundle();
        bundle.putBoolean("isReward",false);
        bundle.putString("uid",UidUtils.getUid());
        ActivityUtils.startActivity(bundle,PersonalDetailActivity.class);
    }

    /**
     * Serves the fragments built in initData rather than creating new ones. FragmentPagerAdapter
     * calls getItem only when the fragment manager holds no fragment for that position yet.
     * mFragmentList must have at least titles.length entries, or getItem throws.
     */
    class MyRewardPageAdapter extends FragmentPagerAdapter {

        public MyRewardPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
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
