/*
 * Wires RewardPublishActivity's views with ButterKnife utilities: it looks up the recycler view
 * and three clickable text views, and sends every click to the activity's single onViewClicked.
 * The three click views are kept as fields so that unbind can detach their listeners and drop the
 * references, and unbind must run at most once.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.publish;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class RewardPublishActivity_ViewBinding implements Unbinder {
  private RewardPublishActivity target;

  private View viewCancel;

  private View viewPreview;

  private View viewQuestion;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity layout are
   * found.
   */
  public RewardPublishActivity_ViewBinding(RewardPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RewardPublishActivity_ViewBinding(final RewardPublishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout change fails at bind time.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view_reward_publish_activity, "field 'mRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_reward_publish_activity, "method 'onViewClicked'");
    viewCancel = view;
    // DebouncingOnClickListener ignores a second click that arrives right after the first; all
    // three views call the same onViewClicked, which has to tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview_reward_publish_activity, "method 'onViewClicked'");
    viewPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question_reward_publish_activity, "method 'onViewClicked'");
    viewQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RewardPublishActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through the click handlers.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewPreview.setOnClickListener(null);
    viewPreview = null;
    viewQuestion.setOnClickListener(null);
    viewQuestion = null;
  }
}
