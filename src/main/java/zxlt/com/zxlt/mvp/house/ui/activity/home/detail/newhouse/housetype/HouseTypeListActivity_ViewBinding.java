/*
 * Binds HouseTypeListActivity's list and count views and routes back-button clicks to
 * onViewClicked. The back view is stored so that unbind can detach its listener. Like every such
 * binding, unbind clears the target first and throws if it is called twice.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse.housetype;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class HouseTypeListActivity_ViewBinding implements Unbinder {
  private HouseTypeListActivity target;

  /**
   * The back view is stored only so that unbind can remove its click listener.
   */
  private View viewIvBack;

  public HouseTypeListActivity_ViewBinding(HouseTypeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HouseTypeListActivity_ViewBinding(final HouseTypeListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView_house_type_list_activity, "field 'mRecycleView'", RecyclerView.class);
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all_house_type_list_activity, "field 'mTvAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_house_type_list_activity, "method 'onViewClicked'");
    viewIvBack = view;
    // DebouncingOnClickListener ignores extra clicks that come right after one another, so a
    // double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HouseTypeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mTvAll = null;

    // Removing the listener releases the anonymous class, which holds a final reference to the
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
