/*
 * Shows a push-notification switch whose starting state comes from the "open" intent extra, and
 * posts each user toggle to the server. initData reads the extra, sets the switch and its label,
 * then attaches the activity as the change listener. onCheckedChanged rewrites the shared open
 * field and sends it with the token and expiry, showing the server message or failure text as a
 * toast.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.push;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseActivityNew;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;

public class PushSwitchActivity extends BaseActivityNew implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.switch_push_switch_activity)
    Switch mSwitch;
    /**
     * Holds "1" for on and "2" for off once toggled; before that it holds whatever the intent
     * passed.
     */
    private String open="";
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_push_switch;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).titleBarMarginTop(R.id.layout_title).init();
        getArgs();
        // Any value other than "1", including a missing extra (null), starts the switch off.
        if ("1".equals(open)) {
            mSwitch.setChecked(true);
            mSwitch.setText("已开启");
        } else {
            mSwitch.setChecked(false);
            mSwitch.setText("已关闭");
        }
        // Attached only after the initial setChecked, so restoring the saved state does not send a
        // request.
        mSwitch.setOnCheckedChangeListener(this);
    }

    private void getArgs() {
        open = getIntent().getStringExtra("open");
    }

    @OnClick(R.id.iv_back_push_switch_activity)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            open="1";
            mSwitch.setText("已开启");
        } else {
            open="2";
            mSwitch.setText("已关闭");
        }
        // Element 0 is sent as token and element 1 as expre.
        String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid();
        Map<String, String> map = new HashMap<>();
        map.put("expre", tokenAndExpreByUid[1]);
        map.put("token", tokenAndExpreByUid[0]);
        map.put("open",open);
        // One request is sent per toggle, and the switch keeps its new state whatever the server
        // answers.
        ApiEngine.getInstance().getApiService().postPushSwitch(map)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtils.showShort(response.getErrmsg());
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShort(message);
                    }
                });
    }
}
