/*
 * Connects SearchForumActivity's annotated fields to views found under a source view, and wires
 * the back button to onViewClicked. The one-argument constructor uses the window's decor view as
 * the source. unbind clears every field and the click listener, and may be called only once.
 */
package zxlt.com.zxlt.mvp.ui.activity.search.searchforum;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zxlt.com.zxlt.R;

public class SearchForumActivity_ViewBinding implements Unbinder {
  private SearchForumActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View ivSearchBackView;

  public SearchForumActivity_ViewBinding(SearchForumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchForumActivity_ViewBinding(final SearchForumActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'mIvSearchBack' and method 'onViewClicked'");
    target.mIvSearchBack = Utils.castView(view, R.id.iv_search_back, "field 'mIvSearchBack'", ImageView.class);
    ivSearchBackView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a fast double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mEtSearchForum = Utils.findRequiredViewAsType(source, R.id.et_search_forum, "field 'mEtSearchForum'", EditText.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view_search_forum, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerViewSearchForum = Utils.findRequiredViewAsType(source, R.id.recycler_view_search_forum, "field 'mRecyclerViewSearchForum'", RecyclerView.class);
    target.mRgSearch = Utils.findRequiredViewAsType(source, R.id.rg_search, "field 'mRgSearch'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    SearchForumActivity target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSearchBack = null;
    target.mEtSearchForum = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerViewSearchForum = null;
    target.mRgSearch = null;

    ivSearchBackView.setOnClickListener(null);
    ivSearchBackView = null;
  }
}
