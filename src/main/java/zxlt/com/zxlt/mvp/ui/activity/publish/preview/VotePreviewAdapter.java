/*
 * Lists vote options as radio buttons for the publish preview, one VoteBean per row in the
 * item_vote_preview layout, with selectNum holding the adapter position to show checked.
 */
package zxlt.com.zxlt.mvp.ui.activity.publish.preview;

import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.VoteBean;

public class VotePreviewAdapter extends BGARecyclerViewAdapter<VoteBean> {
    /**
     * -1 matches no position, so no option is checked while it holds this value.
     */
    private int selectNum = -1;

    public VotePreviewAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_vote_preview);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, VoteBean model) {
        RadioButton radioButton = helper.getView(R.id.rb_option_item_vote_preview);
        radioButton.setText(model.getVoteValue());
        // Checked state is set in both branches because a recycled row keeps the previous row's
        // state.
        if (selectNum == position) {
            radioButton.setChecked(true);
        } else {
            radioButton.setChecked(false);
        }
    }
}
