/*
 * Butter Knife binding for SearchYellowActivity. The constructor finds the search EditText and the
 * start-search view by id and stores them in the activity's fields. It also wires the back view to
 * onViewClicked through a debouncing click listener. unbind clears those fields and detaches the
 * listener; it may run once, and a second call throws IllegalStateException.
 */
package zxlt.com.zxlt.mvp.ui.activity.yellow;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;

public class SearchYellowActivity_ViewBinding implements Unbinder {
  private SearchYellowActivity target;

  private View view7f0802cf;

  @UiThread
  public SearchYellowActivity_ViewBinding(SearchYellowActivity target) {
    // Without an explicit root, views are searched in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchYellowActivity_ViewBinding(final SearchYellowActivity target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search_yellow_activity, "field 'mEtSearch'", EditText.class);
    target.mTvStartSearch = Utils.findRequiredViewAsType(source, R.id.tv_start_search, "field 'mTvStartSearch'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_search_yellow_activity, "method 'onViewClicked'");
    // The back view is kept so unbind can remove its listener later.
    view7f0802cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchYellowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail the check above.
    this.target = null;

    target.mEtSearch = null;
    target.mTvStartSearch = null;

    view7f0802cf.setOnClickListener(null);
    view7f0802cf = null;
  }
}
