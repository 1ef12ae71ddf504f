/*
 * Binds the blacklist screen's views into the activity's fields and routes clicks on the back,
 * delete and select views to onViewClicked. The constructor looks up each view in the source view
 * and fails when one is missing or has the wrong type. It keeps the clickable views so that unbind
 * can detach their listeners. unbind clears the fields and listeners once and refuses a second
 * call.
 */
package zxlt.com.zxlt.mvp.ui.activity.message.blacklist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zxlt.com.zxlt.R;

public class BlacklistActivity_ViewBinding implements Unbinder {
  private BlacklistActivity target;

  private View deleteBlacklistView;
  private View selectBlacklistView;
  private View backBlacklistView;

  public BlacklistActivity_ViewBinding(BlacklistActivity activity) {
    // Uses the window's decor view as the lookup root, so the content view must be set before this
    // runs.
    this(activity, activity.getWindow().getDecorView());
  }

  public BlacklistActivity_ViewBinding(final BlacklistActivity target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_blacklist, "field 'mRv'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh_blacklist, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_blacklist, "field 'mTvDelete' and method 'onViewClicked'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete_blacklist, "field 'mTvDelete'", SuperTextView.class);
    deleteBlacklistView = view;
    // ButterKnife's debouncing listener drops a click that comes right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_blacklist, "field 'mTvSelect' and method 'onViewClicked'");
    target.mTvSelect = Utils.castView(view, R.id.tv_select_blacklist, "field 'mTvSelect'", SuperTextView.class);
    selectBlacklistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The back icon has no field, so it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_back_blacklist, "method 'onViewClicked'");
    backBlacklistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BlacklistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the exception above instead of touching
    // views that were already set to null.
    this.target = null;

    target.mRv = null;
    target.mSmartRefresh = null;
    target.mTvDelete = null;
    target.mTvSelect = null;

    deleteBlacklistView.setOnClickListener(null);
    deleteBlacklistView = null;
    selectBlacklistView.setOnClickListener(null);
    selectBlacklistView = null;
    backBlacklistView.setOnClickListener(null);
    backBlacklistView = null;
  }
}
