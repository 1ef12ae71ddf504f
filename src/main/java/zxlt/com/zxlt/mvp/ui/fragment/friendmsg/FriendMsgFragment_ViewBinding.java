/*
 * ButterKnife binding that finds the RecyclerView and SmartRefreshLayout in the inflated layout
 * and stores them in FriendMsgFragment's fields; it adds no click listeners. unbind nulls both
 * fields and the target, and a second call throws IllegalStateException because target is already
 * null.
 */
package zxlt.com.zxlt.mvp.ui.fragment.friendmsg;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zxlt.com.zxlt.R;

public class FriendMsgFragment_ViewBinding implements Unbinder {
  private FriendMsgFragment target;

  public FriendMsgFragment_ViewBinding(FriendMsgFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_friend_message, "field 'mRecyclerview'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view_msg_friend, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FriendMsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mSmartRefreshLayout = null;
  }
}
