/*
 * Wires SettingCommonActivity's views and clicks through ButterKnife. The constructor looks up
 * each required view in the source hierarchy, fills the activity's four bound fields, and attaches
 * a debouncing listener to six views that forwards every tap to onViewClicked. Each clickable view
 * is kept in a field so that unbind can detach its listener later. unbind may run once; a second
 * call throws because the target has already been cleared.
 */
package zxlt.com.zxlt.mvp.ui.activity.settingnew.common;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;

public class SettingCommonActivity_ViewBinding implements Unbinder {
  private SettingCommonActivity target;

  private View viewLayoutBgImagePersonal;

  private View viewLayoutPush;

  private View viewBack;

  private View viewLayoutNearby;

  private View viewRlAutoPlay;

  private View viewRlShield;

  public SettingCommonActivity_ViewBinding(SettingCommonActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public SettingCommonActivity_ViewBinding(final SettingCommonActivity target, View source) {
    this.target = target;

    target.mTvBgImageStatusPersonal = Utils.findRequiredViewAsType(source, R.id.tv_bg_image_status_personal_setting_activity, "field 'mTvBgImageStatusPersonal'", SuperTextView.class);
    // findRequiredView throws if the id is absent from the hierarchy; the description string names
    // the field and method in that error.
    View view = Utils.findRequiredView(source, R.id.layout_bg_image_personal_setting_activity, "field 'mLayoutBgImagePersonal' and method 'onViewClicked'");
    target.mLayoutBgImagePersonal = Utils.castView(view, R.id.layout_bg_image_personal_setting_activity, "field 'mLayoutBgImagePersonal'", RelativeLayout.class);
    viewLayoutBgImagePersonal = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so one double tap cannot open two sub-screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_push_setting_activity, "field 'mLayoutPush' and method 'onViewClicked'");
    target.mLayoutPush = Utils.castView(view, R.id.layout_push_setting_activity, "field 'mLayoutPush'", RelativeLayout.class);
    viewLayoutPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_setting_auto_play_content = Utils.findRequiredViewAsType(source, R.id.tv_setting_auto_play_content, "field 'tv_setting_auto_play_content'", TextView.class);
    // Back, nearby, auto-play and shield have no field in the activity; only their listener is
    // bound, and the view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_nearby_setting_activity, "method 'onViewClicked'");
    viewLayoutNearby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_auto_play, "method 'onViewClicked'");
    viewRlAutoPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shield, "method 'onViewClicked'");
    viewRlShield = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingCommonActivity target = this.target;
    // target doubles as the bound marker: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to the views once the layout is torn
    // down.
    target.mTvBgImageStatusPersonal = null;
    target.mLayoutBgImagePersonal = null;
    target.mLayoutPush = null;
    target.tv_setting_auto_play_content = null;

    // Clearing each listener drops the anonymous class, and with it the reference to the activity,
    // from the view.
    viewLayoutBgImagePersonal.setOnClickListener(null);
    viewLayoutBgImagePersonal = null;
    viewLayoutPush.setOnClickListener(null);
    viewLayoutPush = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLayoutNearby.setOnClickListener(null);
    viewLayoutNearby = null;
    viewRlAutoPlay.setOnClickListener(null);
    viewRlAutoPlay = null;
    viewRlShield.setOnClickListener(null);
    viewRlShield = null;
  }
}
