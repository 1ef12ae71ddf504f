/*
 * Fills each cell of a grid of people from AdmireListBean items. Each cell shows the name as text,
 * loads the avatar through the user-head loader, and shows and loads a small badge icon only when
 * the bean has a non-empty icon URL. The base adapter inflates item_person_admire for each cell
 * and calls fillData with that position's model.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetail.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.blankj.utilcode.util.StringUtils;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.AdmireListBean;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;

public class AdmirePersonGridViewAdapter extends BGAAdapterViewAdapter<AdmireListBean> {
    public AdmirePersonGridViewAdapter(Context context) {
        super(context, R.layout.item_person_admire);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AdmireListBean model) {
        helper.setText(R.id.tv_name_item_admire, model.getReward_name());
        ImageView ivAvatarItemAdmire = helper.getImageView(R.id.iv_avatar_item_admire);
        GlideLoadPictureUtils.loadUserHead(mContext, model.getAvatar(), ivAvatarItemAdmire);
        ImageView ivSmallIconItemAdmire = helper.getImageView(R.id.iv_smallicon_item_admire);
        // Cells are reused, so both branches set visibility; otherwise a badge hidden for one
        // person would stay hidden for the next. StringUtils.isEmpty treats null as empty.
        if (StringUtils.isEmpty(model.getSmallicon())) {
            ivSmallIconItemAdmire.setVisibility(View.GONE);
        } else {
            ivSmallIconItemAdmire.setVisibility(View.VISIBLE);
            GlideLoadPictureUtils.loadPicture(mContext, model.getSmallicon(), ivSmallIconItemAdmire);
        }
    }
}
