/*
 * Binds the activity's views by id and fails at once if a required view is missing. It wires the
 * back icon's click to onViewClicked through a debouncing listener. unbind undoes this by nulling
 * the target's fields and removing the click listener. A second unbind throws
 * IllegalStateException because target is already null.
 */
package zxlt.com.zxlt.mvp.ui.activity.message.systemmsg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class SystemMsgActivity_ViewBinding implements Unbinder {
  private SystemMsgActivity target;

  /**
   * Kept so that unbind can detach the listener from the same view.
   */
  private View viewSystemMsgBack;

  public SystemMsgActivity_ViewBinding(SystemMsgActivity target) {
    // Binds against the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SystemMsgActivity_ViewBinding(final SystemMsgActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_system_msg_back, "field 'mIvSystemMsgBack' and method 'onViewClicked'");
    target.mIvSystemMsgBack = Utils.castView(view, R.id.iv_system_msg_back, "field 'mIvSystemMsgBack'", ImageView.class);
    viewSystemMsgBack = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.mTvSystemMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_system_msg_time, "field 'mTvSystemMsgTime'", TextView.class);
    target.mIvSystemMsgIcon = Utils.findRequiredViewAsType(source, R.id.iv_system_msg_icon, "field 'mIvSystemMsgIcon'", ImageView.class);
    target.mTvSystemMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_system_msg_content, "field 'mTvSystemMsgContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SystemMsgActivity target = this.target;
    // Guards against a second unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSystemMsgBack = null;
    target.mTvSystemMsgTime = null;
    target.mIvSystemMsgIcon = null;
    target.mTvSystemMsgContent = null;

    viewSystemMsgBack.setOnClickListener(null);
    viewSystemMsgBack = null;
  }
}
