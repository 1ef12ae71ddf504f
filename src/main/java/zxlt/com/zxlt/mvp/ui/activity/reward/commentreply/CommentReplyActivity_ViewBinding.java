/*
 * ButterKnife binding for CommentReplyActivity: the constructor finds the input field and the two
 * buttons in the given root view and sends both button clicks to onViewClicked through debouncing
 * listeners. unbind reverses this by clearing the field, the listeners and the saved views, and it
 * may run only once.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.commentreply;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class CommentReplyActivity_ViewBinding implements Unbinder {
  private CommentReplyActivity target;

  /**
   * Cancel button, kept so unbind can detach its listener.
   */
  private View view2131232772;

  /**
   * Confirm button, kept for the same reason.
   */
  private View view2131232828;

  public CommentReplyActivity_ViewBinding(CommentReplyActivity target) {
    // With no explicit root, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public CommentReplyActivity_ViewBinding(final CommentReplyActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is missing from the layout.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content_comment_reply_activity, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_comment_reply_activity, "method 'onViewClicked'");
    view2131232772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_comment_reply_activity, "method 'onViewClicked'");
    view2131232828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentReplyActivity target = this.target;
    // target is nulled just below, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;

    view2131232772.setOnClickListener(null);
    view2131232772 = null;
    view2131232828.setOnClickListener(null);
    view2131232828 = null;
  }
}
