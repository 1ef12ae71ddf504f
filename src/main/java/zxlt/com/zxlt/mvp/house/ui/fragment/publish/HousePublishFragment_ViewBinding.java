/*
 * Binds the publish fragment's title bar and four option views, routing clicks on all four to the
 * single onViewClicked method, which tells them apart by the clicked view. References to the four
 * views are kept so unbind can remove their listeners and drop the fragment reference, and unbind
 * may run only once.
 */
package zxlt.com.zxlt.mvp.house.ui.fragment.publish;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.widget.TitleBar;

/**
 * <p>Description	发布房源 </p>
 */

public class HousePublishFragment_ViewBinding implements Unbinder {
  private HousePublishFragment target;

  /**
   * Held only so unbind can detach the listeners set on these views.
   */
  private View tvNewView;
  private View tvResoldView;
  private View tvRentingView;
  private View tvStoreView;

  /**
   * target is final because the anonymous listeners capture it.
   */
  public HousePublishFragment_ViewBinding(final HousePublishFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar_house_publish_fragment, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_new_house_publish_fragment, "method 'onViewClicked'");
    tvNewView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the previous one has
    // settled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resold_house_publish_fragment, "method 'onViewClicked'");
    tvResoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_renting_house_publish_fragment, "method 'onViewClicked'");
    tvRentingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store_house_publish_fragment, "method 'onViewClicked'");
    tvStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HousePublishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw above.
    this.target = null;

    target.mTitleBar = null;

    // Removing each listener stops the views from keeping the fragment reachable through the
    // captured target.
    tvNewView.setOnClickListener(null);
    tvNewView = null;
    tvResoldView.setOnClickListener(null);
    tvResoldView = null;
    tvRentingView.setOnClickListener(null);
    tvRentingView = null;
    tvStoreView.setOnClickListener(null);
    tvStoreView = null;
  }
}
