/*
 * Binds the views of the personal-to-merchant screen onto the activity's fields and sends clicks
 * on five of them to its onViewClicked. The constructor finds each required view under the source
 * root, casts it, stores it on the target and attaches a debouncing click listener. It also keeps
 * its own references to the clickable views so that unbind can detach them later. unbind may run
 * only once, and afterwards the activity's view fields are null and the listeners are gone.
 */
package zxlt.com.zxlt.mvp.ui.activity.register.rolechange;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

/**
 * 个人号转商家号 View
 */
public class PersonalToMerchantActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private PersonalToMerchantActivity target;

  /**
   * Clickable views are held here, apart from the activity's fields, because the back, protocol
   * and confirm views have no field on the target yet still need their listeners cleared.
   */
  private View tvBusinessView;
  private View tvAddressView;
  private View ivBackView;
  private View tvProtocolView;
  private View btConfirmView;

  public PersonalToMerchantActivity_ViewBinding(PersonalToMerchantActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalToMerchantActivity_ViewBinding(final PersonalToMerchantActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name_to_merchant_activity,
        "field 'mEtName'", EditText.class);
    target.mTvCheckName = Utils.findRequiredViewAsType(source,
        R.id.tv_check_name_to_merchant_activity,"field 'mTvCheckName'", TextView.class);

    View view;
    // The business view is both a field and a click source, so it is found once and then cast
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_business_to_merchant_activity,
        "field 'mTvBusiness' and method 'onViewClicked'");
    target.mTvBusiness = Utils.castView(view, R.id.tv_business_to_merchant_activity,
        "field 'mTvBusiness'", TextView.class);
    tvBusinessView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, and this is shared across all
    // debounced views, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.mTvCheckBusiness = Utils.findRequiredViewAsType(source,
        R.id.tv_check_business_to_merchant_activity,
        "field 'mTvCheckBusiness'", TextView.class);

    view = Utils.findRequiredView(source, R.id.tv_address_to_merchant_activity,
        "field 'mTvAddress' and method 'onViewClicked'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address_to_merchant_activity,
        "field 'mTvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.mTvCheckAddress = Utils.findRequiredViewAsType(source,
        R.id.tv_check_address_to_merchant_activity, "field 'mTvCheckAddress'",
        TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_to_merchant_activity,
        "field 'mEtPhone'", EditText.class);
    target.mTvCheckPhone = Utils.findRequiredViewAsType(source,
        R.id.tv_check_phone_to_merchant_activity, "field 'mTvCheckPhone'", TextView.class);
    target.mCbProtocol = Utils.findRequiredViewAsType(source,
        R.id.cb_protocol_to_merchant_activity, "field 'mCbProtocol'", CheckBox.class);

    // The back button is bound only for clicks; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back_to_merchant_activity,
        "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_protocol_merchant_register_activity,
        "method 'onViewClicked'");
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // All five click targets share one handler, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.bt_confirm_to_merchant_activity,
        "method 'onViewClicked'");
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local first lets the field be cleared before the activity's views are released.
    PersonalToMerchantActivity target = this.target;
    // A second unbind fails with a clear message instead of dereferencing the already cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mTvCheckName = null;
    target.mTvBusiness = null;
    target.mTvCheckBusiness = null;
    target.mTvAddress = null;
    target.mTvCheckAddress = null;
    target.mEtPhone = null;
    target.mTvCheckPhone = null;
    target.mCbProtocol = null;

    // Detaching the listeners drops the anonymous listeners' references to the activity, so the
    // views no longer keep it reachable.
    tvBusinessView.setOnClickListener(null);
    tvBusinessView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
