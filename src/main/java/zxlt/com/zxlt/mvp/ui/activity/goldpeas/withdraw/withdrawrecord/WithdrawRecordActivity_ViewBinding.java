/*
 * Binds the withdrawal-record screen's views. The constructor looks up the list, the refresh
 * layout and the no-data text by id, stores them in the activity's fields, and routes taps on the
 * back icon through a debouncing listener to onViewClicked. unbind reverses all of this and may
 * run only once.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.withdraw.withdrawrecord;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zxlt.com.zxlt.R;

public class WithdrawRecordActivity_ViewBinding implements Unbinder {
  private WithdrawRecordActivity target;

  private View viewBack;

  public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target) {
    // With no root given, the views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawRecordActivity_ViewBinding(final WithdrawRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mRvWithdrawRecord = Utils.findRequiredViewAsType(source, R.id.rv_withdraw_record_activity, "field 'mRvWithdrawRecord'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view_withdraw_record_activity, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data_withdraw_record_activity, "field 'mTvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_withdraw_record_activity, "method 'onViewClicked'");
    // Kept so that unbind can remove the click listener later.
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawRecordActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvWithdrawRecord = null;
    target.mSmartRefreshLayout = null;
    target.mTvNoData = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
