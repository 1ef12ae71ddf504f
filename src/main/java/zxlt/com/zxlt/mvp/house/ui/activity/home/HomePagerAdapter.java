/*
 * Serves a prepared list of fragments to a ViewPager by position, with the page count equal to the
 * list size. The list is kept, not copied.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The house section's pages: one fragment each, in tab order.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;

    public HomePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the older setUserVisibleHint callbacks instead of
        // limiting the lifecycle to the current page.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
