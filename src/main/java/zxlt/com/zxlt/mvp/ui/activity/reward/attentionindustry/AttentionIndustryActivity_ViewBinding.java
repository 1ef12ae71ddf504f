/*
 * Connects AttentionIndustryActivity to its views. The constructor looks up the expandable list,
 * stores it in the activity, and routes clicks on the back and follow-all views to onViewClicked.
 * unbind reverses all of this.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.attentionindustry;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class AttentionIndustryActivity_ViewBinding implements Unbinder {
  private AttentionIndustryActivity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View backView;

  private View focusAllView;

  /**
   * Binds against the activity's window decor view, so the activity's content must already be set.
   */
  public AttentionIndustryActivity_ViewBinding(AttentionIndustryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttentionIndustryActivity_ViewBinding(final AttentionIndustryActivity target,
      View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView_attention_industry_activity, "field 'mListView'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_attention_industry_activity, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so one tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_focus_all_attention_industry_activity, "method 'onViewClicked'");
    focusAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AttentionIndustryActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;

    backView.setOnClickListener(null);
    backView = null;
    focusAllView.setOnClickListener(null);
    focusAllView = null;
  }
}
