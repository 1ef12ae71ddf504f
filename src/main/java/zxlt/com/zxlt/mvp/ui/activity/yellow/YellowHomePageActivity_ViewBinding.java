/*
 * Attaches the back button's click to YellowHomePageActivity.onViewClicked and detaches it on
 * unbind. The one-argument constructor binds against the activity's whole window.
 */
package zxlt.com.zxlt.mvp.ui.activity.yellow;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class YellowHomePageActivity_ViewBinding implements Unbinder {
  private YellowHomePageActivity target;

  private View backView;

  public YellowHomePageActivity_ViewBinding(YellowHomePageActivity target) {
    // The decor view is the window's root, so the back button is looked up anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public YellowHomePageActivity_ViewBinding(final YellowHomePageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_yellow_home_page_activity, "method 'onViewClicked'");
    // Kept so unbind can remove the listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
