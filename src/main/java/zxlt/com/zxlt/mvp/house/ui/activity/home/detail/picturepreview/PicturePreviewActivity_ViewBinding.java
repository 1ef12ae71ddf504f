/*
 * Connects PicturePreviewActivity to its layout: it looks up the three views the activity uses and
 * routes clicks on the back, call and save views to onViewClicked. The required-view lookups fail
 * when an id is missing from the layout. References to the clickable views are kept so unbind can
 * detach their listeners.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.picturepreview;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.ninegrid.preview.HackyViewPager;

import zxlt.com.zxlt.R;

public class PicturePreviewActivity_ViewBinding implements Unbinder {
  private PicturePreviewActivity target;

  private View ivBackView;

  private View tvTellView;

  private View tvSaveView;

  public PicturePreviewActivity_ViewBinding(PicturePreviewActivity target) {
    // The window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public PicturePreviewActivity_ViewBinding(final PicturePreviewActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPagerPicture = Utils.findRequiredViewAsType(source, R.id.viewPager_picture_preview_activity, "field 'mViewPagerPicture'", HackyViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_picture_preview_activity, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_picture_preview_activity1, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back_picture_preview_activity, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener suppresses clicks that arrive too close together before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tell_picture_preview_activity, "method 'onViewClicked'");
    tvTellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_picture_preview_activity, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PicturePreviewActivity target = this.target;
    // A second unbind throws because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPagerPicture = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTellView.setOnClickListener(null);
    tvTellView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
