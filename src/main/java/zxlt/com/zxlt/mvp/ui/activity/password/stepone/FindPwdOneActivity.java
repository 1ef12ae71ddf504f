/*
 * Runs the first step of password recovery, in which the user enters a phone number, asks for an
 * SMS code, and then submits the number with the code. Every click lands in onViewClicked, which
 * checks the input and calls FindPwdOnePresenter. The presenter replies through showResult for
 * messages, and through saveFindPwdUserInfo once the code is accepted; that call opens
 * FindPwdTwoActivity with the returned data and closes this screen. A 60-second CountDownTimer
 * kept in timer locks the send button after each request, and onDestroy cancels it.
 */
package zxlt.com.zxlt.mvp.ui.activity.password.stepone;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.coorchice.library.SuperTextView;
import com.gyf.barlibrary.ImmersionBar;

import java.io.Serializable;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.Configuration;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.entity.PassWordOne;
import zxlt.com.zxlt.mvp.ui.activity.password.steptwo.FindPwdTwoActivity;
import zxlt.com.zxlt.mvp.uitls.SoftKeyboardUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;

public class FindPwdOneActivity extends BaseMvpActivity<FindPwdOnePresenter> implements FindPwdOneContract.FindPwdOneView {

    @BindView(R.id.iv_find_pwd_one_back)
    ImageView mIvFindPwdOneBack;
    @BindView(R.id.ed_find_pwd_one_mobile_number)
    EditText mEdFindPwdOneMobileNumber;
    @BindView(R.id.ed_find_pwd_one_verification_code)
    EditText mEdFindPwdOneVerificationCode;
    @BindView(R.id.btn_find_pwd_one_verification_code_get)
    Button mBtnFindPwdOneVerificationCodeGet;
    @BindView(R.id.btn_find_pwd_one_commit)
    SuperTextView mBtnFindPwdOneCommit;
    @BindView(R.id.tv_qq_find_pwd_one)
    TextView mTvQQ;
    @BindView(R.id.tv_email_find_pwd_one)
    TextView mTvEmail;


    /**
     * Last trimmed phone number read from the input, overwritten on every send or commit click
     * that reaches the read.
     */
    String userMobile;
    String userMobileCode;
    /**
     * Set by countDown and kept so that onDestroy can cancel it; it stays null if the send button
     * was never pressed.
     */
    CountDownTimer timer;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Gives dark status-bar icons on a white bar and pushes the title bar below the status bar
        // so they do not overlap.
        ImmersionBar.with(this)
                .statusBarDarkFont(true,0.2f)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(R.id.rl_find_pwd_one_title)
                .init();
        // Configuration.IS_ZXLT chooses which of the two contact string sets fills the QQ and
        // email labels.
        if (Configuration.IS_ZXLT) {
            mTvQQ.setText(this.getString(R.string.contact_information_qq_zxlt));
            mTvEmail.setText(this.getString(R.string.contact_information_mail_zxlt));
        } else {
            mTvQQ.setText(this.getString(R.string.contact_information_qq_dtm));
            mTvEmail.setText(this.getString(R.string.contact_information_mail_dtm));
        }

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.layout_activity_find_pwd_one;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showResult(String result) {
            ToastUtilNew.showTextToast(this, result);
    }

    @Override
    public void saveFindPwdUserInfo(List<PassWordOne.DataBean> pwdOneBean) {
        Log.w("zzj", "pwdOneBean=11==>" + pwdOneBean.toString());
        Bundle bundle = new Bundle();
        // The cast succeeds only if the list the presenter passes is itself Serializable; the list
        // travels under the key pwdOneBean.
        bundle.putSerializable("pwdOneBean", (Serializable) pwdOneBean);
        Intent intent = new Intent(FindPwdOneActivity.this, FindPwdTwoActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        // Finishing here means Back from step two does not return to this code-entry form.
        FindPwdOneActivity.this.finish();
    }

    @Override
    protected FindPwdOnePresenter createPresenter() {
        return new FindPwdOnePresenter(this);
    }

    @OnClick({R.id.iv_find_pwd_one_back, R.id.btn_find_pwd_one_verification_code_get, R.id.btn_find_pwd_one_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_find_pwd_one_back:
                SoftKeyboardUtil.hideSoftKeyboard(this);
                finish();
                break;
            case R.id.btn_find_pwd_one_verification_code_get:
                userMobile = mEdFindPwdOneMobileNumber.getText().toString().trim();
                //判断输入的手机号码格式是否正确
                if (!RegexUtils.isMobileSimple(userMobile)) {
                    ToastUtilNew.showTextToast(this, "请正确输入手机号");
                    return;
                }
                // The countdown starts before the request is made, so the button is locked before
                // the server answers.
                countDown();
                mPresenter.getPwdVerificationCode(userMobile);
                break;
            case R.id.btn_find_pwd_one_commit:
                userMobile = mEdFindPwdOneMobileNumber.getText().toString().trim();
                userMobileCode = mEdFindPwdOneVerificationCode.getText().toString().trim();
                //判断手机号码和验证码  输入框是否为空
                if (TextUtils.isEmpty(userMobile) || TextUtils.isEmpty(userMobileCode)) {
                    ToastUtilNew.showTextToast(this, "手机号或验证码不能为空");
                    return;
                }
                //校验手机号
                if (userMobile.length() != 11) {
                    ToastUtilNew.showTextToast(this, "请正确输入手机号");
                    return;
                }
                // userMobile cannot be empty here, because the checks above already required 11
                // characters, so index 0 exists.
                String s = userMobile.toCharArray()[0] + "";
                if (!"1".equals(s)) {
                    ToastUtilNew.showTextToast(this, "请正确输入手机号");
                    return;
                }

                mPresenter.getFindPwd(userMobile, userMobileCode);
                break;
        }
    }

    private void countDown() {
        // Runs for 60000 ms in total with one tick every 1000 ms. The label shows whole seconds
        // left by integer division, so 42700 ms remaining gives l/1000 = 42, shown as "已发送(42)".
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // The button is disabled again on every tick, so it stays locked for the whole
                // countdown.
                mBtnFindPwdOneVerificationCodeGet.setEnabled(false);
                mBtnFindPwdOneVerificationCodeGet.setText("已发送" + "(" + (l / 1000) + ")");
            }

            @Override
            public void onFinish() {
                // When the time runs out the button is enabled again and its original label is
                // restored.
                mBtnFindPwdOneVerificationCodeGet.setEnabled(true);
                mBtnFindPwdOneVerificationCodeGet.setText("获取验证码");
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from writing to the button after the activity is gone.
        if (timer != null) timer.cancel();
    }
}
