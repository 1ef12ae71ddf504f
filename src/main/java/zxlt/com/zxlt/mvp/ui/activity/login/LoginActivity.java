/*
 * Runs the password login screen: it fills the form from accounts stored with LitePal, sends the
 * credentials to LoginPresenter, and answers the presenter through the LoginView callbacks. After
 * a login succeeds, saveUserInfo writes the user to shared preferences, posts a UserInfoBeanEvent
 * and sets the JPush alias. It then finishes, shows the account-rename popup first, or opens the
 * phone-binding dialog. Account selection and deletion arrive as EventBus events, which is why
 * useEventBus returns true. A non-empty "token" preference makes onStart and onResume finish the
 * activity.
 */
package zxlt.com.zxlt.mvp.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import razerdp.basepopup.BasePopupWindow;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.Configuration;
import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.db.Account;
import zxlt.com.zxlt.mvp.entity.LoginBean;
import zxlt.com.zxlt.mvp.event.EventDeleteAccount;
import zxlt.com.zxlt.mvp.event.UserInfoBeanEvent;
import zxlt.com.zxlt.mvp.ui.activity.login.sms.SmsLoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.password.stepone.FindPwdOneActivity;
import zxlt.com.zxlt.mvp.ui.activity.register.accounttype.SelectAccountTypeActivity;
import zxlt.com.zxlt.mvp.ui.activity.register.information.MerchantInformationActivity;
import zxlt.com.zxlt.mvp.ui.activity.register.information.PersonalInformationActivity;
import zxlt.com.zxlt.mvp.ui.activity.setting.popup.ModifyBbsAccountPopup;
import zxlt.com.zxlt.mvp.uitls.AppUtil;
import zxlt.com.zxlt.mvp.uitls.BindPhoneDialog;
import zxlt.com.zxlt.mvp.uitls.LoadingDialog.LoadingDialog;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.SoftKeyboardUtil;
import zxlt.com.zxlt.mvp.uitls.UidUtils;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.LoginView {
    @BindView(R.id.iv_login_weixin)
    ImageView mIvLoginWeixin;
    @BindView(R.id.iv_login_back)
    ImageView mIvLoginBack;
    @BindView(R.id.iv_show_user)
    ImageView mIvShowUser;
    @BindView(R.id.et_login_user_name)
    EditText mEtLoginUserName;
    @BindView(R.id.view_divider)
    View mRlLoginUserName;
    @BindView(R.id.tv_login_user_name_text)
    TextView mTvLogin;
    @BindView(R.id.tv_login_user_pwd_forget)
    TextView mTvLoginUserPwdForget;
    @BindView(R.id.ed_login_input_pwd)
    EditText mEdLoginInputPwd;
    @BindView(R.id.cb_password_visible_login_activity)
    CheckBox mCbPasswordVisible;
    @BindView(R.id.btn_login)
    SuperTextView mBtnLogin;
    @BindView(R.id.btn_regedit)
    SuperTextView mBtnRegedit;
    @BindView(R.id.tv_login_version_number)
    TextView mTvLoginVersionNumber;
    @BindView(R.id.cb_remember_password)
    CheckBox mCbRememberPassword;
    /**
     * Set only in saveData. onActivityResult also sends it in its event, where it is null if no
     * login has finished in this instance.
     */
    String token;
    /**
     * lastUserName is captured at each login button tap and written to preferences by saveData;
     * the captcha resubmission in commitTicket does not update it.
     */
    String lastUserName,lastPassWord;
    private LoadingDialog loadingDialog;
    /**
     * Captcha results, together with randStr. Both stay empty until the callback in commitTicket
     * succeeds, and later login taps reuse them.
     */
    private String ticketString = "";
    private String  randStr ="";
    private List<Account> mAccountList;
    private PopupShowSelectUser mPopupShowSelectUser;
    @OnClick({R.id.iv_login_back, R.id.btn_login, R.id.tv_login_user_pwd_forget, R.id.btn_regedit, R.id.tv_sms_login_activity, R.id.iv_show_user,R.id.iv_login_weixin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_login_back://返回
                SoftKeyboardUtil.hideSoftKeyboard(this);
                finish();
                break;
            // Sends the current ticket and randstr, which are empty until a captcha passes, with
            // the final flag false; only the resubmission in commitTicket passes true.
            case R.id.btn_login://登录
                /***
                 *不采用人机验证
                 */
                lastUserName = mEtLoginUserName.getText().toString().trim();
                lastPassWord = mEdLoginInputPwd.getText().toString().trim();
                mPresenter.sendUserLogin(lastUserName,lastPassWord,ticketString,randStr,mCbRememberPassword.isChecked(),false);
                break;
            case R.id.tv_login_user_pwd_forget://忘记密码
                startActivity(new Intent(this, FindPwdOneActivity.class));
                break;
            case R.id.btn_regedit://注册
                startActivity(new Intent(this, SelectAccountTypeActivity.class));
                break;
            case R.id.tv_sms_login_activity://短信登录
                // Uses request code 100; onActivityResult handles the answer.
                ActivityUtils.startActivityForResult(this,SmsLoginActivity.class,100);
                break;
            case R.id.iv_show_user://显示缓存的用户信息
                // Anchored under the user-name divider. The icon switches to the dismiss image
                // here and switches back in the popup's dismiss listener set in initData.
                mPopupShowSelectUser.showPopupWindow(mRlLoginUserName);
                mIvShowUser.setImageResource(R.drawable.ic_dismiss_user);
                break;
            case R.id.iv_login_weixin://微信登录
                wxLogin();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Checks only the result code, not requestCode, so any OK result must carry a
        // LoginBean.DataBean under "loginData".
        if(resultCode == Activity.RESULT_OK) {
            LoginBean.DataBean mLoginBean = (LoginBean.DataBean) data.getSerializableExtra("loginData");
            EventBus.getDefault().post(new UserInfoBeanEvent(mLoginBean.getUid(),mLoginBean.getUsername(),mLoginBean.getPhone(),token,mLoginBean.getGender()));
        }
    }

    /**
     * 当账户选择事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountSelectEvent(Account account) {
        //保存账号和密码到EditText中
        mEtLoginUserName.setText(account.getName());
        mEdLoginInputPwd.setText(account.getPassword());
        mCbRememberPassword.setChecked(account.isRemember());
        // Closes the account list once the chosen account is copied into the form.
        mPopupShowSelectUser.dismiss();
    }
    /**
     * 当账户删除事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountDeleteEvent(EventDeleteAccount account) {
        //保存账号和密码到EditText中
        mAccountList=LitePal.findAll(Account.class);
        // Reloads the accounts from the database rather than editing the list in memory, then
        // shows the last stored account; with three accounts the form gets index 2. With none, the
        // list icon is hidden and the form is cleared.
        if (mAccountList.size() == 0){
            mIvShowUser.setVisibility(View.GONE);
            mEtLoginUserName.setText("");
            mEdLoginInputPwd.setText("");
            mCbRememberPassword.setChecked(false);
        }else if (mAccountList.size() == 1){
            mIvShowUser.setVisibility(View.VISIBLE);
            mEtLoginUserName.setText(mAccountList.get(0).getName());
            mEdLoginInputPwd.setText(mAccountList.get(0).getPassword());
            mCbRememberPassword.setChecked(mAccountList.get(0).isRemember());
        }else{
            mIvShowUser.setVisibility(View.VISIBLE);
            mEtLoginUserName.setText(mAccountList.get(mAccountList.size()-1).getName());
            mEdLoginInputPwd.setText(mAccountList.get(mAccountList.size()-1).getPassword());
            mCbRememberPassword.setChecked(mAccountList.get(mAccountList.size()-1).isRemember());
        }
    }
    /**
     * 激活微信登录app
     */
    public void wxLogin() {
        // mIWXAPI is shared through MyApplication; nothing is sent when WeChat is not installed.
        if(!MyApplication.mIWXAPI.isWXAppInstalled()){
            ToastUtilNew.showTextToast(this, "您还未安装微信客户端");
            return;
        }
        // Asks WeChat to authorize with the user-info scope; WeChat returns the state string with
        // its answer.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "diandi_wx_login";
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
    public void initData(Bundle savedInstanceState) {
        //初始化状态栏
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).titleBarMarginTop(R.id.rl_login_title).init();
        //获取项目名
        mEtLoginUserName.setHint(Configuration.PROJECT_WORD + "号/手机号");
        //获取缓存的账户信息
        mAccountList= LitePal.findAll(Account.class);
        // Same choice as in onAccountDeleteEvent: for one account or several, the last stored
        // account fills the form.
        if (mAccountList.size() == 0){
            mIvShowUser.setVisibility(View.GONE);
            mEtLoginUserName.setText("");
            mEdLoginInputPwd.setText("");
            mCbRememberPassword.setChecked(false);
        }else if (mAccountList.size() == 1){
            mIvShowUser.setVisibility(View.VISIBLE);
            mEtLoginUserName.setText(mAccountList.get(0).getName());
            mEdLoginInputPwd.setText(mAccountList.get(0).getPassword());
            mCbRememberPassword.setChecked(mAccountList.get(0).isRemember());
        }else{
            mIvShowUser.setVisibility(View.VISIBLE);
            mEtLoginUserName.setText(mAccountList.get(mAccountList.size()-1).getName());
            mEdLoginInputPwd.setText(mAccountList.get(mAccountList.size()-1).getPassword());
            mCbRememberPassword.setChecked(mAccountList.get(mAccountList.size()-1).isRemember());
        }
        mTvLoginUserPwdForget.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvLoginVersionNumber.setText("©\ufe0f" + Configuration.PROJECT_WORD + " 版本号 V" + AppUtil.getVersionName(this));
        //初始化PopUp
        mPopupShowSelectUser=new PopupShowSelectUser(this,mAccountList);
        mPopupShowSelectUser.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mIvShowUser.setImageResource(R.drawable.ic_show_user);
            }
        });
        initListener();
    }

    /**
     *当选择密码可见时，将密码变成可见
     */
    private void initListener() {
        mCbPasswordVisible.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                mEdLoginInputPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }else{
                mEdLoginInputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Changing the transformation method moves the cursor, so it is put back at the end of
            // the text.
            mEdLoginInputPwd.setSelection(mEdLoginInputPwd.getText().length());
        });
    }

    @Override
    public void checkUserLoginInfo(String msg) {
        ToastUtilNew.showTextToast(this, msg);
    }

    @Override
    public void saveUserInfo(LoginBean.DataBean dataBean,String error_num) {
        //缓存保存用户信息
        saveData(dataBean);
        // When getPop is "1", ModifyBbsAccountPopup is shown first, reusing an earlier instance.
        // The bind-or-finish choice then waits for that popup to close.
        if ("1".equals(dataBean.getPop())){
            if (bbsAccountPopup != null){
                bbsAccountPopup.showPopupWindow();
            }else{
                bbsAccountPopup=new ModifyBbsAccountPopup(this,true,false, dataBean.getUsername());
                bbsAccountPopup.showPopupWindow();
            }
            // Sets the dismiss listener again on every call, so it always uses the latest
            // error_num.
            initBbsAccountPopupListener(error_num);
        }else{
            // When error_num is "E00094", BindPhoneDialog.bindingPhont opens and the activity
            // stays. Any other value stores BindPhone as BindTrue and finishes.
            if ("E00094".equals(error_num)){
                BindPhoneDialog.bindingPhont(LoginActivity.this);
            }else{
                SharedPrefsUtil.setStringPreference(LoginActivity.this, "BindPhone", "BindTrue");
                finish();
            }
        }

    }
    private ModifyBbsAccountPopup bbsAccountPopup;
    private void initBbsAccountPopupListener(String error_num) {
        bbsAccountPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if ("E00094".equals(error_num)){
                    BindPhoneDialog.bindingPhont(LoginActivity.this);
                }else{
                    SharedPrefsUtil.setStringPreference(LoginActivity.this, "BindPhone", "BindTrue");
                    finish();
                }
            }
        });
    }

    @Override
    public void commitTicket(boolean flag) {
        //腾讯人机验证
        TCaptchaDialog captchaDialog = new TCaptchaDialog(LoginActivity.this, "YOUR_TCAPTCHA_APP_ID", jsonObject -> {
            try {
                // Only ret 0 stores ticket and randstr and sends the login again with the final
                // flag true; other values send nothing. JSON errors are printed and swallowed.
                if (jsonObject.getInt("ret") == 0) {
                    ticketString = jsonObject.getString("ticket");
                    randStr = jsonObject.getString("randstr");
                    mPresenter.sendUserLogin(mEtLoginUserName.getText().toString().trim(),mEdLoginInputPwd.getText().toString().trim(),ticketString,randStr,mCbRememberPassword.isChecked(),true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, null);
        captchaDialog.show();
    }

    @Override
    public void supplementInfor(String group, String uid) {
        ToastUtils.showShort("请先补充资料");
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        // Group "0" opens PersonalInformationActivity and "1" opens MerchantInformationActivity,
        // each with uid in the bundle, and this screen finishes. For "2" or any other value, the
        // user stays here after the toast.
        switch (group) {
            case "0":
                ActivityUtils.startActivity(bundle,PersonalInformationActivity.class);
                finish();
                break;
            case "1":
                ActivityUtils.startActivity(bundle, MerchantInformationActivity.class);
                finish();
                break;
            case "2":
                break;
        }
    }

    /**
     * 缓存数据操作
     */
    private void saveData(LoginBean.DataBean dataBean) {
        //用户唯一标识Id
        String yytUserId = dataBean.getUid();
        //用户昵称暂定
        String onlyUserName = dataBean.getUsername();
        //用户粉丝数
        dataBean.getFollower();
        //用户关注数
        dataBean.getFollowing();
        //性别
        String mobileSex = dataBean.getGender();
        //电话
        String mobile = dataBean.getPhone();
         /*
        登录类型，1--普通登录，2--第三方登录
         */
        String login_type = dataBean.getLogin_type();
        //将信息记住在手机中
        SharedPrefsUtil.setStringPreference(this, "uId", yytUserId);
        // "uId" and "onlyUid" both receive the same uid.
        SharedPrefsUtil.setStringPreference(this, "onlyUid", yytUserId);
        SharedPrefsUtil.setStringPreference(this, "userName", onlyUserName);
        SharedPrefsUtil.setStringPreference(this, "gender", mobileSex);
        // A phone is stored only when it has exactly 11 characters; otherwise any earlier "mobile"
        // value stays.
        if (!TextUtils.isEmpty(mobile) && mobile.length() == 11) {
            SharedPrefsUtil.setStringPreference(this, "mobile", mobile);
        }
        // The field and the preference get the same fixed value. A non-empty token preference is
        // what makes onStart and onResume close this screen.
        token = "1234567890";
        SharedPrefsUtil.setStringPreference(this, "token", "1234567890");
        SharedPrefsUtil.setStringPreference(this, "lastUserName", lastUserName);
        // The stored password is always cleared, whatever the remember box says.
        SharedPrefsUtil.setStringPreference(this, "lastPassWord", "");
        SharedPrefsUtil.setStringPreference(this, "login_typeNew", login_type);
        //隐藏系统键盘
        SoftKeyboardUtil.hideSoftKeyboard(this);
        Log.e("loginAct", "token: " + token);
        // "spDistanceShow" becomes true only when position_show equals "1".
        SPUtils.getInstance().put("spDistanceShow", "1".equals(dataBean.getPosition_show()));
        // Posted after all preferences are written, so the event's values match the stored ones.
        // The push alias is set last.
        EventBus.getDefault().post(new UserInfoBeanEvent(yytUserId,onlyUserName,mobile,token,mobileSex));
        initJpushAlias();
    }

    private void initJpushAlias() {
        // Uses the UidUtils uid as alias with sequence 1 when UidUtils reports a login; otherwise
        // push is stopped.
        if(UidUtils.isLogin()) {
            Log.i("loginJpush", "initJpushAlias: "+ UidUtils.getUid());
            JPushInterface.resumePush(MyApplication.getAppContext());
            JPushInterface.setAlias(MyApplication.getAppContext(), 1, UidUtils.getUid());
        } else {
            JPushInterface.stopPush(MyApplication.getAppContext());
        }
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Checked again on every start so that a screen returning here after login closes this
        // activity at once.
        if (!TextUtils.isEmpty(SharedPrefsUtil.getStringPreference(this, "token"))) {
            finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same check on resume, which also covers coming back from dialogs or activities opened
        // during login.
        if (!TextUtils.isEmpty(SharedPrefsUtil.getStringPreference(this, "token"))) {
            finish();
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.layout_activity_login;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

}
