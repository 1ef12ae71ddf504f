/*
 * Verifies an existing account, by name and password or by WeChat login, before letting the user
 * switch to a merchant account. Button clicks go to the LoginPresenter, which calls back through
 * the LoginView methods. commitTicket shows a captcha and retries the login with the returned
 * ticket. saveUserInfo stores the returned user in shared preferences and posts a
 * UserInfoBeanEvent, then opens the merchant form, asks for a phone binding, or closes the screen.
 * The captcha ticket and random string are kept in fields and reused by later password logins.
 */
package zxlt.com.zxlt.mvp.ui.activity.register.rolechange;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.entity.LoginBean;
import zxlt.com.zxlt.mvp.event.UserInfoBeanEvent;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginContract;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginPresenter;
import zxlt.com.zxlt.mvp.uitls.BindPhoneDialog;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.SoftKeyboardUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;

public class VerifyAccountActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.LoginView {

  @BindView(R.id.et_name_verify_account_activity)EditText mEtName;
  @BindView(R.id.et_password_verify_account_activity)EditText mEtPassword;
  /**
   * Empty until a captcha succeeds; after that, each button login sends the last ticket and random
   * string again.
   */
  private String ticketString="";
  private String randStr = "";
  private String token = "";

  @Override
  protected LoginPresenter createPresenter() {
    // The presenter gets this activity as its view and reports results through the overridden
    // LoginView methods.
    return new LoginPresenter( VerifyAccountActivity.this);
  }

  @OnClick({R.id.iv_back_verify_account_activity,
      R.id.bt_login_password_verify_account_activity,
      R.id.iv_wechat_login_password_verify_account_activity })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.bt_login_password_verify_account_activity:
        // Name and password are trimmed; the fifth argument is true and the sixth is false here,
        // while the captcha retry passes true for both.
        mPresenter.sendUserLogin(mEtName.getText().toString().trim(),
            mEtPassword.getText().toString().trim(), ticketString, randStr, true, false);

        break;
      case R.id.iv_back_verify_account_activity:
        finish();
        break;
      case R.id.iv_wechat_login_password_verify_account_activity:
        wxLogin();
        break;
    }
  }

  //微信登录
  public void wxLogin() {
    // If the WeChat client is not installed, no request is sent and only a toast is shown.
    if (!MyApplication.mIWXAPI.isWXAppInstalled()) {
      ToastUtilNew.showTextToast(this, "您还未安装微信客户端");
      return;
    }
    SendAuth.Req req = new SendAuth.Req();
    req.scope = "snsapi_userinfo";
    // This state string travels with the authorization request and comes back in WeChat's response
    // to it.
    req.state = "verify_account_wx_login";
    MyApplication.mIWXAPI.sendReq(req);
  }

  @Override
  public void showLoading() {
    showProgress("登录中，请稍候...");
  }

  @Override
  public void hideLoading() {
    dismissProgress();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // Gives dark status-bar icons on a white bar and pushes the title bar below the status bar.
    ImmersionBar.with(this)
        .statusBarDarkFont(true, 0.2f)
        .statusBarColor(R.color.white)
        .titleBarMarginTop(R.id.rl_verify_account_activity)
        .init();
  }

  @Override
  public void checkUserLoginInfo(String message) {
    ToastUtilNew.showTextToast(this, message);
  }

  @Override
  public void saveUserInfo(LoginBean.DataBean dataBean, String type) {
    // User data is saved before the permission check, so it stays stored even when the screen
    // closes for lacking merchant rights.
    saveData(dataBean);

    // Only an apply value of exactly "1" continues; null or any other value shows a toast and
    // finishes the screen.
    if (!"1".equals(dataBean.getApply())) {
      ToastUtils.showShort("暂无转商家号权限");
      finish();
    } else {
      // A type of "E00094" opens the phone-binding dialog instead of the merchant form; any other
      // type first records the phone as bound.
      if ("E00094".equals(type)) {//绑定手机号
        BindPhoneDialog.bindingPhont(this);
      } else {//已绑定
        SharedPrefsUtil.setStringPreference(this, "BindPhone", "BindTrue");
        ActivityUtils.startActivity(PersonalToMerchantActivity.class);
      }
    }
  }

  private void saveData(LoginBean.DataBean mDataBean) {
    String uid= mDataBean.getUid();//用户ID
    String username = mDataBean.getUsername();//用户名
    // The return values of these two calls are not used.
    mDataBean.getFollower();
    mDataBean.getFollowing();
    String gender = mDataBean.getGender();
    String phone= mDataBean.getPhone();//手机号
    String login_type = mDataBean.getLogin_type();

    SharedPrefsUtil.setStringPreference(this, "uId", uid);
    SharedPrefsUtil.setStringPreference(this, "onlyUid", uid);
    SharedPrefsUtil.setStringPreference(this, "userName", username);
    SharedPrefsUtil.setStringPreference(this, "gender", gender);
    // Only a non-empty 11-character phone is saved; otherwise any mobile value stored earlier is
    // left as it was.
    if (!TextUtils.isEmpty(phone)&&phone.length()==11) {
      SharedPrefsUtil.setStringPreference(this, "mobile", phone);
    }
    token = "1234567890";
    SharedPrefsUtil.setStringPreference(this, "token", token);
    // Saves the name typed on this screen, not the returned username, and clears any stored
    // password.
    SharedPrefsUtil.setStringPreference(this, "lastUserName", mEtName.getText().toString().trim());
    SharedPrefsUtil.setStringPreference(this, "lastPassWord", "");
    SharedPrefsUtil.setStringPreference(this, "login_typeNew", login_type);

    SoftKeyboardUtil.hideSoftKeyboard(this);
    Log.e("loginAct", "token saved");

    // The event carries the same uid, name, phone, token and gender just written, for listeners on
    // the default bus.
    EventBus.getDefault().post(new UserInfoBeanEvent(uid, username,phone,token,gender));
  }

  @Override
  public void commitTicket(boolean isWxLogin) {
    // When ret is 0, the ticket and random string are stored and the login is sent again with the
    // last flag true. Any other ret does nothing, and a missing key is caught and only printed.
    TCaptchaDialog dialog = new TCaptchaDialog(this, "2016648098", (JSONObject response) -> {
        try {
          if (response.getInt("ret") == 0) {
            ticketString = response.getString("ticket");
            randStr = response.getString("randstr");
            mPresenter.sendUserLogin(mEtName.getText().toString().trim(),
                mEtPassword.getText().toString().trim(), ticketString, randStr, true, true);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
    }, null);
    dialog.show();
  }

  @Override
  public void supplementInfor(String message, String uid) {
    ToastUtils.showShort("请先登录补充资料");
    finish();
  }

  @Override
  public int initView(Bundle savedInstanceState) {
    // The views that the binding class looks up come from this layout.
    return R.layout.activity_verify_account;
  }

}
