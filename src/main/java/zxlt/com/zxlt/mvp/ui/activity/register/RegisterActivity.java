/*
 * Runs the sign-up screen. Text watchers check the account name, password and mobile as they are
 * typed, partly by asking the server, and store each result in a boolean flag that the confirm
 * click reads later. When the starting intent carries an openid, the screen takes a WeChat path:
 * it hides a block of inputs and skips the account and password checks. A successful SMS request
 * starts a countdown that locks the code button. A successful first registration step cancels that
 * timer and opens the personal or merchant information screen chosen by the type extra, passing
 * the uid the server returns.
 */
package zxlt.com.zxlt.mvp.ui.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.Configuration;
import zxlt.com.zxlt.mvp.base.activity.BaseActivityNew;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.InvitationCodeBean;
import zxlt.com.zxlt.mvp.entity.SmsCodeBean;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.protocol.ProtocolActivity;
import zxlt.com.zxlt.mvp.ui.activity.register.bean.PhoneBean;
import zxlt.com.zxlt.mvp.ui.activity.register.bean.RegisterStepOneBean;
import zxlt.com.zxlt.mvp.ui.activity.register.information.MerchantInformationActivity;
import zxlt.com.zxlt.mvp.ui.activity.register.information.PersonalInformationActivity;
import zxlt.com.zxlt.mvp.uitls.CommonUtils;
import zxlt.com.zxlt.mvp.uitls.EmojiFilter;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

/**
 * 注册页
 */
public class RegisterActivity extends BaseActivityNew {

    @BindView(R.id.tv_bbs_type_register_activity)
    TextView mTvBbsType;
    @BindView(R.id.et_bbs_account_register_activity)
    EditText mEtBbsAccount;
    @BindView(R.id.tv_tips_bbs_account_register_activity)
    TextView mTvTipsBbsAccount;
    @BindView(R.id.et_password_register_activity)
    EditText mEtPassword;
    @BindView(R.id.tv_tips_password_register_activity)
    TextView mTvTipsPassword;
    @BindView(R.id.cb_password_visible_register_activity)
    CheckBox mCbPasswordVisible;
    @BindView(R.id.et_mobile_register_activity)
    EditText mEtMobile;
    @BindView(R.id.tv_tips_mobile_register_activity)
    TextView mTvTipsMobile;
    @BindView(R.id.et_verification_code_register_activity)
    EditText mEtVerificationCode;
    /**
     * Serves as the get-code button. The mobile watcher and the server check enable or disable it,
     * and the countdown keeps it disabled until the countdown finishes.
     */
    @BindView(R.id.tv_verification_code_register_activity)
    SuperTextView mTvVerificationCode;
    /**
     * Becomes visible only when the invite switch request answers E00000 with status "1". Its text
     * is sent with both register requests whether or not the row is shown.
     */
    @BindView(R.id.layout_invite_register_activity)
    LinearLayout mLayoutInvite;
    @BindView(R.id.et_invite_register_activity)
    EditText mEtInvite;
    @BindView(R.id.cb_protocol_register_activity)
    CheckBox mCbProtocol;
    /**
     * Hidden when an openid arrives in the intent. It stays visible on the normal path.
     */
    @BindView(R.id.layout_common_register_activity)
    LinearLayout mLayoutCommon;
    /**
     * Stays null until the first successful SMS request. A successful register step cancels it
     * before leaving, so its ticks stop touching this screen.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * 用户名是否可用
     */
    private boolean checkId;
    /**
     * 手机号是否可用
     */
    private boolean checkMobile;
    /**
     * 密码是否合法
     */
    private boolean checkPassword;
    /**
     * 是否勾选协议
     */
    private boolean isProtocol;
    /**
     * 商户还是个人用户
     */
    private String type;
    /**
     * 是否是微信注册过来
     */
    private boolean isWechatRegister;
    /**
     * WeChat values copied from the intent. A non-empty openid selects the WeChat path, and
     * doWechatRegister sends openid, unionid and headimgurl.
     */
    private String openid;
    private String unionid;
    private String name;
    private String sex;
    private String headimgurl;

    /**
     * Supplies the layout resource id for this screen.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    /**
     * Styles the status bar, then reads the intent, attaches the watchers and fires the invite
     * switch request. The request only ever makes the invite row visible and never blocks the
     * form.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(R.id.layout_title)
                .init();

        // The prefix label is the project word followed by "号".
        mTvBbsType.setText(Configuration.PROJECT_WORD + "号");
        getArgs();
        initListener();
        initInvite();
    }

    /**
     * Reads all extras once at start-up. A missing extra leaves its field null, and a null type is
     * later sent as is in both register maps.
     */
    private void getArgs() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        openid = intent.getStringExtra("openid");
        unionid = intent.getStringExtra("unionid");
        name = intent.getStringExtra("name");
        sex = intent.getStringExtra("sex");
        headimgurl = intent.getStringExtra("headimgurl");
        // StringUtils.isEmpty treats both null and "" as empty, so only a real openid switches the
        // screen to WeChat mode.
        if (!StringUtils.isEmpty(openid)) {
            isWechatRegister = true;
            mLayoutCommon.setVisibility(View.GONE);
        }

        // The emoji filter is applied to the account field only; the password and mobile fields
        // accept any input.
        mEtBbsAccount.setFilters(new InputFilter[]{new EmojiFilter()});


    }

    /**
     * 邀请码开关和接口
     */
    private void initInvite() {
        // The first two elements of the returned array are passed, in that order, as the two
        // arguments of the invite switch call.
        String[] split = TokenParamsUtils.getTokenAndExpreByCid("");

        ApiEngine.getInstance().getApiService().getShowInvitationCode(split[0], split[1])
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<InvitationCodeBean>() {
                    @Override
                    public void onSuccess(InvitationCodeBean invitationCodeBean) {
                        // Nothing changes unless the code is E00000 and the status is exactly "1";
                        // an empty onFailure leaves the row in its layout default.
                        if (invitationCodeBean.getErrnum().equals("E00000")) {
                            if ("1".equals(invitationCodeBean.getData().getStatus())) {
                                //打开
                                mLayoutInvite.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });

    }

    /**
     * Each watcher does its work in onTextChanged, so a check runs on every edit, including
     * deletions.
     */
    private void initListener() {

        mEtBbsAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change sends a server request for the current text. checkId ends up holding
                // whatever the last response to arrive said, and the tip shows that response's
                // errmsg.
                doCheckoutId(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length is checked first, and only 8 to 16 characters go on to the character-mix
                // rule. For example, 7 characters show the length tip, while 8 letters only fail
                // the mix rule and show the combination tip.
                if (s.length() > 7 && s.length() < 17) {
                    if (CommonUtils.isPasswordRegex(s.toString())) {
                        checkPassword = true;
                        mTvTipsPassword.setText("");
                    } else {
                        mTvTipsPassword.setText("密码为大小写字母、数字、符号至少两种组合");
                        checkPassword = false;
                    }
                } else {
                    checkPassword = false;
                    mTvTipsPassword.setText("密码长度为8-16位");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only text that passes the simple mobile format reaches the server. Anything else
                // at once clears checkMobile and greys out the code button.
                if (RegexUtils.isMobileSimple(s.toString())) {
                    doCheckoutMobile(s.toString());
                } else {
                    mTvTipsMobile.setText("请输入正确的手机号");
                    checkMobile = false;
                    setVerificationCodeEnable(R.color.text_color_757676, false);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Toggles between visible text and masked dots.
        mCbPasswordVisible.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Puts the cursor after the last character once the transformation method has changed.
            mEtPassword.setSelection(mEtPassword.getText().length());
        });

        // isProtocol always mirrors the checkbox, and the confirm click checks it first.
        mCbProtocol.setOnCheckedChangeListener((buttonView, isChecked) -> isProtocol = isChecked);
    }

    /**
     * Asks the server whether the name is available. An E00000 reply clears the tip and sets
     * checkId; any other reply shows the server's errmsg and clears it. A network failure leaves
     * both the flag and the tip unchanged.
     */
    private void doCheckoutId(String name) {
        Map<String, String> map = new HashMap<>();
        map.put("username", name);

        ApiEngine.getInstance().getApiService().getCheckId(map)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {

                        if ("E00000".equals(baseResponse.getErrnum())) {
                            mTvTipsBbsAccount.setText("");
                            checkId = true;
                        } else {
                            mTvTipsBbsAccount.setText(baseResponse.getErrmsg());
                            checkId = false;
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }


    /**
     * Same pattern for the mobile. On an E00000 reply it also enables the code button in the blue
     * title color; on any other reply it disables the button in grey.
     */
    private void doCheckoutMobile(String s) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", s);

        ApiEngine.getInstance().getApiService().getCheckPhone(map)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<PhoneBean>() {
                    @Override
                    public void onSuccess(PhoneBean phoneBean) {

                        if ("E00000".equals(phoneBean.getErrnum())) {
                            mTvTipsMobile.setText("");
                            checkMobile = true;
                            setVerificationCodeEnable(R.color.zx_blue_title_color, true);
                        } else {
                            mTvTipsMobile.setText(phoneBean.getErrmsg());
                            checkMobile = false;
                            setVerificationCodeEnable(R.color.text_color_757676, false);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    /**
     * Sets the enabled state and paints the stroke and the text in the same color. The callers
     * pair blue with enabled and grey with disabled.
     */
    private void setVerificationCodeEnable(int colorResId, boolean enable) {
        mTvVerificationCode.setEnabled(enable);
        mTvVerificationCode.setStrokeColor(ContextCompat.getColor(this, colorResId));
        mTvVerificationCode.setTextColor(ContextCompat.getColor(this, colorResId));

    }

    /**
     * Handles all four click targets that RegisterActivity_ViewBinding wires up with debouncing
     * listeners.
     */
    @OnClick({R.id.iv_back_register_activity, R.id.tv_confirm_register_activity, R.id.tv_protocol_register_activity,
            R.id.tv_verification_code_register_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_register_activity:
                finish();
                break;
            // The checks run in a fixed order: protocol, then mobile, then a non-empty code. Each
            // failure shows one toast and returns, so the user sees only the first problem.
            case R.id.tv_confirm_register_activity:
                //是否勾选协议
                if (!isProtocol) {
                    ToastUtils.showShort("请先同意用户协议");
                    return;
                }

                if (!checkMobile) {
                    ToastUtils.showShort("请输入正确手机号");
                    return;
                }

                // The text is trimmed before the empty test, so a code made only of spaces counts
                // as missing.
                if (StringUtils.isEmpty(mEtVerificationCode.getText().toString().trim())) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }

                // The WeChat path returns here, before checkId and checkPassword are looked at.
                if (isWechatRegister) {
                    doWechatRegister();
                    return;
                }

                // checkMobile was already required above; the normal path also needs the name and
                // password flags.
                if (checkId&&checkMobile&&checkPassword) {
                    doRegister();
                } else {
                    ToastUtils.showShort("信息填写不正确，请检查");
                }
                break;
            case R.id.tv_protocol_register_activity:
                startActivity(new Intent(RegisterActivity.this,ProtocolActivity.class));
                break;
            case R.id.tv_verification_code_register_activity:
                // Re-checks only the mobile format here, not checkMobile. A well-formed number can
                // request a code even if the server check has not finished or has failed.
                if (RegexUtils.isMobileSimple(mEtMobile.getText().toString().trim())) {
                    getVerificationCode();
                } else {
                    ToastUtils.showShort("请输入正确的手机号");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the WeChat first-step request from the form and the stored intent values. The
     * timestamp, the token and the "expre" field all come from the same clock read.
     */
    private void doWechatRegister() {
        String time = System.currentTimeMillis() + "";
        // The millisecond clock string loses its last three digits, giving whole seconds. A
        // 13-digit value becomes 10 digits.
        String expre = time.substring(0, time.length() - 3);
        String mobile = mEtMobile.getText().toString().trim();
        // The plain token is the trimmed mobile followed by the seconds string, and it is
        // encrypted before sending. Unlike doRegister, no password is part of it.
        String token = (mobile + expre);

        HashMap<String, String> map = new HashMap<>();
        map.put("token", AesEncryptionUtil.encrypt(token));
        map.put("openid", openid);
        map.put("expre", expre);
        map.put("phone", mobile);
        map.put("unionid", unionid);
        map.put("headimgurl", headimgurl);
        map.put("phonecode", mEtVerificationCode.getText().toString().trim());
        map.put("invite_code", mEtInvite.getText().toString().trim());
        map.put("type", type);

        ApiEngine.getInstance().getApiService().postWechatRegisterStepOne(map)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<RegisterStepOneBean>() {
                    @Override
                    public void onSuccess(RegisterStepOneBean registerStepOneBean) {
                        // getErrnum is called directly here, so a reply without an errnum fails on
                        // equals rather than going to the toast branch.
                        if (registerStepOneBean.getErrnum().equals("E00000")) {

                            if (mCountDownTimer != null) {
                                mCountDownTimer.cancel();
                            }

                            Bundle bundle = new Bundle();
                            bundle.putString("uid", registerStepOneBean.getData().getUid());
                            // login_type "1" marks the WeChat path for the next screen; doRegister
                            // sends "0".
                            bundle.putString("login_type", "1");
                            // "0" opens the personal form and "1" the merchant form, and both
                            // finish this screen. "2" and any other value keep the user here with
                            // no message.
                            switch (type) {
                                case "0":
                                    ActivityUtils.startActivity(bundle, PersonalInformationActivity.class);
                                    finish();
                                    break;
                                case "1":
                                    ActivityUtils.startActivity(bundle, MerchantInformationActivity.class);
                                    finish();
                                    break;
                                case "2":
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            ToastUtils.showShort(registerStepOneBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    /**
     * 请求验证码
     */
    private void getVerificationCode() {
        // Requests an SMS code for the trimmed mobile. The token and the "time" field share one
        // seconds value, derived the same way as in the register methods.
        String time = System.currentTimeMillis() + "";
        String expre = time.substring(0, time.length() - 3);
        String mobile = mEtMobile.getText().toString().trim();
        String typeSms = "1";
        // The SMS type is "4" on the WeChat path and "1" otherwise.
        if (isWechatRegister) {
            //微信注册短信验证
            typeSms = "4";
        } else {
            //普通注册短信验证
            typeSms = "1";
        }
        String token = (mobile + expre);
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AesEncryptionUtil.encrypt(token));
        map.put("type", typeSms);
        map.put("time", expre);
        map.put("phone", mobile);
        ApiEngine.getInstance().getApiService().getSmsCode(map)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<SmsCodeBean>() {
                    @Override
                    public void onSuccess(SmsCodeBean smsCodeBean) {
                        // Only an E00000 reply starts the countdown, but the server's errmsg is
                        // shown as a toast in both cases.
                        if ("E00000".equals(smsCodeBean.getErrnum())) {
                            getSmsCodeCountDown();
                        }
                        ToastUtils.showShort(smsCodeBean.getErrmsg());
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    /**
     * 验证码倒计时
     */
    private void getSmsCodeCountDown() {
        // Makes the code field focusable and focuses it, so the user can type the code that was
        // just sent.
        mEtVerificationCode.setFocusable(true);
        mEtVerificationCode.setFocusableInTouchMode(true);
        mEtVerificationCode.requestFocus();
        // Runs 60.5 s with 1 s ticks. The first tick sees about 60500 ms, and 60500 / 1000 shows
        // "已发送(60)". The extra 500 ms keeps later integer divisions from dropping a second when
        // ticks arrive slightly late.
        mCountDownTimer = new CountDownTimer(60500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvVerificationCode.setText("已发送(" + millisUntilFinished / 1000 + ")");
                // Each tick disables the button again, so a late server check that re-enables it
                // is overridden within a second.
                setVerificationCodeEnable(R.color.text_color_757676, false);
            }

            @Override
            public void onFinish() {
                // On finish the label resets and the button turns blue and enabled, whatever the
                // current mobile text is.
                mTvVerificationCode.setText("获取验证码");
                setVerificationCodeEnable(R.color.zx_blue_title_color, true);
            }
        };
        mCountDownTimer.start();
    }


    /**
     * Builds the normal first-step request; the password is trimmed before use.
     */
    private void doRegister() {
        String time = System.currentTimeMillis() + "";
        String expre = time.substring(0, time.length() - 3);
        String mobile = mEtMobile.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();
        // The plain token joins the password, the mobile and the seconds string in that order; the
        // server must rebuild it in the same order.
        String token = (password + mobile + expre);

        HashMap<String, String> map = new HashMap<>();
        String encrypt = AesEncryptionUtil.encrypt(token);
        map.put("username", mEtBbsAccount.getText().toString().trim());
        map.put("token", encrypt);
        map.put("code", mEtVerificationCode.getText().toString().trim());
        map.put("phone", mobile);
        map.put("expre", expre);
        // The password is also encrypted and sent separately, apart from its part in the token.
        map.put("password", AesEncryptionUtil.encrypt(password));
        map.put("invite_code", mEtInvite.getText().toString().trim());
        map.put("type", type);
        ApiEngine.getInstance().getApiService()
                .postRegisterStepOne(map)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<RegisterStepOneBean>() {
                    @Override
                    public void onSuccess(RegisterStepOneBean registerStepOneBean) {
                        if (registerStepOneBean.getErrnum().equals("E00000")) {

                            if (mCountDownTimer != null) {
                                mCountDownTimer.cancel();
                            }

                            Bundle bundle = new Bundle();
                            bundle.putString("uid", registerStepOneBean.getData().getUid());
                            // login_type "0" marks the normal path. Otherwise the navigation
                            // matches doWechatRegister: "0" goes to the personal form and "1" to
                            // the merchant form.
                            bundle.putString("login_type", "0");
                            switch (type) {
                                case "0":
                                    ActivityUtils.startActivity(bundle, PersonalInformationActivity.class);
                                    finish();
                                    break;
                                case "1":
                                    ActivityUtils.startActivity(bundle, MerchantInformationActivity.class);
                                    finish();
                                    break;
                                case "2":
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            ToastUtils.showShort(registerStepOneBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }
}
