/*
 * Wires ShareArticleActivity's annotated fields to views found under a root view and makes the
 * back button call onViewClicked. The one-argument constructor uses the window's decor view as
 * that root. unbind releases every reference it set and may be called only once.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.sharearticle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.widget.listview.NoSlidingListView;
import zxlt.com.zxlt.mvp.widget.marqueenview.MarqueeView;

public class ShareArticleActivity_ViewBinding implements Unbinder {
  private ShareArticleActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View view7f0802d2;

  public ShareArticleActivity_ViewBinding(ShareArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareArticleActivity_ViewBinding(final ShareArticleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type.
    target.mMarquee = Utils.findRequiredViewAsType(source, R.id.marqueeView_share_article_activity, "field 'mMarquee'", MarqueeView.class);
    target.mLayoutScroll = Utils.findRequiredViewAsType(source, R.id.layout_scroll_share_article_activity, "field 'mLayoutScroll'", LinearLayout.class);
    target.mTvChance = Utils.findRequiredViewAsType(source, R.id.tv_chance_share_article_activity, "field 'mTvChance'", TextView.class);
    target.mListViewRecord = Utils.findRequiredViewAsType(source, R.id.listView_record_share_article_activity, "field 'mListViewRecord'", NoSlidingListView.class);
    target.mTvNoRecord = Utils.findRequiredViewAsType(source, R.id.tv_no_record_share_article_activity, "field 'mTvNoRecord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_share_article_activity, "method 'onViewClicked'");
    view7f0802d2 = view;
    // The debouncing listener drops repeat taps that arrive before the first tap has been handled,
    // so finish is not triggered twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShareArticleActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMarquee = null;
    target.mLayoutScroll = null;
    target.mTvChance = null;
    target.mListViewRecord = null;
    target.mTvNoRecord = null;

    // Clearing the listener stops the back button from holding a reference to the activity.
    view7f0802d2.setOnClickListener(null);
    view7f0802d2 = null;
  }
}
