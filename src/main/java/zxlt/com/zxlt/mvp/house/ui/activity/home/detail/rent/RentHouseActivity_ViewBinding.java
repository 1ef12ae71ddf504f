/*
 * Wires RentHouseActivity's annotated view fields to the views in its layout. The constructor
 * looks up each id in the source view, checks its type and assigns it, and it gives the call
 * button a click listener that forwards to onViewClicked. unbind clears every field and that
 * listener, and it can run only once.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.rent;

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

public class RentHouseActivity_ViewBinding implements Unbinder {
  private RentHouseActivity target;

  private View tvCallView;

  public RentHouseActivity_ViewBinding(RentHouseActivity target) {
    // Uses the window's decor view as the root, so every view in the activity window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public RentHouseActivity_ViewBinding(RentHouseActivity target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_rent_detail_activity, "field 'mBanner'", DetailBanner.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_rent_detail_activity, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mTvImgPosition = Utils.findRequiredViewAsType(source, R.id.tv_img_position_rent_detail_activity, "field 'mTvImgPosition'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_rent_detail_activity, "field 'mViewPager'", ViewPager.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_rent_detail, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_rent_detail, "field 'mToolbar'", Toolbar.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar_rent_detail, "field 'mAppbar'", AppBarLayout.class);
    // Looked up once as a plain View, so the same view can be cast into mTvCall and also kept for
    // the click listener.
    View view = Utils.findRequiredView(source, R.id.tv_call_rent_detail_activity, "field 'mTvCall' and method 'onViewClicked'");
    target.mTvCall = Utils.castView(view, R.id.tv_call_rent_detail_activity, "field 'mTvCall'", SuperTextView.class);
    // Kept so that unbind can detach the listener.
    tvCallView = view;
    // The debouncing listener filters rapid repeated clicks before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_rent_detail, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RentHouseActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mTabLayout = null;
    target.mTvImgPosition = null;
    target.mViewPager = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mAppbar = null;
    target.mTvCall = null;
    target.mRecyclerView = null;

    // Detaches the click listener so the released view no longer calls into the activity.
    tvCallView.setOnClickListener(null);
    tvCallView = null;
  }
}
