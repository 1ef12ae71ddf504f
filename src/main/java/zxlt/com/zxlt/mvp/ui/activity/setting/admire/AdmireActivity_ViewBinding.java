/*
 * Connects AdmireActivity's annotated fields and its onViewClicked handler to the views of a
 * layout. The constructor looks up each view by id, casts it into the activity's field, and sets a
 * debouncing click listener that forwards to onViewClicked. Five views get listeners, four of them
 * also fill a field, and mIvAdmireCode gets a field only. unbind later clears those fields and
 * listeners and may be called only once.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.admire;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;

public class AdmireActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AdmireActivity target;

  /**
   * Each clicked view is kept so unbind can remove its listener, including the back icon, which
   * has no field in the activity.
   */
  private View agreeClickedView;

  private View modifyClickedView;

  private View uploadClickedView;

  private View delClickedView;

  private View backClickedView;

  public AdmireActivity_ViewBinding(AdmireActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AdmireActivity_ViewBinding(final AdmireActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from source, and castView
    // does the same when the view has the wrong type.
    target.mIvAdmireCode = Utils.findRequiredViewAsType(source, R.id.iv_admire_code_admire_activity, "field 'mIvAdmireCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_admire_agree_admire_activity, "field 'mTvAdmireAgree' and method 'onViewClicked'");
    target.mTvAdmireAgree = Utils.castView(view, R.id.tv_admire_agree_admire_activity, "field 'mTvAdmireAgree'", TextView.class);
    agreeClickedView = view;
    // DebouncingOnClickListener drops clicks that follow another one too quickly, so rapid taps do
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_admire_activity, "field 'mTvModifyAdmire' and method 'onViewClicked'");
    target.mTvModifyAdmire = Utils.castView(view, R.id.tv_modify_admire_activity, "field 'mTvModifyAdmire'", SuperTextView.class);
    modifyClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_admire_activity, "field 'mTvUploadAdmire' and method 'onViewClicked'");
    target.mTvUploadAdmire = Utils.castView(view, R.id.tv_upload_admire_activity, "field 'mTvUploadAdmire'", SuperTextView.class);
    uploadClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del_admire_activity, "field 'mTvDelAdmire' and method 'onViewClicked'");
    target.mTvDelAdmire = Utils.castView(view, R.id.tv_del_admire_activity, "field 'mTvDelAdmire'", SuperTextView.class);
    delClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_admire_activity, "method 'onViewClicked'");
    backClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdmireActivity target = this.target;
    // A second call throws because target was already set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAdmireCode = null;
    target.mTvAdmireAgree = null;
    target.mTvModifyAdmire = null;
    target.mTvUploadAdmire = null;
    target.mTvDelAdmire = null;

    // Removing the listeners stops clicks from reaching the activity after unbinding.
    agreeClickedView.setOnClickListener(null);
    agreeClickedView = null;
    modifyClickedView.setOnClickListener(null);
    modifyClickedView = null;
    uploadClickedView.setOnClickListener(null);
    uploadClickedView = null;
    delClickedView.setOnClickListener(null);
    delClickedView = null;
    backClickedView.setOnClickListener(null);
    backClickedView = null;
  }
}
