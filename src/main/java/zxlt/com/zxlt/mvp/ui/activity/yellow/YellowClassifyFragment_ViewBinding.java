/*
 * Binds YellowClassifyFragment's four view fields and its retry click handler to views found in a
 * source view, and clears them again on unbind. The constructor must be called before the fields
 * are used, and unbind may be called only once.
 */
package zxlt.com.zxlt.mvp.ui.activity.yellow;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zxlt.com.zxlt.R;

public class YellowClassifyFragment_ViewBinding implements Unbinder {
  private YellowClassifyFragment target;

  private View retryView;

  public YellowClassifyFragment_ViewBinding(final YellowClassifyFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type throws, and the quoted field name goes into the
    // message.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView_yellow_classify_fragment, "field 'mRecycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_yellow_classify_fragment, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips_yellow_classify_fragment, "field 'mTvTips'", TextView.class);
    target.mLayoutPermission = Utils.findRequiredViewAsType(source, R.id.layout_permission_yellow_classify_fragment, "field 'mLayoutPermission'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_retry_yellow_classify_fragment, "method 'onViewClicked'");
    // The retry view is kept so unbind can detach its listener.
    retryView = view;
    // The debouncing listener drops clicks that come too fast after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    YellowClassifyFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mRefreshLayout = null;
    target.mTvTips = null;
    target.mLayoutPermission = null;

    retryView.setOnClickListener(null);
    retryView = null;
  }
}
