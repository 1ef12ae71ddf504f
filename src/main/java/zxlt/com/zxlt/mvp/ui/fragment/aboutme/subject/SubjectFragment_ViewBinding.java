/*
 * Links three views of a SubjectFragment layout to its fields by id and clears them again on
 * unbind. The constructor must run with the inflated root view before those fields are used, and
 * unbind works only once.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme.subject;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import zxlt.com.zxlt.R;

public class SubjectFragment_ViewBinding implements Unbinder {
  private SubjectFragment target;

  public SubjectFragment_ViewBinding(SubjectFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it. The quoted field name goes into the error
    // raised if the view is missing or of the wrong type.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view_head, "field 'mSmartRefreshLayout'", RefreshLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_home_head_content, "field 'mRecyclerview'", RecyclerView.class);
    target.tv_null_data = Utils.findRequiredViewAsType(source, R.id.tv_null_data, "field 'tv_null_data'", TextView.class);
  }

  @Override
  public void unbind() {
    SubjectFragment target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerview = null;
    target.tv_null_data = null;
  }
}
