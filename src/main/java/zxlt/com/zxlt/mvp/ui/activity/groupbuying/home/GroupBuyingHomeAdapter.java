/*
 * Binds each group-buying entry into an item_group_buying_home cell of the home grid. The image is
 * loaded with only its top corners rounded, and subject, purchase price, struck-through original
 * price and sales are written as text. The activity supplies rows through setData and addMoreData
 * and adds the category header through this adapter's header wrapper.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.home;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.GroupBuyingHomeBean;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;
import zxlt.com.zxlt.mvp.uitls.compressimage.GlideRoundedCornersTransform;

/**
 * @description 团购首页适配器
 */
public class GroupBuyingHomeAdapter extends BGARecyclerViewAdapter<GroupBuyingHomeBean.DataBean.ListBean> {
    public GroupBuyingHomeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_group_buying_home);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, GroupBuyingHomeBean.DataBean.ListBean model) {
        ImageView imageView = helper.getImageView(R.id.iv_content_item_group_buying_home);

        GlideLoadPictureUtils.loadPicture(
                mContext, model.getImg(), imageView, 10, GlideRoundedCornersTransform.CornerType.TOP);

        helper.setText(R.id.tv_content_item_group_buying_home, model.getSubject());
        helper.setText(R.id.tv_price_item_group_buying_home, model.getPurchase_price());
        TextView tvOriginalPrice = helper.getTextView(R.id.tv_original_price_goods_details_activity);
        // setFlags replaces the paint's flags with strike-through alone; it is applied on every
        // bind because cells are recycled.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_original_price_goods_details_activity, model.getPrice());
        // Sales are shown as the raw value, without the prefix that the goods list adds.
        helper.setText(R.id.tv_sales_goods_details_activity, model.getSales());
    }
}
