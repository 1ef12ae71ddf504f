/*
 * Binds InviteFriendsActivity's views and click handlers with ButterKnife id lookups, and undoes
 * that binding. The two-argument constructor finds each view under the given root and writes it
 * into the activity's field. It also attaches a debouncing click listener to each of the
 * copy-code, back, rule and invite views. All four listeners forward to the same
 * target.onViewClicked(View), so the activity tells them apart by the clicked view. unbind() may
 * run once after construction: it clears the fields and listeners, and a second call throws.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.invitefriends;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.widget.gridview.NoSlidingGridView;
import zxlt.com.zxlt.mvp.widget.listview.NoSlidingListView;
import zxlt.com.zxlt.mvp.widget.marqueenview.MarqueeView;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
  private InviteFriendsActivity target;

  /**
   * Views that got a click listener are kept here so unbind() can detach it later. Of these four,
   * only the copy-code view is also written to a field on the activity.
   */
  private View viewCopyCode;

  private View viewBack;

  private View viewRule;

  private View viewInvite;

  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    // Uses the window's decor view as the root, so each id is searched in the whole activity
    // layout. The content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails with the quoted description instead of returning null when the
    // id is absent or the view has the wrong class. So every target field is non-null after
    // construction.
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView_invite_friends_activity, "field 'mMarqueeView'", MarqueeView.class);
    target.mLayoutScroll = Utils.findRequiredViewAsType(source, R.id.layout_scroll_invite_friends_activity, "field 'mLayoutScroll'", LinearLayout.class);
    // The copy-code view is both a field and a click source, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.tv_copy_code_invite_friends_activity, "field 'mTvCopyCode' and method 'onViewClicked'");
    target.mTvCopyCode = Utils.castView(view, R.id.tv_copy_code_invite_friends_activity, "field 'mTvCopyCode'", TextView.class);
    viewCopyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mGridViewBole = Utils.findRequiredViewAsType(source, R.id.gridView_bole_invite_friends_activity, "field 'mGridViewBole'", NoSlidingGridView.class);
    target.mTvNone = Utils.findRequiredViewAsType(source, R.id.tv_none_invite_friends_activity, "field 'mTvNone'", TextView.class);
    target.mGridViewInviteFriends = Utils.findRequiredViewAsType(source, R.id.gridView_invite_friends_activity, "field 'mGridViewInviteFriends'", NoSlidingGridView.class);
    target.mListViewRecord = Utils.findRequiredViewAsType(source, R.id.listView_record_invite_friends_activity, "field 'mListViewRecord'", NoSlidingListView.class);
    target.mTvNoRecord = Utils.findRequiredViewAsType(source, R.id.tv_no_record_invite_friends_activity, "field 'mTvNoRecord'", TextView.class);
    target.mTvWord = Utils.findRequiredViewAsType(source, R.id.tv_word_invite_friends_activity, "field 'mTvWord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_invite_friends_activity, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule_invite_friends_activity, "method 'onViewClicked'");
    viewRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_friends_activity, "method 'onViewClicked'");
    viewInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    InviteFriendsActivity target = this.target;
    // A second unbind() throws here, because the target reference is the only record that the
    // binding is still live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMarqueeView = null;
    target.mLayoutScroll = null;
    target.mTvCopyCode = null;
    target.mGridViewBole = null;
    target.mTvNone = null;
    target.mGridViewInviteFriends = null;
    target.mListViewRecord = null;
    target.mTvNoRecord = null;
    target.mTvWord = null;

    // Each anonymous listener captures the activity, so detaching them stops a view that outlives
    // the activity from keeping it reachable.
    viewCopyCode.setOnClickListener(null);
    viewCopyCode = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRule.setOnClickListener(null);
    viewRule = null;
    viewInvite.setOnClickListener(null);
    viewInvite = null;
  }
}
