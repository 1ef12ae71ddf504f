/*
 * Connects the popup's four option views to its onViewClicked handler, and unbind undoes that.
 * Each view is looked up with findRequiredView, which throws if the layout lacks the id, and gets
 * a DebouncingOnClickListener so rapid repeated taps are dropped. The views are kept in fields so
 * unbind can remove their listeners.
 */
package zxlt.com.zxlt.mvp.ui.activity.nearby;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class NearbyFellowMorePopup_ViewBinding implements Unbinder {
  private NearbyFellowMorePopup target;

  private View viewWoman;

  private View viewMan;

  private View viewAll;

  private View viewCancel;

  public NearbyFellowMorePopup_ViewBinding(final NearbyFellowMorePopup target, View source) {
    this.target = target;

    View view;
    // The description string names the handler in the exception message if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_woman_pop_nearby_more, "method 'onViewClicked'");
    viewWoman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_man_pop_nearby_more, "method 'onViewClicked'");
    viewMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_pop_nearby_more, "method 'onViewClicked'");
    viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_pop_nearby_more, "method 'onViewClicked'");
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
    // target doubles as the bound flag, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener stops later taps from reaching a popup whose bindings were cleared.
    viewWoman.setOnClickListener(null);
    viewWoman = null;
    viewMan.setOnClickListener(null);
    viewMan = null;
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
