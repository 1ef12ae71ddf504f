// Stand-in for me.majiajie.pagerbottomtabstrip.NavigationController (not served): keeps the
// selected tab of a PageNavigationView and a ViewPager's page in step.
package me.majiajie.pagerbottomtabstrip;

import androidx.viewpager.widget.ViewPager;

public class NavigationController {
    private final PageNavigationView mView;

    NavigationController(PageNavigationView view) {
        mView = view;
    }

    public void setupWithViewPager(ViewPager viewPager) {
        mView.setOnTabSelectedListener(index -> viewPager.setCurrentItem(index, false));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mView.select(position);
            }
        });
        mView.select(viewPager.getCurrentItem());
    }
}
