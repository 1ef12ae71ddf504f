/*
 * Connects CustomerServiceActivity to its layout. It finds the info text view and the back icon
 * under a root view, stores the text view in the activity's field, and sends back-icon taps to
 * onViewClicked through a debouncing listener that ignores rapid repeat taps. unbind undoes this
 * once.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  private CustomerServiceActivity target;

  private View backView;

  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    // When only the activity is given, the window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
    this.target = target;

    View view;
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info_customer_service_activity, "field 'mTvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_house_my_activity, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CustomerServiceActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInfo = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
