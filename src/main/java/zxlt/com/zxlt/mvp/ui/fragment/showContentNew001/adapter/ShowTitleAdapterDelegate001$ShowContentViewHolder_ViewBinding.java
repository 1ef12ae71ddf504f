/*
 * Connects the Button with id tv_gridview_item_zx to a ShowContentViewHolder's btnFilter field,
 * throwing at construction if that view is missing or not a Button. unbind clears the field and
 * works only once.
 */
package zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class ShowTitleAdapterDelegate001$ShowContentViewHolder_ViewBinding implements Unbinder {
  private ShowTitleAdapterDelegate001.ShowContentViewHolder target;

  public ShowTitleAdapterDelegate001$ShowContentViewHolder_ViewBinding(ShowTitleAdapterDelegate001.ShowContentViewHolder target,
      View source) {
    this.target = target;

    target.btnFilter = Utils.findRequiredViewAsType(source, R.id.tv_gridview_item_zx, "field 'btnFilter'", Button.class);
  }

  @Override
  public void unbind() {
    ShowTitleAdapterDelegate001.ShowContentViewHolder target = this.target;
    // The first unbind sets target to null, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFilter = null;
  }
}
