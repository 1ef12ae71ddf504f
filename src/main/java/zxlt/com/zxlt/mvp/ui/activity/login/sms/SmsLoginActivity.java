/*
 * Drives an SMS-code login screen. A text watcher on the phone field enables the send-code button;
 * the send-code click requests a code and starts a 60-second lockout; the login click posts the
 * phone and code to the server. Both network calls encrypt a seconds timestamp with
 * AesEncryptionUtil and get their results through BaseObserver callbacks. A successful login
 * either goes straight to saveData or first shows the forum-account popup and saves when it
 * closes. saveData stores the user fields, returns them to the caller as a RESULT_OK extra and
 * finishes; WeChat login only sends an auth request from here.
 */
package zxlt.com.zxlt.mvp.ui.activity.login.sms;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;

import razerdp.basepopup.BasePopupWindow;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.Configuration;
import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.base.activity.BaseActivityNew;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.LoginBean;
import zxlt.com.zxlt.mvp.entity.SmsCodeBean;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.register.accounttype.SelectAccountTypeActivity;
import zxlt.com.zxlt.mvp.ui.activity.setting.popup.ModifyBbsAccountPopup;
import zxlt.com.zxlt.mvp.uitls.AppUtil;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.SoftKeyboardUtil;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;

/**
 * 短信登录
 *
 */
public class SmsLoginActivity extends BaseActivityNew {

    @BindView(R.id.et_mobile_sms_login_activity)
    EditText mEtMobile;
    @BindView(R.id.et_verification_code_sms_login_activity)
    EditText mEtVerificationCode;
    @BindView(R.id.tv_verification_code_sms_login_activity)
    SuperTextView mTvVerificationCode;
    @BindView(R.id.tv_version_number_sms_login_activity)
    TextView mTvVersionNumber;
    /**
     * Created anew on each successful code request; doLogin cancels it after a successful login so
     * no further tick updates the button.
     */
    private CountDownTimer mCountDownTimer;
    private String token;
    /**
     * Built on the first login whose reply asks for it, and reused on later ones.
     */
    private ModifyBbsAccountPopup bbsAccountPopup;


    @Override
    public int initView(Bundle savedInstanceState) {
        // Supplies the layout resource for this screen.
        return R.layout.activity_sms_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Dark status-bar icons on a white bar, with the title bar pushed down below the status
        // bar.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).titleBarMarginTop(R.id.rl_login_title).init();
        mTvVersionNumber.setText("©️" + Configuration.PROJECT_WORD + " 版本号 V" + AppUtil.getVersionName(this));

        // Must run after the views are bound, because the watcher is attached to mEtMobile.
        initListener();
    }

    private void initListener() {
        mEtMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field on every change, so the button state always follows the
                // current text: finishing a valid number enables it, and deleting a digit disables
                // it again.
                String mobile = mEtMobile.getText().toString().trim();
                if (RegexUtils.isMobileSimple(mobile)) {
                    setVerificationCodeEnable(R.color.zx_blue_title_color, true);
                } else {
                    setVerificationCodeEnable(R.color.text_color_757676, false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * One handler for six views, with each case chosen by the clicked view's ID.
     */
    @OnClick({R.id.iv_login_back, R.id.tv_login_sms_login_activity, R.id.tv_password_sms_login_activity, R.id.tv_register_sms_login_activity, R.id.iv_wechat_sms_login_activity, R.id.tv_verification_code_sms_login_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_login_back:
            // The password link simply closes this screen, the same as the back button.
            case R.id.tv_password_sms_login_activity:
                finish();
                break;
            case R.id.tv_login_sms_login_activity: // 登录
                // The phone is checked before the code, so only the first problem is reported; an
                // empty or whitespace-only code stops here before any request is made.
                if (!RegexUtils.isMobileSimple(mEtMobile.getText().toString().trim())) {
                    ToastUtils.showShort("请输入正确的手机号");
                    return;
                }
                if (StringUtils.isEmpty(mEtVerificationCode.getText().toString().trim())) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                doLogin();
                break;
            case R.id.tv_register_sms_login_activity:
                startActivity(new Intent(this, SelectAccountTypeActivity.class));
                break;
            case R.id.iv_wechat_sms_login_activity:
                wxLogin();
                break;
            case R.id.tv_verification_code_sms_login_activity: // 验证码
                String phone = mEtMobile.getText().toString().trim();
                if (RegexUtils.isMobileSimple(phone)) {
                    // The phone format is checked again at click time instead of relying on the
                    // button's enabled state.
                    getVerificationCode();
                } else {
                    ToastUtils.showShort("请输入正确的手机号");
                }
                break;
            default:
                break;
        }
    }

    private void doLogin() {
        // The millisecond clock is cut to whole seconds by dropping its last three digits, e.g.
        // "1234567890123" becomes "1234567890"; that same string is both encrypted and sent as
        // time.
        String time = System.currentTimeMillis() + "";
        time = time.substring(0, time.length() - 3);
        String tel = mEtMobile.getText().toString().trim();
        String code = mEtVerificationCode.getText().toString().trim();
        // The token is the AES encryption of the code followed by the time, so a different code or
        // second gives a different token.
        String token = AesEncryptionUtil.encrypt(code + time);
        ApiEngine.getInstance().getApiService().postCodeLogin(token, time, tel, code)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        // Only errnum E00000 counts as success; any other value shows the server
                        // message and leaves the screen open.
                        if (loginBean.getErrnum().equals("E00000")) {
                            if (mCountDownTimer != null) {
                                mCountDownTimer.cancel();
                            }

                            // When pop is "1", saving waits until the popup closes; otherwise the
                            // login is saved and the screen closes at once.
                            if ("1".equals(loginBean.getData().getPop())) {  // 显示绑定论坛账号信息
                                if (bbsAccountPopup == null) {
                                    bbsAccountPopup = new ModifyBbsAccountPopup(SmsLoginActivity.this,true,false,loginBean.getData().getUsername());
                                    bbsAccountPopup.showPopupWindow();
                                } else {
                                    bbsAccountPopup.showPopupWindow();
                                }

                                // The dismiss listener is attached again on each login, so it
                                // saves the data from the latest reply.
                                initBbsAccountPopupListener(loginBean.getData());    // 弹窗关闭监听

                            } else {
                                saveData(loginBean.getData());
                            }

                        } else {
                            ToastUtils.showShort(loginBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        ToastUtils.showShort(errMsg);
                    }
                });
    }

    /**
     * Ties saveData to the popup's dismissal, so the screen finishes only after the user closes
     * the popup; bbsAccountPopup must already exist when this runs.
     */
    private void initBbsAccountPopupListener(LoginBean.DataBean data) {
        bbsAccountPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                saveData(data);
            }
        });
    }

    /**
     * Writes the login fields to shared preferences, hides the keyboard and returns the whole
     * DataBean to the caller under the "loginData" key before finishing.
     */
    private void saveData(LoginBean.DataBean data) {
        String uid = data.getUid();
        String username = data.getUsername();
        data.getFollower();
        data.getFollowing();
        String gender = data.getGender();
        String phone = data.getPhone();
        String login_type = data.getLogin_type();
        SharedPrefsUtil.setStringPreference(SmsLoginActivity.this, "uId", uid);
        SharedPrefsUtil.setStringPreference(SmsLoginActivity.this, "onlyUid", uid);
        SharedPrefsUtil.setStringPreference(SmsLoginActivity.this, "userName", username);
        SharedPrefsUtil.setStringPreference(SmsLoginActivity.this, "gender", gender);
        // The phone is stored only when it is non-empty and exactly 11 characters long; otherwise
        // any earlier "mobile" entry is left unchanged.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            SharedPrefsUtil.setStringPreference(SmsLoginActivity.this, "mobile", phone);
        }
        token = "1234567890";
        SharedPrefsUtil.setStringPreference(SmsLoginActivity.this, "token", token);
        SharedPrefsUtil.setStringPreference(SmsLoginActivity.this, "login_typeNew", login_type);
        SoftKeyboardUtil.hideSoftKeyboard(SmsLoginActivity.this);
        Log.i("devtag", "saveData: " + data.getUsername());
        // Stores a boolean that is true only when position_show is exactly "1".
        SPUtils.getInstance().put("spDistanceShow", "1".equals(data.getPosition_show()));
        //键盘隐藏
        KeyboardUtils.hideSoftInput(SmsLoginActivity.this);
        //数据是使用Intent返回
        Intent intent = new Intent();
        //把返回数据存入Intent
        Bundle bundle = new Bundle();
        // DataBean is added as a Serializable, so the caller reads it back with getSerializable
        // from the result Intent.
        bundle.putSerializable("loginData", data);
        intent.putExtras(bundle);
        //设置返回数据
        SmsLoginActivity.this.setResult(RESULT_OK, intent);
        //关闭Activity
        SmsLoginActivity.this.finish();

    }

    /**
     * 获取验证码
     */
    private void getVerificationCode() {
        // Uses the same seconds timestamp as doLogin, but here the encrypted source is the phone
        // followed by the time.
        String time = System.currentTimeMillis() + "";
        time = time.substring(0, time.length() - 3);
        String tel = mEtMobile.getText().toString().trim();
        String source = tel + time;
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AesEncryptionUtil.encrypt(source));
        // A fixed request type, sent with every code request from this screen.
        params.put("type", "7");
        params.put("time", time);
        params.put("phone", tel);

        ApiEngine.getInstance().getApiService().getSmsCode(params)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<SmsCodeBean>() {
                    @Override
                    public void onSuccess(SmsCodeBean smsCodeBean) {
                        // The countdown starts only on E00000, but the server message is shown in
                        // both cases.
                        if ("E00000".equals(smsCodeBean.getErrnum())) {
                            getSmsCodeCountDown();
                        }
                        ToastUtils.showShort(smsCodeBean.getErrmsg());
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        ToastUtils.showShort(errMsg);
                    }
                });
    }

    /**
     * 获取验证码倒计时
     */
    private void getSmsCodeCountDown() {
        // Makes the code field focusable and moves focus to it so the user can type the code they
        // received.
        mEtVerificationCode.setFocusable(true);
        mEtVerificationCode.setFocusableInTouchMode(true);
        mEtVerificationCode.requestFocus();

        // 60500 ms rather than 60000 makes the first tick read 60. The first onTick comes with
        // about 60500 ms left, and 60500 / 1000 is 60; starting from 60000, the remaining time
        // would already be below 60000 and the label would show 59.
        mCountDownTimer = new CountDownTimer(60500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The null check covers ticks that arrive after unbind has cleared the bound
                // fields.
                if (mTvVerificationCode != null) {
                    mTvVerificationCode.setText("已发送(" + millisUntilFinished / 1000 + ")");
                    // The button is disabled again on every tick, so it stays off for the whole
                    // countdown.
                    setVerificationCodeEnable(R.color.text_color_757676, false);
                }
            }

            @Override
            public void onFinish() {
                if (mTvVerificationCode != null) {
                    mTvVerificationCode.setText("获取验证码");
                    // Re-enabled when the countdown ends, without checking the current phone text.
                    setVerificationCodeEnable(R.color.zx_blue_title_color, true);
                }
            }
        };
        mCountDownTimer.start();
    }

    /**
     * 设置发送验证码按钮是否有用
     *
     * @param enable 有用
     */
    private void setVerificationCodeEnable(int colorId, boolean enable) {
        // The enabled state, stroke and text colour always change together, so the colour shows
        // whether the button can be tapped.
        mTvVerificationCode.setEnabled(enable);
        mTvVerificationCode.setStrokeColor(ContextCompat.getColor(this, colorId));
        mTvVerificationCode.setTextColor(ContextCompat.getColor(this, colorId));
    }

    /**
     * 微信登录
     */
    private void wxLogin() {
        // Shows a toast and sends nothing when WeChat is not installed.
        if (!MyApplication.mIWXAPI.isWXAppInstalled()) {
            ToastUtilNew.showTextToast(this, "您还未安装微信客户端");
            return;
        }

        // Builds a WeChat auth request with user-info scope; the reply is not handled in this
        // class.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "diandi_wx_login";
        MyApplication.mIWXAPI.sendReq(req);
    }
}
