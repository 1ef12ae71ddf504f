/*
 * Shows a two-page message screen: a notifications page and a private-messages page in a
 * ViewPager, with a sliding tab strip above it and a button that opens the blacklist screen.
 * initData builds both child pages, gives them to the pager adapter, and then binds the tab strip
 * to the pager. setSystemTag and setFriendTag show or hide a red dot on tab 0 or tab 1, so callers
 * switch unread markers by page index.
 */
package zxlt.com.zxlt.mvp.ui.fragment.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.coorchice.library.SuperTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.fragment.BaseMvpFragment;
import zxlt.com.zxlt.mvp.ui.activity.message.blacklist.BlacklistActivity;
import zxlt.com.zxlt.mvp.ui.fragment.friendmsg.FriendMsgFragment;
import zxlt.com.zxlt.mvp.ui.fragment.systemmsg.SystemMsgFragment;

public class MsgFragment extends BaseMvpFragment {


    @BindView(R.id.tablayout_msg)
    TabLayout mTablayoutMsg;
    @BindView(R.id.tab_layout_msg)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager_msg)
    ViewPager mViewpagerMsg;
    @BindView(R.id.tv_blacklist_msg_fragment)
    SuperTextView mTvBlacklist;
    private View tabView0,tabView1;
    private TextView textView0,textView1;
    private MsgViewPagerAdapter msgViewPagerAdapter;

    @Override
    public int bindLayout() {
        return R.layout.layout_fragment_msg;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; this screen only hosts its child pages.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        List<Fragment> fragments = new ArrayList<>();
        // Each child page gets this fragment as a constructor argument. The order here fixes the
        // page indexes: notifications is 0 and private messages is 1, which match the tab indexes
        // used by setSystemTag and setFriendTag.
        fragments.add(new SystemMsgFragment(MsgFragment.this));
        fragments.add(new FriendMsgFragment(MsgFragment.this));
        List<String> titles = new ArrayList<>();
        titles.add("通知");
        titles.add("私信");

        String[] tabTitles = {"通知", "私信"};
        // With two pages, a limit of 2 keeps the page that is not on screen alive, so neither
        // child is destroyed when the user switches tabs.
        mViewpagerMsg.setOffscreenPageLimit(fragments.size());
        // The child fragment manager ties the pages to this fragment's lifecycle, not the
        // activity's.
        msgViewPagerAdapter = new MsgViewPagerAdapter(getChildFragmentManager(), fragments, titles);
        mViewpagerMsg.setAdapter(msgViewPagerAdapter);
        // Must come after setAdapter, because the tab strip reads the pager's adapter when it
        // binds. tabTitles also needs exactly one title per page.
        mTabLayout.setViewPager(mViewpagerMsg,tabTitles);
        mTabLayout.setTabPadding(10.0f);

        mTvBlacklist.setOnClickListener(v->{
            //点击黑名单，进入黑名单界面
            ActivityUtils.startActivity(BlacklistActivity.class);
        });
    }

    /**
     * Index 0 is the notifications tab; true shows a dot on it, and false hides any dot or message
     * badge on it.
     */
    public void setSystemTag(boolean isShow){
        if (isShow){
            mTabLayout.showDot(0);
        }else{
            mTabLayout.hideMsg(0);
        }
    }

    public void setFriendTag(boolean isShow){
        if (isShow){
            mTabLayout.showDot(1);
        }else{
            mTabLayout.hideMsg(1);
        }
    }

    /**
     * Returns the prebuilt fragments by index. getPageTitle is not overridden, so the tab labels
     * come from the array passed to setViewPager, not from titleList.
     */
    class MsgViewPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragmentList;
        private List<String> titleList;


        /**
         * Inflates a custom tab view and sets its title from titleList, so position must be below
         * that list's size. No parent is passed, so the inflated root's layout params are not
         * applied until the view is added to a parent.
         */
        public View getTabView(int position) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.tab_layout_red_item, null);
            TextView tv = (TextView) view.findViewById(R.id.tv_tab_title);
            tv.setText(titleList.get(position));
            return view;
        }

        public MsgViewPagerAdapter(FragmentManager fm, List<Fragment> mFragmentList, List<String> titleList) {
            super(fm);
            this.mFragmentList = mFragmentList;
            this.titleList = titleList;

        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }
    }

    /**
     * Colors a tab's title blue when it is selected and black when it is not. Each tab must carry
     * a custom view that contains tv_tab_title, or getCustomView returns null and the chained call
     * throws.
     */
    class MyTabSelectedListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            ((TextView)tab.getCustomView().findViewById(R.id.tv_tab_title)).setTextColor(getResources().getColor(R.color.blue_17acf6));
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            ((TextView)tab.getCustomView().findViewById(R.id.tv_tab_title)).setTextColor(getResources().getColor(R.color.black));
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }
}
