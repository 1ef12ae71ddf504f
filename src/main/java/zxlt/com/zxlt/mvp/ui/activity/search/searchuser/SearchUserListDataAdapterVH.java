/*
 * Holds the avatar image and the name text of one grid cell, bound by ButterKnife when the holder
 * is built, so the adapter's convert can use both fields directly.
 */
package zxlt.com.zxlt.mvp.ui.activity.search.searchuser;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import zxlt.com.zxlt.R;

/**
 * 查找好友绑定的列表模板
 */
public class SearchUserListDataAdapterVH extends BaseViewHolder {
    @BindView(R.id.iv_search_forum_user_icon)
    ImageView mSearchForumUserIcon;
    @BindView(R.id.tv_search_forum_user_name)
    TextView  mSearchForumUserName;

    public SearchUserListDataAdapterVH(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
