/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields to views under the given root
 * and clears them again in unbind.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zxlt.com.zxlt.R;

public class MyRewardFragment_ViewBinding implements Unbinder {
  private MyRewardFragment target;

  /**
   * Both lookups throw if the id is missing or the view has another type.
   */
  @UiThread
  public MyRewardFragment_ViewBinding(MyRewardFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView_my_reward_fragment, "field 'mRecycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_my_reward_fragment, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Throws on a second call; otherwise nulls both fields so the fragment stops holding those
   * views.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyRewardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mRefreshLayout = null;
  }
}
