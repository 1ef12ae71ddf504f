/*
 * Connects ShareArticleRecordActivity's RecyclerView and refresh layout fields to the views found
 * under a root view, and makes the back button call onViewClicked. unbind clears those fields and
 * the listener, and it throws if the bindings were already cleared.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.sharearticle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zxlt.com.zxlt.R;

public class ShareArticleRecordActivity_ViewBinding implements Unbinder {
  private ShareArticleRecordActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view7f0802d3;

  public ShareArticleRecordActivity_ViewBinding(ShareArticleRecordActivity target) {
    // With no root view given, the window's decor view is searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  public ShareArticleRecordActivity_ViewBinding(final ShareArticleRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_share_article_record_activity, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view_share_article_record_activity, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_share_article_record_activity, "method 'onViewClicked'");
    view7f0802d3 = view;
    // Repeat taps that arrive before the first has been handled are dropped, so finish runs once
    // per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShareArticleRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    // Removing the listener stops the view from keeping the activity reachable after unbind.
    view7f0802d3.setOnClickListener(null);
    view7f0802d3 = null;
  }
}
