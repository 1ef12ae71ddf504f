/*
 * Reward home screen. The presenter's menu for id "0" fills a horizontal, two-row category strip
 * with a sliding progress line, and two RewardListFragment tabs sit under a collapsing app bar
 * with pull-to-refresh. A category tap opens RewardClassifyActivity with the item's id and name,
 * except for the item with id "-1", which opens the user's own rewards or the login screen. The
 * publish view checks phone binding first, then asks the server for a publish permit, then offers
 * to resume or discard a stored draft before opening RewardPublishActivity. currentPosition,
 * updated by the pager, decides which fragment a refresh reaches.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.PublishPermitData;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.http.ApiHost;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.PublishBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.adapter.RewardHomeClassifyAdapter;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardMenuBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.my.MyRewardMainActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.publish.RewardDraftBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.publish.RewardPublishActivity;
import zxlt.com.zxlt.mvp.ui.fragment.reward.RewardListFragment;
import zxlt.com.zxlt.mvp.ui.web.WebActivity;
import zxlt.com.zxlt.mvp.uitls.BindPhoneDialog;
import zxlt.com.zxlt.mvp.uitls.DeleteOssFiles;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.UidUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;
import zxlt.com.zxlt.mvp.widget.marqueenview.MarqueeView;

public class RewardHomeActivity extends BaseMvpActivity<RewardHomePresenter> implements RewardHomeContract.RewardHomeView {
    @BindView(R.id.tv_title_reword_home_activity)
    TextView mTvTitle;
    @BindView(R.id.toolbar_reword_home_activity)
    Toolbar mToolbar;
    @BindView(R.id.marqueeView_reword_home_activity)
    public MarqueeView mMarqueeView;
    @BindView(R.id.recycleView_reword_home_activity)
    RecyclerView mRecycleView;
    @BindView(R.id.line_progress_reword_home_activity)
    View mLineProgress;
    @BindView(R.id.line_background_reword_home_activity)
    View mLineBackground;
    @BindView(R.id.tabLayout_reword_home_activity)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.appbar_reword_home_activity)
    AppBarLayout mAppbar;
    @BindView(R.id.viewpager_reword_home_activity)
    ViewPager mViewpager;
    @BindView(R.id.refresh_layout_reword_home_activity)
    public SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.view_reword_home_activity) View mView;

    private String[] titles = {"最新", "赏金"};
    /**
     * Fragments in tab order. RewardHomePageAdapter.instantiateItem overwrites these entries with
     * the instances the pager actually shows, so refresh calls reach the live fragment.
     */
    private List<RewardListFragment> mFragmentList = new ArrayList<>();

    /**
     * Total horizontal distance the category strip has scrolled, summed from each dx; it drives
     * the progress line's offset.
     */
    private float endX = 0;
    private int currentPosition = 0;

    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_reword_home;
    }

    @Override
    protected RewardHomePresenter createPresenter() {
        return new RewardHomePresenter(this);
    }

    @Override
    public void initData(Bundle bundle) {
        ImmersionBar.with(this).titleBar(R.id.toolbar_reword_home_activity).statusBarDarkFont(false).init();
        setSupportActionBar(mToolbar);
        mToolbar.setTitle("");
        mTvTitle.setText(getIntent().getStringExtra("title"));

        initBar();

        // The strip is built only when bindRewardMenuData is called back, separately from the tab
        // setup that follows.
        mPresenter.getRewardMenu("0");

        // Passes an empty string as the second argument, where RewardClassifyActivity passes its
        // pid.
        mFragmentList.add(RewardListFragment.newInstance("0", ""));
        mFragmentList.add(RewardListFragment.newInstance("1", ""));
        RewardHomePageAdapter adapter = new RewardHomePageAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewpager, titles);
        mViewpager.setOffscreenPageLimit(titles.length);

        initListener();
    }

    private void initListener() {
        mRefreshLayout.setDistanceToTriggerSync(200);
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(RewardHomeActivity.this, R.color.zx_blue_title_color));
        // Pull-to-refresh reloads only the fragment of the selected tab.
        // setDistanceToTriggerSync(200) sets the pull distance, in pixels, needed to start a
        // refresh.
        mRefreshLayout.setOnRefreshListener(() -> mFragmentList.get(currentPosition).refreshData());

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

        mAppbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // The offset is 0 only when the app bar is fully expanded; any collapse gives a
            // negative value. So a refresh can start only when the bar is fully open, not while it
            // is partly collapsed.
            if (verticalOffset >= 0) {
                mRefreshLayout.setEnabled(true);
            } else {
                mRefreshLayout.setEnabled(false);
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
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void bindRewardMenuData(RewardMenuBean data) {
        initRewardClassify(data);
    }

    private void initRewardClassify(RewardMenuBean data) {
        // Two rows laid out horizontally: items fill columns of two from top to bottom, and the
        // strip scrolls sideways.
        GridLayoutManager manager = new GridLayoutManager(this, 2, LinearLayoutManager.HORIZONTAL, false);
        mRecycleView.setLayoutManager(manager);
        RewardHomeClassifyAdapter adapter = new RewardHomeClassifyAdapter(mRecycleView);
        mRecycleView.setAdapter(adapter);

        List<RewardMenuBean.DataBean> mData = data.getData();
        // With fewer than 11 items the progress line and its track are hidden. The scroll listener
        // is still attached and keeps moving the hidden line.
        if (mData.size() < 11) {
            mLineBackground.setVisibility(View.GONE);
            mLineProgress.setVisibility(View.GONE);
        }
        adapter.setData(mData);

        initRecycleViewListener(mRecycleView, mLineProgress);

        adapter.setOnRVItemClickListener((holder, v, position) -> {
            // The item with id "-1" is not a category. It opens MyRewardMainActivity when the user
            // is logged in, otherwise shows a toast and the login screen, and returns before the
            // category launch below.
            if ("-1".equals(mData.get(position).getId())) {
                if (UidUtils.isLogin()){
                    ActivityUtils.startActivity(MyRewardMainActivity.class);
                }else {
                    ToastUtils.showShort("请先登录");
                    ActivityUtils.startActivity(LoginActivity.class);
                }
                return;
            }
            Bundle bundle = new Bundle();
            // The keys "pid" and "title" are the ones RewardClassifyActivity.getArgs reads.
            bundle.putString("pid", mData.get(position).getId());
            bundle.putString("title", mData.get(position).getName());
            ActivityUtils.startActivity(bundle, RewardClassifyActivity.class);
        });
    }

    private void initRecycleViewListener(RecyclerView recycleView, View mLine) {
        recycleView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 可以滚动的范围
                float scrollRange = recyclerView.computeHorizontalScrollRange() + 10 * ScreenUtils.getScreenDensity() + 5 - ScreenUtils.getScreenWidth();
                endX += dx;
                // percent is the fraction of that travel covered so far; after 477.5px of
                // scrolling it is 0.5.
                float percent = endX / scrollRange;
                // distance is the free room for the line inside its parent. With a 200px parent
                // and a 50px line it is 150, so percent 0.5 gives translationX 75.
                int distance = ((ViewGroup) mLine.getParent()).getWidth() - mLine.getWidth();
                mLine.setTranslationX(distance * percent);
            }
        });

    }

    @OnClick(R.id.view_reword_home_activity)
    public void onViewClicked() {
        // Only the exact stored value "BindFalse" diverts to the phone-binding dialog; a missing
        // or different value goes on to the permit check.
        if ("BindFalse".equals(SharedPrefsUtil.getStringPreference(this, "BindPhone"))) {
            BindPhoneDialog.bindingPhont(this);
        } else {
            doPublish();
        }
    }

    private void doPublish() {
        String uid = UidUtils.getUid();
        String time = System.currentTimeMillis() + "";
        // Dropping the last three digits of the millisecond count leaves whole seconds. That value
        // is sent with the request and mixed into the sign.
        time = time.substring(0, time.length() - 3);
        // sign is the AES encryption of the uid, the fixed "11" and the seconds string, joined in
        // that order.
        String sign = AesEncryptionUtil.encrypt(uid + "11" + time);
        ApiEngine.getInstance().getApiService().getPublishPermit(sign, time, "1", "1", "")
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<PublishPermitData>() {
                    @Override
                    public void onSuccess(PublishPermitData permitData) {
                        // Publishing goes on only when errnum is "E00000" and allow is 1. A denied
                        // permit shows the server's message in a dialog whose left button opens
                        // help; any other errnum only toasts errmsg.
                        if (permitData.getErrnum().equals("E00000")) {
                            if (permitData.getData().getAllow() == 1) {
                                isDraft();
                            } else {
                                JavaBean bean = new JavaBean("", permitData.getData().getMessage(), "查看帮助", "取消");
                                CustomDialog dialog = new CustomDialog(RewardHomeActivity.this, bean);
                                dialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                                    @Override
                                    public void onLeftClick(String text) {
                                        Bundle bundle = new Bundle();
                                        // The help URL is built from ApiHost.IP_UAT plus the cid
                                        // stored in SPUtils.
                                        bundle.putString("url", ApiHost.IP_UAT + "/index/problem?app=1&cid=" + SPUtils.getInstance().getString("cid"));
                                        ActivityUtils.startActivity(bundle, WebActivity.class);
                                    }

                                    @Override
                                    public void onRightClick(String text) {

                                    }
                                });
                                dialog.show();
                            }
                        } else {
                            ToastUtils.showShort(permitData.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    //是否有草稿
    private void isDraft() {
        // The draft is kept as JSON in SPUtils under "spDraftReward". An empty or missing value
        // means there is no draft, and the publish screen opens straight away.
        String publishSp = SPUtils.getInstance().getString("spDraftReward");
        if (!StringUtils.isEmpty(publishSp)) {
            JavaBean bean = new JavaBean("", "您有未发布的草稿", "继续编辑", "放弃发布");
            CustomDialog dialog = new CustomDialog(this, bean);
            dialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                @Override
                public void onLeftClick(String text) {
                    Bundle bundle = new Bundle();
                    // Continue passes isDraft=true and leaves the stored JSON in place.
                    bundle.putBoolean("isDraft", true);
                    ActivityUtils.startActivity(bundle, RewardPublishActivity.class);
                }

                @Override
                public void onRightClick(String text) {
                    // Discarding parses the stored draft and deletes its uploaded media before
                    // clearing it. Type 2 items delete their image only when its path starts with
                    // the checked prefix, type 3 items delete their video by vid, and other types
                    // are skipped.
                    Gson gson = new Gson();
                    RewardDraftBean mDraftBean = gson.fromJson(publishSp, RewardDraftBean.class);
                    List<PublishBean> mPublishBeans = mDraftBean.getPublishBeans();
                    for (PublishBean mPublishBean : mPublishBeans) {
                        switch (mPublishBean.getType()) {
                            case 2://删除上传到OSS的图片
                                if (mPublishBean.getImg().startsWith("toutiaoforum")) {
                                    DeleteOssFiles.deletePictureOnOSS(mPublishBean.getImg());
                                }
                                break;
                            case 3://删除上传的视频
                                DeleteOssFiles.deleteVideoByType(mPublishBean.getVid(), "", "shang");
                                break;
                        }
                    }
                    // Clearing the key to an empty string makes the next isDraft call see no
                    // draft. The publish screen then opens without the isDraft extra.
                    SPUtils.getInstance().put("spDraftReward", "");
                    ActivityUtils.startActivity(RewardPublishActivity.class);

                }
            });
            dialog.show();
        } else {
            ActivityUtils.startActivity(RewardPublishActivity.class);
        }
    }

    class RewardHomePageAdapter extends FragmentPagerAdapter {

        public RewardHomePageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // FragmentPagerAdapter can hand back a fragment the FragmentManager already holds, for
            // example after the activity is recreated, instead of calling getItem. Storing that
            // instance keeps mFragmentList pointing at the fragments on screen.
            RewardListFragment fragment = (RewardListFragment) super.instantiateItem(container, position);
            mFragmentList.set(position, fragment);
            return fragment;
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
