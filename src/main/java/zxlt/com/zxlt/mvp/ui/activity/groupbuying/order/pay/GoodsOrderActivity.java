/*
 * Runs the group-buying checkout screen. It loads goods or order details, lets the user set a
 * quantity and a delivery mode, checks the contact fields, and starts WeChat Pay. initData asks
 * the presenter for details by tid or by oid, and bindGoodsPayDetail fills the form. A pay click
 * either updates the delivery info of an existing oid, which leads to bindModifyAddress, or
 * creates an order through doPay, which leads to bindGoodsOid. Both paths request payment
 * parameters with postGoodsPay, and bindGoodsPay hands those to WeChat. The fields oid, delivery,
 * mPrice, phone and address are shared across these steps, and two EventBus events close the
 * screen.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.pay;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.Configuration;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.event.EventCancelPay;
import zxlt.com.zxlt.mvp.event.EventRewardDetailRefresh;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.GoodsOrderBean;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.my.MyGroupBuyingOrderActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardPayBean;
import zxlt.com.zxlt.mvp.uitls.CalcUtils;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;
import zxlt.com.zxlt.mvp.uitls.LoadingDialog.LoadingDialog;
import zxlt.com.zxlt.mvp.uitls.compressimage.GlideRoundedCornersTransform;
import zxlt.com.zxlt.mvp.widget.dialog.MaterialDialog;

public class GoodsOrderActivity extends BaseMvpActivity<GoodsOrderPresenter> implements GoodsOrderContract.GoodsOrderView, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.tv_title_goods_order_activity)
    TextView mTvTitle;
    @BindView(R.id.iv_content_item_group_buying_classify)
    ImageView mIvContent;
    @BindView(R.id.tv_title_item_group_buying_classify)
    TextView mTvTitle1;
    @BindView(R.id.tv_subtitle_item_group_buying_classify)
    TextView mTvSubtitle;
    @BindView(R.id.tv_add_goods_order_activity)
    SuperTextView mTvAdd;
    @BindView(R.id.tv_num_goods_order_activity)
    TextView mTvNum;
    @BindView(R.id.tv_minus_goods_order_activity)
    SuperTextView mTvMinus;
    @BindView(R.id.tv_price_goods_order_activity)
    TextView mTvPrice;
    @BindView(R.id.et_phone_goods_order_activity)
    EditText mEtPhone;
    @BindView(R.id.et_address_goods_order_activity)
    EditText mEtAddress;
    @BindView(R.id.et_remark_goods_order_activity)
    EditText mEtRemark;
    @BindView(R.id.tv_pay_goods_order_activity)
    SuperTextView mTvPay;
    @BindView(R.id.rg_distribution_goods_order_activity)
    RadioGroup mRgDistribution;
    /**
     * Delivery mode sent to the server: "1" when the send button is checked and "2" for
     * reach-store, set in onCheckedChanged. It starts at "1", so a new screen demands a phone and
     * address until another choice is checked.
     */
    private String delivery = "1";
    @BindView(R.id.rb_send_goods_order_activity)
    RadioButton mRbSend;
    @BindView(R.id.rb_reach_store_goods_order_activity)
    RadioButton mRbReachStore;
    @BindView(R.id.ll_address_goods_order_activity)
    LinearLayout mLlAddress;
    @BindView(R.id.ll_phone_goods_order_activity)
    LinearLayout mLlPhone;
    /**
     * Order id from the intent or from bindGoodsOid. When it is non-empty, initView fills the form
     * from the order and a pay click updates that order instead of creating a new one.
     */
    private String oid;
    /**
     * Unit price parsed from the detail. The total shown in mTvPrice is always mPrice times the
     * quantity text.
     */
    private double mPrice;
    private String tid;
    private boolean isModify;
    /**
     * Phone and address taken at the last pay click. They are blanked for mode "2" before being
     * sent.
     */
    private String phone;
    private String address;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_goods_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).titleBarMarginTop(R.id.layout_title).init();
        // The listener is registered before the detail arrives, so the setChecked calls in
        // initView also run onCheckedChanged and keep delivery and row visibility in step.
        mRgDistribution.setOnCheckedChangeListener(this);
        tid = getIntent().getStringExtra("tid");
        oid = getIntent().getStringExtra("oid");
        isModify = getIntent().getBooleanExtra("isModify", false);
        // Without a tid the screen edits an existing order, so the quantity controls are disabled
        // and the detail is fetched by oid. Otherwise it is fetched by tid with an empty oid.
        if (StringUtils.isEmpty(tid)) {
            mTvAdd.setEnabled(false);
            mTvMinus.setEnabled(false);
            mTvNum.setEnabled(false);
            mPresenter.postGoodsPayDetail("", oid);
        } else {
            mPresenter.postGoodsPayDetail(tid, "");
        }
    }

    @Override
    protected GoodsOrderPresenter createPresenter() {
        return new GoodsOrderPresenter(this);
    }

    @Override
    public void showMessage(String msg) {
        // Closes any loading dialog first, so a failed request does not leave the spinner over the
        // toast.
        hideLoading();
        ToastUtils.showShort(msg);
    }

    @Override
    public void bindGoodsPayDetail(GoodsOrderBean.DataBean dataBean) {
        initView(dataBean);
    }

    @Override
    public void bindGoodsOid(String oid) {
        // Keeping the new id means a second pay click on this screen goes down the modify path
        // instead of creating another order.
        this.oid = oid;
        mPresenter.postGoodsPay(oid);
    }

    @Override
    public void bindModifyAddress() {
        // Once the delivery info of the existing order is updated, payment parameters are
        // requested for that same oid.
        mPresenter.postGoodsPay(oid);
    }

    @Override
    public void bindGoodsPay(RewardPayBean.DataBean dataBean) {
        hideLoading();
        // The app id comes from Configuration, not from the server. Every other PayReq field is
        // copied from the server response, and the payment outcome is not returned here.
        String appId = Configuration.WX_APP_ID;
        IWXAPI api = WXAPIFactory.createWXAPI(this, appId);
        PayReq payReq = new PayReq();
        payReq.appId = appId;//appid
        payReq.partnerId = dataBean.getPartnerid();//商家id
        payReq.prepayId = dataBean.getPrepayid();//预支付交易会话ID
        payReq.packageValue = dataBean.getPackageX();//扩展字段
        payReq.nonceStr = dataBean.getNoncestr();//随机字符串
        payReq.timeStamp = dataBean.getTimestamp();//时间戳
        payReq.sign = dataBean.getSign();//签名
        api.sendReq(payReq);
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused. It is shown only if it is not already showing, so
        // repeated calls never stack dialogs.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "加载中...");
        }
        if (loadingDialog != null && !loadingDialog.isShowingNew()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing when no dialog exists yet or it is already closed, so error paths can call
        // it freely.
        if (loadingDialog != null && loadingDialog.isShowingNew()) {
            loadingDialog.close();
        }
    }

    private void initView(GoodsOrderBean.DataBean dataBean) {
        mTvTitle1.setText(dataBean.getSubject());
        GlideLoadPictureUtils.loadPicture(this, dataBean.getImg(), mIvContent, 5, GlideRoundedCornersTransform.CornerType.ALL);
        mTvSubtitle.setText(dataBean.getAd_slogan());
        // A price string such as "12.5" becomes 12.5, which is the base for every later total.
        mPrice = Double.parseDouble(dataBean.getPrice());
        mTvPrice.setText(mPrice + "");
        // When deliveryNum is "2" this block is skipped, so both radio buttons keep their layout
        // state. Otherwise only one option is shown and checked: send if delivery_type contains
        // "1", else reach-store. Checking it updates delivery through the listener.
        if (!"2".equals(dataBean.getDeliveryNum())) {
            if (dataBean.getDelivery_type().contains("1")) {
                mRbSend.setVisibility(View.VISIBLE);
                mRbReachStore.setVisibility(View.GONE);
                mRbSend.setChecked(true);
                mLlAddress.setVisibility(View.VISIBLE);
                mLlPhone.setVisibility(View.VISIBLE);
            } else {
                mRbSend.setVisibility(View.GONE);
                mRbReachStore.setVisibility(View.VISIBLE);
                mRbReachStore.setChecked(true);
                mLlAddress.setVisibility(View.GONE);
                mLlPhone.setVisibility(View.GONE);
            }
        }
        // A new purchase prefills the phone and address saved at the last pay click. An existing
        // order fills them, with the quantity and remark, from the order itself.
        if (StringUtils.isEmpty(oid)) {
            mEtPhone.setText(SPUtils.getInstance().getString("spGroupBuyingPhone"));
            mEtAddress.setText(SPUtils.getInstance().getString("spGroupBuyingAddress"));
        } else {
            mEtPhone.setText(dataBean.getMobile());
            mEtAddress.setText(dataBean.getAddress());
            mTvNum.setText(dataBean.getAmount());
            mEtRemark.setText(dataBean.getRemark());
        }
    }

    @OnClick({R.id.tv_add_goods_order_activity, R.id.tv_minus_goods_order_activity, R.id.tv_num_goods_order_activity, R.id.tv_pay_goods_order_activity, R.id.iv_back_goods_order_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_goods_order_activity:
                finish();
                break;
            case R.id.tv_add_goods_order_activity:
                Log.i("wingyitu", "onViewClicked: " + mPrice);
                // The quantity is read back from the text view, which is its only store. For
                // example, mPrice 12.5 and quantity 2 become quantity 3, and the price shows
                // CalcUtils.multiply(12.5, 3.0).
                int num = Integer.valueOf(mTvNum.getText().toString());
                mTvNum.setText((num + 1) + "");
                mTvPrice.setText(CalcUtils.multiply(mPrice, Double.valueOf(mTvNum.getText().toString())) + "");
                break;
            case R.id.tv_minus_goods_order_activity:
                // At a quantity of "1" the minus button does nothing, so it never takes the
                // quantity below one.
                if ("1".equals(mTvNum.getText().toString().trim())) {
                    return;
                }
                int num1 = Integer.valueOf(mTvNum.getText().toString());
                mTvNum.setText((num1 - 1) + "");
                mTvPrice.setText(CalcUtils.multiply(mPrice, Double.valueOf(mTvNum.getText().toString())) + "");
                break;
            case R.id.tv_num_goods_order_activity:
                MaterialDialog dialog = new MaterialDialog(this);
                View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_modify_num_group_buyings, null);
                SuperTextView superTextView = dialogView.findViewById(R.id.tv_cancel_group_buying_dialog);
                SuperTextView superTextView1 = dialogView.findViewById(R.id.tv_confirm_group_buying_dialog);
                EditText editText = dialogView.findViewById(R.id.et_modify_number_group_buying_dialog);
                superTextView.setOnClickListener(view1 -> {
                    KeyboardUtils.hideSoftInput(editText);
                    dialog.dismiss();
                });
                superTextView1.setOnClickListener(view1 -> {
                    int inputNum;
                    try {
                        // Empty or non-numeric input parses to 0, and only positive values are
                        // applied. "abc" changes nothing, while "4" sets quantity 4 and price
                        // mPrice × 4.
                        inputNum = Integer.parseInt(editText.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        inputNum = 0;
                    }
                    if (inputNum > 0) {
                        mTvNum.setText(inputNum + "");
                        mTvPrice.setText(CalcUtils.multiply(mPrice, Double.valueOf(mTvNum.getText().toString())) + "");
                    }
                    KeyboardUtils.hideSoftInput(editText);
                    dialog.dismiss();
                });
                dialog.setView(dialogView).show();
                // The keyboard is requested 500 ms after the dialog is shown, once its EditText is
                // on screen.
                editText.postDelayed(() -> KeyboardUtils.showSoftInput(editText), 500);
                break;
            case R.id.tv_pay_goods_order_activity:
                phone = mEtPhone.getText().toString().trim();
                // In send mode the phone must be exactly 11 characters and the address non-empty.
                // Each failure shows a toast and returns before any loading dialog or request.
                if ("1".equals(delivery)) {
                    if (phone.length() != 11) {
                        showMessage("请填写正确的电话号码");
                        return;
                    }
                }
                address = mEtAddress.getText().toString().trim();
                if ("1".equals(delivery) && StringUtils.isEmpty(address)) {
                    showMessage("请填写收货地址");
                    return;
                }
                // Reach-store orders send an empty phone and address, even if the fields hold
                // text.
                if ("2".equals(delivery)) {
                    phone = "";
                    address = "";
                }
                showLoading();
                // The raw field text is saved rather than phone and address, so values typed in
                // mode "2" still prefill the next new purchase.
                SPUtils.getInstance().put("spGroupBuyingPhone", mEtPhone.getText().toString().trim());
                SPUtils.getInstance().put("spGroupBuyingAddress", mEtAddress.getText().toString().trim());
                // An existing order gets its delivery info updated and is then paid through
                // bindModifyAddress. Without an oid, a new order is created.
                if (!StringUtils.isEmpty(oid)) {
                    mPresenter.postGoodsModifyAddress(oid, delivery, phone, mEtRemark.getText().toString().trim(), address);
                } else {
                    doPay();
                }
                break;
        }
    }

    private void doPay() {
        // Sends the quantity text and the displayed total as price. It relies on phone and address
        // having just been set by the pay-click checks.
        mPresenter.postGoodsTransaction(tid, delivery, mTvNum.getText().toString().trim(), mTvPrice.getText().toString(), phone,
                mEtRemark.getText().toString().trim(), address);
    }

    /**
     * Handled on the main thread: shows a toast that payment succeeded and closes the checkout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess(EventRewardDetailRefresh event) {
        ToastUtils.showLong("支付成功，可以在我的团购中查看订单");
        finish();
    }

    /**
     * On a cancelled payment, closes this screen and opens the list of the user's group-buying
     * orders.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayCancel(EventCancelPay event) {
        finish();
        ActivityUtils.startActivity(MyGroupBuyingOrderActivity.class);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Reads the checked id from the group. Any id other than the two buttons, such as -1 after
        // a cleared check, leaves delivery and visibility unchanged.
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rb_send_goods_order_activity:
                mLlAddress.setVisibility(View.VISIBLE);
                mLlPhone.setVisibility(View.VISIBLE);
                delivery = "1";
                break;
            case R.id.rb_reach_store_goods_order_activity:
                mLlAddress.setVisibility(View.GONE);
                mLlPhone.setVisibility(View.GONE);
                delivery = "2";
                break;
        }
    }

}
