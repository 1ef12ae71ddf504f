/*
 * Sets up the house section's home screen as three fragments in a pager, switched by a bottom tab
 * bar. initView supplies the layout id and initData builds the tabs and pages. The presenter from
 * createPresenter receives this activity as its view, and the loading hooks are left empty.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.house.ui.fragment.home.HouseMainFragment;
import zxlt.com.zxlt.mvp.house.ui.fragment.my.HouseMyFragment;
import zxlt.com.zxlt.mvp.house.ui.fragment.publish.HousePublishFragment;
import zxlt.com.zxlt.mvp.house.widget.SpecialTabRound;
import zxlt.com.zxlt.mvp.widget.viewpager.NoTouchViewPager;

/**
 * 房产首页主页面
 */
public class HouseMainActivity extends BaseMvpActivity<HouseMainPresenter> implements HouseMainContract.HouseMainView {


    @BindView(R.id.viewPager_house_main_activity)
    NoTouchViewPager mViewPager;
    @BindView(R.id.navigation_view_house_main_activity)
    PageNavigationView mNavigation;
    private List<Fragment> mFragmentList;
    private NavigationController mNavigationController;
    /**
     * Tint passed as each tab's colour in the navigation bar, and as the checked text colour of a
     * round tab item.
     */
    private final int ICON_COLOR = 0xFF17ACF6;


    @Override
    protected HouseMainPresenter createPresenter() {
        return new HouseMainPresenter(this);
    }

    /**
     * 是否使用EventBus
     */
    @Override
    public boolean useEventBus() {
        // Returns whatever the base activity decides, so this screen keeps the default EventBus
        // setting.
        return super.useEventBus();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_house_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initNavigation();

    }

    /**
     * Needs mViewPager and mNavigation already bound. Fragment order must match the order of the
     * addItem calls, because once the controller is linked to the pager, tab index i selects page
     * i.
     */
    private void initNavigation() {
        mFragmentList = new ArrayList<>();
        mFragmentList.add(HouseMainFragment.newInstance("", ""));
        mFragmentList.add(HousePublishFragment.newInstance("", ""));
        mFragmentList.add(HouseMyFragment.newInstance("", ""));

        //material design 样式
        mNavigationController = mNavigation.material()
                .addItem(R.mipmap.ic_house_main_normal, "首页", ICON_COLOR)
                .addItem(R.mipmap.ic_house_publish_normal, "发布", ICON_COLOR)
                .addItem(R.mipmap.ic_house_my_normal, "我的", ICON_COLOR)
                .enableAnimateLayoutChanges()
                .build();

        HomePagerAdapter adapter = new HomePagerAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(adapter);
        mNavigationController.setupWithViewPager(mViewPager);
        // With three pages, a limit of 3 covers every other page from any tab. All fragments
        // therefore stay alive and are not rebuilt when the user switches tabs.
        mViewPager.setOffscreenPageLimit(3);

    }

    /**
     * Creates a SpecialTabRound from the two drawables and the label, gives it the shared tint as
     * its checked text colour, and returns it as a BaseTabItem.
     */
    private BaseTabItem newRoundItem(int drawable, int checkDrawable, String text) {
        SpecialTabRound tabItem = new SpecialTabRound(this);
        tabItem.initialize(drawable, checkDrawable, text);
        tabItem.setTextCheckedColor(ICON_COLOR);
        return tabItem;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


}
