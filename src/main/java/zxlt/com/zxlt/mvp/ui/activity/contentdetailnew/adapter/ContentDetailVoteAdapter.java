/*
 * Fills one vote option row from a VoteBean. The isVote flag, fixed at construction, chooses
 * between two views. The results view shows the vote count, the percentage and a check mark on
 * options whose selected flag is "1". The choosing view hides the numbers and shows a selected or
 * unselected icon based on isClicked.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.VoteBean;

public class ContentDetailVoteAdapter extends BGARecyclerViewAdapter<VoteBean> {

    private boolean isVote;

    public ContentDetailVoteAdapter(RecyclerView recyclerView, boolean isVote) {
        super(recyclerView, R.layout.item_vote_content_detail);
        this.isVote = isVote;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, VoteBean model) {
        ImageView ivStatus = helper.getImageView(R.id.iv_status_item_vote_content);
        TextView tvNum = helper.getTextView(R.id.tv_num_item_vote_content);
        TextView tvRatio = helper.getTextView(R.id.tv_ratio_item_vote_content);
        helper.setText(R.id.tv_content_item_vote_content, model.getVoteValue());
        // Every branch sets the visibility of all three views, because the adapter reuses rows.
        if (isVote) {
            tvNum.setVisibility(View.VISIBLE);
            tvRatio.setVisibility(View.VISIBLE);
            tvNum.setText(model.getTotalX() + "票");
            tvRatio.setText(model.getRate() + "%");
            if ("1".equals(model.getSelected())){
                ivStatus.setVisibility(View.VISIBLE);
                ivStatus.setImageResource(R.mipmap.ic_right_vote);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so option text stays aligned
                // whether or not the option is checked.
                ivStatus.setVisibility(View.INVISIBLE);
            }
        } else {
            tvNum.setVisibility(View.GONE);
            tvRatio.setVisibility(View.GONE);
            ivStatus.setVisibility(View.VISIBLE);
            if (model.isClicked()) {
                ivStatus.setImageResource(R.mipmap.ic_selected_vote);
            } else {
                ivStatus.setImageResource(R.mipmap.ic_unselected_vote);
            }
        }
    }
}
