/*
 * Binds HouseListActivity's annotated view fields and click handlers to views found under a root
 * view, and undoes those bindings in unbind. The constructor looks up each view by id and casts it
 * to the field's type. Clicks on the publish view and the back view are routed to onViewClicked.
 * unbind clears the same fields and listeners in one pass.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.houselist;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.ui.activity.home.houselist.dropdownmenu.DropDownMenu;

public class HouseListActivity_ViewBinding implements Unbinder {
  private HouseListActivity target;

  private View tvPublishView;
  private View ivBackView;

  public HouseListActivity_ViewBinding(HouseListActivity target) {
    // Uses the window's decor view as the root, so each id is searched for in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public HouseListActivity_ViewBinding(final HouseListActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, and the error
    // message names the field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_house_list_activity, "field 'mTvTitle'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView_house_list_activity, "field 'mRecycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_house_list_activity, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu_house_list_activity, "field 'mDropDownMenu'", DropDownMenu.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout_title_house_list_activity, "field 'mLayout'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_publish_house_list_activity, "field 'mTvPublish' and method 'onViewClicked'");
    target.mTvPublish = Utils.castView(view, R.id.tv_publish_house_list_activity, "field 'mTvPublish'", TextView.class);
    tvPublishView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back view has no field of its own. It is kept here only so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back_house_list_activity, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HouseListActivity target = this.target;
    // A second unbind throws. Clearing target first is what makes that check work, and nulling the
    // fields and listeners releases the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecycleView = null;
    target.mRefreshLayout = null;
    target.mDropDownMenu = null;
    target.mLayout = null;
    target.mTvPublish = null;

    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
