/*
 * Fills each row of the blocked-user list from a ShieldListBean result entry: the avatar through
 * the picture helper, the username text, and the grade views through LevelIconUtils. The delete
 * icon is registered as a child click target, so a listener set on the adapter receives taps on
 * it.
 */
package zxlt.com.zxlt.mvp.ui.activity.settingnew.common;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;
import zxlt.com.zxlt.mvp.uitls.LevelIconUtils;

/**
 * 屏蔽用户列表适配器
 */
public class ShieldingListAdapter extends BGARecyclerViewAdapter<ShieldListBean.DataBean.ResultBean> {


    public ShieldingListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_shield_user);
    }


    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Only the delete icon is registered; BGA adapters route its taps to the item-child click
        // listener attached to this adapter.
        helper.setItemChildClickListener(R.id.iv_delete_item_shield);

    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ShieldListBean.DataBean.ResultBean model) {

        //头像
        ImageView ivHead = helper.getImageView(R.id.iv_head_detail_activity);
        GlideLoadPictureUtils.loadUserHead(mContext, model.getAvatar(), ivHead);
        helper.setText(R.id.tv_username_detail_activity, model.getUsername());

        //等级
        TextView tvGrade = helper.getTextView(R.id.tv_grade_detail_activity);
        ImageView ivHeadGrade = helper.getImageView(R.id.iv_head_grade_detail_activity);
        ImageView ivUsernameGrade = helper.getImageView(R.id.iv_username_grade_detail_activity);

        // Passes the entry's id and grouptitle together with the three grade views; which of the
        // views get filled is decided inside LevelIconUtils.
        LevelIconUtils.initIcon(model.getId(), model.getGrouptitle(), tvGrade, ivUsernameGrade, ivHeadGrade);
    }
}
