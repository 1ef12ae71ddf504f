/*
 * Connects FollowActivity's view fields and its onViewClick handler to views looked up by id, and
 * undoes this in unbind. The one-argument constructor uses the window's decor view as the root, so
 * it can only run after the activity's content view is set. Each required lookup throws if the id
 * is missing or the view has the wrong type. The three click targets are kept in viewSource fields
 * so unbind can remove their listeners; after unbind those fields are null, and a second call
 * throws IllegalStateException.
 */
package zxlt.com.zxlt.mvp.ui.fragment.mfollow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.widget.edittext.ClearEditTexts;

public class FollowActivity_ViewBinding implements Unbinder {
  private FollowActivity target;

  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  public FollowActivity_ViewBinding(FollowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FollowActivity_ViewBinding(final FollowActivity target, View source) {
    this.target = target;

    View view;
    target.listview_view_filter = Utils.findRequiredViewAsType(source, R.id.listview_view_filter, "field 'listview_view_filter'", ListView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_follow_view_filter, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.iv_follow_titlename, "field 'titleName'", TextView.class);
    target.followNum = Utils.findRequiredViewAsType(source, R.id.iv_follow_num, "field 'followNum'", TextView.class);
    // This view is both a field and a click source, so it is found once, cast for the field, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_follow_time_layout, "field 'iv_follow_time_layout' and method 'onViewClick'");
    target.iv_follow_time_layout = Utils.castView(view, R.id.iv_follow_time_layout, "field 'iv_follow_time_layout'", LinearLayout.class);
    viewSource = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable step posted to the main
    // thread has run, so a quick double tap calls onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.sortTime = Utils.findRequiredViewAsType(source, R.id.iv_sort_time, "field 'sortTime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_follow_hot_layout, "field 'iv_follow_hot_layout' and method 'onViewClick'");
    target.iv_follow_hot_layout = Utils.castView(view, R.id.iv_follow_hot_layout, "field 'iv_follow_hot_layout'", LinearLayout.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.sortHot = Utils.findRequiredViewAsType(source, R.id.iv_sort_hot, "field 'sortHot'", ImageView.class);
    target.iv_follow_search = Utils.findRequiredViewAsType(source, R.id.iv_follow_search, "field 'iv_follow_search'", ImageView.class);
    target.mSearhViewNew = Utils.findRequiredViewAsType(source, R.id.et_searh_view_new, "field 'mSearhViewNew'", ClearEditTexts.class);
    // The back button has no field, only the click binding.
    view = Utils.findRequiredView(source, R.id.iv_follow_back, "method 'onViewClick'");
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for the clears below after this.target is set to
    // null.
    FollowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview_view_filter = null;
    target.mSmartRefreshLayout = null;
    target.titleName = null;
    target.followNum = null;
    target.iv_follow_time_layout = null;
    target.sortTime = null;
    target.iv_follow_hot_layout = null;
    target.sortHot = null;
    target.iv_follow_search = null;
    target.mSearhViewNew = null;

    // The listeners are removed so these views stop calling into the activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
  }
}
