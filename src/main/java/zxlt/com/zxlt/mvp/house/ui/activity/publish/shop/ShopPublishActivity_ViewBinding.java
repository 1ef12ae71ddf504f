/*
 * Connects the shop publishing form's views to ShopPublishActivity: it assigns 32 activity fields
 * and sends clicks from 16 views to one onViewClicked method. The constructor walks the layout in
 * order. For plain inputs it looks up and casts the view. For click targets it first finds the
 * view, optionally casts it into a field, stores it in a private field here, and attaches a
 * debouncing listener. Every listener forwards the clicked view unchanged, so onViewClicked must
 * branch on v's id. unbind must be called once, after which the activity's fields are null and no
 * listener remains.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.widget.TagLayout;

/**
 * One instance serves one activity. The target reference is the state that unbind checks and
 * clears.
 */
public class ShopPublishActivity_ViewBinding implements Unbinder {
  private ShopPublishActivity target;

  /**
   * These 16 fields keep the click sources so that unbind can detach each listener. A view bound
   * only as a plain field is not stored here.
   */
  private View tvDistrictView;
  private View tvModeView;
  private View tvPeriodView;
  private View tvBearingView;
  private View tvDecorateView;
  private View etDetailAddressView;
  private View tvAddPictureView;
  private View tvManView;
  private View tvWomanView;
  private View tvDateView;
  private View layoutDetailsInfoView;
  private View tvRoadView;
  private View ivBackView;
  private View layoutAddPictureView;
  private View tvLocationView;
  private View tvPublishView;

  public ShopPublishActivity_ViewBinding(ShopPublishActivity target) {
    // Uses the window's decor view as the search root, which requires the layout to be set
    // already; a missing id throws at the first required lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ShopPublishActivity_ViewBinding(final ShopPublishActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is not found or the type does
    // not match. The quoted description names the field in the error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_shop_publish_activity, "field 'mTvTitle'", TextView.class);
    // Finding first and casting second gives one view instance for both the mTvDistrict field and
    // the stored click source tvDistrictView.
    view = Utils.findRequiredView(source, R.id.tv_district_shop_publish_activity, "field 'mTvDistrict' and method 'onViewClicked'");
    target.mTvDistrict = Utils.castView(view, R.id.tv_district_shop_publish_activity, "field 'mTvDistrict'", TextView.class);
    tvDistrictView = view;
    // The debouncing listener ignores a click that arrives before the re-enable it posted after
    // the previous click has run. Two taps within one frame therefore produce a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All 16 handlers call this same method with the tapped view, so the activity
        // distinguishes them only by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mode_shop_publish_activity, "field 'mTvMode' and method 'onViewClicked'");
    target.mTvMode = Utils.castView(view, R.id.tv_mode_shop_publish_activity, "field 'mTvMode'", TextView.class);
    tvModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mLayoutPeriod is a plain field with no listener. Only the mTvPeriod text inside it reacts to
    // clicks.
    target.mLayoutPeriod = Utils.findRequiredViewAsType(source, R.id.layout_period_shop_publish_activity, "field 'mLayoutPeriod'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_period_shop_publish_activity, "field 'mTvPeriod' and method 'onViewClicked'");
    target.mTvPeriod = Utils.castView(view, R.id.tv_period_shop_publish_activity, "field 'mTvPeriod'", TextView.class);
    tvPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name_shop_publish_activity, "field 'mEtName'", EditText.class);
    target.mEtWhichLayer = Utils.findRequiredViewAsType(source, R.id.et_which_layer_shop_publish_activity, "field 'mEtWhichLayer'", EditText.class);
    target.mEtTotalLayer = Utils.findRequiredViewAsType(source, R.id.et_total_layer_shop_publish_activity, "field 'mEtTotalLayer'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bearing_shop_publish_activity, "field 'mTvBearing' and method 'onViewClicked'");
    target.mTvBearing = Utils.castView(view, R.id.tv_bearing_shop_publish_activity, "field 'mTvBearing'", TextView.class);
    tvBearingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_decorate_shop_publish_activity, "field 'mTvDecorate' and method 'onViewClicked'");
    target.mTvDecorate = Utils.castView(view, R.id.tv_decorate_shop_publish_activity, "field 'mTvDecorate'", TextView.class);
    tvDecorateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtArea = Utils.findRequiredViewAsType(source, R.id.et_area_shop_publish_activity, "field 'mEtArea'", EditText.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price_shop_publish_activity, "field 'mEtPrice'", EditText.class);
    // The cast is checked against TextView, not EditText, so any TextView in the layout under this
    // id satisfies it. This view also opens a click action rather than only taking typed input.
    view = Utils.findRequiredView(source, R.id.et_detail_address_shop_publish_activity, "field 'mEtDetailAddress' and method 'onViewClicked'");
    target.mEtDetailAddress = Utils.castView(view, R.id.et_detail_address_shop_publish_activity, "field 'mEtDetailAddress'", TextView.class);
    etDetailAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtAdvantage = Utils.findRequiredViewAsType(source, R.id.et_advantage_shop_publish_activity, "field 'mEtAdvantage'", EditText.class);
    target.mEtSupporting = Utils.findRequiredViewAsType(source, R.id.et_supporting_shop_publish_activity, "field 'mEtSupporting'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_picture_shop_publish_activity, "field 'mTvAddPicture' and method 'onViewClicked'");
    // The check is against SuperTextView from the com.coorchice library, so the layout must
    // declare that widget under this id. A plain TextView fails the cast.
    target.mTvAddPicture = Utils.castView(view, R.id.tv_add_picture_shop_publish_activity, "field 'mTvAddPicture'", SuperTextView.class);
    tvAddPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tagLayout_shop_publish_activity, "field 'mTagLayout'", TagLayout.class);
    target.mTagLayoutTag = Utils.findRequiredViewAsType(source, R.id.tagLayout_tag_shop_publish_activity, "field 'mTagLayoutTag'", TagLayout.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile_shop_publish_activity, "field 'mEtMobile'", EditText.class);
    // The man and woman views share onViewClicked and differ only by id, so any choice between
    // them is made in the activity's handler.
    view = Utils.findRequiredView(source, R.id.tv_man_shop_publish_activity, "field 'mTvMan' and method 'onViewClicked'");
    target.mTvMan = Utils.castView(view, R.id.tv_man_shop_publish_activity, "field 'mTvMan'", SuperTextView.class);
    tvManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_woman_shop_publish_activity, "field 'mTvWoman' and method 'onViewClicked'");
    target.mTvWoman = Utils.castView(view, R.id.tv_woman_shop_publish_activity, "field 'mTvWoman'", SuperTextView.class);
    tvWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The anonymity CheckBox gets no click listener here; the activity reads its checked state
    // itself.
    target.mCbAnonymity = Utils.findRequiredViewAsType(source, R.id.cb_anonymity_shop_publish_activity, "field 'mCbAnonymity'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_date_shop_publish_activity, "field 'mTvDate' and method 'onViewClicked'");
    target.mTvDate = Utils.castView(view, R.id.tv_date_shop_publish_activity, "field 'mTvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_shop_publish_activity, "field 'mTvPrice'", TextView.class);
    target.mSwitchRoad = Utils.findRequiredViewAsType(source, R.id.switch_road_shop_details_activity, "field 'mSwitchRoad'", Switch.class);
    target.mLayoutWork = Utils.findRequiredViewAsType(source, R.id.layout_work_shop_publish_activity, "field 'mLayoutWork'", LinearLayout.class);
    target.mLayoutFacility = Utils.findRequiredViewAsType(source, R.id.layout_facility_shop_publish_activity, "field 'mLayoutFacility'", LinearLayout.class);
    // A whole LinearLayout is made clickable and stored both as mLayoutDetailsInfo and as
    // layoutDetailsInfoView.
    view = Utils.findRequiredView(source, R.id.layout_details_info_shop_publish_activity, "field 'mLayoutDetailsInfo' and method 'onViewClicked'");
    target.mLayoutDetailsInfo = Utils.castView(view, R.id.layout_details_info_shop_publish_activity, "field 'mLayoutDetailsInfo'", LinearLayout.class);
    layoutDetailsInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_road_shop_publish_activity, "field 'mTvRoad' and method 'onViewClicked'");
    target.mTvRoad = Utils.castView(view, R.id.tv_road_shop_publish_activity, "field 'mTvRoad'", TextView.class);
    tvRoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtContacts = Utils.findRequiredViewAsType(source, R.id.et_contacts_resold_publish_activity, "field 'mEtContacts'", EditText.class);
    target.mTvMoneyUnit = Utils.findRequiredViewAsType(source, R.id.tv_money_unit_shop_publish_activity, "field 'mTvMoneyUnit'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips_shop_publish_activity, "field 'mTvTips'", TextView.class);
    // The back, add-picture, location and publish views bind only a click handler, so no activity
    // field is touched. Their descriptions mention only the method.
    view = Utils.findRequiredView(source, R.id.iv_back_shop_publish_activity, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_add_picture_shop_publish_activity, "method 'onViewClicked'");
    layoutAddPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location_shop_publish_activity, "method 'onViewClicked'");
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last lookup, so every activity field is already assigned when the constructor
    // returns.
    view = Utils.findRequiredView(source, R.id.tv_publish_shop_publish_activity, "method 'onViewClicked'");
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopPublishActivity target = this.target;
    // Throws on a repeated call because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before any field is touched.
    this.target = null;

    // All 32 fields assigned in the constructor are nulled, so the activity must not use them
    // after unbind.
    target.mTvTitle = null;
    target.mTvDistrict = null;
    target.mTvMode = null;
    target.mLayoutPeriod = null;
    target.mTvPeriod = null;
    target.mEtName = null;
    target.mEtWhichLayer = null;
    target.mEtTotalLayer = null;
    target.mTvBearing = null;
    target.mTvDecorate = null;
    target.mEtArea = null;
    target.mEtPrice = null;
    target.mEtDetailAddress = null;
    target.mEtAdvantage = null;
    target.mEtSupporting = null;
    target.mTvAddPicture = null;
    target.mTagLayout = null;
    target.mTagLayoutTag = null;
    target.mEtMobile = null;
    target.mTvMan = null;
    target.mTvWoman = null;
    target.mCbAnonymity = null;
    target.mTvDate = null;
    target.mTvPrice = null;
    target.mSwitchRoad = null;
    target.mLayoutWork = null;
    target.mLayoutFacility = null;
    target.mLayoutDetailsInfo = null;
    target.mTvRoad = null;
    target.mEtContacts = null;
    target.mTvMoneyUnit = null;
    target.mTvTips = null;

    // Each stored view is non-null here, because a finished constructor assigned all 16 and a
    // failed lookup would have thrown instead. Detaching the listeners removes their reference to
    // the activity.
    tvDistrictView.setOnClickListener(null);
    tvDistrictView = null;
    tvModeView.setOnClickListener(null);
    tvModeView = null;
    tvPeriodView.setOnClickListener(null);
    tvPeriodView = null;
    tvBearingView.setOnClickListener(null);
    tvBearingView = null;
    tvDecorateView.setOnClickListener(null);
    tvDecorateView = null;
    etDetailAddressView.setOnClickListener(null);
    etDetailAddressView = null;
    tvAddPictureView.setOnClickListener(null);
    tvAddPictureView = null;
    tvManView.setOnClickListener(null);
    tvManView = null;
    tvWomanView.setOnClickListener(null);
    tvWomanView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    layoutDetailsInfoView.setOnClickListener(null);
    layoutDetailsInfoView = null;
    tvRoadView.setOnClickListener(null);
    tvRoadView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layoutAddPictureView.setOnClickListener(null);
    layoutAddPictureView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
  }
}
