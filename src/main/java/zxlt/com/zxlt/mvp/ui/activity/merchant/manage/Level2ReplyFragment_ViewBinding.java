/*
 * Looks up the fragment's list and refresh layout in the inflated view by id and assigns them to
 * its fields. unbind sets both fields back to null. A second unbind throws, because target is
 * already null.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.manage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zxlt.com.zxlt.R;

public class Level2ReplyFragment_ViewBinding implements Unbinder {
  private Level2ReplyFragment target;

  public Level2ReplyFragment_ViewBinding(Level2ReplyFragment target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is missing or the view has a different type.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView_level2_reply_fragment, "field 'mRecycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_level2_reply_fragment, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Level2ReplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mRefreshLayout = null;
  }
}
