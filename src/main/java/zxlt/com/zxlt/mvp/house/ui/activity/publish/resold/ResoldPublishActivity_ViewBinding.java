/*
 * Binds ResoldPublishActivity's view fields and routes every clickable view to its single
 * onViewClicked method. Six views are both a field and a click target, five more are click targets
 * only, and the rest are plain fields. Each click target is also stored here. unbind clears all
 * seventeen fields, removes all eleven listeners, and may be called only once.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish.resold;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;

public class ResoldPublishActivity_ViewBinding implements Unbinder {
  private ResoldPublishActivity target;

  /**
   * Each of these View fields keeps a click target only so unbind can clear its listener; nothing
   * else in this class reads them.
   */
  private View districtView;

  private View detailAddressView;

  private View publishView;

  private View dateView;

  private View buildingCategoryView;

  private View fitmentView;

  /**
   * This and the next three are click-only views with no matching field in the activity.
   */
  private View backView;

  private View addPictureLayoutView;

  private View locationView;

  private View detailsInfoView;

  private View addPictureView;

  public ResoldPublishActivity_ViewBinding(ResoldPublishActivity target) {
    // Looks up views under the whole decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ResoldPublishActivity_ViewBinding(final ResoldPublishActivity target, View source) {
    this.target = target;

    View view;
    // Found once with findRequiredView, then cast, because the same view feeds both a field and a
    // listener. The cast throws if the layout's view has another type.
    view = Utils.findRequiredView(source, R.id.tv_district_resold_publish_activity, "field 'mTvDistrict' and method 'onViewClicked'");
    target.mTvDistrict = Utils.castView(view, R.id.tv_district_resold_publish_activity, "field 'mTvDistrict'", TextView.class);
    districtView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, which keeps a double tap from running
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain fields: findRequiredViewAsType looks up and casts in one step, and no listener is
    // attached.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name_resold_publish_activity, "field 'mEtName'", EditText.class);
    target.mEtRoom = Utils.findRequiredViewAsType(source, R.id.et_room_resold_publish_activity, "field 'mEtRoom'", EditText.class);
    target.mEtHall = Utils.findRequiredViewAsType(source, R.id.et_hall_resold_publish_activity, "field 'mEtHall'", EditText.class);
    target.mEtToilet = Utils.findRequiredViewAsType(source, R.id.et_toilet_resold_publish_activity, "field 'mEtToilet'", EditText.class);
    target.mEtArea = Utils.findRequiredViewAsType(source, R.id.et_area_resold_publish_activity, "field 'mEtArea'", EditText.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price_resold_publish_activity, "field 'mEtPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_detail_address_resold_publish_activity, "field 'mEtDetailAddress' and method 'onViewClicked'");
    // Cast to TextView, so any TextView in the layout satisfies it, and taps on it go to
    // onViewClicked.
    target.mEtDetailAddress = Utils.castView(view, R.id.et_detail_address_resold_publish_activity, "field 'mEtDetailAddress'", TextView.class);
    detailAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile_resold_publish_activity, "field 'mEtMobile'", EditText.class);
    target.mCbAnonymity = Utils.findRequiredViewAsType(source, R.id.cb_anonymity_resold_publish_activity, "field 'mCbAnonymity'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_publish_resold_publish_activity, "field 'mTvPublish' and method 'onViewClicked'");
    // The publish control must be a SuperTextView from the coorchice library, or the cast throws.
    target.mTvPublish = Utils.castView(view, R.id.tv_publish_resold_publish_activity, "field 'mTvPublish'", SuperTextView.class);
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_resold_publish_activity, "field 'mTvDate' and method 'onViewClicked'");
    target.mTvDate = Utils.castView(view, R.id.tv_date_resold_publish_activity, "field 'mTvDate'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like every other id here, this one is looked up under this activity's source view, and a
    // missing view makes the constructor throw.
    view = Utils.findRequiredView(source, R.id.tv_building_category_resold_details_activity, "field 'mTvBuildingCategory' and method 'onViewClicked'");
    target.mTvBuildingCategory = Utils.castView(view, R.id.tv_building_category_resold_details_activity, "field 'mTvBuildingCategory'", TextView.class);
    buildingCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtBuildYear = Utils.findRequiredViewAsType(source, R.id.et_build_year_resold_details_activity, "field 'mEtBuildYear'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_fitment_resold_details_activity, "field 'mTvFitment' and method 'onViewClicked'");
    target.mTvFitment = Utils.castView(view, R.id.tv_fitment_resold_details_activity, "field 'mTvFitment'", TextView.class);
    fitmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtContacts = Utils.findRequiredViewAsType(source, R.id.et_contacts_resold_publish_activity, "field 'mEtContacts'", EditText.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips_resold_publish_activity, "field 'mTvTips'", TextView.class);
    // From here on, views are bound for clicks only, so each description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_back_resold_publish_activity, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_add_picture_resold_publish_activity, "method 'onViewClicked'");
    addPictureLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location_resold_publish_activity, "method 'onViewClicked'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Every click goes to the same onViewClicked, which must tell the views apart by id.
    view = Utils.findRequiredView(source, R.id.layout_details_info_resold_publish_activity, "method 'onViewClicked'");
    detailsInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_picture_resold_publish_activity, "method 'onViewClicked'");
    addPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ResoldPublishActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbind.
    target.mTvDistrict = null;
    target.mEtName = null;
    target.mEtRoom = null;
    target.mEtHall = null;
    target.mEtToilet = null;
    target.mEtArea = null;
    target.mEtPrice = null;
    target.mEtDetailAddress = null;
    target.mEtMobile = null;
    target.mCbAnonymity = null;
    target.mTvPublish = null;
    target.mTvDate = null;
    target.mTvBuildingCategory = null;
    target.mEtBuildYear = null;
    target.mTvFitment = null;
    target.mEtContacts = null;
    target.mTvTips = null;

    // Each stored click target loses its listener before the reference is dropped, since every
    // listener captures target.
    districtView.setOnClickListener(null);
    districtView = null;
    detailAddressView.setOnClickListener(null);
    detailAddressView = null;
    publishView.setOnClickListener(null);
    publishView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    buildingCategoryView.setOnClickListener(null);
    buildingCategoryView = null;
    fitmentView.setOnClickListener(null);
    fitmentView = null;
    backView.setOnClickListener(null);
    backView = null;
    addPictureLayoutView.setOnClickListener(null);
    addPictureLayoutView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    detailsInfoView.setOnClickListener(null);
    detailsInfoView = null;
    addPictureView.setOnClickListener(null);
    addPictureView = null;
  }
}
