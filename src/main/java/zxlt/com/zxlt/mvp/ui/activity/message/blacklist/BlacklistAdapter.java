/*
 * Recycler adapter for blacklist rows. Each row shows an avatar, a username and level icons, plus
 * a checkbox that appears only in check mode. Checkbox changes go to the item-child checked
 * listener that the activity registers. checkMode is plain state that the activity sets before it
 * calls notifyDataSetChanged.
 */
package zxlt.com.zxlt.mvp.ui.activity.message.blacklist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.BlacklistBean;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;
import zxlt.com.zxlt.mvp.uitls.LevelIconUtils;

public class BlacklistAdapter extends BGARecyclerViewAdapter<BlacklistBean.DataBean.ResultBean> {

    private boolean checkMode;

    BlacklistAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_blacklist);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Registers the row checkbox so that its changes reach the listener set with
        // setOnItemChildCheckedChangeListener.
        helper.setItemChildCheckedChangeListener(R.id.cb_blacklist);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, BlacklistBean.DataBean.ResultBean model) {
        CheckBox checkBox = helper.getView(R.id.cb_blacklist);
        if (checkMode) {
            checkBox.setVisibility(View.VISIBLE);
            // The checked state is set from the model on every bind, because a recycled row would
            // otherwise keep another row's tick.
            checkBox.setChecked(model.isSelected());
        } else {
            // GONE rather than INVISIBLE, so the row gets back the checkbox space outside check
            // mode.
            checkBox.setVisibility(View.GONE);
        }
        ImageView mImageView = helper.getImageView(R.id.iv_head_item_blacklist);
        GlideLoadPictureUtils.loadUserHead(mContext, model.getAvatar(), mImageView);
        helper.setText(R.id.tv_name_item_blacklist, model.getUsername());
        TextView textView = helper.getTextView(R.id.tv_grade_detail_activity);
        ImageView headIv = helper.getImageView(R.id.iv_head_grade_detail_activity);
        ImageView userNameIv = helper.getImageView(R.id.iv_username_grade_detail_activity);
        LevelIconUtils.initIcon(model.getUid(), model.getGrouptitle(), textView, userNameIv, headIv);
    }

    public void setCheckMode(boolean isCheckMode) {
        this.checkMode = isCheckMode;
    }

    public boolean getChcekMode() {
        return checkMode;
    }
}
