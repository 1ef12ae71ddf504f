/*
 * Connects MultiGridView's annotated fields to the views in its layout and routes clicks on the
 * reset and confirm buttons to onViewClicked. The constructor looks up each required view and
 * casts it to its field's type. Later, unbind clears those fields and listeners so that the target
 * can be released.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.houselist.dropdownmenu.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;

public class MultiGridView_ViewBinding implements Unbinder {
  private MultiGridView target;

  private View mResetView;
  private View mConfirmView;

  public MultiGridView_ViewBinding(MultiGridView target) {
    // The view itself is the root to search, because MultiGridView inflates its layout into
    // itself.
    this(target, target);
  }

  public MultiGridView_ViewBinding(final MultiGridView target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset_multi_grid_view, "field 'mTvReset' and method 'onViewClicked'");
    target.mTvReset = Utils.castView(view, R.id.tv_reset_multi_grid_view, "field 'mTvReset'", SuperTextView.class);
    mResetView = view;
    // The debouncing listener drops a repeat click that comes before the previous one is handled,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_multi_grid_view, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm_multi_grid_view, "field 'mTvConfirm'", SuperTextView.class);
    mConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MultiGridView target = this.target;
    // A second unbind call fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvReset = null;
    target.mTvConfirm = null;

    mResetView.setOnClickListener(null);
    mResetView = null;
    mConfirmView.setOnClickListener(null);
    mConfirmView = null;
  }
}
