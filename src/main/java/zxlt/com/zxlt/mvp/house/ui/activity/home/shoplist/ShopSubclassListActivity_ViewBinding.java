/*
 * Connects ShopSubclassListActivity to its layout. The constructor looks up each view by id and
 * assigns it to the activity's field, then attaches debounced click listeners to the publish text
 * and the back icon that both call onViewClicked. unbind reverses this, clearing the fields and
 * detaching the listeners, and may run only once.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.shoplist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.ui.activity.home.houselist.dropdownmenu.DropDownMenu;

public class ShopSubclassListActivity_ViewBinding implements Unbinder {
  private ShopSubclassListActivity target;

  private View backView;

  private View publishView;

  public ShopSubclassListActivity_ViewBinding(ShopSubclassListActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShopSubclassListActivity_ViewBinding(final ShopSubclassListActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_shop_subclass_list_activity, "field 'mTvTitle'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView_shop_subclass_list_activity, "field 'mRecycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_house_list_activity, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu_shop_subclass_list_activity, "field 'mDropDownMenu'", DropDownMenu.class);
    // One lookup serves both the mTvPublish field and the click binding; if the id is missing, the
    // error text names both uses.
    view = Utils.findRequiredView(source, R.id.tv_publish_shop_subclass_list_activity, "field 'mTvPublish' and method 'onViewClicked'");
    target.mTvPublish = Utils.castView(view, R.id.tv_publish_shop_subclass_list_activity, "field 'mTvPublish'", TextView.class);
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon has no field, only a click listener; its view is kept so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_back_shop_subclass_list_activity, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopSubclassListActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecycleView = null;
    target.mRefreshLayout = null;
    target.mDropDownMenu = null;
    target.mTvPublish = null;

    // Listeners are removed before the references are dropped so the views no longer call into the
    // activity.
    publishView.setOnClickListener(null);
    publishView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
