/*
 * Binds RentDetailsInfoActivity's views and click handlers for ButterKnife. The constructor looks
 * up each view by id, assigns the annotated fields, and routes clicks on the orientation label,
 * save button and back icon to onViewClicked. It keeps those three views so that unbind can detach
 * their listeners and clear every field.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish.rent;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.widget.TagLayout;

public class RentDetailsInfoActivity_ViewBinding implements Unbinder {
  private RentDetailsInfoActivity target;

  private View viewIvBack;

  private View viewTvBearing;

  private View viewTvSave;

  public RentDetailsInfoActivity_ViewBinding(RentDetailsInfoActivity target) {
    // The window's decor view is the search root, so setContentView must already have run, as it
    // does before ButterKnife.bind in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public RentDetailsInfoActivity_ViewBinding(final RentDetailsInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_bearing_rent_details_activity, "field 'mTvBearing' and method 'onViewClicked'");
    target.mTvBearing = Utils.castView(view, R.id.tv_bearing_rent_details_activity, "field 'mTvBearing'", TextView.class);
    viewTvBearing = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so one tap
    // leads to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_rent_details_activity, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save_rent_details_activity, "field 'mTvSave'", SuperTextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The EditTexts and TagLayouts get no listeners here; the activity attaches the TagLayout
    // listeners itself.
    target.mEtWhichLayer = Utils.findRequiredViewAsType(source, R.id.et_which_layer_rent_publish_activity, "field 'mEtWhichLayer'", EditText.class);
    target.mEtTotalLayer = Utils.findRequiredViewAsType(source, R.id.et_total_layer_rent_publish_activity, "field 'mEtTotalLayer'", EditText.class);
    target.mEtAdvantage = Utils.findRequiredViewAsType(source, R.id.et_advantage_rent_publish_activity, "field 'mEtAdvantage'", EditText.class);
    target.mEtSupporting = Utils.findRequiredViewAsType(source, R.id.et_supporting_rent_publish_activity, "field 'mEtSupporting'", EditText.class);
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tagLayout_rent_publish_activity, "field 'mTagLayout'", TagLayout.class);
    target.mTagLayoutTag = Utils.findRequiredViewAsType(source, R.id.tagLayout_tag_rent_publish_activity, "field 'mTagLayoutTag'", TagLayout.class);
    // The back icon is bound only for its click, so no field is assigned and the view is kept just
    // for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back_rent_details_activity, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RentDetailsInfoActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBearing = null;
    target.mTvSave = null;
    target.mEtWhichLayer = null;
    target.mEtTotalLayer = null;
    target.mEtAdvantage = null;
    target.mEtSupporting = null;
    target.mTagLayout = null;
    target.mTagLayoutTag = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    viewTvBearing.setOnClickListener(null);
    viewTvBearing = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
