/*
 * Binds the annotated view fields of JdProgress for ButterKnife and releases them again. The
 * constructor looks up each of the fourteen views by id in the source view and stores it in the
 * target's field. unbind drops the target reference and sets every one of those fields back to
 * null. A binding can be unbound only once.
 */
package zxlt.com.zxlt.mvp.widget.progressbar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class JdProgress_ViewBinding implements Unbinder {
  private JdProgress target;

  public JdProgress_ViewBinding(JdProgress target) {
    // JdProgress is itself a LinearLayout, so it serves both as the field holder and as the view
    // searched for the child views.
    this(target, target);
  }

  public JdProgress_ViewBinding(JdProgress target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent from source
    // or the view is not of the given class, so the inflated layout must contain all fourteen ids.
    target.mTv1Progress = Utils.findRequiredViewAsType(source, R.id.tv1_progress, "field 'mTv1Progress'", TextView.class);
    target.mTv2Progress = Utils.findRequiredViewAsType(source, R.id.tv2_progress, "field 'mTv2Progress'", TextView.class);
    target.mTv3Progress = Utils.findRequiredViewAsType(source, R.id.tv3_progress, "field 'mTv3Progress'", TextView.class);
    target.mTv4Progress = Utils.findRequiredViewAsType(source, R.id.tv4_progress, "field 'mTv4Progress'", TextView.class);
    target.mTv5Progress = Utils.findRequiredViewAsType(source, R.id.tv5_progress, "field 'mTv5Progress'", TextView.class);
    target.mTv6Progress = Utils.findRequiredViewAsType(source, R.id.tv6_progress, "field 'mTv6Progress'", TextView.class);
    target.mTv1MoneyProgress = Utils.findRequiredViewAsType(source, R.id.tv1_money_progress, "field 'mTv1MoneyProgress'", TextView.class);
    target.mTv2MoneyProgress = Utils.findRequiredViewAsType(source, R.id.tv2_money_progress, "field 'mTv2MoneyProgress'", TextView.class);
    target.mTv3MoneyProgress = Utils.findRequiredViewAsType(source, R.id.tv3_money_progress, "field 'mTv3MoneyProgress'", TextView.class);
    target.mTv4MoneyProgress = Utils.findRequiredViewAsType(source, R.id.tv4_money_progress, "field 'mTv4MoneyProgress'", TextView.class);
    target.mTv5MoneyProgress = Utils.findRequiredViewAsType(source, R.id.tv5_money_progress, "field 'mTv5MoneyProgress'", TextView.class);
    target.mTv6MoneyProgress = Utils.findRequiredViewAsType(source, R.id.tv6_money_progress, "field 'mTv6MoneyProgress'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_jd_progress_layout, "field 'mProgressBar'", ProgressBar.class);
    target.mLayoutJdProgress = Utils.findRequiredViewAsType(source, R.id.layout_jd_progress, "field 'mLayoutJdProgress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JdProgress target = this.target;
    // The target is cleared before the fields, so a second unbind call finds null here and throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the view fields of JdProgress are null, so setData and the other methods that
    // touch them must not run on that object again.
    target.mTv1Progress = null;
    target.mTv2Progress = null;
    target.mTv3Progress = null;
    target.mTv4Progress = null;
    target.mTv5Progress = null;
    target.mTv6Progress = null;
    target.mTv1MoneyProgress = null;
    target.mTv2MoneyProgress = null;
    target.mTv3MoneyProgress = null;
    target.mTv4MoneyProgress = null;
    target.mTv5MoneyProgress = null;
    target.mTv6MoneyProgress = null;
    target.mProgressBar = null;
    target.mLayoutJdProgress = null;
  }
}
