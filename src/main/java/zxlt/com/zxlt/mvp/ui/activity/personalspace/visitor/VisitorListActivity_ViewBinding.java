/*
 * Connects VisitorListActivity's four view fields and its back-button handler to views found by
 * id, and unbind clears them so the activity no longer holds those views.
 */
package zxlt.com.zxlt.mvp.ui.activity.personalspace.visitor;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zxlt.com.zxlt.R;

public class VisitorListActivity_ViewBinding implements Unbinder {
  private VisitorListActivity target;

  private View backView;

  public VisitorListActivity_ViewBinding(VisitorListActivity target) {
    // Searches the activity's decor view, that is, the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public VisitorListActivity_ViewBinding(final VisitorListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: ButterKnife throws if the id is missing or the view has another
    // type, and the message names the field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_visitor_list_activity, "field 'mTvTitle'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView_visitor_list_activity, "field 'mRecycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_visitor_list_activity, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message_visitor_list_activity, "field 'mTvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_visitor_list_activity, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VisitorListActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecycleView = null;
    target.mRefreshLayout = null;
    target.mTvMessage = null;

    // The listener is removed because it captures the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
