/*
 * Binds each search result row, writing the title, forum name, reply count, view count and date
 * into the holder's text views. The second generic argument makes BaseQuickAdapter build each row
 * as a SearchForumListDataAdapterVH from the layout id passed in.
 */
package zxlt.com.zxlt.mvp.ui.activity.search.searchforum;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.SearchForum;

public class SearchForumAdapter extends BaseQuickAdapter<SearchForum.DataBean, SearchForumListDataAdapterVH> {
    public SearchForumAdapter(int layoutResId, List<SearchForum.DataBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(SearchForumListDataAdapterVH helper, SearchForum.DataBean item) {
        helper.mTVSearchForumTitle.setText(item.getSubject());
        helper.mTVSearchForumPlate.setText(item.getForumname());
        helper.mTVSearchForumCommennt.setText("评论 "+item.getReplies());
        helper.mTVSearchForumRead.setText("阅读 " + item.getViews());
        helper.mTVSearchForumTime.setText(item.getDateline());
    }

}
