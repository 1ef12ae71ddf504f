/*
 * Binds the resold image-selection screen's views to its activity and routes its clicks there
 * using ButterKnife. The constructor looks up fourteen count labels and image lists by id and
 * stores them in the activity's fields. It then hooks nine clickable views, and each click calls
 * the activity's single onViewClicked handler. unbind must run at most once: it nulls those
 * activity fields and detaches every click listener it set.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish.resold;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class ResoldSelectImgActivity_ViewBinding implements Unbinder {
  /**
   * Activity the views are written into; null after unbind, which is how a second unbind is
   * detected.
   */
  private ResoldSelectImgActivity target;

  /**
   * The nine clickable views are kept here only so unbind can remove their listeners; the activity
   * never receives them as fields.
   */
  private View viewBack;

  private View viewAddBedroom;

  private View viewAddHall;

  private View viewAddKitchen;

  private View viewAddWashroom;

  private View viewAddAppearance;

  private View viewAddFacility;

  private View viewAddType;

  private View viewSave;

  /**
   * Uses the window's decor view as the lookup root, so every id in the activity's layout can be
   * found; setContentView must already have run or the required lookups fail.
   */
  public ResoldSelectImgActivity_ViewBinding(ResoldSelectImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResoldSelectImgActivity_ViewBinding(final ResoldSelectImgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is absent or the view has another
    // type; the quoted text names the field in that error message.
    target.mTvNumBedroom = Utils.findRequiredViewAsType(source, R.id.tv_num_bedroom_resold_select_img_activity, "field 'mTvNumBedroom'", TextView.class);
    target.mRecycleViewBedroom = Utils.findRequiredViewAsType(source, R.id.recycleView_bedroom_resold_select_img_activity, "field 'mRecycleViewBedroom'", RecyclerView.class);
    target.mTvNumHall = Utils.findRequiredViewAsType(source, R.id.tv_num_hall_resold_select_img_activity, "field 'mTvNumHall'", TextView.class);
    target.mRecycleViewHall = Utils.findRequiredViewAsType(source, R.id.recycleView_hall_resold_select_img_activity, "field 'mRecycleViewHall'", RecyclerView.class);
    target.mTvNumKitchen = Utils.findRequiredViewAsType(source, R.id.tv_number_kitchen_resold_select_img_activity, "field 'mTvNumKitchen'", TextView.class);
    target.mRecyclerViewKitchen = Utils.findRequiredViewAsType(source, R.id.recycleView_kitchen_resold_select_img_activity, "field 'mRecyclerViewKitchen'", RecyclerView.class);
    target.mTvNumWashroom = Utils.findRequiredViewAsType(source, R.id.tv_num_washroom_resold_select_img_activity, "field 'mTvNumWashroom'", TextView.class);
    target.mRecycleViewWashroom = Utils.findRequiredViewAsType(source, R.id.recycleView_washroom_resold_select_img_activity, "field 'mRecycleViewWashroom'", RecyclerView.class);
    target.mTvNumAppearance = Utils.findRequiredViewAsType(source, R.id.tv_num_appearance_resold_select_img_activity, "field 'mTvNumAppearance'", TextView.class);
    target.mRecycleViewAppearance = Utils.findRequiredViewAsType(source, R.id.recycleView_appearance_resold_select_img_activity, "field 'mRecycleViewAppearance'", RecyclerView.class);
    target.mTvNumFacility = Utils.findRequiredViewAsType(source, R.id.tv_num_facility_resold_select_img_activity, "field 'mTvNumFacility'", TextView.class);
    target.mRecycleViewFacility = Utils.findRequiredViewAsType(source, R.id.recycleView_facility_resold_select_img_activity, "field 'mRecycleViewFacility'", RecyclerView.class);
    target.mTvNumType = Utils.findRequiredViewAsType(source, R.id.tv_num_type_resold_select_img_activity, "field 'mTvNumType'", TextView.class);
    target.mRecycleViewType = Utils.findRequiredViewAsType(source, R.id.recycleView_type_resold_select_img_activity, "field 'mRecycleViewType'", RecyclerView.class);
    // The local view variable is reused for each clickable view, and each result is also saved to
    // its own field for later unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back_resold_select_img_activity, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener drops a click that arrives before the previous click's handling has
    // been posted back, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same method with itself as the argument, so the activity
        // must tell them apart by v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_bedroom_resold_select_img_activity, "method 'onViewClicked'");
    viewAddBedroom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_hall_resold_select_img_activity, "method 'onViewClicked'");
    viewAddHall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_kitchen_resold_select_img_activity, "method 'onViewClicked'");
    viewAddKitchen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_washroom_resold_select_img_activity, "method 'onViewClicked'");
    viewAddWashroom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_appearance_resold_select_img_activity, "method 'onViewClicked'");
    viewAddAppearance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_facility_resold_select_img_activity, "method 'onViewClicked'");
    viewAddFacility = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_type_resold_select_img_activity, "method 'onViewClicked'");
    viewAddType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Save goes through the same handler as back and the add buttons; nothing here distinguishes
    // it apart from its id.
    view = Utils.findRequiredView(source, R.id.tv_save_resold_select_img_activity, "method 'onViewClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local first, because the field is cleared before the views are
    // released.
    ResoldSelectImgActivity target = this.target;
    // A second unbind finds target null and throws instead of dereferencing the already-cleared
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so activity code that runs
    // after unbind and touches them fails.
    target.mTvNumBedroom = null;
    target.mRecycleViewBedroom = null;
    target.mTvNumHall = null;
    target.mRecycleViewHall = null;
    target.mTvNumKitchen = null;
    target.mRecyclerViewKitchen = null;
    target.mTvNumWashroom = null;
    target.mRecycleViewWashroom = null;
    target.mTvNumAppearance = null;
    target.mRecycleViewAppearance = null;
    target.mTvNumFacility = null;
    target.mRecycleViewFacility = null;
    target.mTvNumType = null;
    target.mRecycleViewType = null;

    // Removing each listener drops the anonymous class that captures the activity, so the view no
    // longer holds a reference to it.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAddBedroom.setOnClickListener(null);
    viewAddBedroom = null;
    viewAddHall.setOnClickListener(null);
    viewAddHall = null;
    viewAddKitchen.setOnClickListener(null);
    viewAddKitchen = null;
    viewAddWashroom.setOnClickListener(null);
    viewAddWashroom = null;
    viewAddAppearance.setOnClickListener(null);
    viewAddAppearance = null;
    viewAddFacility.setOnClickListener(null);
    viewAddFacility = null;
    viewAddType.setOnClickListener(null);
    viewAddType = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
