/*
 * Connects YellowDoubleReplyActivity's layout views to its fields and sends their clicks to its
 * onViewClicked. The constructor looks up each view under source and casts it to the field's type.
 * For six of the views it also keeps the view and installs a DebouncingOnClickListener. unbind
 * reverses this by clearing the activity's fields and removing those listeners, so the binding
 * must be created after the activity's views exist and unbound only once.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.detail.doublereply;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class YellowDoubleReplyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private YellowDoubleReplyActivity target;

  /**
   * These views are kept only so that unbind can remove the click listeners set on them.
   */
  private View cancelNewView;
  private View replyNewView;
  private View contentNewView;
  private View anonymousView;
  private View faceNewView;
  private View overNewView;

  public YellowDoubleReplyActivity_ViewBinding(YellowDoubleReplyActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public YellowDoubleReplyActivity_ViewBinding(final YellowDoubleReplyActivity target,
                                               View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source. The description string is
    // placed in that error message.
    view = Utils.findRequiredView(source, R.id.rl_bt_cancel_new, "field 'rl_bt_cancel_new' and method 'onViewClicked'");
    target.rl_bt_cancel_new = Utils.castView(view, R.id.rl_bt_cancel_new, "field 'rl_bt_cancel_new'", Button.class);
    cancelNewView = view;
    // The debouncing listener ignores a click that arrives before the previous click's re-enable
    // step has run, so a quick double tap on reply reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bt_reply_new, "field 'rl_bt_reply_new' and method 'onViewClicked'");
    target.rl_bt_reply_new = Utils.castView(view, R.id.rl_bt_reply_new, "field 'rl_bt_reply_new'", Button.class);
    replyNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_et_content_new, "field 'rl_et_content_new' and method 'onViewClicked'");
    target.rl_et_content_new = Utils.castView(view, R.id.rl_et_content_new, "field 'rl_et_content_new'", EditText.class);
    contentNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_ll_anonymous, "field 'release_ll_anonymous' and method 'onViewClicked'");
    target.release_ll_anonymous = Utils.castView(view, R.id.release_ll_anonymous, "field 'release_ll_anonymous'", LinearLayout.class);
    anonymousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This label and the emoji container get no listener, so unbind only clears their fields.
    target.tv_release_content = Utils.findRequiredViewAsType(source, R.id.tv_release_content, "field 'tv_release_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_iv_face_new, "field 'rl_iv_face_new' and method 'onViewClicked'");
    target.rl_iv_face_new = Utils.castView(view, R.id.rl_iv_face_new, "field 'rl_iv_face_new'", ImageView.class);
    faceNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tv_over_new, "field 'rl_tv_over_new' and method 'onViewClicked'");
    target.rl_tv_over_new = Utils.castView(view, R.id.rl_tv_over_new, "field 'rl_tv_over_new'", TextView.class);
    overNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rl_fl_emoJi_new = Utils.findRequiredViewAsType(source, R.id.rl_fl_emoJi_new, "field 'rl_fl_emoJi_new'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    YellowDoubleReplyActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_bt_cancel_new = null;
    target.rl_bt_reply_new = null;
    target.rl_et_content_new = null;
    target.release_ll_anonymous = null;
    target.tv_release_content = null;
    target.rl_iv_face_new = null;
    target.rl_tv_over_new = null;
    target.rl_fl_emoJi_new = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold on to the activity.
    cancelNewView.setOnClickListener(null);
    cancelNewView = null;
    replyNewView.setOnClickListener(null);
    replyNewView = null;
    contentNewView.setOnClickListener(null);
    contentNewView = null;
    anonymousView.setOnClickListener(null);
    anonymousView = null;
    faceNewView.setOnClickListener(null);
    faceNewView = null;
    overNewView.setOnClickListener(null);
    overNewView = null;
  }
}
