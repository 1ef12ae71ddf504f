/*
 * Connects a MerchantInformationActivity to its layout. The constructor looks up seven views by id
 * into the activity's fields. It attaches debounced click handlers to the industry, address and
 * confirm views, and all three call the one onViewClicked(View) method. Those three clickable
 * views are kept in this object so that unbind can detach their listeners. Construction must
 * happen after the activity's content view is set, and unbind may run only once; after it, the
 * activity's view fields are null.
 */
package zxlt.com.zxlt.mvp.ui.activity.register.information;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class MerchantInformationActivity_ViewBinding implements Unbinder {
  private MerchantInformationActivity target;

  private View viewIndustry;

  private View viewAddress;

  private View viewConfirm;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity layout.
   */
  public MerchantInformationActivity_ViewBinding(MerchantInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantInformationActivity_ViewBinding(final MerchantInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEtMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchant_name_merchant_infor_activity, "field 'mEtMerchantName'", EditText.class);
    target.mTvTipsMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_tips_merchant_name_merchant_infor_activity, "field 'mTvTipsMerchantName'", TextView.class);
    // The industry view is fetched once as a plain View, then cast for the field and kept in
    // viewIndustry for unbinding; a missing id or a wrong type throws instead of leaving the field
    // null.
    view = Utils.findRequiredView(source, R.id.tv_industry_merchant_infor_activity, "field 'mTvIndustry' and method 'onViewClicked'");
    target.mTvIndustry = Utils.castView(view, R.id.tv_industry_merchant_infor_activity, "field 'mTvIndustry'", TextView.class);
    viewIndustry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view on, so onViewClicked must branch on v.getId() to tell industry,
        // address and confirm apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_merchant_infor_activity, "field 'mTvAddress' and method 'onViewClicked'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address_merchant_infor_activity, "field 'mTvAddress'", TextView.class);
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_merchant_infor_activity, "field 'mEtPhone'", EditText.class);
    target.mTvTipsPhone = Utils.findRequiredViewAsType(source, R.id.tv_tips_phone_merchant_infor_activity, "field 'mTvTipsPhone'", TextView.class);
    target.mEtReason = Utils.findRequiredViewAsType(source, R.id.et_reason_merchant_infor_activity, "field 'mEtReason'", EditText.class);
    // The confirm button has no field on the activity; only its click is wired.
    view = Utils.findRequiredView(source, R.id.tv_confirm_merchant_infor_activity, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantInformationActivity target = this.target;
    // A second unbind call fails here instead of calling setOnClickListener on listener views that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMerchantName = null;
    target.mTvTipsMerchantName = null;
    target.mTvIndustry = null;
    target.mTvAddress = null;
    target.mEtPhone = null;
    target.mTvTipsPhone = null;
    target.mEtReason = null;

    viewIndustry.setOnClickListener(null);
    viewIndustry = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
