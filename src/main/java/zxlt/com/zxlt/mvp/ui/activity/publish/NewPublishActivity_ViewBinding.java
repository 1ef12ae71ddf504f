/*
 * Binds NewPublishActivity's views. The list, the forum label and the spinner are stored in
 * activity fields. Four views (forum label, cancel, preview and question) get debounced click
 * listeners, and each calls onViewClicked with the tapped view, so the activity tells them apart
 * by that view. unbind clears the three fields and the four listeners and can run only once.
 */
package zxlt.com.zxlt.mvp.ui.activity.publish;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import org.angmarch.views.NiceSpinner;

import zxlt.com.zxlt.R;

public class NewPublishActivity_ViewBinding implements Unbinder {
  private NewPublishActivity target;

  /**
   * Each of these four fields holds one click target, so unbind can remove its listener.
   */
  private View view7f0808dd;

  private View view7f08080d;

  private View view7f0809e2;

  private View view7f080a09;

  public NewPublishActivity_ViewBinding(NewPublishActivity target) {
    // When no root is passed, the decor view is the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public NewPublishActivity_ViewBinding(final NewPublishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it in one step. It fails with the field
    // description if the id is missing or the view has a different type.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view_publish_activity, "field 'mRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_forum_publish_activity, "field 'mTvForum' and method 'onViewClicked'");
    // The forum label is both a field and a click source, so one lookup serves both and its
    // description names both.
    target.mTvForum = Utils.castView(view, R.id.tv_forum_publish_activity, "field 'mTvForum'", SuperTextView.class);
    view7f0808dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNiceSpinner = Utils.findRequiredViewAsType(source, R.id.ns_spinner_publish_activity, "field 'mNiceSpinner'", NiceSpinner.class);
    // Cancel, preview and question are only click targets, and the activity keeps no field for
    // them.
    view = Utils.findRequiredView(source, R.id.tv_cancel_publish_activity, "method 'onViewClicked'");
    view7f08080d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview_publish_activity, "method 'onViewClicked'");
    view7f0809e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question_publish_activity, "method 'onViewClicked'");
    view7f080a09 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewPublishActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mTvForum = null;
    target.mNiceSpinner = null;

    // Detaching each listener drops the reference that its anonymous listener holds to the
    // activity.
    view7f0808dd.setOnClickListener(null);
    view7f0808dd = null;
    view7f08080d.setOnClickListener(null);
    view7f08080d = null;
    view7f0809e2.setOnClickListener(null);
    view7f0809e2 = null;
    view7f080a09.setOnClickListener(null);
    view7f080a09 = null;
  }
}
