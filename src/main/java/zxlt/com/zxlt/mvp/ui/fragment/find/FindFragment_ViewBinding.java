/*
 * ButterKnife binding for FindFragment. The constructor looks up each required view in the
 * inflated layout, casts it into the fragment's matching field, and attaches a debouncing click
 * listener that forwards to onViewClicked. Clickable views are also kept in private fields so
 * unbind can detach their listeners later. unbind must run only once: it clears the fragment's
 * view fields and the listeners, and a second call throws.
 */
package zxlt.com.zxlt.mvp.ui.fragment.find;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  private View viewYellow;
  private View viewReward;
  private View viewGroupBuying;
  private View viewNearby;

  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error ButterKnife raises when the
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_yellow_page_find_fragment, "field 'mTvYellow' and method 'onViewClicked'");
    target.mTvYellow = Utils.castView(view, R.id.tv_yellow_page_find_fragment, "field 'mTvYellow'", SuperTextView.class);
    viewYellow = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling doClick, so a fast
    // double tap is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reward_find_fragment, "field 'mTvReward' and method 'onViewClicked'");
    target.mTvReward = Utils.castView(view, R.id.tv_reward_find_fragment, "field 'mTvReward'", SuperTextView.class);
    viewReward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The dividers and the group-buying container get no listener, because FindFragment only
    // changes their visibility.
    target.mView1 = Utils.findRequiredView(source, R.id.divider1_find_fragment, "field 'mView1'");
    target.mView2 = Utils.findRequiredView(source, R.id.divider2_find_fragment, "field 'mView2'");
    target.mLlGroupBuying = Utils.findRequiredViewAsType(source, R.id.ll_group_buying_find_fragment, "field 'mLlGroupBuying'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_group_buying_find_fragment, "field 'mTvGroupBuying' and method 'onViewClicked'");
    target.mTvGroupBuying = Utils.castView(view, R.id.tv_group_buying_find_fragment, "field 'mTvGroupBuying'", SuperTextView.class);
    viewGroupBuying = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The nearby entry has no field in the fragment. It is looked up only to receive clicks, and
    // it is kept in viewNearby so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_nearby_find_fragment, "method 'onViewClicked'");
    viewNearby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // Setting target to null marks the binding as used, which is what makes a repeated unbind
    // fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvYellow = null;
    target.mTvReward = null;
    target.mView1 = null;
    target.mView2 = null;
    target.mLlGroupBuying = null;
    target.mTvGroupBuying = null;

    viewYellow.setOnClickListener(null);
    viewYellow = null;
    viewReward.setOnClickListener(null);
    viewReward = null;
    viewGroupBuying.setOnClickListener(null);
    viewGroupBuying = null;
    viewNearby.setOnClickListener(null);
    viewNearby = null;
  }
}
