/*
 * Serves one fragment per plate from a list the caller owns, with titles read from a parallel list
 * of plates. updateData reorders both lists in place and notifies the pager. getItemId uses the
 * fragment's identity and getItemPosition uses its current index, so a moved fragment is found at
 * its new slot instead of being recreated.
 */
package zxlt.com.zxlt.mvp.ui.fragment.home;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.HomeTitleBean;

/**
 * The home page's plate pages, titled by their plate names. updateData moves a plate and its page
 * when the user drags it to another place in the plate grid; pages keep their fragments across
 * moves.
 */
public class MyOpenPagerAdapter extends FragmentPagerAdapter {
    private final List<HomeTitleBean> mDatas;
    private final List<Fragment> mFragments;

    public MyOpenPagerAdapter(FragmentManager fm, List<HomeTitleBean> datas, List<Fragment> fragments) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        mDatas = datas;
        mFragments = fragments;
    }

    public List<HomeTitleBean> getDatas() {
        return mDatas;
    }

    /** Moves the plate at fromPosition to toPosition, shifting those in between. */
    public void updateData(int fromPosition, int toPosition) {
        // Equal or out-of-range positions change nothing. For example, moving 0 to 2 in [A, B, C]
        // removes A, leaving [B, C], then inserts it at 2, giving [B, C, A].
        if (fromPosition == toPosition || fromPosition < 0 || toPosition < 0
                || fromPosition >= mDatas.size() || toPosition >= mDatas.size()) {
            return;
        }
        mDatas.add(toPosition, mDatas.remove(fromPosition));
        // Fragments move only when both indexes fit their list, so a shorter fragment list keeps
        // its order while the titles move.
        if (fromPosition < mFragments.size() && toPosition < mFragments.size()) {
            mFragments.add(toPosition, mFragments.remove(fromPosition));
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(mFragments.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = mFragments.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Guards against a title list shorter than the fragment list by giving an empty title.
        return position < mDatas.size() ? mDatas.get(position).getName() : "";
    }
}
