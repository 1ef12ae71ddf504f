/*
 * Connects SelectAccountTypeActivity to its layout. The constructor looks up the two explanation
 * TextViews and the four clickable views under the given root, stores the TextViews in the
 * activity's fields, and routes each view's clicks to onViewClicked through a debouncing listener.
 * unbind reverses that work by clearing the fields and listeners, and it may run only once.
 */
package zxlt.com.zxlt.mvp.ui.activity.register.accounttype;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class SelectAccountTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already released.
   */
  private SelectAccountTypeActivity target;

  /**
   * The clickable views are kept only so that unbind can detach their listeners.
   */
  private View viewBack;

  private View viewMerchants;

  private View viewPersonal;

  private View viewSwitch;

  public SelectAccountTypeActivity_ViewBinding(SelectAccountTypeActivity target) {
    // Uses the window's decor view as the search root, so every id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public SelectAccountTypeActivity_ViewBinding(final SelectAccountTypeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is absent or the view
    // is not a TextView.
    target.mTvPersonalExplain = Utils.findRequiredViewAsType(source, R.id.tv_personal_explain_account_type_activity, "field 'mTvPersonalExplain'", TextView.class);
    target.mTvMerchantsExplain = Utils.findRequiredViewAsType(source, R.id.tv_merchants_explain_account_type_activity, "field 'mTvMerchantsExplain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_account_type_activity, "method 'onViewClicked'");
    viewBack = view;
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a quick
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_personal_account_type_activity, "method 'onViewClicked'");
    viewPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_merchants_account_type_activity, "method 'onViewClicked'");
    viewMerchants = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_switch_account_type_activity, "method 'onViewClicked'");
    viewSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SelectAccountTypeActivity target = this.target;
    // A second call throws here instead of reaching the already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPersonalExplain = null;
    target.mTvMerchantsExplain = null;

    // Detaching the listeners stops the views from reaching the activity through the click
    // callbacks.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPersonal.setOnClickListener(null);
    viewPersonal = null;
    viewMerchants.setOnClickListener(null);
    viewMerchants = null;
    viewSwitch.setOnClickListener(null);
    viewSwitch = null;
  }
}
