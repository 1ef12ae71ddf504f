/*
 * Hosts two tabbed pages, the hot list and the V list, in a ViewPager that stays in step with a
 * segment tab bar. initData(Bundle) fills the fragment list, attaches a pager adapter built on the
 * child fragment manager, and sets the tab titles and both listeners. Swiping calls
 * onPageSelected, which moves the tab and shows the explanation text only on page 0. Tapping a tab
 * calls onTabSelect, which moves the pager. mTitles and mFragments share indexes, so both must
 * keep the same order and length.
 */
package zxlt.com.zxlt.mvp.ui.activity.hot;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.fragment.BaseFragmentNew;

public class HotMainFragment extends BaseFragmentNew implements ViewPager.OnPageChangeListener, OnTabSelectListener {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    @BindView(R.id.tab_layout_hot_main)
    SegmentTabLayout mTabLayout;
    @BindView(R.id.vp_hot_main)
    ViewPager mVp;
    @BindView(R.id.tv_explain_hot_main)
    TextView mTvExplain;

    /**
     * Index 0 titles the hot list and index 1 the V list, matching the order in which initData
     * adds the fragments.
     */
    private String[] mTitles = {"热榜", "V 榜"};
    private List<Fragment> mFragments = new ArrayList<>();

    public HotMainFragment() {
    }

    public static HotMainFragment newInstance(String param1, String param2) {
        HotMainFragment fragment = new HotMainFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both child pages are created with empty strings for their two arguments.
        mFragments.add(HotListFragment.newInstance("", ""));
        mFragments.add(VListFragment.newInstance("", ""));
        // The child fragment manager is used because the pages are nested inside this fragment.
        mVp.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        mTabLayout.setTabData(mTitles);
        mTabLayout.setOnTabSelectListener(this);
        mVp.addOnPageChangeListener(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_hot_main;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mTabLayout.setCurrentTab(position);
        // Page 0 is the hot list, so the explanation text belongs only to it. Every other page
        // sets GONE, so the text also takes no space.
        if (position == 0) {
            mTvExplain.setVisibility(View.VISIBLE);
        } else {
            mTvExplain.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelect(int position) {
        // Moves the pager. When the page actually changes, onPageSelected then syncs the tab and
        // the explanation text.
        mVp.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Serves the fragments already built in mFragments instead of creating them in getItem, so the
     * page count follows that list.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position must stay within the two entries of mTitles. This holds while mFragments
            // also holds two fragments.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
