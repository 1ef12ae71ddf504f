/*
 * A ButterKnife binder that fills the activity's pager and counter fields and routes the back and
 * save clicks to onViewClicked. The one-argument constructor searches the whole window, and unbind
 * clears fields and listeners and may run only once.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse.housetype;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lzy.ninegrid.preview.HackyViewPager;

import zxlt.com.zxlt.R;

public class HouseTypePicturePreviewActivity_ViewBinding implements Unbinder {
  private HouseTypePicturePreviewActivity target;

  private View backView;

  private View saveView;

  public HouseTypePicturePreviewActivity_ViewBinding(
      HouseTypePicturePreviewActivity target) {
    // The decor view is used as the root, so the lookups search the entire window.
    this(target, target.getWindow().getDecorView());
  }

  public HouseTypePicturePreviewActivity_ViewBinding(
      final HouseTypePicturePreviewActivity target, View source) {
    this.target = target;

    View view;
    // The binding fails if the id is missing or has another type; the quoted text names the field
    // in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_house_type_picture_preview, "field 'mViewPager'", HackyViewPager.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number_house_type_picture_preview, "field 'mTvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_house_type_picture_preview, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops clicks that arrive too soon after an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save_house_type_picture_preview, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HouseTypePicturePreviewActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTvNumber = null;

    // Removing the listeners stops the views from holding the activity through the click
    // callbacks.
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
