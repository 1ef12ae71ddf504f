/*
 * Connects NewPreviewActivity's annotated fields and click handler to its views through
 * ButterKnife. The two-argument constructor looks up each required view in source, assigns the
 * five fields, and attaches click listeners to the back and publish views, both routing to
 * onViewClicked. unbind reverses this by nulling the fields and removing the listeners. It may run
 * only once, because it clears target first and throws on a second call.
 */
package zxlt.com.zxlt.mvp.ui.activity.publish.preview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class NewPreviewActivity_ViewBinding implements Unbinder {
  private NewPreviewActivity target;

  private View view7f0802c2;

  private View view7f0809ff;

  public NewPreviewActivity_ViewBinding(NewPreviewActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewPreviewActivity_ViewBinding(final NewPreviewActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field if the id is absent or the view has a different type.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_preview_activity, "field 'mRecycleView'", RecyclerView.class);
    target.mRvVote = Utils.findRequiredViewAsType(source, R.id.rv_vote_preview_activity, "field 'mRvVote'", RecyclerView.class);
    target.mTvTitleVote = Utils.findRequiredViewAsType(source, R.id.tv_title_preview_activity, "field 'mTvTitleVote'", TextView.class);
    target.mLlVote = Utils.findRequiredViewAsType(source, R.id.ll_vote_preview_activity, "field 'mLlVote'", LinearLayout.class);
    target.mTvAt = Utils.findRequiredViewAsType(source, R.id.tv_at_preview_activity, "field 'mTvAt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_preview_activity, "method 'onViewClicked'");
    // Kept so unbind can detach the listener from this view.
    view7f0802c2 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on publish
    // triggers one check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish_preview_activity, "method 'onViewClicked'");
    view7f0809ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    NewPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mRvVote = null;
    target.mTvTitleVote = null;
    target.mLlVote = null;
    target.mTvAt = null;

    view7f0802c2.setOnClickListener(null);
    view7f0802c2 = null;
    view7f0809ff.setOnClickListener(null);
    view7f0809ff = null;
  }
}
