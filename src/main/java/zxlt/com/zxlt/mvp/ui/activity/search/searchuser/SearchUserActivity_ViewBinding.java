/*
 * Assigns SearchUserActivity's bound fields from views found under a root view, and routes
 * back-button clicks to onViewClicked through a debouncing listener. The one-argument constructor
 * uses the window's decor view as the root. unbind clears the fields and the click listener, and
 * it can run only once.
 */
package zxlt.com.zxlt.mvp.ui.activity.search.searchuser;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zxlt.com.zxlt.R;

public class SearchUserActivity_ViewBinding implements Unbinder {
  private SearchUserActivity target;

  private View viewSearchBack;

  public SearchUserActivity_ViewBinding(SearchUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchUserActivity_ViewBinding(final SearchUserActivity target, View source) {
    this.target = target;

    View view;
    // The back view is both stored in a field and given a click handler, so it is looked up once
    // and reused.
    view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'mIvSearchBack' and method 'onViewClicked'");
    target.mIvSearchBack = Utils.castView(view, R.id.iv_search_back, "field 'mIvSearchBack'", ImageView.class);
    // Kept so that unbind can remove the click listener later.
    viewSearchBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mEtSearchUser = Utils.findRequiredViewAsType(source, R.id.et_search_user, "field 'mEtSearchUser'", EditText.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view_search, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerViewSearchUser = Utils.findRequiredViewAsType(source, R.id.recycler_view_search_user, "field 'mRecyclerViewSearchUser'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchUserActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSearchBack = null;
    target.mEtSearchUser = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerViewSearchUser = null;

    viewSearchBack.setOnClickListener(null);
    viewSearchBack = null;
  }
}
