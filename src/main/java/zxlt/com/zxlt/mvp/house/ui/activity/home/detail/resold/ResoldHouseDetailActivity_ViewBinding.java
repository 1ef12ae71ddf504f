/*
 * Binds each annotated view field of ResoldHouseDetailActivity by id from a root view and routes
 * clicks on the call button to onViewClicked. unbind reverses this by clearing the fields and the
 * click listener.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.resold;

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

public class ResoldHouseDetailActivity_ViewBinding implements Unbinder {
  private ResoldHouseDetailActivity target;

  private View tvCallView;

  public ResoldHouseDetailActivity_ViewBinding(ResoldHouseDetailActivity target) {
    // When no root is given, the window's decor view is used, so the whole activity layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public ResoldHouseDetailActivity_ViewBinding(final ResoldHouseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_resold_detail_activity, "field 'mBanner'", DetailBanner.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_resold_detail_activity, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mTvImgPosition = Utils.findRequiredViewAsType(source, R.id.tv_img_position_resold_detail_activity, "field 'mTvImgPosition'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_resold_detail_activity, "field 'mViewPager'", ViewPager.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_resold_detail, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_resold_detail, "field 'mToolbar'", Toolbar.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar_resold_detail, "field 'mAppbar'", AppBarLayout.class);
    // The call button is looked up once as a plain View so that the same instance can back the
    // field and the click listener. It is kept in tvCallView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_call_resold_detail_activity, "field 'mTvCall' and method 'onViewClicked'");
    target.mTvCall = Utils.castView(view, R.id.tv_call_resold_detail_activity, "field 'mTvCall'", SuperTextView.class);
    tvCallView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so one tap dials
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_resold_detail, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ResoldHouseDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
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

    // Removing the listener stops the view from holding a reference to the activity through the
    // anonymous class.
    tvCallView.setOnClickListener(null);
    tvCallView = null;
  }
}
