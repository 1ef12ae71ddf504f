/*
 * Binds ShowContentFragment001's refresh layout, RecyclerView and null-data TextView by id from
 * the inflated source view, and sets them back to null in unbind. A second unbind throws
 * IllegalStateException because the target reference is already null.
 */
package zxlt.com.zxlt.mvp.ui.fragment.showContentNew001;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zxlt.com.zxlt.R;

public class ShowContentFragment001_ViewBinding implements Unbinder {
  private ShowContentFragment001 target;

  public ShowContentFragment001_ViewBinding(ShowContentFragment001 target, View source) {
    this.target = target;

    // Each lookup fails if the layout lacks that id or the view found there is of another type.
    target.smart_refresh_view_show_content_two = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view_show_content_two, "field 'smart_refresh_view_show_content_two'", SmartRefreshLayout.class);
    target.recycle_view_show = Utils.findRequiredViewAsType(source, R.id.recycle_view_show, "field 'recycle_view_show'", RecyclerView.class);
    target.tv_null_data = Utils.findRequiredViewAsType(source, R.id.tv_null_data, "field 'tv_null_data'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowContentFragment001 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh_view_show_content_two = null;
    target.recycle_view_show = null;
    target.tv_null_data = null;
  }
}
