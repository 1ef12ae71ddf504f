/*
 * Connects ResoldDetailsInfoActivity's annotated fields and click handler to the views in its
 * layout, and undoes that on unbind. The constructor finds each view by id under a source view and
 * assigns it to the activity's field. It also sends clicks on the orientation text, back icon and
 * save button to onViewClicked. Those three clickable views are kept here so unbind can remove
 * their listeners.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish.resold;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.widget.TagLayout;

public class ResoldDetailsInfoActivity_ViewBinding implements Unbinder {
  private ResoldDetailsInfoActivity target;

  private View orientationView;

  private View backView;

  private View saveView;

  public ResoldDetailsInfoActivity_ViewBinding(ResoldDetailsInfoActivity target) {
    // Searches the window's decor view, so the content view must already be set, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ResoldDetailsInfoActivity_ViewBinding(final ResoldDetailsInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description only names the field in the exception thrown when a required view is
    // missing or has the wrong type.
    target.mEtProperty = Utils.findRequiredViewAsType(source, R.id.et_property_resold_details_activity, "field 'mEtProperty'", EditText.class);
    target.mEtFee = Utils.findRequiredViewAsType(source, R.id.et_fee_resold_details_activity, "field 'mEtFee'", EditText.class);
    // The orientation view is both a field and a click target, so it is found once and then cast
    // instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_orientation_resold_publish_activity, "field 'mTvOrientation' and method 'onViewClicked'");
    target.mTvOrientation = Utils.castView(view, R.id.tv_orientation_resold_publish_activity, "field 'mTvOrientation'", TextView.class);
    orientationView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap opens the picker or
    // finishes the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtWhichLayer = Utils.findRequiredViewAsType(source, R.id.et_which_layer_resold_publish_activity, "field 'mEtWhichLayer'", EditText.class);
    target.mEtTotalLayer = Utils.findRequiredViewAsType(source, R.id.et_total_layer_resold_publish_activity, "field 'mEtTotalLayer'", EditText.class);
    target.mEtAdvantage = Utils.findRequiredViewAsType(source, R.id.et_advantage_resold_publish_activity, "field 'mEtAdvantage'", EditText.class);
    target.mEtSupporting = Utils.findRequiredViewAsType(source, R.id.et_supporting_resold_publish_activity, "field 'mEtSupporting'", EditText.class);
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tagLayout_resold_publish_activity, "field 'mTagLayout'", TagLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_resold_details_activity, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_resold_details_activity, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ResoldDetailsInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbind.
    target.mEtProperty = null;
    target.mEtFee = null;
    target.mTvOrientation = null;
    target.mEtWhichLayer = null;
    target.mEtTotalLayer = null;
    target.mEtAdvantage = null;
    target.mEtSupporting = null;
    target.mTagLayout = null;

    // Removing the listeners releases the anonymous classes that capture target, so the views no
    // longer reference the activity.
    orientationView.setOnClickListener(null);
    orientationView = null;
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
