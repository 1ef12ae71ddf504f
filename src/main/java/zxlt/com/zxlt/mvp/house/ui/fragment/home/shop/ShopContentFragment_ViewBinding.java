/*
 * Binds the fragment's layout views to its fields. The constructor looks up each required view by
 * id in the given root and casts it to the field's type, failing if one is missing. unbind then
 * clears the target and every bound field, so the fragment keeps no stale views.
 */
package zxlt.com.zxlt.mvp.house.ui.fragment.home.shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.ui.activity.home.houselist.dropdownmenu.DropDownMenu;
import zxlt.com.zxlt.mvp.widget.gridview.NoSlidingGridView;

public class ShopContentFragment_ViewBinding implements Unbinder {
  private ShopContentFragment target;

  public ShopContentFragment_ViewBinding(ShopContentFragment target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when the id is absent or the view has
    // another type.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView_shop_content_fragment, "field 'mGridView'", NoSlidingGridView.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar_shop_content_fragment, "field 'mAppbar'", AppBarLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView_shop_content_fragment, "field 'mRecycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_house_list_activity, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu_shop_content_fragment, "field 'mDropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    ShopContentFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
    target.mAppbar = null;
    target.mRecycleView = null;
    target.mRefreshLayout = null;
    target.mDropDownMenu = null;
  }
}
