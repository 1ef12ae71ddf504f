/*
 * Binds SearchActivityNew's views from a root view into the activity's fields and routes clicks on
 * the back image to onViewClicked through a debouncing listener. unbind nulls those fields and
 * removes the click listener, and a second call throws.
 */
package zxlt.com.zxlt.mvp.ui.activity.search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.widget.edittext.ClearEditTexts;

public class SearchActivityNew_ViewBinding implements Unbinder {
  private SearchActivityNew target;

  /**
   * Kept so unbind can detach the click listener from the back image.
   */
  private View view;

  @UiThread
  public SearchActivityNew_ViewBinding(SearchActivityNew target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivityNew_ViewBinding(final SearchActivityNew target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, with this description, if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_search_back_new, "field 'mIvSearchBackNew' and method 'onViewClicked'");
    target.mIvSearchBackNew = Utils.castView(view, R.id.iv_search_back_new, "field 'mIvSearchBackNew'", ImageView.class);
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mSearhViewNew = Utils.findRequiredViewAsType(source, R.id.et_searh_view_new, "field 'mSearhViewNew'", ClearEditTexts.class);
    target.mFlSearch = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'mFlSearch'", FrameLayout.class);
    target.sa_iv_search = Utils.findRequiredViewAsType(source, R.id.sa_iv_search, "field 'sa_iv_search'", ImageView.class);
    target.mTvStartSearch = Utils.findRequiredViewAsType(source, R.id.tv_start_search, "field 'mTvStartSearch'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivityNew target = this.target;
    // A second unbind fails fast because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSearchBackNew = null;
    target.mSearhViewNew = null;
    target.mFlSearch = null;
    target.sa_iv_search = null;
    target.mTvStartSearch = null;

    view.setOnClickListener(null);
    view = null;
  }
}
