/*
 * Fills each row of a RecyclerView list of group-buying items from one ListBean. It loads the
 * picture through the Glide helper with a rounded-corner transform on all corners. It also sets
 * the subject, slogan and purchase price, the original price struck through, and the sales count.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.classify;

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
 * @Description:拼团商品分类的 adapter
 */
public class GroupBuyingClassifyAdapter extends BGARecyclerViewAdapter<GroupBuyingHomeBean.DataBean.ListBean> {


    /**
     * Binds every row to the item_group_buying_classify layout.
     */
    public GroupBuyingClassifyAdapter(RecyclerView recyclerView) {
        super(recyclerView,R.layout.item_group_buying_classify);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, GroupBuyingHomeBean.DataBean.ListBean listBean) {

        ImageView picture= helper.getImageView(R.id.iv_content_item_group_buying_classify);
        GlideLoadPictureUtils.loadPicture(mContext,listBean.getImg(),picture,3, GlideRoundedCornersTransform.CornerType.ALL);
        helper.setText(R.id.tv_title_item_group_buying_classify,listBean.getSubject());
        helper.setText(R.id.tv_subtitle_item_group_buying_classify,listBean.getAd_slogan());
        helper.setText(R.id.tv_price_item_group_buying_classify,listBean.getPurchase_price());
        TextView tvPrice= helper.getTextView(R.id.tv_original_price_item_group_buying_classify);
        // setFlags replaces the paint's whole flag set with strike-through only; it runs on each
        // bind because rows are recycled.
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中横线

        tvPrice.setText(listBean.getPrice());

        // Prefixes "已售 " to the sales value, so a sales value of 12 shows "已售 12".
        helper.setText(R.id.tv_sales_item_group_buying_classify,"已售 " + listBean.getSales());

    }

}
