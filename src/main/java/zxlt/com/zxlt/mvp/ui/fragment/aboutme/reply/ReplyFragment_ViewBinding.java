/*
 * Connects the fragment's three view fields to views found by id in the given layout, and clears
 * them again on unbind. A view that is missing or of the wrong type fails when the binding is
 * constructed.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme.reply;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zxlt.com.zxlt.R;

public class ReplyFragment_ViewBinding implements Unbinder {
  private ReplyFragment target;

  public ReplyFragment_ViewBinding(ReplyFragment target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view_head, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_home_head_content, "field 'mRecyclerview'", RecyclerView.class);
    target.tv_null_data = Utils.findRequiredViewAsType(source, R.id.tv_null_data, "field 'tv_null_data'", TextView.class);
  }

  @Override
  public void unbind() {
    ReplyFragment target = this.target;
    // target is cleared after the first unbind, so a second unbind throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerview = null;
    target.tv_null_data = null;
  }
}
