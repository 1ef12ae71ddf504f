/*
 * Binds the list, refresh layout and count label of UserFollowFragment into its fields, and unbind
 * clears them again.
 */
package zxlt.com.zxlt.mvp.ui.activity.userfollow;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zxlt.com.zxlt.R;

public class UserFollowFragment_ViewBinding implements Unbinder {
  private UserFollowFragment target;

  /**
   * Takes the fragment's inflated root as source, since a fragment has no window of its own to
   * search.
   */
  public UserFollowFragment_ViewBinding(UserFollowFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks the id or the view has another class.
    target.mRecycleViewShow = Utils.findRequiredViewAsType(source, R.id.listview_view_filter, "field 'mRecycleViewShow'", ListView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_follow_view_filter, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.followNum = Utils.findRequiredViewAsType(source, R.id.iv_follow_num, "field 'followNum'", TextView.class);
  }

  @Override
  public void unbind() {
    UserFollowFragment target = this.target;
    // Throws on a second unbind, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleViewShow = null;
    target.mSmartRefreshLayout = null;
    target.followNum = null;
  }
}
