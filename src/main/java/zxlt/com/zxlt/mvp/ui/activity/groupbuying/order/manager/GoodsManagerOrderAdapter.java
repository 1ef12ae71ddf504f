/*
 * Fills each row of a verification order list from one GoodsManagerListBean.DataBean. The
 * isConsumed flag, fixed at construction, decides which time the row shows and whether the
 * delivery-type label appears. Tapping the product image opens the goods detail screen for the
 * row's tid.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.manager;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.blankj.utilcode.util.ActivityUtils;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.GoodsManagerListBean;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.goodsdetails.GoodsDetailsActivity;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;
import zxlt.com.zxlt.mvp.uitls.compressimage.GlideRoundedCornersTransform;

/**
 * description: 核销订单adapter
 */
public class GoodsManagerOrderAdapter extends BGARecyclerViewAdapter<GoodsManagerListBean.DataBean> {
    /**
     * True for the consumed tab and false for the unconsumed one; each adapter instance serves a
     * single tab.
     */
    private boolean isConsumed;


    public GoodsManagerOrderAdapter(RecyclerView recyclerView, boolean isConsumed) {
        super(recyclerView, R.layout.item_goods_manager_order);
        this.isConsumed = isConsumed;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final GoodsManagerListBean.DataBean model) {

        ImageView imageView = helper.getImageView(R.id.iv_content_item_goods_manager_order);
        GlideLoadPictureUtils.loadPicture(mContext, model.getImg(), imageView, 3, GlideRoundedCornersTransform.CornerType.ALL);
        // The listener is set on every fill, so a recycled row always opens the goods of its
        // current model.
        imageView.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("tid", model.getTid());
            ActivityUtils.startActivity(bundle, GoodsDetailsActivity.class);
        });
        helper.setText(R.id.tv_title_item_goods_manager_order, model.getSubject());
        // Quantity is shown after a multiplication sign; for example, an amount of 2 shows "× 2".
        helper.setText(R.id.tv_sales_item_goods_manager_order, "× " + model.getAmount());
        helper.setText(R.id.tv_price_item_goods_manager_order, model.getPrice());
        TextView textView = helper.getTextView(R.id.tv_delivery_type_item_goods_manager_order);
        if (isConsumed) {
            textView.setVisibility(View.GONE);
            // Display order "4" shows the settlement time. Any other value, including null, shows
            // the consumption time.
            if ("4".equals(model.getDisplayorder())) {
                helper.setText(R.id.tv_times_item_goods_manager_order, "结算时间  " + model.getSettlement_time());
            } else {
                helper.setText(R.id.tv_times_item_goods_manager_order, "消费时间  " + model.getConsumption());
            }
        } else {
            textView.setVisibility(View.VISIBLE);
            // A substring test, so a type such as "1" or "1,2" counts as home delivery and is
            // shown in green, and anything else is shown in grey as in-store. The delivery type
            // must not be null.
            if (model.getDelivery_type().contains("1")) {
                textView.setText("送货上门");
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_2CB623));
            } else {

                textView.setText("到店消费");
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_757676));
            }
            // Unconsumed rows always show the payment time.
            helper.setText(R.id.tv_times_item_goods_manager_order, "下单时间  " + model.getPay_time());
        }


    }
}
