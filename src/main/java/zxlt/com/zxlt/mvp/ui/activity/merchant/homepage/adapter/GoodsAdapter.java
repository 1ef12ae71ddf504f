/*
 * Fills one goods row per commodity: a rounded image, the title, the slogan, the purchase price, a
 * struck-through original price and a sales label. The base adapter calls fillData once for each
 * bound position and passes in the item at that position.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.UserDetailBean;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;
import zxlt.com.zxlt.mvp.uitls.compressimage.GlideRoundedCornersTransform;

public class GoodsAdapter extends BGAAdapterViewAdapter<UserDetailBean.commodityBean> {

    public GoodsAdapter(Context context) {
        super(context, R.layout.item_goods_group_home_page);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, UserDetailBean.commodityBean data) {

        ImageView contentIv = viewHolderHelper.getImageView(R.id.iv_content_item_group_buying_classify);
        // 加载商品图片
        GlideLoadPictureUtils.loadPicture(mContext, data.getImg(), contentIv, 3, GlideRoundedCornersTransform.CornerType.ALL);

        viewHolderHelper.setText(R.id.tv_title_item_group_buying_classify,data.getSubject());
        viewHolderHelper.setText(R.id.tv_subtitle_item_group_buying_classify,data.getAd_slogan());
        viewHolderHelper.setText(R.id.tv_price_item_group_buying_classify,data.getPurchase_price());

        TextView textView = viewHolderHelper.getTextView(R.id.tv_original_price_item_group_buying_classify);
        // The flag is set on this row view's own paint, so it stays on whenever that view is
        // reused for another item.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        textView.setText(data.getPrice());

        // The label is built by string concatenation, so a sales value of 12 shows as "已售 12".
        viewHolderHelper.setText(R.id.tv_sales_item_group_buying_classify,"已售 " + data.getSales());

    }
}
