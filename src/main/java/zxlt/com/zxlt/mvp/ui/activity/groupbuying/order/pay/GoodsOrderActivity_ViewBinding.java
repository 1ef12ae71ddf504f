/*
 * Ties GoodsOrderActivity's annotated fields to views in its layout and routes the five clickable
 * views to onViewClicked. The one-argument constructor searches from the window's decor view. The
 * two-argument one looks up each required view by id, casts it to the field type, and stores it in
 * the activity. For clickable views it also keeps the view and attaches a debouncing listener.
 * unbind reverses all of this and may run only once.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;

public class GoodsOrderActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which marks the bindings as cleared.
     */
    private GoodsOrderActivity target;

    /**
     * The clickable views are kept only so unbind can detach their listeners.
     */
    private View viewNum;

    private View viewMinus;

    private View viewPay;

    private View viewAdd;

    private View viewBack;

    public GoodsOrderActivity_ViewBinding(GoodsOrderActivity target) {
        // Using the decor view as the root lets any view in the activity's window be found.
        this(target, target.getWindow().getDecorView());
    }

    public GoodsOrderActivity_ViewBinding(final GoodsOrderActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description names the field in the error raised when the id is missing or the
        // view has another type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_goods_order_activity, "field 'mTvTitle'", TextView.class);
        target.mIvContent = Utils.findRequiredViewAsType(source, R.id.iv_content_item_group_buying_classify, "field 'mIvContent'", ImageView.class);
        target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_item_group_buying_classify, "field 'mTvTitle1'", TextView.class);
        target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_item_group_buying_classify, "field 'mTvSubtitle'", TextView.class);
        // Looked up and cast in two steps because the same view both fills mTvAdd and sends clicks
        // to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_add_goods_order_activity, "field 'mTvAdd' and method 'onViewClicked'");
        target.mTvAdd = Utils.castView(view, R.id.tv_add_goods_order_activity, "field 'mTvAdd'", SuperTextView.class);
        viewAdd = view;
        // DebouncingOnClickListener filters rapid repeated taps before forwarding, so one quick
        // double tap does not add two items.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The quantity text is clickable too, and its click opens the quantity dialog in
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_num_goods_order_activity, "field 'mTvNum' and method 'onViewClicked'");
        target.mTvNum = Utils.castView(view, R.id.tv_num_goods_order_activity, "field 'mTvNum'", TextView.class);
        viewNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_minus_goods_order_activity, "field 'mTvMinus' and method 'onViewClicked'");
        target.mTvMinus = Utils.castView(view, R.id.tv_minus_goods_order_activity, "field 'mTvMinus'", SuperTextView.class);
        viewMinus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_goods_order_activity, "field 'mTvPrice'", TextView.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_goods_order_activity, "field 'mEtPhone'", EditText.class);
        target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address_goods_order_activity, "field 'mEtAddress'", EditText.class);
        target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark_goods_order_activity, "field 'mEtRemark'", EditText.class);
        // The pay button shares the debounced listener, which limits duplicate order or payment
        // requests from double taps.
        view = Utils.findRequiredView(source, R.id.tv_pay_goods_order_activity, "field 'mTvPay' and method 'onViewClicked'");
        target.mTvPay = Utils.castView(view, R.id.tv_pay_goods_order_activity, "field 'mTvPay'", SuperTextView.class);
        viewPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRgDistribution = Utils.findRequiredViewAsType(source, R.id.rg_distribution_goods_order_activity, "field 'mRgDistribution'", RadioGroup.class);
        target.mRbSend = Utils.findRequiredViewAsType(source, R.id.rb_send_goods_order_activity, "field 'mRbSend'", RadioButton.class);
        target.mRbReachStore = Utils.findRequiredViewAsType(source, R.id.rb_reach_store_goods_order_activity, "field 'mRbReachStore'", RadioButton.class);
        target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.ll_address_goods_order_activity, "field 'mLlAddress'", LinearLayout.class);
        target.mLlPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone_goods_order_activity, "field 'mLlPhone'", LinearLayout.class);
        // The back image gets no field, only a click listener that routes to onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_back_goods_order_activity, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GoodsOrderActivity target = this.target;
        // A second call throws instead of silently passing, so double unbinding is caught.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field lets the activity drop its references to its views.
        target.mTvTitle = null;
        target.mIvContent = null;
        target.mTvTitle1 = null;
        target.mTvSubtitle = null;
        target.mTvAdd = null;
        target.mTvNum = null;
        target.mTvMinus = null;
        target.mTvPrice = null;
        target.mEtPhone = null;
        target.mEtAddress = null;
        target.mEtRemark = null;
        target.mTvPay = null;
        target.mRgDistribution = null;
        target.mRbSend = null;
        target.mRbReachStore = null;
        target.mLlAddress = null;
        target.mLlPhone = null;

        // Removing the listeners ends the views' references back to the activity through target.
        viewAdd.setOnClickListener(null);
        viewAdd = null;
        viewNum.setOnClickListener(null);
        viewNum = null;
        viewMinus.setOnClickListener(null);
        viewMinus = null;
        viewPay.setOnClickListener(null);
        viewPay = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
