/*
 * Connects CityChoiceActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields. It also wires five clickable views to the activity's single
 * onViewClicked handler through debouncing listeners. unbind later undoes that work in one pass,
 * nulling the activity's fields and detaching every listener, and it can run only once per
 * binding.
 */
package zxlt.com.zxlt.mvp.ui.activity.city.citychoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.city.citychoice.view.IndexBar;
import zxlt.com.zxlt.mvp.widget.edittext.ClearEditTexts;

public class CityChoiceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. unbind sets it to null and treats a null here as the sign that the bindings
   * were already cleared.
   */
  private CityChoiceActivity target;

  /**
   * Views that got a click listener are kept here only so unbind can detach those listeners.
   * ivBackView has no matching activity field.
   */
  private View tvLocationView;
  private View tvSelectCity1View;
  private View tvSelectCity2View;
  private View ivRegionBackView;
  private View ivBackView;

  /**
   * Binds against the window's decor view, so the activity's content must be set before this runs,
   * or the required lookups throw.
   */
  public CityChoiceActivity_ViewBinding(CityChoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView or findRequiredViewAsType call throws when source has no view with that
   * id or the view is not of the given class. The quoted string only names the field or method in
   * that error message.
   */
  public CityChoiceActivity_ViewBinding(final CityChoiceActivity target, View source) {
    this.target = target;

    target.mLayoutRecentVisit = Utils.findRequiredViewAsType(source, R.id.layout_recent_visit_city_choice_activity, "field 'mLayoutRecentVisit'", LinearLayout.class);
    target.mLayoutLocation = Utils.findRequiredViewAsType(source, R.id.layout_location_city_choice_activity, "field 'mLayoutLocation'", LinearLayout.class);
    target.mTvSelectPlaceholder = Utils.findRequiredViewAsType(source, R.id.tv_select_placeholder_choice_activity, "field 'mTvSelectPlaceholder'", TextView.class);
    View view;
    // A view that is both a field and a click target is found once, cast to its field type, kept
    // for unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_location_city_choice_activity, "field 'mTvLocation' and method 'onViewClicked'");
    target.mTvLocation = Utils.castView(view, R.id.tv_location_city_choice_activity, "field 'mTvLocation'", TextView.class);
    tvLocationView = view;
    // DebouncingOnClickListener ignores repeated clicks that come in quick succession, so a fast
    // double tap reaches onViewClicked once. Every clickable view here calls the same handler,
    // which must tell them apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_city1_choice_activity, "field 'mTvSelectCity1' and method 'onViewClicked'");
    target.mTvSelectCity1 = Utils.castView(view, R.id.tv_select_city1_choice_activity, "field 'mTvSelectCity1'", TextView.class);
    tvSelectCity1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_city2_choice_activity, "field 'mTvSelectCity2' and method 'onViewClicked'");
    target.mTvSelectCity2 = Utils.castView(view, R.id.tv_select_city2_choice_activity, "field 'mTvSelectCity2'", TextView.class);
    tvSelectCity2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_city_choice_img = Utils.findRequiredViewAsType(source, R.id.iv_city_choice_img, "field 'iv_city_choice_img'", ImageView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_city_choice, "field 'mRv'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
    target.rl_city_choice_title = Utils.findRequiredViewAsType(source, R.id.rl_city_choice_title, "field 'rl_city_choice_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_region_back, "field 'iv_region_back' and method 'onViewClicked'");
    target.iv_region_back = Utils.castView(view, R.id.iv_region_back, "field 'iv_region_back'", ImageView.class);
    ivRegionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_searh_view_new = Utils.findRequiredViewAsType(source, R.id.et_searh_view_new, "field 'et_searh_view_new'", ClearEditTexts.class);
    target.rv_search_list = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'rv_search_list'", RecyclerView.class);
    target.tv_city_choice_rv_title = Utils.findRequiredViewAsType(source, R.id.tv_city_choice_rv_title, "field 'tv_city_choice_rv_title'", TextView.class);
    target.rv_city_choice_layout_two = Utils.findRequiredViewAsType(source, R.id.rv_city_choice_layout_two, "field 'rv_city_choice_layout_two'", RecyclerView.class);
    // The back icon is bound only for its click, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.iv_back_city_choice_activity, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the target to a local and nulling the field first makes a second unbind fail with
    // IllegalStateException instead of clearing again.
    CityChoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected even if the activity object outlives
    // its layout.
    target.mLayoutRecentVisit = null;
    target.mLayoutLocation = null;
    target.mTvSelectPlaceholder = null;
    target.mTvLocation = null;
    target.mTvSelectCity1 = null;
    target.mTvSelectCity2 = null;
    target.iv_city_choice_img = null;
    target.mRv = null;
    target.mIndexBar = null;
    target.mTvSideBarHint = null;
    target.rl_city_choice_title = null;
    target.iv_region_back = null;
    target.et_searh_view_new = null;
    target.rv_search_list = null;
    target.tv_city_choice_rv_title = null;
    target.rv_city_choice_layout_two = null;

    // Each anonymous listener captured the activity as target, so clearing the listeners releases
    // the views' hold on it.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvSelectCity1View.setOnClickListener(null);
    tvSelectCity1View = null;
    tvSelectCity2View.setOnClickListener(null);
    tvSelectCity2View = null;
    ivRegionBackView.setOnClickListener(null);
    ivRegionBackView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
