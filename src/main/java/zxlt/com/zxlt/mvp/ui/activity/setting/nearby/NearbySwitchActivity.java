/*
 * Lets the user turn the "nearby people" distance display on or off, and keeps a local flag in
 * step with the server. On start, the stored boolean "spDistanceShow" sets the switch and its
 * label, and if that flag is on, the location permission is requested again. Each user toggle
 * requests the permission when turning on, posts the new status through switchPosition, and
 * relabels the switch at once without waiting for the reply. The reply decides whether the flag is
 * saved or the switch is moved back. mSettingBack is shared between the listener and the reply
 * callbacks so that moving the switch back does not post again.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.nearby;

import android.os.Bundle;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseActivityNew;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;

/**
 * 附近的人开关
 */
public class NearbySwitchActivity extends BaseActivityNew {
    /**
     * Set by NearbySwitchActivity_ViewBinding and set to null again by its unbind.
     */
    @BindView(R.id.switch_nearby_switch_activity)
    Switch mSwitchNearby;
    /** True while a refused change is set back, so that the listener sends nothing. */
    private boolean mSettingBack;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_nearby_switch;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Dark status bar text, plus a top margin on the title layout so it sits below the status
        // bar.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).titleBarMarginTop(R.id.layout_title).init();
        //获取之前是否开启位置显示
        boolean openTytzwz = SPUtils.getInstance().getBoolean("spDistanceShow", false);
        //设置显示
        if (openTytzwz) {
            mSwitchNearby.setText("已开启");
            //请求定位权限
            requestPermission();
        } else {
            mSwitchNearby.setText("已关闭");
        }
        // The saved state is restored before the listener below is attached, so this setChecked
        // posts nothing to the server; with no saved value the default false leaves the switch
        // off.
        mSwitchNearby.setChecked(SPUtils.getInstance().getBoolean("spDistanceShow", false));
        //状态变化监听事件
        mSwitchNearby.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Setting the switch back after a refusal only shows the old state again.
            if (mSettingBack) {
                // Only the label changes here. For example, a refused turn-on calls
                // setChecked(false), which lands here with isChecked false, sets "已关闭" and returns
                // before any request.
                mSwitchNearby.setText(isChecked ? "已开启" : "已关闭");
                return;
            }
            // The label changes at once, before the server replies; a rejected or failed reply
            // later moves both the switch and the label back.
            if (isChecked) {
                //请求定位权限
                requestPermission();
                //和服务器交互状态
                switchPosition("1");
                mSwitchNearby.setText("已开启");
            } else {
                //和服务器交互状态
                switchPosition("0");
                mSwitchNearby.setText("已关闭");
            }
        });
    }

    /**
     * Sends status "1" to turn display on and "0" to turn it off. Only errnum E00000 stores the
     * flag. Any other code, or a failed request, shows the message and moves the switch back to
     * its previous position without sending again.
     */
    private void switchPosition(final String status) {
        // Index 0 is sent as token and index 1 as expre; both are read again for each request.
        String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid();
        Map<String, String> param = new HashMap<>();
        param.put("token", tokenAndExpreByUid[0]);
        param.put("expre", tokenAndExpreByUid[1]);
        param.put("status", status);
        ApiEngine.getInstance().getApiService()
                .postPositionShow(param)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // The saved flag is written only on E00000, so the next start restores the
                        // state the server accepted.
                        if (baseResponse.getErrnum().equals("E00000")) {
                            if ("1".equals(status)) {
                                SPUtils.getInstance().put("spDistanceShow", true);
                            } else {
                                SPUtils.getInstance().put("spDistanceShow", false);
                            }
                        } else {
                            ToastUtils.showShort(baseResponse.getErrmsg());
                            // setChecked calls the listener synchronously when the state changes,
                            // so the flag must be raised before it and lowered after; otherwise
                            // moving the switch back would post the opposite status.
                            mSettingBack = true;
                            if ("1".equals(status)) {
                                mSwitchNearby.setChecked(false);
                            } else {
                                mSwitchNearby.setChecked(true);
                            }
                            mSettingBack = false;
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // Same roll-back as a non-success errnum: status "1" returns the switch to
                        // off, "0" returns it to on, and the saved flag is left as it was.
                        ToastUtils.showShort(message);
                        mSettingBack = true;
                        if ("1".equals(status)) {
                            mSwitchNearby.setChecked(false);
                        } else {
                            mSwitchNearby.setChecked(true);
                        }
                        mSettingBack = false;
                    }
                });
    }

    /**
     * 如果没有开启位置权限，就去申请位置权限
     */
    private void requestPermission() {
        // Asks for the location permission group through the utility; the switch and the server
        // call do not depend on the result.
        PermissionUtils.permission("LOCATION")
                .rationale((activity, shouldRequest) -> {
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        permissionsDeniedForever.isEmpty();
                    }
                })
                .request();
    }

    @OnClick(R.id.iv_back_nearby_switch_activity)
    public void onViewClicked() {
        // The back icon, bound through the generated binding, closes the screen.
        finish();
    }
}
