/*
 * Looks up the five row text views by id in the source view and assigns them to the holder's
 * fields; unbind sets them back to null and rejects a second call.
 */
package zxlt.com.zxlt.mvp.ui.activity.search.searchforum;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class SearchForumListDataAdapterVH_ViewBinding implements Unbinder {
  private SearchForumListDataAdapterVH target;

  public SearchForumListDataAdapterVH_ViewBinding(SearchForumListDataAdapterVH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or its view is not a TextView, and puts the
    // quoted field name in the message.
    target.mTVSearchForumTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_forum_title, "field 'mTVSearchForumTitle'", TextView.class);
    target.mTVSearchForumPlate = Utils.findRequiredViewAsType(source, R.id.tv_forum_plate, "field 'mTVSearchForumPlate'", TextView.class);
    target.mTVSearchForumCommennt = Utils.findRequiredViewAsType(source, R.id.tv_forum_comment, "field 'mTVSearchForumCommennt'", TextView.class);
    target.mTVSearchForumRead = Utils.findRequiredViewAsType(source, R.id.tv_forum_read, "field 'mTVSearchForumRead'", TextView.class);
    target.mTVSearchForumTime = Utils.findRequiredViewAsType(source, R.id.tv_forum_time, "field 'mTVSearchForumTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchForumListDataAdapterVH target = this.target;
    // The first unbind sets target to null, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTVSearchForumTitle = null;
    target.mTVSearchForumPlate = null;
    target.mTVSearchForumCommennt = null;
    target.mTVSearchForumRead = null;
    target.mTVSearchForumTime = null;
  }
}
