/*
 * Shows a user's follow lists as swipeable tabs, each page a UserFollowFragment. start packs the
 * user id and counts into the intent, and onCreate reads them back. onCreate picks two or three
 * tab titles, depending on whether a friend count came in. setTabData then builds one fragment per
 * title in the same order and wires the pager to the tab strip, and the intent's type picks the
 * opening tab. Selecting or reselecting a tab asks that page to reload, and mposition tracks the
 * visible page.
 */
package zxlt.com.zxlt.mvp.ui.activity.userfollow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;

public class UserFollowFansActivity extends AppCompatActivity {

    @BindView(R.id.viewpager_fans)
    ViewPager mViewpagerHead;

    @BindView(R.id.tab_viewpager_indicato_fans)
    SlidingTabLayout mTabViewpagerIndicatoHead;

    private List<UserFollowFragment> fragmentList = new ArrayList<>();
    private int mposition = 0;
    private MyPagerAdapter myPagerAdapter;
    private String[] title;
    private int type;
    private String puid;
    private String fngNum;
    private String fansNum;
    private String friendNum;

    /**
     * @param type    判断是粉丝还是关注
     */
    public static void start(Context context, int type, String uid, String fngNum, String fansNum) {
        Intent intent = new Intent(context, UserFollowFansActivity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra("uid", uid);
        intent.putExtra("fng_num", fngNum);
        intent.putExtra("fans_num", fansNum);
        context.startActivity(intent);
    }

    /**
     * A non-empty friendNum here gives the three-tab layout; the five-argument start leaves
     * friendNum out, which gives two tabs.
     */
    public static void start(Context context, int type, String uid, String fngNum, String fansNum, String friendNum) {
        Intent intent = new Intent(context, UserFollowFansActivity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra("uid", uid);
        intent.putExtra("fng_num", fngNum);
        intent.putExtra("fans_num", fansNum);
        intent.putExtra("friendNum", friendNum);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_follow_fans);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).titleBarMarginTop(R.id.tabs_layout).init();
        // Must run before setTabData, which uses the bound pager and tab strip.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to 0 when the extra is missing, which opens the first tab.
            type = intent.getIntExtra("TYPE", 0);
            puid = intent.getStringExtra("uid");
            fngNum = intent.getStringExtra("fng_num");
            fansNum = intent.getStringExtra("fans_num");
            friendNum = intent.getStringExtra("friendNum");
        }

        // The length of title sets the page count, so it must match what setTabData adds under the
        // same test: three titles with three fragments, or two with two.
        if (!StringUtils.isEmpty(friendNum)) {
            title = new String[3];
            title[0] = "我的好友";
            title[1] = "我的关注";
            title[2] = "我的粉丝";
        } else {
            title = new String[2];
            title[0] = "他的关注";
            title[1] = "他的粉丝";
        }
        setTabData();
        // type is used as a tab index, not as a fragment type. With three tabs, 1 opens the
        // follows page (fragment type 0); with two tabs, 1 opens fans.
        setCurrentPosition(type);

    }

    @OnClick({R.id.iv_follow_back})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_follow_back) {
            onBackPressed();
        }
    }

    public void setTabData() {
        if (!StringUtils.isEmpty(friendNum)) {
            // The friends page goes first, so the fragment order matches the titles.
            fragmentList.add(new UserFollowFragment(2, puid, friendNum));
        }
        fragmentList.add(new UserFollowFragment(0, puid, fngNum));
        fragmentList.add(new UserFollowFragment(1, puid, fansNum));

        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewpagerHead.setAdapter(myPagerAdapter);
        // The titles given here label the tabs, in the order of fragmentList.
        mTabViewpagerIndicatoHead.setViewPager(mViewpagerHead, title);
        mTabViewpagerIndicatoHead.setTabPadding(10);
        mTabViewpagerIndicatoHead.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // reload starts a pull-to-refresh on that page, so its list is fetched again from
                // page 1.
                fragmentList.get(position).reload();
                mposition = position;
            }

            @Override
            public void onTabReselect(int position) {
                fragmentList.get(position).reload();
                mposition = position;
            }

        });
        // With the limit at the page count, every page stays alive once created and keeps its list
        // while the user swipes.
        mViewpagerHead.setOffscreenPageLimit(title.length);
        mViewpagerHead.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mposition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    public void setCurrentPosition(int position) {
        if (mTabViewpagerIndicatoHead != null) {
            mTabViewpagerIndicatoHead.setCurrentTab(position, true);
        }
        // Stored even when the tab strip is null.
        mposition = position;
    }

    class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // When the activity is recreated, the manager hands back the fragment it already holds
            // instead of calling getItem. Putting that instance in the list makes later reload
            // calls reach the page on screen.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragmentList.set(position, (UserFollowFragment) fragment);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }

        @Override
        public int getCount() {
            // The count comes from title, not fragmentList, so both must stay the same size.
            return title.length;
        }
    }


}
