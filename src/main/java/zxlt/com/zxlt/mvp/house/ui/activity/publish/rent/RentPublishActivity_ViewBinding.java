/*
 * Binds the rent-publish screen's views into fields of a RentPublishActivity and sends clicks on
 * eleven of them to its single onViewClicked(View) handler. The constructor looks up each view by
 * id under a root view, casts it to the field's type and stores it on the activity. Views that
 * also get a click listener are kept in this class's private view fields so that unbind can detach
 * those listeners. unbind may run only once; afterwards the activity's bound fields are null and
 * every listener set here is removed.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish.rent;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;

/**
 * The target is held only between construction and unbind, and a null target marks the bindings as
 * already cleared.
 */
public class RentPublishActivity_ViewBinding implements Unbinder {
  private RentPublishActivity target;

  /**
   * Each view field keeps a view that got a click listener, so that unbind can remove the listener
   * again.
   */
  private View viewTvDistrict;

  private View viewTvStyle;

  private View viewEtDetailAddress;

  private View viewTvDate;

  private View viewTvPublish;

  private View viewTvLocation;

  private View viewTvDecorate;

  /**
   * The back arrow, both add-picture views and the details-info layout are bound only for clicks,
   * so these fields are the only references kept to them.
   */
  private View viewIvBack;

  private View viewLayoutAddPicture;

  private View viewTvAddPicture;

  private View viewLayoutDetailsInfo;

  public RentPublishActivity_ViewBinding(RentPublishActivity target) {
    // The root is the window's decor view, so every id is searched for across the whole window.
    // Call this only after the content view is set, or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public RentPublishActivity_ViewBinding(final RentPublishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_district_rent_publish_activity, "field 'mTvDistrict' and method 'onViewClicked'");
    target.mTvDistrict = Utils.castView(view, R.id.tv_district_rent_publish_activity, "field 'mTvDistrict'", TextView.class);
    viewTvDistrict = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clicked views share onViewClicked, which has to tell them apart by the id of v.
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are found and cast in one step.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name_rent_publish_activity, "field 'mEtName'", EditText.class);
    target.mEtRoom = Utils.findRequiredViewAsType(source, R.id.et_room_rent_publish_activity, "field 'mEtRoom'", EditText.class);
    target.mEtHall = Utils.findRequiredViewAsType(source, R.id.et_hall_rent_publish_activity, "field 'mEtHall'", EditText.class);
    target.mEtToilet = Utils.findRequiredViewAsType(source, R.id.et_toilet_rent_publish_activity, "field 'mEtToilet'", EditText.class);
    target.mEtArea = Utils.findRequiredViewAsType(source, R.id.et_area_rent_publish_activity, "field 'mEtArea'", EditText.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price_rent_publish_activity, "field 'mEtPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_style_rent_publish_activity, "field 'mTvStyle' and method 'onViewClicked'");
    target.mTvStyle = Utils.castView(view, R.id.tv_style_rent_publish_activity, "field 'mTvStyle'", TextView.class);
    viewTvStyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_detail_address_rent_publish_activity, "field 'mEtDetailAddress' and method 'onViewClicked'");
    // The cast is to TextView, so mEtDetailAddress must be declared as TextView or a supertype,
    // even though the view is clickable.
    target.mEtDetailAddress = Utils.castView(view, R.id.et_detail_address_rent_publish_activity, "field 'mEtDetailAddress'", TextView.class);
    viewEtDetailAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile_rent_publish_activity, "field 'mEtMobile'", EditText.class);
    target.mCbAnonymity = Utils.findRequiredViewAsType(source, R.id.cb_anonymity_rent_publish_activity, "field 'mCbAnonymity'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_date_rent_publish_activity, "field 'mTvDate' and method 'onViewClicked'");
    target.mTvDate = Utils.castView(view, R.id.tv_date_rent_publish_activity, "field 'mTvDate'", TextView.class);
    viewTvDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish_rent_publish_activity, "field 'mTvPublish' and method 'onViewClicked'");
    // The publish and location views are cast to SuperTextView, so the layout must declare them as
    // that class or castView throws.
    target.mTvPublish = Utils.castView(view, R.id.tv_publish_rent_publish_activity, "field 'mTvPublish'", SuperTextView.class);
    viewTvPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location_rent_publish_activity, "field 'mTvLocation' and method 'onViewClicked'");
    target.mTvLocation = Utils.castView(view, R.id.tv_location_rent_publish_activity, "field 'mTvLocation'", SuperTextView.class);
    viewTvLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The decorate and contacts ids carry other screens' suffixes, but they must still be present
    // in this screen's layout.
    view = Utils.findRequiredView(source, R.id.tv_decorate_rent_details_activity, "field 'mTvDecorate' and method 'onViewClicked'");
    target.mTvDecorate = Utils.castView(view, R.id.tv_decorate_rent_details_activity, "field 'mTvDecorate'", TextView.class);
    viewTvDecorate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtContacts = Utils.findRequiredViewAsType(source, R.id.et_contacts_resold_publish_activity, "field 'mEtContacts'", EditText.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips_rent_publish_activity, "field 'mTvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_rent_publish_activity, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_add_picture_rent_publish_activity, "method 'onViewClicked'");
    viewLayoutAddPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_picture_rent_publish_activity, "method 'onViewClicked'");
    viewTvAddPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_details_info_rent_publish_activity, "method 'onViewClicked'");
    viewLayoutDetailsInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RentPublishActivity target = this.target;
    // A second call to unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the check above also catches a repeated
    // call.
    this.target = null;

    // Every activity field set in the constructor is nulled, so the activity keeps no views after
    // teardown.
    target.mTvDistrict = null;
    target.mEtName = null;
    target.mEtRoom = null;
    target.mEtHall = null;
    target.mEtToilet = null;
    target.mEtArea = null;
    target.mEtPrice = null;
    target.mTvStyle = null;
    target.mEtDetailAddress = null;
    target.mEtMobile = null;
    target.mCbAnonymity = null;
    target.mTvDate = null;
    target.mTvPublish = null;
    target.mTvLocation = null;
    target.mTvDecorate = null;
    target.mEtContacts = null;
    target.mTvTips = null;

    // Each anonymous listener captures the activity, so its listener is removed before the view
    // reference is dropped.
    viewTvDistrict.setOnClickListener(null);
    viewTvDistrict = null;
    viewTvStyle.setOnClickListener(null);
    viewTvStyle = null;
    viewEtDetailAddress.setOnClickListener(null);
    viewEtDetailAddress = null;
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
    viewTvPublish.setOnClickListener(null);
    viewTvPublish = null;
    viewTvLocation.setOnClickListener(null);
    viewTvLocation = null;
    viewTvDecorate.setOnClickListener(null);
    viewTvDecorate = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLayoutAddPicture.setOnClickListener(null);
    viewLayoutAddPicture = null;
    viewTvAddPicture.setOnClickListener(null);
    viewTvAddPicture = null;
    viewLayoutDetailsInfo.setOnClickListener(null);
    viewLayoutDetailsInfo = null;
  }
}
