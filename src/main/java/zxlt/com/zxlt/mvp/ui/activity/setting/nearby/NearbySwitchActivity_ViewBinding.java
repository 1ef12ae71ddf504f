/*
 * Connects NearbySwitchActivity to its views. It looks up the switch by id, stores it in the
 * activity's field, and puts a debounced click listener on the back icon that calls onViewClicked.
 * unbind reverses this; the back view is kept only so its listener can be removed.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.nearby;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class NearbySwitchActivity_ViewBinding implements Unbinder {
  private NearbySwitchActivity target;

  private View viewBack;

  public NearbySwitchActivity_ViewBinding(NearbySwitchActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public NearbySwitchActivity_ViewBinding(final NearbySwitchActivity target, View source) {
    this.target = target;

    View view;
    target.mSwitchNearby = Utils.findRequiredViewAsType(source, R.id.switch_nearby_switch_activity, "field 'mSwitchNearby'", Switch.class);
    view = Utils.findRequiredView(source, R.id.iv_back_nearby_switch_activity, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NearbySwitchActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchNearby = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
