/*
 * Looks up each view the navigation view holder needs inside the inflated item view and stores it
 * in the holder's fields, then clears those fields again on unbind. The constructor fills every
 * field from the source view in one pass. unbind drops the holder reference before nulling the
 * fields, so it can run only once per binding object.
 */
package zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class ShowNavigationAdapterDelegate$ShowNavigationViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills; set to null by unbind, which also marks the bindings as
   * cleared.
   */
  private ShowNavigationAdapterDelegate.ShowNavigationViewHolder target;

  /**
   * Each lookup searches beneath source for the id and casts the view to the field's type; a
   * missing view or a view of another type makes the lookup throw, with the quoted field name in
   * the message.
   */
  public ShowNavigationAdapterDelegate$ShowNavigationViewHolder_ViewBinding(ShowNavigationAdapterDelegate.ShowNavigationViewHolder target, View source) {
    this.target = target;

    // The quoted string is used only in the failure message, so it follows the holder field's
    // spelling rather than the id's.
    target.mRbReplyShowNavigaionItem = Utils.findRequiredViewAsType(source, R.id.rb_reply_show_navigation_item, "field 'mRbReplyShowNavigaionItem'", RadioButton.class);
    target.mRbHotShowNavigationItem = Utils.findRequiredViewAsType(source, R.id.rb_hot_show_navigation_item, "field 'mRbHotShowNavigationItem'", RadioButton.class);
    target.mRbNewestShowNavigationItem = Utils.findRequiredViewAsType(source, R.id.rb_newest_show_navigation_item, "field 'mRbNewestShowNavigationItem'", RadioButton.class);
    target.mRbYesterdayShowNavigationItem = Utils.findRequiredViewAsType(source, R.id.rb_yesterday_show_navigation_item, "field 'mRbYesterdayShowNavigationItem'", RadioButton.class);
    target.mRbBeforeYesterdayShowNavigationItem = Utils.findRequiredViewAsType(source, R.id.rb_before_yesterday_show_navigation_item, "field 'mRbBeforeYesterdayShowNavigationItem'", RadioButton.class);
    target.mRbMoreShowNavigationItem = Utils.findRequiredViewAsType(source, R.id.rb_more_show_navigation_item, "field 'mRbMoreShowNavigationItem'", RadioButton.class);
    // The radio groups are bound alongside their buttons so the delegate can attach checked-change
    // listeners to the groups.
    target.mRgShowNavigationItem = Utils.findRequiredViewAsType(source, R.id.rg_show_navigation_item, "field 'mRgShowNavigationItem'", RadioGroup.class);
    target.mRbTimeYesterdayShowNavigationItem = Utils.findRequiredViewAsType(source, R.id.rb_time_yesterday_show_navigation_item, "field 'mRbTimeYesterdayShowNavigationItem'", RadioButton.class);
    target.mRbTimeBeforeYesterdayShowNavigationItem = Utils.findRequiredViewAsType(source, R.id.rb_time_before_yesterday_show_navigation_item, "field 'mRbTimeBeforeYesterdayShowNavigationItem'", RadioButton.class);
    target.mRbTimeThreeDaysAgoShowNavigationItem = Utils.findRequiredViewAsType(source, R.id.rb_time_three_days_ago_show_navigation_item, "field 'mRbTimeThreeDaysAgoShowNavigationItem'", RadioButton.class);
    target.mRbTimePlaceholderShowNavigationItem = Utils.findRequiredViewAsType(source, R.id.rb_time_placeholder_show_navigation_item, "field 'mRbTimePlaceholderShowNavigationItem'", RadioButton.class);
    target.mRgTimeShowNavigationItem = Utils.findRequiredViewAsType(source, R.id.rg_time_show_navigation_item, "field 'mRgTimeShowNavigationItem'", RadioGroup.class);
    target.mBtDateFromShowNavigationItem = Utils.findRequiredViewAsType(source, R.id.bt_date_from_show_navigation_item, "field 'mBtDateFromShowNavigationItem'", Button.class);
    target.mBtDateToShowNavigationItem = Utils.findRequiredViewAsType(source, R.id.bt_date_to_show_navigation_item, "field 'mBtDateToShowNavigationItem'", Button.class);
    target.mRbSortHotShowNavigationItem = Utils.findRequiredViewAsType(source, R.id.rb_sort_hot_show_navigation_item, "field 'mRbSortHotShowNavigationItem'", RadioButton.class);
    target.mRbSortPublishTimeShowNavigationItem = Utils.findRequiredViewAsType(source, R.id.rb_sort_publish_time_show_navigation_item, "field 'mRbSortPublishTimeShowNavigationItem'", RadioButton.class);
    target.mRgSortShowNavigationItem = Utils.findRequiredViewAsType(source, R.id.rg_sort_show_navigation_item, "field 'mRgSortShowNavigationItem'", RadioGroup.class);
    // Filter panel whose visibility the delegate toggles; it is bound like the other fields even
    // while it is hidden.
    target.mLayoutSelectShowNavigationItem = Utils.findRequiredViewAsType(source, R.id.layout_select_show_navigation_item, "field 'mLayoutSelectShowNavigationItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local so the fields can still be nulled after the member reference is cleared.
    ShowNavigationAdapterDelegate.ShowNavigationViewHolder target = this.target;
    // A second unbind on the same object lands here, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the object no longer holds the holder even partway
    // through.
    this.target = null;

    // Nulling every field leaves the holder with no references to the item's views.
    target.mRbReplyShowNavigaionItem = null;
    target.mRbHotShowNavigationItem = null;
    target.mRbNewestShowNavigationItem = null;
    target.mRbYesterdayShowNavigationItem = null;
    target.mRbBeforeYesterdayShowNavigationItem = null;
    target.mRbMoreShowNavigationItem = null;
    target.mRgShowNavigationItem = null;
    target.mRbTimeYesterdayShowNavigationItem = null;
    target.mRbTimeBeforeYesterdayShowNavigationItem = null;
    target.mRbTimeThreeDaysAgoShowNavigationItem = null;
    target.mRbTimePlaceholderShowNavigationItem = null;
    target.mRgTimeShowNavigationItem = null;
    target.mBtDateFromShowNavigationItem = null;
    target.mBtDateToShowNavigationItem = null;
    target.mRbSortHotShowNavigationItem = null;
    target.mRbSortPublishTimeShowNavigationItem = null;
    target.mRgSortShowNavigationItem = null;
    target.mLayoutSelectShowNavigationItem = null;
  }
}
