/*
 * Draws each service cell of the grid with BGARecyclerViewAdapter and the item_merchant_services
 * layout. An item whose img is "-1" is drawn as the add button on a white background; any other
 * item gets a bordered background, its image with rounded top corners and, for the owner, a count
 * badge.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.serve;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;
import zxlt.com.zxlt.mvp.uitls.compressimage.GlideRoundedCornersTransform;

public class ServicesAdapter extends BGARecyclerViewAdapter<ServicesBean.DataBean.ListBean> {

    /**
     * Passed in by the activity; the count badge appears only when this is true.
     */
    private boolean isMyself;

    public ServicesAdapter(RecyclerView recyclerView, boolean isMyself) {
        super(recyclerView,R.layout.item_merchant_services);
        this.isMyself = isMyself;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ServicesBean.DataBean.ListBean listBean) {
        ImageView ivPicture = helper.getImageView(R.id.iv_content_item_merchant_services);
        ConstraintLayout constraintLayout = helper.getView(R.id.layout_item_merchant_services);
        if ("-1".equals(listBean.getImg())) {
            constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            GlideLoadPictureUtils.loadPicture(mContext, R.mipmap.ic_add_background,ivPicture);
        } else {
            constraintLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_757676_5dp));
            // Both badge views are set visible or gone on each bind, so a recycled cell does not
            // keep a badge from an earlier item; a num of "0" hides it.
            if (!"0".equals(listBean.getNum()) && isMyself) {
                helper.setText(R.id.tv_number_item_merchant_services, listBean.getNum());
                helper.setVisibility(R.id.tv_number_item_merchant_services, View.VISIBLE);
                helper.setVisibility(R.id.view_bg_item_merchant_services, View.VISIBLE);
            } else {
                helper.setVisibility(R.id.tv_number_item_merchant_services, View.GONE);
                helper.setVisibility(R.id.view_bg_item_merchant_services, View.GONE);
            }
            GlideLoadPictureUtils.loadPicture(mContext, listBean.getImg(),ivPicture,3, GlideRoundedCornersTransform.CornerType.TOP);
        }
        // The subject is set for every cell; the placeholder's subject is empty, so the add cell
        // shows no text.
        helper.setText(R.id.tv_content_item_merchant_services,listBean.getSubject());
    }
}
