/*
 * Wires HouseTypeDetailActivity's @BindView fields to views in the activity's window and clears
 * them again on unbind. ButterKnife.bind in the activity creates this class, which looks up each
 * id in the decor view. The reference to the target is kept until unbind, which can run only once.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse.housetype;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.widget.DetailBanner;

public class HouseTypeDetailActivity_ViewBinding implements Unbinder {
  private HouseTypeDetailActivity target;

  /**
   * This one-argument form is used for an activity: it searches the whole window by starting from
   * the decor view.
   */
  public HouseTypeDetailActivity_ViewBinding(HouseTypeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: ButterKnife throws if an id is missing from the layout or its view
   * has a different type. The quoted field name appears in that error.
   */
  public HouseTypeDetailActivity_ViewBinding(HouseTypeDetailActivity target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_house_type_detail_activity, "field 'mBanner'", DetailBanner.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_house_type_detail_activity, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_house_type_detail_activity, "field 'mToolbar'", Toolbar.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar_house_type_detail_activity, "field 'mAppbar'", AppBarLayout.class);
    target.mTvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name_house_type_detail_activity, "field 'mTvHouseName'", TextView.class);
    target.mTvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_house_type_detail_activity, "field 'mTvHouseType'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_house_type_detail_activity, "field 'mTvPrice'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area_house_type_detail_activity, "field 'mTvArea'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state_house_type_detail_activity, "field 'mTvState'", TextView.class);
    target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce_house_type_detail_activity, "field 'mTvIntroduce'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView_house_type_detail_activity, "field 'mScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    HouseTypeDetailActivity target = this.target;
    // A second unbind call fails at this point, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // holds the activity.
    this.target = null;

    target.mBanner = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mAppbar = null;
    target.mTvHouseName = null;
    target.mTvHouseType = null;
    target.mTvPrice = null;
    target.mTvArea = null;
    target.mTvState = null;
    target.mTvIntroduce = null;
    target.mScrollView = null;
  }
}
