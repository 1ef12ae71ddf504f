/*
 * Hooks the tips popup's confirm and cancel views to onViewClicked through debounced click
 * listeners, and fails at construction if either id is missing from the layout. unbind removes
 * both listeners and drops the references, and calling it twice throws IllegalStateException.
 */
package zxlt.com.zxlt.mvp.ui.activity.nearby;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class NearbyFellowTipsPopup_ViewBinding implements Unbinder {
  private NearbyFellowTipsPopup target;

  private View viewConfirm;

  private View viewCancel;

  public NearbyFellowTipsPopup_ViewBinding(final NearbyFellowTipsPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm_pop_nearby_fellow_tips, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_pop_nearby_fellow_tips, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
