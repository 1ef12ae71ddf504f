/*
 * Connects ShopClassifyActivity to its layout: it finds the list view for mListView and sends
 * debounced clicks on the close icon to onViewClicked. unbind clears the field, detaches the
 * listener and fails if called a second time.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class ShopClassifyActivity_ViewBinding implements Unbinder {
  private ShopClassifyActivity target;

  private View closeView;

  public ShopClassifyActivity_ViewBinding(ShopClassifyActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ShopClassifyActivity_ViewBinding(final ShopClassifyActivity target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView_shop_classify_activity, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_shop_classify_activity, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShopClassifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
