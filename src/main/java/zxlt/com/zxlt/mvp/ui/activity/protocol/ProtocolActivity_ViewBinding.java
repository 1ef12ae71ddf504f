/*
 * Connects ProtocolActivity's annotated fields and click handler to real views. The constructor
 * finds the back icon and the HTML text view under a root view and stores them in the activity. It
 * also wires a debounced click on the back icon to onViewClicked. unbind undoes all of this and
 * may run only once.
 */
package zxlt.com.zxlt.mvp.ui.activity.protocol;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import zxlt.com.zxlt.R;

public class ProtocolActivity_ViewBinding implements Unbinder {
  private ProtocolActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back icon.
   */
  private View view7f080366;

  public ProtocolActivity_ViewBinding(ProtocolActivity target) {
    // With no root given, the search starts at the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ProtocolActivity_ViewBinding(final ProtocolActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent, so a layout without the
    // back icon stops binding at once.
    view = Utils.findRequiredView(source, R.id.iv_protocol_back, "field 'mIvProtocolBack' and method 'onViewClicked'");
    target.mIvProtocolBack = Utils.castView(view, R.id.iv_protocol_back, "field 'mIvProtocolBack'", ImageView.class);
    view7f080366 = view;
    // The debouncing listener drops a rapid repeat tap, so a quick double tap calls finish only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvProtocolContent = Utils.findRequiredViewAsType(source, R.id.tv_protocol_content, "field 'mTvProtocolContent'", HtmlTextView.class);
  }

  @Override
  public void unbind() {
    ProtocolActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvProtocolBack = null;
    target.mTvProtocolContent = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f080366.setOnClickListener(null);
    view7f080366 = null;
  }
}
