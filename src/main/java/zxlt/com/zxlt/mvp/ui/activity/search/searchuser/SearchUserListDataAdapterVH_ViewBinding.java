/*
 * Assigns the holder's avatar and name fields from views under the given root, looked up by id and
 * type. unbind sets both fields to null and can run only once; a second call throws
 * IllegalStateException.
 */
package zxlt.com.zxlt.mvp.ui.activity.search.searchuser;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class SearchUserListDataAdapterVH_ViewBinding implements Unbinder {
  private SearchUserListDataAdapterVH target;

  public SearchUserListDataAdapterVH_ViewBinding(SearchUserListDataAdapterVH target, View source) {
    this.target = target;

    target.mSearchForumUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_forum_user_icon, "field 'mSearchForumUserIcon'", ImageView.class);
    target.mSearchForumUserName = Utils.findRequiredViewAsType(source, R.id.tv_search_forum_user_name, "field 'mSearchForumUserName'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchUserListDataAdapterVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchForumUserIcon = null;
    target.mSearchForumUserName = null;
  }
}
