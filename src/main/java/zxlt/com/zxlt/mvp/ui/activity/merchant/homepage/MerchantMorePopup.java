/*
 * Bottom sheet popup offering the merchant QR code card, a pay code screen, sharing, and cancel.
 * It slides in from the bottom when shown and toward the bottom when dismissed. Every tap first
 * dismisses the sheet, then acts. The QR option shows a MerchantInforPopup that is created once
 * and reused. The pay code option starts MerchantPayQRCodeActivity with the code URL and user name
 * in a Bundle, and the share option hands the homepage title, poster and link to
 * ShareWeiXinUtil.ShareFriends. When the company type is "2", the first option is relabelled and
 * the pay code option is hidden.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.homepage;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.UserDetailBean;
import zxlt.com.zxlt.mvp.uitls.ShareWeiXinUtil;

public class MerchantMorePopup extends BasePopupWindow {
    private Context context;
    private UserDetailBean userDetailBean;
    @BindView(R.id.tv_merchant_QR_code_pop)
    SuperTextView mTvMerchantQRCodePop;
    @BindView(R.id.tv_wechat_QR_code_pop)
    SuperTextView mTvWechatQRCodePop;
    /**
     * Created on the first QR tap and kept, so later taps show the same popup with the data it was
     * built with.
     */
    private MerchantInforPopup mMerchantInforPopup;
    private MerchantPayQRCodePopup mPayQRCodePopup;

    public MerchantMorePopup(Context context, UserDetailBean userDetailBean) {
        super(context);
        this.context = context;
        this.userDetailBean = userDetailBean;
        ButterKnife.bind(this, getContentView());
        setPopupGravity(Gravity.BOTTOM);
        // The check runs once in the constructor, so the labels reflect the bean's company type at
        // construction time only.
        if (userDetailBean.getCompanyType().equals("2")) {
            mTvMerchantQRCodePop.setText("单位二维码");
            mTvWechatQRCodePop.setVisibility(View.GONE);
        }
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toShow();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_merchant_more);
    }

    @OnClick({R.id.tv_merchant_QR_code_pop, R.id.tv_wechat_QR_code_pop,
            R.id.tv_share_pop, R.id.tv_cancel_pop})
    public void onViewClicked(View view) {
        // Dismissing before the switch closes the sheet for every option, including the pay code
        // branch that returns early.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_merchant_QR_code_pop:
                if (mMerchantInforPopup != null) {
                    mMerchantInforPopup.showPopupWindow();
                } else {
                    mMerchantInforPopup = new MerchantInforPopup(context, userDetailBean);
                    mMerchantInforPopup.showPopupWindow();
                }
                break;
            case R.id.tv_wechat_QR_code_pop:
                // A null or empty pay code only shows a toast and starts no screen.
                String payqrcode = userDetailBean.getCompanyInfo().getPayqrcode();
                if (StringUtils.isEmpty(payqrcode)) {
                    ToastUtils.showShort("商家暂未设置收款码");
                    return;
                }
                Bundle bundle = new Bundle();
                // The keys "qr_code" and "userName" must match the ones
                // MerchantPayQRCodeActivity.getArgs reads from its Intent.
                bundle.putString("qr_code", payqrcode);
                bundle.putString("userName", userDetailBean.getData().getUsername());
                ActivityUtils.startActivity(bundle, MerchantPayQRCodeActivity.class);
                break;
            case R.id.tv_share_pop:
                // Appending the current millis to the fixed prefix gives each share call its own
                // id; the title is the user name plus a fixed suffix.
                ShareWeiXinUtil.ShareFriends(context, "share_app_123456"+System.currentTimeMillis(),
                        userDetailBean.getData().getUsername()+"的主页",userDetailBean.getCompanyInfo().getPoster(),
                        userDetailBean.getData().getShareUrl(),"",true);
                break;
            // Cancel needs nothing beyond the dismiss already done above.
            case R.id.tv_cancel_pop:
                break;
        }
    }
}
