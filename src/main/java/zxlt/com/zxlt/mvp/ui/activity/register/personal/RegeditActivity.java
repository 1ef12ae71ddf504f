/*
 * Runs the personal registration screen. It checks the user name, password and phone number as the
 * user edits them, gates the SMS-code and submit buttons on the results, and passes valid input to
 * RegeditPresenter. The password is checked locally when its field loses focus, while the user
 * name and phone go to the presenter, whose verdicts come back through setCheckUserData and
 * setCheckPhoneData. Three boolean flags carry these results to onViewClicked, and every length
 * limit is counted in GBK bytes by changeCharset.
 */
package zxlt.com.zxlt.mvp.ui.activity.register.personal;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.io.UnsupportedEncodingException;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.ui.activity.protocol.ProtocolActivity;
import zxlt.com.zxlt.mvp.uitls.EmojiFilter;
import zxlt.com.zxlt.mvp.uitls.SoftKeyboardUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;

/**
 * View side of RegeditContract, whose BindView fields are filled by RegeditActivity_ViewBinding.
 */
public class RegeditActivity extends BaseMvpActivity<RegeditPresenter> implements RegeditContract.RegeditView {


    @BindView(R.id.et_regedit_input_name)
    EditText mEtRegeditInputName;
    @BindView(R.id.et_regedit_user_pwd)
    EditText mEtRegeditUserPwd;
    @BindView(R.id.et_regedit_input_user_mobile)
    EditText mEtRegeditInputUserMobile;
    @BindView(R.id.et_regedit_input_smscode)
    EditText mEtRegeditInputSmscode;
    @BindView(R.id.btn_regedit_get_verification)
    Button mBtnRegeditGetVerification;
    @BindView(R.id.btn_regedit_info_affirm)
    Button mBtnRegeditInfoAffirm;
    @BindView(R.id.iv_regedit_back)
    ImageView mIvRegeditBack;
    @BindView(R.id.cb_regedit_user_protocol)
    CheckBox mCheckBoxUserProtocol;
    @BindView(R.id.tv_regedit_user_protocol)
    TextView mTvRegeditUserProtocol;

    @BindView(R.id.tv_check_user)
    TextView tv_check_user;

    @BindView(R.id.tv_check_pass_word)
    TextView tv_check_pass_word;
    @BindView(R.id.tv_check_phone)
    TextView tv_check_phone;
    @BindView(R.id.et_invitation_code_register_activity)
    EditText mEtInvitationCode;
    @BindView(R.id.rl_invitation_code_register_activity)
    RelativeLayout mRlInvitationCode;

    /**
     * All three flags start false. checkUserName and checkPhone become true only in
     * setCheckUserData and setCheckPhoneData. checkPassWord becomes true only in the password
     * focus listener, and both buttons in onViewClicked refuse to go on while a flag they need is
     * false.
     */
    private boolean checkUserName = false;
    private boolean checkPassWord = false;
    private boolean checkPhone = false;


    @Override
    protected RegeditPresenter createPresenter() {
        return new RegeditPresenter(this);
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.layout_activity_regedit;
    }

    /**
     * Holds the latest SMS countdown so onDestroy can cancel it; it stays null until a code
     * request first passes validation.
     */
    CountDownTimer timer;

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(R.id.rl_regedit_title)
                .init();
        // setFilters replaces any filters declared in the layout, so EmojiFilter becomes the name
        // field's only input filter.
        mEtRegeditInputName.setFilters(new InputFilter[]{new EmojiFilter()});
        // 请求是否显示邀请码View
        mPresenter.getShowInvitationView();

        // On focus loss the trimmed name goes to the presenter with no local check, even when it
        // is empty; the 4 to 24 byte limit is applied only on submit.
        mEtRegeditInputName.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) { // 获取到焦点
                Log.w("regedit", "用户名得到焦点");
            } else {
                // 失去焦点
                String account = mEtRegeditInputName.getText().toString().trim();

                mPresenter.sendCheckUser(account);

            }
        });

        // Checks run in order and the first failure shows its message and clears checkPassWord. A
        // password passes only at 8 to 16 GBK bytes with isLetterDigit accepting it, so "abcd1234"
        // passes and "abcdefgh" fails the mixing rule.
        mEtRegeditUserPwd.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) { // 获取到焦点
                Log.w("regedit", "密码得到焦点");
            } else {
                // 失去焦点
                String pwd = mEtRegeditUserPwd.getText().toString().trim();

                if (TextUtils.isEmpty(pwd)) {
                    tv_check_pass_word.setText("密码不能为空");
                    checkPassWord = false;
                    return;
                }
                if (changeCharset(pwd) < 8) {
                    tv_check_pass_word.setText("密码不能小于8个字符");
                    checkPassWord = false;
                    return;
                }
                if (changeCharset(pwd) > 16) {
                    tv_check_pass_word.setText("密码不能大于16个字符");
                    checkPassWord = false;
                    return;
                }
                if (!isLetterDigit(pwd)) {
                    tv_check_pass_word.setText("至少两种组合");
                    checkPassWord = false;
                } else {
                    tv_check_pass_word.setText("");
                    checkPassWord = true;
                }
            }
        });

        mEtRegeditInputUserMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The raw length is used, so spaces count. At exactly 11 characters the hint is
                // cleared and the number is sent for checking, but checkPhone keeps its old value
                // until setCheckPhoneData answers. Any other length clears checkPhone at once.
                if (s.length() == 11) {
                    tv_check_phone.setText("");
                    mPresenter.sendCheckPhone(s.toString());
                } else {
                    tv_check_phone.setText("手机号格式不正确");
                    checkPhone = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * This method and setCheckPhoneData follow the same rule: on success they clear the hint and
     * set the flag, and on failure they show the presenter's message and clear the flag.
     */
    @Override
    public void setCheckUserData(boolean status, String message) {
        if (status) {
            tv_check_user.setText("");
            checkUserName = true;
        } else {
            tv_check_user.setText(message);
            checkUserName = false;
        }
    }

    @Override
    public void setCheckPhoneData(boolean status, String message) {
        if (status) {
            tv_check_phone.setText("");
            checkPhone = true;
        } else {
            tv_check_phone.setText(message);
            checkPhone = false;
        }
    }

    /**
     * 是否要显示邀请码View
     *
     * @param isShow true 显示  false 不显示
     */
    @Override
    public void bindShowInvitationView(boolean isShow) {
        // When the row is hidden, the method returns before reading the clipboard, so the
        // invitation field keeps its content.
        if (!isShow) {
            mRlInvitationCode.setVisibility(View.GONE);
            return;
        }
        mRlInvitationCode.setVisibility(View.VISIBLE);

        // 剪切板的内容
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        // Only the first clipboard item is read, and a clip without text becomes "". The text is
        // used only at exactly 6 characters, so "A1B2C3" fills the field while "A1B2C3D" leaves it
        // unchanged.
        if (clip != null && clip.getItemCount() > 0) {
            CharSequence clipText = clip.getItemAt(0).getText();
            String text = clipText == null ? "" : clipText.toString();
            Log.d("clipboard", "getFromClipboard text=" + text);
            if (!StringUtils.isEmpty(text) && text.length() == 6) {
                mEtInvitationCode.setText(text);
            }
        }


    }

    /**
     * The lookaheads reject strings made only of uppercase letters, only lowercase letters, only
     * digits, or only symbols and underscores, and the rest needs 1 to 99 non-whitespace
     * characters. So "Abcdefgh" and "abc_1234" pass, while "12345678" and "pass word1" fail.
     */
    public boolean isLetterDigit(String str) {
        String regex = "^(?![A-Z]+$)(?![a-z]+$)(?!\\d+$)(?![\\W_]+$)\\S{1,99}$";
        return str.matches(regex);
    }


    @Override
    public void checkUserRegeditInfo(String message) {
        ToastUtilNew.showTextToast(this, message);
    }

    @Override
    public void showResult(String message) {
        ToastUtilNew.showTextToast(this, message);
    }

    @Override
    public void closeActivity() {
        finish();
    }

    /**
     * Both loading hooks are empty, so this screen shows no progress indicator during requests.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * Single handler for the four clickable views, reached through the debouncing listeners set in
     * RegeditActivity_ViewBinding.
     */
    @OnClick({R.id.btn_regedit_get_verification, R.id.btn_regedit_info_affirm, R.id.iv_regedit_back, R.id.tv_regedit_user_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The name and password flags are checked before the phone flag. The countdown starts
            // only after RegexUtils.isMobileSimple accepts the trimmed number, so failed
            // validation never locks the button.
            case R.id.btn_regedit_get_verification://验证码
                // 先确认用户名和密码格式正确

                if (!checkUserName || !checkPassWord) {
                    ToastUtilNew.showTextToast(this, "请先修改其他不正确项");
                    return;
                }
                if (!checkPhone) {
                    ToastUtils.showShort("请填写正确手机号");
                    return;
                }

                String phone = mEtRegeditInputUserMobile.getText().toString().trim();
                if (RegexUtils.isMobileSimple(phone)) {
                    // The countdown starts before the request is sent, so the button stays locked
                    // for the full minute whatever the request's outcome.
                    countDown();//倒计时
                    mPresenter.sendSms(phone);
                } else {
                    ToastUtilNew.showTextToast(this, "请正确输入手机号");
                }

                break;

            // The flags are checked first. Then, only with the protocol box ticked, the fields are
            // checked again: name 4 to 24 GBK bytes, password 8 to 16, mobile and code non-empty,
            // and mobile 11 characters starting with 1. The password mixing rule is not run again
            // here and relies on checkPassWord.
            case R.id.btn_regedit_info_affirm://确定注册

                if (!checkUserName) {
                    ToastUtilNew.showTextToast(this, "用户名格式不正确");
                    return;
                }

                if (!checkPassWord) {
                    ToastUtilNew.showTextToast(this, "密码格式不正确");
                    return;
                }

                if (!checkPhone) {
                    ToastUtilNew.showTextToast(this, "手机号格式不正确");
                    return;
                }

                if (mCheckBoxUserProtocol.isChecked()) {
                    // Unlike the focus check, the name is not trimmed here, so leading or trailing
                    // spaces count toward its byte length.
                    String userName = mEtRegeditInputName.getText().toString();
                    if (TextUtils.isEmpty(userName)) {
                        ToastUtilNew.showTextToast(this, "用户名不能为空");
                        return;
                    }

                    if (changeCharset(userName) < 4) {
                        ToastUtilNew.showTextToast(this, "用户名不能小于4个字符");
                        return;
                    }
                    if (changeCharset(userName) > 24) {
                        ToastUtilNew.showTextToast(this, "用户名不能大于24个字符");
                        return;
                    }

                    String userPwd = mEtRegeditUserPwd.getText().toString();
                    if (TextUtils.isEmpty(userPwd)) {
                        ToastUtilNew.showTextToast(this, "密码不能为空");
                        return;
                    }

                    if (changeCharset(userPwd) < 8) {
                        ToastUtilNew.showTextToast(this, "密码不能小于8个字符");
                        return;
                    }
                    if (changeCharset(userPwd) > 16) {
                        ToastUtilNew.showTextToast(this, "密码不能大于16个字符");
                        return;
                    }

                    String userMobile = mEtRegeditInputUserMobile.getText().toString().trim();
                    String userSms = mEtRegeditInputSmscode.getText().toString().trim();

                    if (TextUtils.isEmpty(userMobile) || TextUtils.isEmpty(userSms)) {
                        ToastUtilNew.showTextToast(this, "手机号或验证码不能为空");
                        return;
                    }


                    if (userMobile.toCharArray().length != 11) {
                        ToastUtilNew.showTextToast(this, "请正确输入手机号");
                        return;
                    }
                    // The number has exactly 11 characters at this point, so index 0 always
                    // exists. For example, 13800000000 passes and 23800000000 is refused.
                    String firstChar = userMobile.toCharArray()[0] + "";
                    if (!"1".equals(firstChar)) {
                        ToastUtilNew.showTextToast(this, "请正确输入手机号");
                        return;
                    }


                    // The mobile number and SMS code are sent as typed, without trimming. The
                    // invitation code is trimmed and may be empty, including when its row is
                    // hidden.
                    mPresenter.sendRegeditUserInfo(userName,
                            userPwd,
                            mEtRegeditInputUserMobile.getText().toString(),
                            mEtRegeditInputSmscode.getText().toString(),
                            mEtInvitationCode.getText().toString().trim());

                } else {
                    ToastUtilNew.showTextToast(this, "请勾选用户协议");
                }
                break;
            // The soft keyboard is hidden before finishing so it does not stay open over the
            // screen underneath.
            case R.id.iv_regedit_back:
                SoftKeyboardUtil.hideSoftKeyboard(this);
                finish();
                break;
            case R.id.tv_regedit_user_protocol:
                startActivity(new Intent(this, ProtocolActivity.class));
                break;
        }
    }

    /**
     * Runs for 60 seconds in 1-second ticks. Each tick disables the button and shows the whole
     * seconds left, so 42,300 ms remaining shows 已发送(42). onFinish re-enables the button and
     * restores its label, and each call replaces timer with a new countdown.
     */
    private void countDown() {
         timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mBtnRegeditGetVerification.setEnabled(false);
                mBtnRegeditGetVerification.setText("已发送(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                mBtnRegeditGetVerification.setEnabled(true);
                mBtnRegeditGetVerification.setText("获取验证码");
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
            // Cancelling keeps later onTick and onFinish calls from touching the button after the
            // activity is destroyed.
            if (timer!=null){
                timer.cancel();
            }
    }

    /**
     * Returns the string's length in GBK bytes: an ASCII character counts 1 and a Chinese
     * character 2, so "张三ab" gives 6. If GBK is unsupported, the empty array is kept and the
     * result is 0.
     */
    public int changeCharset(String str) {
        byte[] beginBs = new byte[0];
        try {
            beginBs = str.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return beginBs.length;
    }
}
