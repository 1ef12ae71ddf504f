/*
 * Connects MyGoldPeasActivity to its layout. The constructors look up six views by id, store them
 * in the activity's fields, and attach a click listener to four more views, each of which calls
 * onViewClicked. unbind reverses all of this and may run only once.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.mygoldpeas;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.widget.listview.NoSlidingListView;

public class MyGoldPeasActivity_ViewBinding implements Unbinder {
  private MyGoldPeasActivity target;

  private View view7f0802bb;

  private View view7f080a49;

  private View view7f080b35;

  private View view7f080b33;

  public MyGoldPeasActivity_ViewBinding(MyGoldPeasActivity target) {
    // With an activity alone, the window's decor view is used as the root to search for ids.
    this(target, target.getWindow().getDecorView());
  }

  public MyGoldPeasActivity_ViewBinding(final MyGoldPeasActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted field name is used in that error message.
    target.mTvAvailableMoney = Utils.findRequiredViewAsType(source, R.id.tv_available_money_my_gold_activity, "field 'mTvAvailableMoney'", TextView.class);
    target.mTvAvailableJd = Utils.findRequiredViewAsType(source, R.id.tv_available_jd_my_gold_activity, "field 'mTvAvailableJd'", TextView.class);
    target.mTvTodayJd = Utils.findRequiredViewAsType(source, R.id.tv_today_jd_my_gold_activity, "field 'mTvTodayJd'", TextView.class);
    target.mTvTotalJd = Utils.findRequiredViewAsType(source, R.id.tv_total_jd_my_gold_activity, "field 'mTvTotalJd'", TextView.class);
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv_my_gold_activity, "field 'mLv'", NoSlidingListView.class);
    target.mTvConvert = Utils.findRequiredViewAsType(source, R.id.tv_convert_my_gold_peas_activity, "field 'mTvConvert'", TextView.class);
    // Each clickable view is kept in its own field only so that unbind can remove its listener
    // later.
    view = Utils.findRequiredView(source, R.id.iv_back_my_gold_activity, "method 'onViewClicked'");
    view7f0802bb = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule_my_gold_activity, "method 'onViewClicked'");
    view7f080a49 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_record_my_gold_activity, "method 'onViewClicked'");
    view7f080b35 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_apply_my_gold_activity, "method 'onViewClicked'");
    view7f080b33 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyGoldPeasActivity target = this.target;
    // A second call fails here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAvailableMoney = null;
    target.mTvAvailableJd = null;
    target.mTvTodayJd = null;
    target.mTvTotalJd = null;
    target.mLv = null;
    target.mTvConvert = null;

    // Removing the listeners and clearing the references leaves nothing that points back to the
    // activity.
    view7f0802bb.setOnClickListener(null);
    view7f0802bb = null;
    view7f080a49.setOnClickListener(null);
    view7f080a49 = null;
    view7f080b35.setOnClickListener(null);
    view7f080b35 = null;
    view7f080b33.setOnClickListener(null);
    view7f080b33 = null;
  }
}
