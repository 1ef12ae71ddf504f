/*
 * Connects NewHouseDetailActivity to its layout. The constructor looks up each required view by id
 * in the source view (the window's decor view by default), casts it and stores it in the
 * activity's fields. Both call buttons get a DebouncingOnClickListener that forwards clicks to
 * onViewClicked. Those two views are kept so that unbind can detach their listeners, and unbind
 * then clears every field.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.widget.DetailBanner;

public class NewHouseDetailActivity_ViewBinding implements Unbinder {
    private NewHouseDetailActivity target;

    private View view7f0809d3;
    private View view7f0809d4;

    public NewHouseDetailActivity_ViewBinding(NewHouseDetailActivity target) {
        // Uses the decor view as the source, so every id is looked up in the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public NewHouseDetailActivity_ViewBinding(final NewHouseDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_house_detail_activity, "field 'mBanner'", DetailBanner.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_house_detail_activity, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_house_detail_activity, "field 'mViewPager'", ViewPager.class);
        target.mTvTitleHouse = Utils.findRequiredViewAsType(source, R.id.title_house_detail, "field 'mTvTitleHouse'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_house_detail, "field 'mToolbar'", Toolbar.class);
        target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar_house_detail, "field 'mAppbar'", AppBarLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_house_detail, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvImgPosition = Utils.findRequiredViewAsType(source, R.id.tv_img_position_house_detail_activity, "field 'mTvImgPosition'", TextView.class);
        // The same view is both assigned to mTvPhone1 and given the click handler; it is kept in
        // view7f0809d3 so the listener can be removed later.
        view = Utils.findRequiredView(source, R.id.tv_phone1_house_detail, "field 'mTvPhone1' and method 'onViewClicked'");
        target.mTvPhone1 = Utils.castView(view, R.id.tv_phone1_house_detail, "field 'mTvPhone1'", SuperTextView.class);
        view7f0809d3 = view;
        // Clicks go through DebouncingOnClickListener before reaching onViewClicked, so rapid
        // repeated taps do not each trigger a dial.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same steps as the first button, kept in view7f0809d4.
        view = Utils.findRequiredView(source, R.id.tv_phone2_house_detail, "field 'mTvPhone2' and method 'onViewClicked'");
        target.mTvPhone2 = Utils.castView(view, R.id.tv_phone2_house_detail, "field 'mTvPhone2'", SuperTextView.class);
        view7f0809d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewHouseDetailActivity target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBanner = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mTvTitleHouse = null;
        target.mToolbar = null;
        target.mAppbar = null;
        target.mRecyclerView = null;
        target.mTvImgPosition = null;
        target.mTvPhone1 = null;
        target.mTvPhone2 = null;

        // Removes the click listeners so the views no longer point back to the activity through
        // onViewClicked.
        view7f0809d3.setOnClickListener(null);
        view7f0809d3 = null;
        view7f0809d4.setOnClickListener(null);
        view7f0809d4 = null;
    }
}
