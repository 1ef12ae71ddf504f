/*
 * Binds each forum search hit to one row: title, board name, reply and view counts with fixed
 * labels, and the dateline. The base CommonAdapter inflates the given layout for each row and
 * calls convert with that row's item.
 */
package zxlt.com.zxlt.mvp.ui.fragment.SearchResult;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.UserAndInvitation;

public class SearchInvitationAdapter extends CommonAdapter<UserAndInvitation.DataBean.ForumBean> {


    public SearchInvitationAdapter(Context context, int layoutId, List<UserAndInvitation.DataBean.ForumBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, UserAndInvitation.DataBean.ForumBean t, int position) {
        holder.setText(R.id.tv_search_forum_title, t.getSubject());
        holder.setText(R.id.tv_forum_plate, t.getForumname());
        holder.setText(R.id.tv_forum_comment, "评论 " + t.getReplies());
        holder.setText(R.id.tv_forum_read, "阅读 " + t.getViews());
        // Concatenating with "" shows the dateline value as it is, with no date formatting.
        holder.setText(R.id.tv_forum_time, "" + t.getDateline());
    }
}
