/*
 * Hosts four tabs of MyGroupBuyingOrderFragment in a ViewPager with a sliding tab strip; each
 * fragment gets a status string "0" to "3" and an empty second argument. The pager adapter serves
 * fragments from fragmentList and titles from title, so the two are matched by index. The view
 * callbacks from the presenter contract are left empty here, and only showMessage and the back
 * button do anything.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.my;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.MyGroupBuyingOrderBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardPayBean;

public class MyGroupBuyingOrderActivity extends BaseMvpActivity<MyGroupBuyingOrderPresenter> implements MyGroupBuyingOrderContract.MyGroupBuyingView {


    @BindView(R.id.tabLayout_group_buying_order_activity)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.vp_group_buying_order_activity)
    ViewPager mVp;

    /**
     * Tab titles by index, matched to the fragments added in initData. getCount uses this length,
     * so fragmentList must hold at least as many entries or getItem throws
     * IndexOutOfBoundsException.
     */
    private String[] title = new String[]{"全部", "未支付", "未消费", "已消费"};

    private List<MyGroupBuyingOrderFragment> fragmentList;

    /**
     * The list is created here so it already exists when initData fills it.
     */
    public MyGroupBuyingOrderActivity() {
        fragmentList = new ArrayList<>();
    }

    @Override
    protected MyGroupBuyingOrderPresenter createPresenter() {
        return new MyGroupBuyingOrderPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_group_buying_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .titleBarMarginTop(R.id.layout_title).init();
        // Fragment i pairs with title[i]: "0" is the first tab, through "3" for the last.
        fragmentList.add(MyGroupBuyingOrderFragment.newInstance("0", ""));
        fragmentList.add(MyGroupBuyingOrderFragment.newInstance("1", ""));
        fragmentList.add(MyGroupBuyingOrderFragment.newInstance("2", ""));
        fragmentList.add(MyGroupBuyingOrderFragment.newInstance("3", ""));
        MyGroupBuyingOrderPagerAdapter adapter = new MyGroupBuyingOrderPagerAdapter(getSupportFragmentManager());
        mVp.setAdapter(adapter);
        mTabLayout.setViewPager(mVp, title);
        mTabLayout.setTabPadding(10);
        // With the limit equal to the tab count, the pager keeps every page alive, so switching
        // tabs does not recreate the fragments and reload their lists.
        mVp.setOffscreenPageLimit(title.length);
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
    public void bindGroupBuyingOrderData(MyGroupBuyingOrderBean myGroupBuyingOrderBean) {

    }

    @Override
    public void bindGoodsPay(RewardPayBean.DataBean bean) {

    }

    @OnClick(R.id.iv_back_group_buying_order_activity)
    public void onViewClicked() {
        finish();
    }

    /**
     * A non-static inner class, so it reads the activity's fragmentList and title directly.
     * FragmentPagerAdapter calls getItem only for a position whose fragment is not already in the
     * FragmentManager.
     */
    class MyGroupBuyingOrderPagerAdapter extends FragmentPagerAdapter {
        public MyGroupBuyingOrderPagerAdapter(FragmentManager fm) {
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

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }

}
