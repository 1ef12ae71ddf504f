/*
 * Assigns MsgFragment's four view fields by looking up ids in the given root, and clears them
 * again in unbind. Each lookup throws if the id is absent or the view has the wrong type. unbind
 * may run only once; a second call throws IllegalStateException because target is already null.
 */
package zxlt.com.zxlt.mvp.ui.fragment.message;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.tabs.TabLayout;

import zxlt.com.zxlt.R;

public class MsgFragment_ViewBinding implements Unbinder {
  private MsgFragment target;

  public MsgFragment_ViewBinding(MsgFragment target, View source) {
    this.target = target;

    target.mTablayoutMsg = Utils.findRequiredViewAsType(source, R.id.tablayout_msg, "field 'mTablayoutMsg'", TabLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_msg, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewpagerMsg = Utils.findRequiredViewAsType(source, R.id.viewpager_msg, "field 'mViewpagerMsg'", ViewPager.class);
    target.mTvBlacklist = Utils.findRequiredViewAsType(source, R.id.tv_blacklist_msg_fragment, "field 'mTvBlacklist'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local before nulling the field lets the clears below still reach the
    // fragment.
    MsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablayoutMsg = null;
    target.mTabLayout = null;
    target.mViewpagerMsg = null;
    target.mTvBlacklist = null;
  }
}
