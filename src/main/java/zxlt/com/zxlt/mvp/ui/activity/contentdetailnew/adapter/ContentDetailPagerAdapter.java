/*
 * Feeds a ViewPager a fixed list of prebuilt fragments, one page per entry, in list order.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The reply and like pages under a post.
 */
public class ContentDetailPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;

    public ContentDetailPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Keeps the behaviour in which setUserVisibleHint is called on the page fragments as the
        // current page changes.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt instance; FragmentPagerAdapter asks for it only when the
        // FragmentManager does not already hold a fragment for that position.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
