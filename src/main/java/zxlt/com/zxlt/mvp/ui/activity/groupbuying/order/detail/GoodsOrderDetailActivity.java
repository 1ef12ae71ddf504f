/*
 * Shows one goods order, identified by the oid extra, to a customer or a merchant as chosen by the
 * isCustomer extra. initData reads the extras and then fetches the detail. fillView fills the
 * header first, then the role-specific part: the refund button and QR code for the customer, the
 * deduction record for the merchant. It then fills the delivery mode, the contact fields, the
 * action button and the consumed mark. Clicks open a refund confirmation, or, depending on the
 * stored order status, confirm consumption or open the comment page. A refund or confirmation
 * whose reply carries errnum "E00000" broadcasts EventRewardDetailRefresh and reloads the detail.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.detail;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.gyf.barlibrary.ImmersionBar;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseActivityNew;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.event.EventRewardDetailRefresh;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.GoodsOrderDetailBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.comment.RewardCommentActivity;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;
import zxlt.com.zxlt.mvp.uitls.ParamsUtils;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.compressimage.GlideRoundedCornersTransform;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;

/**
 * 商品订单详情
 */
public class GoodsOrderDetailActivity extends BaseActivityNew {

    @BindView(R.id.iv_qr_code_order_detail_activity)
    ImageView mIvQRCode;
    @BindView(R.id.ll_deduct_order_detail_activity)
    LinearLayout mLlDeduct;
    @BindView(R.id.tv_deduct_order_number_order_detail_activity)
    TextView mTvDeductOrderNumber;
    @BindView(R.id.tv_deduct_price_order_detail_activity)
    TextView mTvDeductPrice;
    @BindView(R.id.tv_deduct_remark_order_detail_activity)
    TextView mTvDeductRemark;
    @BindView(R.id.tv_apply_refund_order_detail_activity)
    SuperTextView mTvApplyRefund;
    @BindView(R.id.iv_consume_order_detail_activity)
    ImageView mIvConsume;
    /**
     * Defaults to false when the extra is absent, which selects the merchant branch in fillView.
     */
    private boolean isCustomer;
    private String oid;
    /**
     * Status from the last successful load; onViewClicked branches on it, and it stays null until
     * fillView has run.
     */
    private String mOrderStatus;
    /**
     * Text for the refund dialog, captured in fillView only in the customer branch.
     */
    private String refundDesc;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_goods_order_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .titleBarMarginTop(R.id.layout_title)
                .init();
        // The extras must be read before getData, because the request posts oid.
        getArgs();
        getData();

    }

    private void getArgs() {
        isCustomer = getIntent().getBooleanExtra("isCustomer", false);
        oid = getIntent().getStringExtra("oid");
    }

    private void getData() {
        // The same parameters, a token and expiry derived from oid plus oid itself, are built
        // again in doRefund and doConfirm.
        Map<String, String> postParams = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByAnyId(oid));
        postParams.put("oid",oid);
        ApiEngine.getInstance()
                .getApiService()
                .postGoodsOrderDetail(postParams)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<GoodsOrderDetailBean>() {
                    @Override
                    public void onSuccess(GoodsOrderDetailBean goodsOrderDetailBean) {
                        // Only errnum "E00000" fills the page; other codes toast the server
                        // message and leave the views as laid out.
                        if ("E00000".equals(goodsOrderDetailBean.getErrnum())) {
                            fillView(goodsOrderDetailBean.getData());
                        } else {
                            ToastUtils.showShort(goodsOrderDetailBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShort(msg);
                    }
                });

    }

    @BindView(R.id.tv_title1_order_detail_activity)
    TextView mTvTitle1;
    @BindView(R.id.iv_content_order_detail_activity)
    ImageView mIvContent;
    @BindView(R.id.tv_sales_order_detail_activity)
    TextView mTvSales;
    @BindView(R.id.tv_price_order_detail_activity)
    TextView mTvPrice;
    @BindView(R.id.tv_order_state_order_detail_activity)
    TextView mTvOrderState;
    @BindView(R.id.tv_user_name_order_detail_activity)
    TextView mTvUserName;
    @BindView(R.id.tv_code_order_detail_activity)
    TextView mTvCode;
    @BindView(R.id.tv_order_number_order_detail_activity)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_order_time_order_detail_activity)
    TextView mTvOrderTime;
    @BindView(R.id.rg_distribution_order_detail_activity)
    RadioGroup mRgDistribution;
    @BindView(R.id.rb_send_order_detail_activity)
    RadioButton mRbSend;
    @BindView(R.id.rb_reach_store_order_detail_activity)
    RadioButton mRbReachStore;
    @BindView(R.id.tv_consume_order_detail_activity)
    SuperTextView mTvConsume;
    @BindView(R.id.ll_address_order_detail_activity)
    LinearLayout mLlAddress;
    @BindView(R.id.ll_phone_goods_order_activity)
    LinearLayout mLlPhone;
    @BindView(R.id.tv_title_order_detail_activity)
    TextView mTvTitle;
    @BindView(R.id.et_phone_order_detail_activity)
    TextView mEtPhone;
    @BindView(R.id.et_address_order_detail_activity)
    TextView mEtAddress;
    @BindView(R.id.et_remark_order_detail_activity)
    TextView mEtRemark;

    private void fillView(GoodsOrderDetailBean.DataBean data) {
        mTvTitle1.setText(data.getSubject());
        GlideLoadPictureUtils.loadPicture(this, data.getImg(), mIvContent, 3, GlideRoundedCornersTransform.CornerType.ALL);
        // An amount of 2 shows as "× 2".
        mTvSales.setText("× " + data.getAmount());
        mTvPrice.setText(data.getPrice());

        mTvOrderState.setText("订单详情");
        mTvUserName.setText(data.getUsername());
        if (isCustomer) {
            //是顾客
            //显示核销双维码
            mTvCode.setText(data.getCode());
            refundDesc = data.getApply_desc();
            // apply_refund drives the refund button. -1 hides it and shows the code. 0 offers a
            // refund and still shows the code. 1 marks the refund in progress and hides the QR
            // image. Any other value changes neither view.
            switch (data.getApply_refund()) {
                case "-1":
                    mTvApplyRefund.setVisibility(View.GONE);
                    showQRCode(data.getCode());
                    break;
                case "0":
                    mTvApplyRefund.setVisibility(View.VISIBLE);
                    mTvApplyRefund.setText("申请退款");
                    showQRCode(data.getCode());
                    break;
                case "1":
                    mTvApplyRefund.setVisibility(View.VISIBLE);
                    mTvApplyRefund.setText("退款中");
                    mIvQRCode.setVisibility(View.GONE);
                    break;

            }

        } else {
            //是商家
            if (data.getDeduct_oid() > 0) {
                //显示扣款记录
                mLlDeduct.setVisibility(View.VISIBLE);
                // Reached when deduct_oid is positive, meaning a deduction exists; its number,
                // amount and reason are shown with labels.
                mTvDeductOrderNumber.setText("订单编号：" + data.getDeduct_order());
                mTvDeductPrice.setText("金额：" + data.getDeduct_price());
                mTvDeductRemark.setText("备注：" + data.getDeduct_reason());
            } else {
                mLlDeduct.setVisibility(View.GONE);
            }

        }

        mTvOrderNumber.setText(data.getOrder_num());
        mTvOrderTime.setText(data.getPay_time());
        // This uses contains rather than equals, so any delivery_type holding the character 1,
        // such as "1" or "10", selects delivery with the address and phone rows. Anything else
        // shows only the in-store option and hides those rows.
        if(data.getDelivery_type().contains("1")){
            mRbSend.setVisibility(View.VISIBLE);
            mRbReachStore.setVisibility(View.GONE);
            mRbSend.setChecked(true);
            mLlAddress.setVisibility(View.VISIBLE);
            mLlPhone.setVisibility(View.VISIBLE);
        }else {
            mRbSend.setVisibility(View.GONE);
            mRbReachStore.setVisibility(View.VISIBLE);
            mRbReachStore.setChecked(true);
            mLlAddress.setVisibility(View.GONE);
            mLlPhone.setVisibility(View.GONE);
        }

        // Phone, address and remark are set even when their rows are hidden.
        mEtPhone.setText(data.getMobile());
        mEtAddress.setText(data.getAddress());
        mEtRemark.setText(data.getRemark());

        mOrderStatus = data.getOrderStatus();
        // Status 0 hides the action button, 1 and 2 both label it confirm consumption, and 3
        // labels it add comment. onViewClicked, however, sends status 2 to the comment page, not
        // to confirmation. Any other value leaves the button untouched.
        switch (mOrderStatus) {
            case "0":
                mTvConsume.setVisibility(View.GONE);
                break;
            case "1":
                mTvConsume.setVisibility(View.VISIBLE);
                mTvConsume.setText("确认消费");
                break;
            case "2":
                mTvConsume.setVisibility(View.VISIBLE);
                mTvConsume.setText("确认消费");
                break;
            case "3":
                mTvConsume.setVisibility(View.VISIBLE);
                mTvConsume.setText("增加点评");
                break;
        }
        //是否已消费
        if (data.getConsumer() == 1) {
            mIvConsume.setVisibility(View.VISIBLE);
        } else {
            mIvConsume.setVisibility(View.GONE);
        }

    }

    private void showQRCode(String s) {
        mIvQRCode.setVisibility(View.VISIBLE);
        // Encodes the order code into a 400 by 400 pixel bitmap and shows it in the QR image view.
        Bitmap bitmap = CodeCreator.createQRCode(s, 400, 400, null);
        mIvQRCode.setImageBitmap(bitmap);
    }

    @OnClick({R.id.iv_back_order_detail_activity,
            R.id.tv_apply_refund_order_detail_activity,
            R.id.tv_consume_order_detail_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_order_detail_activity:
                finish();
                break;
            case R.id.tv_apply_refund_order_detail_activity:
                // The dialog shows refundDesc with cancel and confirm buttons; only the confirm
                // callback triggers doRefund, and cancel does nothing.
                JavaBean bean = new JavaBean("", refundDesc, "取消", "确定");
                CustomDialog dialog = new CustomDialog(this, bean);
                dialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                    @Override
                    public void onRightClick(String content) {
                        //申请退款
                        doRefund();

                    }

                    @Override
                    public void onLeftClick(String type) {

                    }
                });
                dialog.show();
                break;

            case R.id.tv_consume_order_detail_activity:
                // Status 1 confirms consumption. Status 2 or 3 opens RewardCommentActivity with
                // this order as tid and type "2", then closes this screen. Other statuses ignore
                // the click.
                switch (mOrderStatus){
                    case "1":
                        //确认消费
                        doConfirm();
                        break;
                    case "2":
                    case "3":
                        //跳转评论页面
                        Bundle bundle = new Bundle();
                        bundle.putString("tid", oid);
                        bundle.putString("type", "2");
                        ActivityUtils.startActivity(bundle,
                                RewardCommentActivity.class);
                        finish();
                        break;
                }
                break;
        }
    }

    private void doRefund() {
        Map<String, String> postParams = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByAnyId(oid));
        postParams.put("oid",oid);
        ApiEngine.getInstance()
                .getApiService()
                .postGoodsRefund(postParams)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse goodsOrderDetailBean) {
                        // The server message is toasted whether or not the code means success.
                        ToastUtils.showShort(goodsOrderDetailBean.getErrmsg());
                        if ("E00000".equals(goodsOrderDetailBean.getErrnum())) {
                            //刷新页面
                            mTvApplyRefund.setVisibility(View.GONE);
                            // Other screens listening for this event refresh, then this detail
                            // reloads so the status and buttons reflect the refund.
                            EventBus.getDefault().post(new EventRewardDetailRefresh());
                            getData();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    private void doConfirm() {
        Map<String, String> postParams = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByAnyId(oid));
        postParams.put("oid",oid);
        ApiEngine.getInstance()
                .getApiService()
                .postGoodsConsumption(postParams)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse goodsOrderDetailBean) {
                        // As with the refund, the message is toasted before the success check.
                        ToastUtils.showShort(goodsOrderDetailBean.getErrmsg());
                        if ("E00000".equals(goodsOrderDetailBean.getErrnum())) {
                            //刷新页面
                            EventBus.getDefault().post(new EventRewardDetailRefresh());
                            getData();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }


}
