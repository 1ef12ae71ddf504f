/*
 * Binds the publish screen's views to fields of MerchantPublishActivity and routes clicks on nine
 * views to its single onViewClicked handler, in ButterKnife's style. The constructor looks up each
 * view by id in a source tree, casts it to the field's type and, for clickable views, keeps the
 * view in a private field so that unbind can later detach the listener. The binding is one-shot:
 * unbind drops the target reference, and a second unbind throws.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class MerchantPublishActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, so it also acts as the flag
   * that bindings are already cleared.
   */
  private MerchantPublishActivity target;

  /**
   * Each view7f... field holds a view that got a click listener here, kept only so unbind can
   * detach that listener; there are nine, and two of them (the cancel and publish views) have no
   * matching activity field.
   */
  private View view7f0801e9;

  private View view7f080193;

  private View view7f08036d;

  private View view7f080370;

  private View view7f080372;

  private View view7f08036e;

  private View view7f080a22;

  private View view7f080807;

  private View view7f0800c6;

  public MerchantPublishActivity_ViewBinding(MerchantPublishActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantPublishActivity_ViewBinding(final MerchantPublishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field from the quoted
    // description, when the id is not in the tree; a view of the wrong type also fails here.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_merchant_publish_activity, "field 'mTvTitle'", TextView.class);
    // Clickable fields are found untyped first, so that the same View can be cast into the
    // activity field and also stored for listener removal.
    view = Utils.findRequiredView(source, R.id.et_title_merchant_publish_activity, "field 'mEtTitle' and method 'onViewClicked'");
    target.mEtTitle = Utils.castView(view, R.id.et_title_merchant_publish_activity, "field 'mEtTitle'", EditText.class);
    view7f0801e9 = view;
    // The debouncing listener ignores clicks that arrive before an earlier one has been
    // dispatched; the clicked view is forwarded so that onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_content_merchant_publish_activity, "field 'mEtContent' and method 'onViewClicked'");
    target.mEtContent = Utils.castView(view, R.id.et_content_merchant_publish_activity, "field 'mEtContent'", EditText.class);
    view7f080193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that take no clicks are only assigned, with no stored copy, since unbind has no
    // listener to remove from them.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView_merchant_publish_activity, "field 'mRecycleView'", RecyclerView.class);
    target.mIvReleaseImageDragTips = Utils.findRequiredViewAsType(source, R.id.iv_release_image_drag_tips, "field 'mIvReleaseImageDragTips'", ImageView.class);
    target.rl_release_image_video_new = Utils.findRequiredViewAsType(source, R.id.rl_release_image_video_new, "field 'rl_release_image_video_new'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_release_camera_new, "field 'iv_release_camera_new' and method 'onViewClicked'");
    target.iv_release_camera_new = Utils.castView(view, R.id.iv_release_camera_new, "field 'iv_release_camera_new'", ImageView.class);
    view7f08036d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_release_image_new, "field 'iv_release_image_new' and method 'onViewClicked'");
    target.iv_release_image_new = Utils.castView(view, R.id.iv_release_image_new, "field 'iv_release_image_new'", ImageView.class);
    view7f080370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_release_video_new, "field 'iv_release_video_new' and method 'onViewClicked'");
    target.iv_release_video_new = Utils.castView(view, R.id.iv_release_video_new, "field 'iv_release_video_new'", ImageView.class);
    view7f080372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_release_face_new, "field 'iv_release_face_new' and method 'onViewClicked'");
    target.iv_release_face_new = Utils.castView(view, R.id.iv_release_face_new, "field 'iv_release_face_new'", ImageView.class);
    view7f08036e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_release_over_new, "field 'tv_release_over_new' and method 'onViewClicked'");
    target.tv_release_over_new = Utils.castView(view, R.id.tv_release_over_new, "field 'tv_release_over_new'", TextView.class);
    view7f080a22 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fl_release_emoJi_new = Utils.findRequiredViewAsType(source, R.id.fl_release_emoJi_new, "field 'fl_release_emoJi_new'", FrameLayout.class);
    // Cancel and publish are click sources only: the description names just the method, and the
    // view is kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel_merchant_publish_activity, "method 'onViewClicked'");
    view7f080807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_publish_merchant_publish_activity, "method 'onViewClicked'");
    view7f0800c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantPublishActivity target = this.target;
    // Reading target and then nulling it makes a repeated unbind fail fast instead of touching the
    // activity's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twelve bound activity fields, so the activity no longer holds views after
    // unbinding.
    target.mTvTitle = null;
    target.mEtTitle = null;
    target.mEtContent = null;
    target.mRecycleView = null;
    target.mIvReleaseImageDragTips = null;
    target.rl_release_image_video_new = null;
    target.iv_release_camera_new = null;
    target.iv_release_image_new = null;
    target.iv_release_video_new = null;
    target.iv_release_face_new = null;
    target.tv_release_over_new = null;
    target.fl_release_emoJi_new = null;

    // Removing the listeners releases the anonymous listeners, which capture the activity through
    // the final target parameter.
    view7f0801e9.setOnClickListener(null);
    view7f0801e9 = null;
    view7f080193.setOnClickListener(null);
    view7f080193 = null;
    view7f08036d.setOnClickListener(null);
    view7f08036d = null;
    view7f080370.setOnClickListener(null);
    view7f080370 = null;
    view7f080372.setOnClickListener(null);
    view7f080372 = null;
    view7f08036e.setOnClickListener(null);
    view7f08036e = null;
    view7f080a22.setOnClickListener(null);
    view7f080a22 = null;
    view7f080807.setOnClickListener(null);
    view7f080807 = null;
    view7f0800c6.setOnClickListener(null);
    view7f0800c6 = null;
  }
}
