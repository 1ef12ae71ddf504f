/*
 * Connects Level1ReplyFragment's RecyclerView and SmartRefreshLayout fields to views found under
 * the given source view. The lookup throws if either id is missing or has another type. unbind
 * sets both fields to null and may run only once. With only the two-argument constructor, the
 * caller must supply the root view.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.manage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zxlt.com.zxlt.R;

public class Level1ReplyFragment_ViewBinding implements Unbinder {
  private Level1ReplyFragment target;

  public Level1ReplyFragment_ViewBinding(Level1ReplyFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView_level1_reply_fragment, "field 'mRecycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_level1_reply_fragment, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Level1ReplyFragment target = this.target;
    // A null target means unbind has already run, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mRefreshLayout = null;
  }
}
