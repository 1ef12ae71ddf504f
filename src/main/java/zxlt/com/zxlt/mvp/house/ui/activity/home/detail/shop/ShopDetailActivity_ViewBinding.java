/*
 * Binds ShopDetailActivity's annotated fields with Butter Knife. The constructor finds each view
 * by id in the source view, assigns it to the activity's field and routes clicks on the call
 * button to onViewClicked. unbind nulls every field and detaches that listener, and it throws if
 * called a second time.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.shop;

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

public class ShopDetailActivity_ViewBinding implements Unbinder {
  private ShopDetailActivity target;

  private View viewSource;

  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // With no source given, the activity's decor view is the root that all ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // message names the field.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_shop_detail_activity, "field 'mBanner'", DetailBanner.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_shop_detail_activity, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mTvImgPosition = Utils.findRequiredViewAsType(source, R.id.tv_img_position_shop_detail_activity, "field 'mTvImgPosition'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_shop_detail_activity, "field 'mViewPager'", ViewPager.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_shop_detail, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_shop_detail, "field 'mToolbar'", Toolbar.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar_shop_detail, "field 'mAppbar'", AppBarLayout.class);
    // The call button is found once and used for both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.tv_call_shop_detail_activity, "field 'mTvCall' and method 'onViewClicked'");
    target.mTvCall = Utils.castView(view, R.id.tv_call_shop_detail_activity, "field 'mTvCall'", SuperTextView.class);
    // Kept so that unbind can remove the click listener from this view.
    viewSource = view;
    // Butter Knife's debouncing listener ignores clicks that follow one another too quickly, so
    // fast repeated taps dial once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_shop_detail, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopDetailActivity target = this.target;
    // A cleared target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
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

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
