/*
 * Connects a GroupBuyingHomeActivity to its layout. The title, refresh and grid views are looked
 * up by id into the activity's fields. The back and my-order icons are both wired, through
 * debouncing listeners, to the same onViewClicked, which tells them apart by view id. unbind
 * clears the fields and detaches both listeners, and the single-argument constructor searches the
 * window's decor view.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zxlt.com.zxlt.R;

public class GroupBuyingHomeActivity_ViewBinding implements Unbinder {
  private GroupBuyingHomeActivity target;

  private View backView;

  /**
   * Kept only so unbind can detach the my-order icon's listener.
   */
  private View myOrderView;

  public GroupBuyingHomeActivity_ViewBinding(GroupBuyingHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupBuyingHomeActivity_ViewBinding(final GroupBuyingHomeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_group_buying_home_activity, "field 'mTvTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_group_buying_home_activity, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_group_buying_home_activity, "field 'mRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_group_buying_home_activity, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is forwarded so onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_group_buying_home_activity, "method 'onViewClicked'");
    myOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GroupBuyingHomeActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRefreshLayout = null;
    target.mRecycleView = null;

    backView.setOnClickListener(null);
    backView = null;
    myOrderView.setOnClickListener(null);
    myOrderView = null;
  }
}
