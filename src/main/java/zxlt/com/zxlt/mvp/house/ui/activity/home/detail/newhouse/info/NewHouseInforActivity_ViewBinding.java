/*
 * Connects NewHouseInforActivity to its layout. The constructor looks up the list view into
 * mRecycleView and routes clicks on the back image to onViewClicked through a debouncing listener,
 * and unbind undoes both. The one-argument constructor searches the window's decor view.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse.info;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class NewHouseInforActivity_ViewBinding implements Unbinder {
  private NewHouseInforActivity target;

  private View backView;

  public NewHouseInforActivity_ViewBinding(NewHouseInforActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewHouseInforActivity_ViewBinding(final NewHouseInforActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view is not a RecyclerView, and the quoted
    // text names the field in that error.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView_new_house_infor_activity, "field 'mRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_house_type_list_activity, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewHouseInforActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;

    // Detaching the listener stops later clicks from reaching the released activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
