/*
 * Binds ServicesActivity's annotated view fields by resource id and wires the back button to
 * onViewClicked through a debouncing click listener; unbind releases them again.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.serve;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zxlt.com.zxlt.R;

public class ServicesActivity_ViewBinding implements Unbinder {
  private ServicesActivity target;

  private View ivBackMerchantManagerView;

  public ServicesActivity_ViewBinding(ServicesActivity target) {
    // The one-argument form searches the activity's window decor view, so every view of the
    // content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ServicesActivity_ViewBinding(final ServicesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks each view up in source and casts it to the field's type; the
    // string names the field in the exception thrown when the id is absent.
    target.mTvNumberNavigation = Utils.findRequiredViewAsType(source, R.id.tv_number_navigation, "field 'mTvNumberNavigation'", SuperTextView.class);
    target.mCbSortServicesActivity = Utils.findRequiredViewAsType(source, R.id.cb_sort_services_activity, "field 'mCbSortServicesActivity'", CheckBox.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView_services_activity, "field 'mRecycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_services_activity, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort_tips_services_activity, "field 'mTvSort'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_merchant_manager_activity, "method 'onViewClicked'");
    // The back view is kept so unbind can remove its click listener.
    ivBackMerchantManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ServicesActivity target = this.target;
    // target doubles as the bound flag: the first unbind nulls it, so a second call throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNumberNavigation = null;
    target.mCbSortServicesActivity = null;
    target.mRecycleView = null;
    target.mRefreshLayout = null;
    target.mTvSort = null;

    ivBackMerchantManagerView.setOnClickListener(null);
    ivBackMerchantManagerView = null;
  }
}
