/*
 * Connects RewardComplaintActivity to its layout. It assigns the contact TextView by id and routes
 * clicks on the back icon to onViewClicked through ButterKnife's debouncing listener, which drops
 * rapid repeat clicks. unbind undoes both.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.complaint;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class RewardComplaintActivity_ViewBinding implements Unbinder {
  private RewardComplaintActivity target;

  private View viewIvBack;

  public RewardComplaintActivity_ViewBinding(RewardComplaintActivity target) {
    // When no root is given, the window's decor view is used, so every id is searched for in the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public RewardComplaintActivity_ViewBinding(final RewardComplaintActivity target, View source) {
    this.target = target;

    View view;
    target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact_reward_complaint_activity, "field 'mTvContact'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_reward_complaint_activity, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RewardComplaintActivity target = this.target;
    // Calling unbind a second time throws, because the target reference is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContact = null;

    // The icon view is kept in a field so its listener can be removed here.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
