/*
 * Binds the hot main fragment's tab bar, pager and explanation text from its inflated view, and
 * nulls all three on unbind.
 */
package zxlt.com.zxlt.mvp.ui.activity.hot;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;

import zxlt.com.zxlt.R;

public class HotMainFragment_ViewBinding implements Unbinder {
  private HotMainFragment target;

  public HotMainFragment_ViewBinding(HotMainFragment target, View source) {
    this.target = target;

    // Each required lookup fails when the id is absent or the view has another type, so a layout
    // mismatch surfaces as soon as binding runs.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_hot_main, "field 'mTabLayout'", SegmentTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp_hot_main, "field 'mVp'", ViewPager.class);
    target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain_hot_main, "field 'mTvExplain'", TextView.class);
  }

  @Override
  public void unbind() {
    HotMainFragment target = this.target;
    // target is cleared first, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mVp = null;
    target.mTvExplain = null;
  }
}
