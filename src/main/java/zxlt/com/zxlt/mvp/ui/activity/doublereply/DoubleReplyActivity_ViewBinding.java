/*
 * Binds DoubleReplyActivity's fields to views found in its window and routes clicks on six of them
 * to its onViewClicked. The constructor finds each view once, assigns the cast field, keeps the
 * raw view and attaches a click listener. unbind nulls the fields, detaches those listeners and
 * drops the kept views. It may be called only once.
 */
package zxlt.com.zxlt.mvp.ui.activity.doublereply;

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

public class DoubleReplyActivity_ViewBinding implements Unbinder {
  private DoubleReplyActivity target;

  /**
   * The raw views are kept so that unbind can remove the click listeners it added.
   */
  private View cancelViewRef;

  private View replyViewRef;

  private View contentViewRef;

  private View anonymousViewRef;

  private View faceViewRef;

  private View overViewRef;

  public DoubleReplyActivity_ViewBinding(DoubleReplyActivity target) {
    // Without an explicit root, views are searched in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DoubleReplyActivity_ViewBinding(final DoubleReplyActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. castView then checks the class against
    // the field's declared type.
    view = Utils.findRequiredView(source, R.id.rl_bt_cancel_new, "field 'rl_bt_cancel_new' and method 'onViewClicked'");
    target.rl_bt_cancel_new = Utils.castView(view, R.id.rl_bt_cancel_new, "field 'rl_bt_cancel_new'", Button.class);
    cancelViewRef = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any of these listeners
    // until the current frame finishes. A fast double tap on send therefore triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bt_reply_new, "field 'rl_bt_reply_new' and method 'onViewClicked'");
    target.rl_bt_reply_new = Utils.castView(view, R.id.rl_bt_reply_new, "field 'rl_bt_reply_new'", Button.class);
    replyViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_et_content_new, "field 'rl_et_content_new' and method 'onViewClicked'");
    target.rl_et_content_new = Utils.castView(view, R.id.rl_et_content_new, "field 'rl_et_content_new'", EditText.class);
    contentViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_ll_anonymous, "field 'release_ll_anonymous' and method 'onViewClicked'");
    target.release_ll_anonymous = Utils.castView(view, R.id.release_ll_anonymous, "field 'release_ll_anonymous'", LinearLayout.class);
    anonymousViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This view and rl_fl_emoJi_new get fields only, without listeners.
    target.tv_release_content = Utils.findRequiredViewAsType(source, R.id.tv_release_content, "field 'tv_release_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_iv_face_new, "field 'rl_iv_face_new' and method 'onViewClicked'");
    target.rl_iv_face_new = Utils.castView(view, R.id.rl_iv_face_new, "field 'rl_iv_face_new'", ImageView.class);
    faceViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tv_over_new, "field 'rl_tv_over_new' and method 'onViewClicked'");
    target.rl_tv_over_new = Utils.castView(view, R.id.rl_tv_over_new, "field 'rl_tv_over_new'", TextView.class);
    overViewRef = view;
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
    DoubleReplyActivity target = this.target;
    // After the first call target is null, so calling unbind again throws.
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

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous listener classes.
    cancelViewRef.setOnClickListener(null);
    cancelViewRef = null;
    replyViewRef.setOnClickListener(null);
    replyViewRef = null;
    contentViewRef.setOnClickListener(null);
    contentViewRef = null;
    anonymousViewRef.setOnClickListener(null);
    anonymousViewRef = null;
    faceViewRef.setOnClickListener(null);
    faceViewRef = null;
    overViewRef.setOnClickListener(null);
    overViewRef = null;
  }
}
