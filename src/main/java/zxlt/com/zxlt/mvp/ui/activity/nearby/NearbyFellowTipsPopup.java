/*
 * Centered prompt asking the user to turn on location sharing for the nearby list. Confirm sends
 * status 1 with the stored token and expre. On the success code it saves spDistanceShow as true,
 * calls the listener with true and closes. Otherwise it shows a toast and stays open. Cancel only
 * closes, so the listener is never called with false here and must be set before confirm is
 * tapped.
 */
package zxlt.com.zxlt.mvp.ui.activity.nearby;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;

/**
 * <p>描述：附近同小区人位置共享提示弹窗</p>
 */
public class NearbyFellowTipsPopup extends BasePopupWindow {

    private OnSwitchNearbyListener mOnSwitchNearbyListener;

    /**
     * Binds confirm and cancel to onViewClicked on the content view and centers the popup.
     */
    public NearbyFellowTipsPopup(Context context) {
        super(context);
        ButterKnife.bind(this, getContentView());
        setPopupGravity(Gravity.CENTER);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_nearby_fellow_tips);
    }

    @OnClick({R.id.tv_confirm_pop_nearby_fellow_tips, R.id.tv_cancel_pop_nearby_fellow_tips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.tv_cancel_pop_nearby_fellow_tips:
            //取消
            dismiss();
            break;
        case R.id.tv_confirm_pop_nearby_fellow_tips:
            //确定
            switchPosition("1");
            break;
        default:
            break;
        }
    }


    /**
     * <p>Title:switchPosition</p>
     * <p>Description: (位置隐私接口)<p>
     *
     * @param status 位置共享状态，1：打开
     */
    private void switchPosition(final String status) {
        // Index 0 holds the token and index 1 its expre value, and both are sent with the status.
        String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid();
        // 传递参数
        Map<String, String> posi = new HashMap<>();
        posi.put("token", tokenAndExpreByUid[0]);
        posi.put("expre", tokenAndExpreByUid[1]);
        posi.put("status", status);

        ApiEngine.getInstance().getApiService().postPositionShow(posi)
            .compose(RxTransformer.transform())
            .subscribe(new BaseObserver<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse posi) {
                    if (posi.getErrnum().equals("E00000")) {
                        //开启同小区人位置共享
                        SPUtils.getInstance().put("spDistanceShow", true);
                        mOnSwitchNearbyListener.onSwitchNearby(true);
                        NearbyFellowTipsPopup.this.dismiss();
                    } else {
                        // Any errnum other than E00000 keeps the popup open and the stored flag
                        // unchanged.
                        ToastUtils.showShort("开启失败，请重试");
                    }

                }

                @Override
                public void onFailure(String msg) {
                    ToastUtils.showShort(msg);
                }
            });
    }

    /**
     * <p>Title:setOnSwitchNearbyListener</p>
     * <p>Description: 选择事件回调]</p>
     *
     * @param onSwitchNearbyListener
     */
    public void setOnSwitchNearbyListener(OnSwitchNearbyListener onSwitchNearbyListener) {
        mOnSwitchNearbyListener = onSwitchNearbyListener;
    }

    /**
     * <p>类名称：OnSwitchNearbyListener</p>
     * <p>类描述：开关事件回调]</p>
     */
    public interface OnSwitchNearbyListener {
        void onSwitchNearby(boolean isOpen);
    }
}
