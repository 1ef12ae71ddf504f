/*
 * Binds InviteFriendsRecordActivity's RecyclerView and SmartRefreshLayout fields. Clicks on the
 * back view go to target.onViewClicked(), which takes no arguments. The single-argument
 * constructor searches the window's decor view. unbind() clears both fields and the listener, and
 * throws if it is called a second time.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.invitefriends;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zxlt.com.zxlt.R;

public class InviteFriendsRecordActivity_ViewBinding implements Unbinder {
  private InviteFriendsRecordActivity target;

  /**
   * Kept only so unbind() can detach the click listener, since the back view has no field on the
   * activity.
   */
  private View viewBack;

  public InviteFriendsRecordActivity_ViewBinding(InviteFriendsRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteFriendsRecordActivity_ViewBinding(final InviteFriendsRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_invite_friends_record_activity, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view_invite_friends_record_activity, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // Only a listener is attached here. findRequiredView still fails with the quoted description
    // if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back_daily_report_record_activity, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InviteFriendsRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
