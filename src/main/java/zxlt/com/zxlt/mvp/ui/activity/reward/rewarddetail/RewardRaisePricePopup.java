/*
 * Shows a centred popup where the user types an extra amount for the reward identified by tid,
 * then requests a WeChat payment order for it. On confirm, the amount, the tid and a token pair
 * are posted to the reward-pay endpoint with append set to "1". A reply whose errnum is "E00000"
 * hands its payment fields to the WeChat SDK, and any other reply or a failed request shows a
 * toast. The soft keyboard is shown shortly after opening and hidden on close and on confirm.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.Configuration;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardPayBean;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;

public class RewardRaisePricePopup extends BasePopupWindow {
    @BindView(R.id.et_money_pop_reward_raise_price)
    EditText mEtMoney;
    @BindView(R.id.tv_confirm_pay_pop_reward_raise_price)
    SuperTextView mTvConfirmPay;
    /**
     * Kept for creating the WeChat API in doPay once the server replies.
     */
    private Context context;
    /**
     * Sent as the tid parameter and also used to derive the token pair.
     */
    private String tid;


    public RewardRaisePricePopup(Context context,String tid) {
        super(context);
        this.context=context;
        this.tid=tid;
        // Binding must follow super, which builds the content view through onCreateContentView, so
        // the bound fields are non-null only after this line.
        ButterKnife.bind(this, getContentView());
        setPopupGravity( Gravity.CENTER);
        initView();

    }

    private void initView() {

        // Delayed by 500 ms so the input is attached and visible before focus is requested, since
        // a request made earlier may not open the keyboard.
        mEtMoney.postDelayed(()-> KeyboardUtils.showSoftInput(mEtMoney),500);

    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_reward_raise_price);
    }

    @OnClick({R.id.iv_close_pop_reward_raise_price, R.id.tv_confirm_pay_pop_reward_raise_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_pop_reward_raise_price:
                KeyboardUtils.hideSoftInput(mEtMoney);
                dismiss();
                break;
            case R.id.tv_confirm_pay_pop_reward_raise_price:
                KeyboardUtils.hideSoftInput(mEtMoney);

                // Index 0 is sent as token and index 1 as expre.
                String [] mTokenArr=  TokenParamsUtils.getTokenAndExpreByAnyId(tid);

                Map<String, String> params = new HashMap<>();
                params.put("tid",tid);
                params.put("append","1");
                // Sent as the trimmed text just as typed, so an empty field sends an empty string.
                params.put("money",mEtMoney.getText().toString().trim());
                params.put("expre",mTokenArr[1]);
                params.put("token",mTokenArr[0]);

                ApiEngine.getInstance().getApiService().postRewardPay(params)
                        .compose(RxTransformer.transform())
                        .subscribe(new BaseObserver<RewardPayBean>() {
                            @Override
                            public void onSuccess(RewardPayBean rewardPayBean) {
                                // Only "E00000" counts as success, and every other code shows the
                                // server's errmsg.
                                if (rewardPayBean.getErrnum().equals("E00000")){
                                    doPay(rewardPayBean.getData());
                                }else {
                                    ToastUtils.showShort(rewardPayBean.getErrmsg());
                                }

                            }

                            @Override
                            public void onFailure(String msg) {
                                ToastUtils.showShort(msg);
                            }
                        });

                break;

            default:
                break;
        }
    }

    /**
     * Copies the server-signed order fields into a PayReq unchanged; the payment outcome comes
     * back outside this class.
     */
    private void doPay(RewardPayBean.DataBean bean) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Configuration.WX_APP_ID);
        PayReq request = new PayReq();
        request.appId = Configuration.WX_APP_ID;
        request.partnerId = bean.getPartnerid()  ;
        request.prepayId= bean.getPrepayid()  ;
        request.packageValue = bean.getPackageX();
        request.nonceStr= bean.getNoncestr()  ;
        request.timeStamp= bean.getTimestamp();
        request.sign= bean.getSign()  ;
        api.sendReq(request);
    }
    @Override
    public BasePopupWindow setOnDismissListener(OnDismissListener listener) {
        // Hides the keyboard when a listener is registered, not when the popup is later dismissed.
        KeyboardUtils.hideSoftInput(mEtMoney);
        return super.setOnDismissListener(listener);
    }

    // Extra click binding on the confirm button; does nothing by itself.
    @OnClick(R.id.tv_confirm_pay_pop_reward_raise_price)
    public void onViewClicked() {
    }

}
