/*
 * Connects AdmirePersonActivity to its views. The constructor looks up the refresh layout and the
 * list by id and assigns them to the activity's fields. It also hooks the back icon to
 * onViewClicked through a debouncing click listener. Each lookup throws if the view is absent or
 * of the wrong type. unbind clears those fields and the listener, and a second call throws.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetail.admirepersonlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zxlt.com.zxlt.R;

public class AdmirePersonActivity_ViewBinding implements Unbinder {
  private AdmirePersonActivity target;

  private View backView;

  public AdmirePersonActivity_ViewBinding(AdmirePersonActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AdmirePersonActivity_ViewBinding(final AdmirePersonActivity target, View source) {
    this.target = target;

    View view;
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view_admire_activity, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRvAdmirePerson = Utils.findRequiredViewAsType(source, R.id.rv_admire_person_activity, "field 'mRvAdmirePerson'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_admire_person_activity, "method 'onViewClicked'");
    // Kept so unbind can remove the click listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AdmirePersonActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRvAdmirePerson = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
