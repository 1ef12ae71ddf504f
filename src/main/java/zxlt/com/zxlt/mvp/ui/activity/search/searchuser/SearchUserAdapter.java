/*
 * Fills each grid cell from one search result: the avatar is loaded as a circle with Glide and the
 * username is set as text. The activity's child-click listener receives clicks on both views.
 */
package zxlt.com.zxlt.mvp.ui.activity.search.searchuser;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.SearchUser;

//搜索好友adapter
public class SearchUserAdapter extends BaseQuickAdapter<SearchUser.DataBean, SearchUserListDataAdapterVH> {

    public SearchUserAdapter(int layoutResId, List<SearchUser.DataBean> data) {
        super(layoutResId, data);
        // Registers the avatar and the name as clickable children; these are the two ids the
        // activity's click handler checks.
        addChildClickViewIds(R.id.iv_search_forum_user_icon, R.id.tv_search_forum_user_name);
    }

    @Override
    protected void convert(SearchUserListDataAdapterVH helper, SearchUser.DataBean item) {
        // default_tx is shown while loading and on error, and the disk cache is off, so avatars
        // are never served from disk.
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.default_tx)
                .error(R.drawable.default_tx)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(getContext())
                .load(item.getAvatar())
                .apply(requestOptions)
                .into(helper.mSearchForumUserIcon);
        helper.mSearchForumUserName.setText(item.getUsername());

    }
}
