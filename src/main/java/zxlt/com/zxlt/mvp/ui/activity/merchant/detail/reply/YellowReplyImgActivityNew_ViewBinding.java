/*
 * Binds the reply screen's views into fields of YellowReplyImgActivityNew and routes clicks on
 * nine of them to the activity's single onViewClicked. The constructor finds each view by id
 * inside the source view, checks its type and stores it on the target. The clickable views are
 * also kept in private fields, so unbind can detach their listeners. unbind may run only once: it
 * nulls all fourteen bound fields and the nine saved views, and a second call throws
 * IllegalStateException.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.detail.reply;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class YellowReplyImgActivityNew_ViewBinding implements Unbinder {

  private YellowReplyImgActivityNew target;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity layout.
   */
  public YellowReplyImgActivityNew_ViewBinding(YellowReplyImgActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from source makes findRequiredView throw with the given field description.
   * Binding therefore fails at once instead of leaving a null field.
   */
  public YellowReplyImgActivityNew_ViewBinding(final YellowReplyImgActivityNew target, View source) {
    this.target = target;

    // The one local is reassigned for each clickable lookup. Each value is copied into its own
    // field first, because otherwise unbind could not reach the earlier views.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_bt_cancel_new, "field 'rl_bt_cancel_new' and method 'onViewClicked'");
    // castView checks the found view against the field type. If the layout puts a different widget
    // under this id, binding fails here.
    target.rl_bt_cancel_new = Utils.castView(view, R.id.rl_bt_cancel_new, "field 'rl_bt_cancel_new'", Button.class);
    cancelClickedView = view;
    // The debouncing listener drops a tap that arrives before an earlier debounced click has been
    // handled, so a rapid double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners pass the clicked view to the same handler, which must tell them apart
        // by their id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bt_reply_new, "field 'rl_bt_reply_new' and method 'onViewClicked'");
    target.rl_bt_reply_new = Utils.castView(view, R.id.rl_bt_reply_new, "field 'rl_bt_reply_new'", Button.class);
    replyClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The EditText also gets a click listener, so taps on the input box reach onViewClicked as
    // well.
    view = Utils.findRequiredView(source, R.id.rl_et_content_new, "field 'rl_et_content_new' and method 'onViewClicked'");
    target.rl_et_content_new = Utils.castView(view, R.id.rl_et_content_new, "field 'rl_et_content_new'", EditText.class);
    contentClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looks up and casts in one step. Views bound this way get no listener, so they need no saved
    // field for unbind.
    target.rl_recycler_view_img_new = Utils.findRequiredViewAsType(source, R.id.rl_recycler_view_img_new, "field 'rl_recycler_view_img_new'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_reply_image_drag_tips, "field 'iv_reply_image_drag_tips' and method 'onViewClicked'");
    target.iv_reply_image_drag_tips = Utils.castView(view, R.id.iv_reply_image_drag_tips, "field 'iv_reply_image_drag_tips'", ImageView.class);
    dragTipsClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_ll_anonymous, "field 'release_ll_anonymous' and method 'onViewClicked'");
    target.release_ll_anonymous = Utils.castView(view, R.id.release_ll_anonymous, "field 'release_ll_anonymous'", LinearLayout.class);
    anonymousClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_release_content = Utils.findRequiredViewAsType(source, R.id.tv_release_content, "field 'tv_release_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_iv_camera_new, "field 'rl_iv_camera_new' and method 'onViewClicked'");
    target.rl_iv_camera_new = Utils.castView(view, R.id.rl_iv_camera_new, "field 'rl_iv_camera_new'", ImageView.class);
    cameraClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_iv_image_new, "field 'rl_iv_image_new' and method 'onViewClicked'");
    target.rl_iv_image_new = Utils.castView(view, R.id.rl_iv_image_new, "field 'rl_iv_image_new'", ImageView.class);
    imageClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_iv_face_new, "field 'rl_iv_face_new' and method 'onViewClicked'");
    target.rl_iv_face_new = Utils.castView(view, R.id.rl_iv_face_new, "field 'rl_iv_face_new'", ImageView.class);
    faceClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tv_over_new, "field 'rl_tv_over_new' and method 'onViewClicked'");
    target.rl_tv_over_new = Utils.castView(view, R.id.rl_tv_over_new, "field 'rl_tv_over_new'", TextView.class);
    overClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_fl_emoJi_new = Utils.findRequiredViewAsType(source, R.id.rl_fl_emoJi_new, "field 'rl_fl_emoJi_new'", FrameLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_reply_img_activity, "field 'mTvTitle'", TextView.class);
    target.mLayoutReleaseOption = Utils.findRequiredViewAsType(source, R.id.layout_release_option_reply_activity, "field 'mLayoutReleaseOption'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    YellowReplyImgActivityNew target = this.target;
    // target is cleared by the first unbind, so a repeated call is caught here before any field is
    // touched.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The binding drops its own reference first, and then clears the activity's view fields.
    this.target = null;
    target.rl_bt_cancel_new = null;
    target.rl_bt_reply_new = null;
    target.rl_et_content_new = null;
    target.rl_recycler_view_img_new = null;
    target.iv_reply_image_drag_tips = null;
    target.release_ll_anonymous = null;
    target.tv_release_content = null;
    target.rl_iv_camera_new = null;
    target.rl_iv_image_new = null;
    target.rl_iv_face_new = null;
    target.rl_tv_over_new = null;
    target.rl_fl_emoJi_new = null;
    target.mTvTitle = null;
    target.mLayoutReleaseOption = null;
    // Removing each listener breaks the link from the view back to the anonymous listener and,
    // through it, to the activity.
    cancelClickedView.setOnClickListener(null);
    cancelClickedView = null;
    replyClickedView.setOnClickListener(null);
    replyClickedView = null;
    contentClickedView.setOnClickListener(null);
    contentClickedView = null;
    dragTipsClickedView.setOnClickListener(null);
    dragTipsClickedView = null;
    anonymousClickedView.setOnClickListener(null);
    anonymousClickedView = null;
    cameraClickedView.setOnClickListener(null);
    cameraClickedView = null;
    imageClickedView.setOnClickListener(null);
    imageClickedView = null;
    faceClickedView.setOnClickListener(null);
    faceClickedView = null;
    overClickedView.setOnClickListener(null);
    overClickedView = null;
  }

  /**
   * These are set in the constructor and nulled in unbind. They exist only to detach the click
   * listeners later.
   */
  private View cancelClickedView;
  private View replyClickedView;
  private View contentClickedView;
  private View dragTipsClickedView;
  private View anonymousClickedView;
  private View cameraClickedView;
  private View imageClickedView;
  private View faceClickedView;
  private View overClickedView;
}
