/*
 * Binds InstallAppActivity's three view fields and its back-icon click to views found under a
 * source view, and undoes all of this in unbind. The one-argument constructor uses the activity
 * window's decor view as that source. unbind clears the stored target before it clears the fields,
 * so a second call throws instead of running twice.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.installapp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.widget.marqueenview.MarqueeView;

public class InstallAppActivity_ViewBinding implements Unbinder {
  private InstallAppActivity target;

  private View viewBack;

  public InstallAppActivity_ViewBinding(InstallAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or has the wrong type; the quoted description names
   * the field or method in that error.
   */
  public InstallAppActivity_ViewBinding(final InstallAppActivity target, View source) {
    this.target = target;

    View view;
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView_install_app_activity, "field 'mMarqueeView'", MarqueeView.class);
    target.mLayoutScroll = Utils.findRequiredViewAsType(source, R.id.layout_scroll_install_app_activity, "field 'mLayoutScroll'", LinearLayout.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message_install_app_activity, "field 'mTvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_install_app_activity, "method 'onViewClicked'");
    // The back view is kept so that unbind can remove its listener.
    viewBack = view;
    // DebouncingOnClickListener drops further clicks that arrive before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InstallAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the check above.
    this.target = null;

    target.mMarqueeView = null;
    target.mLayoutScroll = null;
    target.mTvMessage = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
