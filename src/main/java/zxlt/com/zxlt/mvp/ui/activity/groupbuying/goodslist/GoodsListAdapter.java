/*
 * Binds each goods entry into a row of item_group_buying_classify for GoodsListActivity. The image
 * is loaded with all corners rounded. Title, slogan, purchase price, struck-through original price
 * and sales count are written to their text views, while the activity supplies rows through
 * setData and addMoreData.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.goodslist;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.GoodsListBean;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;
import zxlt.com.zxlt.mvp.uitls.compressimage.GlideRoundedCornersTransform;

public class GoodsListAdapter extends BGARecyclerViewAdapter<GoodsListBean.DataBean> {

    public GoodsListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_group_buying_classify);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, GoodsListBean.DataBean model) {
        ImageView imageView = helper.getImageView(R.id.iv_content_item_group_buying_classify);

        GlideLoadPictureUtils.loadPicture(
                mContext, model.getImg(), imageView, 3, GlideRoundedCornersTransform.CornerType.ALL);

        helper.setText(R.id.tv_title_item_group_buying_classify, model.getSubject());
        helper.setText(R.id.tv_subtitle_item_group_buying_classify, model.getAd_slogan());
        helper.setText(R.id.tv_price_item_group_buying_classify, model.getPurchase_price());
        TextView tvOriginalPrice = helper.getTextView(R.id.tv_original_price_item_group_buying_classify);
        // setFlags replaces the paint's flags with the strike-through flag alone; it is applied on
        // every bind because recycled rows reuse the same TextView.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvOriginalPrice.setText(model.getPrice());
        // Sales are shown after a fixed prefix; e.g. sales "120" is displayed as "已售 120".
        helper.setText(R.id.tv_sales_item_group_buying_classify, "已售 " + model.getSales());
    }
}
