/*
 * Binds the views of a shop details form to fields of ShopDetailsInfoActivity and routes four
 * clickable views to that activity's single onViewClicked method. The constructor looks up every
 * view by id in the given source view and assigns it to an activity field. It wraps each click
 * target in a debouncing listener and keeps those four views in its own fields. unbind reverses
 * this: it nulls the activity's fields, detaches the listeners and drops the views, and it may run
 * only once per binding.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.widget.TagLayout;

/**
 * Holds the target only between construction and the first unbind, which uses the null target to
 * detect a repeat call.
 */
public class ShopDetailsInfoActivity_ViewBinding implements Unbinder {
  private ShopDetailsInfoActivity target;

  /**
   * Only views that received a click listener are kept here, so unbind can detach the listener
   * from each one.
   */
  private View tvBearingView;
  private View tvDivisionView;
  private View ivBackView;
  private View tvSaveView;

  public ShopDetailsInfoActivity_ViewBinding(ShopDetailsInfoActivity target) {
    // Searches the window's decor view, so it only works after the activity's content view is set;
    // otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ShopDetailsInfoActivity_ViewBinding(final ShopDetailsInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException when the id is absent or the view is not an
    // EditText, and the quoted text names the field in that message. The binding never leaves a
    // field null.
    target.mEtProperty = Utils.findRequiredViewAsType(source, R.id.et_property_shop_details_activity, "field 'mEtProperty'", EditText.class);
    target.mEtWidth = Utils.findRequiredViewAsType(source, R.id.et_width_shop_details_activity, "field 'mEtWidth'", EditText.class);
    target.mEtDepth = Utils.findRequiredViewAsType(source, R.id.et_depth_shop_details_activity, "field 'mEtDepth'", EditText.class);
    target.mEtHeight = Utils.findRequiredViewAsType(source, R.id.et_height_shop_details_activity, "field 'mEtHeight'", EditText.class);
    target.mSwitchDivision = Utils.findRequiredViewAsType(source, R.id.switch_division_shop_details_activity, "field 'mSwitchDivision'", Switch.class);
    target.mLayoutShop = Utils.findRequiredViewAsType(source, R.id.layout_shop_details_activity, "field 'mLayoutShop'", LinearLayout.class);
    target.mLayoutFacility = Utils.findRequiredViewAsType(source, R.id.layout_facility_shop_details_activity, "field 'mLayoutFacility'", LinearLayout.class);
    // The view is found once and then cast, so the same instance becomes both the mTvBearing field
    // and the click source stored in tvBearingView.
    view = Utils.findRequiredView(source, R.id.tv_bearing_rent_details_activity, "field 'mTvBearing' and method 'onViewClicked'");
    target.mTvBearing = Utils.castView(view, R.id.tv_bearing_rent_details_activity, "field 'mTvBearing'", TextView.class);
    tvBearingView = view;
    // Click handling is debounced: after a click, further clicks are ignored until a re-enable
    // posted to the main thread runs. A quick double tap therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtWhichLayer = Utils.findRequiredViewAsType(source, R.id.et_which_layer_rent_publish_activity, "field 'mEtWhichLayer'", EditText.class);
    target.mEtTotalLayer = Utils.findRequiredViewAsType(source, R.id.et_total_layer_rent_publish_activity, "field 'mEtTotalLayer'", EditText.class);
    target.mEtAdvantage = Utils.findRequiredViewAsType(source, R.id.et_advantage_rent_publish_activity, "field 'mEtAdvantage'", EditText.class);
    target.mEtSupporting = Utils.findRequiredViewAsType(source, R.id.et_supporting_rent_publish_activity, "field 'mEtSupporting'", EditText.class);
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tagLayout_rent_publish_activity, "field 'mTagLayout'", TagLayout.class);
    target.mTagLayoutTag = Utils.findRequiredViewAsType(source, R.id.tagLayout_tag_rent_publish_activity, "field 'mTagLayoutTag'", TagLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_division_rent_details_activity, "field 'mTvDivision' and method 'onViewClicked'");
    target.mTvDivision = Utils.castView(view, R.id.tv_division_rent_details_activity, "field 'mTvDivision'", TextView.class);
    tvDivisionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view only takes a click handler and is never assigned to an activity field, so the
    // activity must tell it apart by v's id.
    view = Utils.findRequiredView(source, R.id.iv_back_shop_details_activity, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_shop_details_activity, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopDetailsInfoActivity target = this.target;
    // A second unbind call finds target already null and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so even a later failure in this method
    // leaves the binding marked as released.
    this.target = null;

    target.mEtProperty = null;
    target.mEtWidth = null;
    target.mEtDepth = null;
    target.mEtHeight = null;
    target.mSwitchDivision = null;
    target.mLayoutShop = null;
    target.mLayoutFacility = null;
    target.mTvBearing = null;
    target.mEtWhichLayer = null;
    target.mEtTotalLayer = null;
    target.mEtAdvantage = null;
    target.mEtSupporting = null;
    target.mTagLayout = null;
    target.mTagLayoutTag = null;
    target.mTvDivision = null;

    // The listeners hold the activity through target, so clearing them lets the activity be
    // collected while its views still exist.
    tvBearingView.setOnClickListener(null);
    tvBearingView = null;
    tvDivisionView.setOnClickListener(null);
    tvDivisionView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
