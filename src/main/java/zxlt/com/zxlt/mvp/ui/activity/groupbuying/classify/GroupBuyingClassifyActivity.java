/*
 * Shows the group-buying items of one parent category, split into tabs. initData reads the "pid"
 * and "title" intent extras and asks the presenter for the subcategory list. When bindClassifyData
 * receives that list, it builds a leading "全部" tab plus one tab and one
 * GroupBuyingClassifyFragment per subcategory. It then attaches the inner pager adapter, which
 * reads the shared fragmentList and title array. The back icon finishes the activity.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.classify;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.GroupBuyingHomeBean;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.home.GroupBuyingHomeContract;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.home.GroupBuyingHomePresenter;
import zxlt.com.zxlt.mvp.ui.fragment.yellowpage.bean.TradeClassBean;

/**
 * 拼团分类列表
 */
public class GroupBuyingClassifyActivity extends BaseMvpActivity<GroupBuyingHomePresenter> implements GroupBuyingHomeContract.GroupBuyingHomeView {

    @BindView(R.id.tv_title_group_buying_classify_activity)
    TextView mTvTitle;

    @BindView(R.id.tabLayout_group_buying_classify_activity)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.vp_group_buying_classify_activity)
    ViewPager mVp;
    /**
     * fragmentList and title stay index-aligned: position 0 is the "全部" tab and position i is
     * subcategory i-1.
     */
    private List<GroupBuyingClassifyFragment> fragmentList = new ArrayList<>();
    private String[] title;

    /**
     * Parent category id from the "pid" extra; it goes to the presenter and becomes the first
     * argument of every tab fragment.
     */
    private String mPid;

    @Override
    protected GroupBuyingHomePresenter createPresenter() {
        return new GroupBuyingHomePresenter(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_group_buying_classify;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .titleBarMarginTop(R.id.layout_title)
                .init();

        // Read before postClassifyData below, because the request and every fragment use this id.
        mPid = getIntent().getStringExtra("pid");
        mTvTitle.setText(getIntent().getStringExtra("title"));
        mPresenter.postClassifyData(mPid);
    }

    @Override
    public void bindClassifyData(TradeClassBean classBean) {
        // One slot more than the subcategories for the leading tab; with 3 entries title becomes
        // ["全部", name0, name1, name2].
        title = new String[classBean.getData().size() + 1];
        title[0] = "全部";
        for (int i = 1; i < classBean.getData().size() + 1; i++) {
            title[i] = classBean.getData().get(i - 1).getName();
        }

        // The "全部" tab is given "0" as its subcategory id; the other tabs get each bean's own id.
        fragmentList.add(GroupBuyingClassifyFragment.newInstance(mPid, "0"));
        for (TradeClassBean.DataBean bean : classBean.getData()) {
            fragmentList.add(GroupBuyingClassifyFragment.newInstance(mPid, bean.getId()));
        }

        // Created only after both lists are filled, since getCount uses title.length while getItem
        // indexes fragmentList.
        GroupBuyingClassifyPagerAdapter adapter = new GroupBuyingClassifyPagerAdapter(getSupportFragmentManager());
        mVp.setAdapter(adapter);
        mTabLayout.setViewPager(mVp, title);
        mTabLayout.setTabPadding(10);
        // A limit equal to the tab count keeps every page's fragment alive, so switching tabs does
        // not rebuild pages.
        mVp.setOffscreenPageLimit(title.length);
    }

    /**
     * Left empty; here the activity only consumes the subcategory list, and the item lists go to
     * the fragments.
     */
    @Override
    public void bindGroupBuyingData(GroupBuyingHomeBean.DataBean dataBean) {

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

    @OnClick({R.id.iv_back_group_buying_classify_activity})
    public void onViewClicked() {
        finish();
    }

    /**
     * Non-static inner class so it can read the activity's fragmentList and title fields directly.
     */
    class GroupBuyingClassifyPagerAdapter extends FragmentPagerAdapter {

        public GroupBuyingClassifyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            return title.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }

    }
}
