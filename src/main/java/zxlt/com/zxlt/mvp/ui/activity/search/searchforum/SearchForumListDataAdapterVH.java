/*
 * Holds the five text views of one search result row.
 */
package zxlt.com.zxlt.mvp.ui.activity.search.searchforum;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import zxlt.com.zxlt.R;

public class SearchForumListDataAdapterVH extends BaseViewHolder {

    @BindView(R.id.tv_search_forum_title)
    TextView mTVSearchForumTitle;
    @BindView(R.id.tv_forum_plate)
    TextView mTVSearchForumPlate;
    @BindView(R.id.tv_forum_comment)
    TextView mTVSearchForumCommennt;
    @BindView(R.id.tv_forum_read)
    TextView mTVSearchForumRead;
    @BindView(R.id.tv_forum_time)
    TextView mTVSearchForumTime;
    public SearchForumListDataAdapterVH(View view) {
        super(view);
        // Binding in the constructor fills the annotated fields from the row view, so the adapter
        // can use them as soon as the holder exists.
        ButterKnife.bind(this,view);
    }





}
