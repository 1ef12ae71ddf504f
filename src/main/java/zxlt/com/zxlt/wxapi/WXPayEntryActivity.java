/*
 * Receives WeChat's payment callback. The intent that started the screen, or a later one sent to
 * the running instance, goes to the application's shared IWXAPI, which calls onResp. onResp posts
 * one EventBus event and then closes the screen.
 */
package zxlt.com.zxlt.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.event.EventCancelPay;
import zxlt.com.zxlt.mvp.event.EventRewardDetailRefresh;

/**
 * 微信支付结果：WeChat hands the result of a PayReq to this screen. A paid order refreshes the
 * screens that wait for it (EventRewardDetailRefresh); any other result is a cancelled payment
 * (EventCancelPay).
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.mIWXAPI.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Covers the case where this activity is already running and WeChat delivers the result
        // through onNewIntent instead of onCreate.
        MyApplication.mIWXAPI.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only ERR_OK counts as paid; every other code, including user cancel and error, takes the
        // else branch.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new EventRewardDetailRefresh());
        } else {
            EventBus.getDefault().post(new EventCancelPay());
        }
        // The screen finishes on every result, so it never stays on top of the screen that started
        // the payment.
        finish();
    }
}
