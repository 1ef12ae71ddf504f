/*
 * Binds the subject screen's views into SubjectActivity's fields and routes two clicks to its
 * onViewClicked. The constructor looks up four views by id. It keeps the back and publish views so
 * unbind can detach their listeners. unbind then clears every reference, so the views stop
 * pointing at the activity.
 */
package zxlt.com.zxlt.mvp.ui.activity.subject;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zxlt.com.zxlt.R;

public class SubjectActivity_ViewBinding implements Unbinder {
  private SubjectActivity target;

  private View backView;

  private View publishView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public SubjectActivity_ViewBinding(SubjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubjectActivity_ViewBinding(final SubjectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type, so a
    // layout without these ids fails here, at bind time.
    target.smart_refresh_view_show_content_two = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view_show_content_two, "field 'smart_refresh_view_show_content_two'", SmartRefreshLayout.class);
    target.recycle_view_show = Utils.findRequiredViewAsType(source, R.id.recycle_view_show, "field 'recycle_view_show'", RecyclerView.class);
    target.tv_null_data = Utils.findRequiredViewAsType(source, R.id.tv_null_data, "field 'tv_null_data'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_subject_activity, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_sign_board_activity, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both views share onViewClicked, which has to tell them apart by the id of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish_subject_activity, "method 'onViewClicked'");
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SubjectActivity target = this.target;
    // A second unbind finds target null and throws, because target is cleared before anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh_view_show_content_two = null;
    target.recycle_view_show = null;
    target.tv_null_data = null;
    target.mTvTitle = null;

    // Removing the listeners ends their hold on the activity.
    backView.setOnClickListener(null);
    backView = null;
    publishView.setOnClickListener(null);
    publishView = null;
  }
}
