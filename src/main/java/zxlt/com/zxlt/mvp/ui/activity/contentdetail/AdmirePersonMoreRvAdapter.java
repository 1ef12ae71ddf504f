/*
 * Binds each AdmirePersonListBean.DataBean to one row of R.layout.item_admire_person_more, showing
 * an optional small icon, an avatar and the reward name. BGARecyclerViewAdapter inflates the row
 * and calls fillData for every position, including rows that are being recycled.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetail;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.blankj.utilcode.util.StringUtils;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.AdmirePersonListBean;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;

public class AdmirePersonMoreRvAdapter extends BGARecyclerViewAdapter<AdmirePersonListBean.DataBean> {
  public AdmirePersonMoreRvAdapter(RecyclerView recyclerView) {
    super(recyclerView, R.layout.item_admire_person_more);
  }

  @Override
  protected void fillData(BGAViewHolderHelper helper, int position, AdmirePersonListBean.DataBean model) {
    // Visibility is set in both branches because a recycled row may still carry the previous
    // item's state, and GONE also frees the icon's space when the item has none.
    if (StringUtils.isEmpty(model.getSmallicon())) {
      helper.setVisibility(R.id.iv_small_icon_admire_person_more, View.GONE);
    } else {
      helper.setVisibility(R.id.iv_small_icon_admire_person_more, View.VISIBLE);
      ImageView imageView = helper.getImageView(R.id.iv_small_icon_admire_person_more);
      GlideLoadPictureUtils.loadPicture(mContext,model.getSmallicon(),imageView);
    }

    ImageView imageView = helper.getImageView(R.id.iv_avatar_admire_person_more);
    // The avatar always goes through loadUserHead, whatever getAvatar returns.
    GlideLoadPictureUtils.loadUserHead(mContext,model.getAvatar(),imageView);

    helper.setText(R.id.tv_name_admire_person_more, model.getReward_name());
  }
}
