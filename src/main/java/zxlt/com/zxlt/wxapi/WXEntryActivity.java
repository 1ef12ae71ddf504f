/*
 * Receives the results that the WeChat app sends back through the shared IWXAPI and routes them.
 * onResp shows a toast for the error code, reports shares to the server on share success or
 * failure, and posts an event when a mini program returns "ok". On login success it starts an
 * asynchronous chain: code to access token, token to user profile, and profile to either a WeChat
 * binding or the app's own WeChat login. The state string from the auth response is kept in a
 * field and chooses the branch at the end of that chain. The activity finishes as soon as onResp
 * returns, and the chain's callbacks run after that.
 */
package zxlt.com.zxlt.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.greenrobot.eventbus.EventBus;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.api.ApiServices;
import zxlt.com.zxlt.mvp.app.Configuration;
import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.Response;
import zxlt.com.zxlt.mvp.event.EventRewardDetailRefresh;
import zxlt.com.zxlt.mvp.event.EventSmallRoutineBack;
import zxlt.com.zxlt.mvp.event.UserInfoBeanEvent;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.goldpeas.withdraw.requestwithdrawal.RequestWithdrawalActivity;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.login.WXLoginBean;
import zxlt.com.zxlt.mvp.ui.activity.login.WXLoginDataBean;
import zxlt.com.zxlt.mvp.ui.activity.register.accounttype.SelectAccountTypeActivity;
import zxlt.com.zxlt.mvp.ui.activity.register.information.MerchantInformationActivity;
import zxlt.com.zxlt.mvp.ui.activity.register.information.PersonalInformationActivity;
import zxlt.com.zxlt.mvp.ui.activity.register.rolechange.PersonalToMerchantActivity;
import zxlt.com.zxlt.mvp.uitls.AppUtil;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.SoftKeyboardUtil;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;
import zxlt.com.zxlt.wxapi.bean.AccessTokenBean;
import zxlt.com.zxlt.wxapi.bean.WechatUserBean;

/**
 * 描述：微信回调接口
 */

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    /**
     * 微信登录
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1;
    /**
     * 微信分享
     */
    private static final int RETURN_MSG_TYPE_SHARE = 2;

    /**
     * Copied from the SendAuth response. "bind_wx_jd" and "bind_wx_reward" turn the login chain
     * into a binding, "verify_account_wx_login" changes where a successful login goes, and any
     * other value follows the plain login route.
     */
    private String state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent parses the WeChat result from the launching intent and calls onReq or
        // onResp on this handler.
        MyApplication.mIWXAPI.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A reused instance receives later results here, so they are handled the same way as at
        // creation.
        MyApplication.mIWXAPI.handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq baseReq) {
    }

    /**
     * 微信通知
     *
     * @param baseResp baseResp
     */
    @Override
    public void onResp(BaseResp baseResp) {
        String result = "";
        // The mini program case does not return; it also goes through the error-code switch below.
        if(baseResp.getType()==ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM){//小程序返回时的回调
            String extra = ((WXLaunchMiniProgram.Resp) baseResp).extMsg;
            Log.i("WXEntry", "从小程序回来: "+extra);
            if("ok".equals(extra)){
                EventBus.getDefault().post(new EventSmallRoutineBack());

            }

        }


        // Each branch picks a string resource for the toast; ERR_COMM, share success and
        // ERR_SENT_FAILED also report the share to the server.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = getResources().getString(R.string.errcode_deny);
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = getResources().getString(R.string.errcode_unsupport);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = getResources().getString(R.string.errcode_cancel);
                break;
            case BaseResp.ErrCode.ERR_COMM:
                result = getResources().getString(R.string.errcode_comm);
                //分享回调接口
                shareCallBack();
                break;
            case BaseResp.ErrCode.ERR_OK:
                // The type is compared with the constants 1 for login and 2 for share; any other
                // type leaves result empty, so no toast is shown.
                int type = baseResp.getType();
                switch (type) {
                    case RETURN_MSG_TYPE_LOGIN:
                        result = getResources().getString(R.string.errcode_login_success);
                        SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                        String code = resp.code;
                        state = resp.state;
                        // Starts the token exchange; the call returns at once, and the activity
                        // finishes before its result arrives.
                        getAccess_token(code);
                        break;
                    case RETURN_MSG_TYPE_SHARE:
                        result = getResources().getString(R.string.errcode_success);
                        //分享回调接口
                        shareCallBack();
                        break;
                    default:
                        break;
                }
                break;

            case BaseResp.ErrCode.ERR_BAN:
                result = getResources().getString(R.string.errcode_ban);

                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                result = getResources().getString(R.string.errcode_sent_failed);
                //分享回调接口
                shareCallBack();
                break;
            default:
                result = getResources().getString(R.string.errcode_unknown);
                break;
        }

        // Result is empty only for an OK response of an unlisted type.
        if (!StringUtils.isEmpty(result)) {

            ToastUtilNew.showTextToast(this,result);
        }

        // finish runs on every path through onResp, so each result closes this screen.
        finish();
    }

    /**
     * 绑定微信
     */
    private void bindWeiXinJd(String wechat_id, String openid, String img) {
        // Binding needs a logged-in user: uid comes from the "uId" preference that saveData
        // writes.
        String uid = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "uId");
        String times = System.currentTimeMillis() + "";
        // Drops the last three digits, which turns milliseconds into whole seconds; for example,
        // 12345678 becomes 12345.
        String substring1 = times.substring(0, times.length() - 3);
        // The request token is the encrypted uid followed by that seconds string, and the seconds
        // value is also sent on its own.
        String token = AesEncryptionUtil.encrypt(uid + substring1);
        ApiEngine.getInstance().getApiService().bindWeiXin(token, substring1, wechat_id, openid, img)
                .compose(RxTransformer.transform()).subscribe(new BaseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse recommendedBaseResponse) {
                // "E00000" is the success code checked throughout this class.
                if (recommendedBaseResponse.getErrnum().equals("E00000")) {

                    // The reward entry only refreshes the reward screen and closes; other bind
                    // entries open the withdrawal screen with bind state "1" and the head image.
                    if ("bind_wx_reward".equals(state)) {//如果是由打赏入口进来的，通知刷新打赏详情
                        EventBus.getDefault().post(new EventRewardDetailRefresh());
                        finish();
                        ToastUtils.showShort("绑定成功，可以接单啦");
                        return;
                    }


                    Bundle bundle = new Bundle();
                    bundle.putString("wxBindState", "1");
                    bundle.putString("wxHeadImgUrl", img);
                    ActivityUtils.startActivity(bundle, RequestWithdrawalActivity.class);
                    ToastUtils.showShort("已绑定成功");
                } else {
                    ToastUtils.showShort(recommendedBaseResponse.getErrmsg());
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    public void shareCallBack() {
        String token = SharedPrefsUtil.getStringPreference(this, "token");
        String tid = SharedPrefsUtil.getStringPreference(this, "wxTid");
        String bean = SPUtils.getInstance().getString("bean");
        String shareUid = SPUtils.getInstance().getString("shareUid");
        ApiServices apiService = ApiEngine.getInstance().getApiService();
        Map<String, String> map = new HashMap<>();
        map.put("token", "");
        map.put("tid", tid);
        // bean and uid are optional and are added only when their stored values are non-empty,
        // while tid is always sent.
        if (!StringUtils.isEmpty(bean)) {
            map.put("bean", bean);
        }
        if (!StringUtils.isEmpty(shareUid)) {
            map.put("uid", shareUid);
        }
        apiService.getTidShare(map).compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        String message = response.getErrmsg();
                        // Only a non-success errnum is logged; the response changes nothing else
                        // in the app.
                        if (!response.getErrnum().equals("E00000")) {

                            Log.w("WXShare", message);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    /***
     * 获取access_token
     *
     * @param code code
     */
    private void getAccess_token(final String code) {
        // Registers the "wx-info" domain name with RetrofitUrlManager so that the WeChat requests
        // using that name resolve to ApiHost.WX_INFO; the same is repeated before the profile
        // request.
        RetrofitUrlManager.getInstance().putDomain("wx-info", zxlt.com.zxlt.mvp.http.ApiHost.WX_INFO);
        // Exchanges the one-time auth code using grant type authorization_code; openid and unionid
        // from the reply go on to the profile request.
        ApiEngine.getInstance().getApiService().getAccessToken(Configuration.WX_APP_ID, Configuration.APP_SECRET, code, "authorization_code")
                .compose(RxTransformer.transform()).subscribe(new BaseObserver<AccessTokenBean>() {

            @Override
            public void onSuccess(AccessTokenBean accessTokenBean) {
                String access_token = accessTokenBean.getAccess_token();
                String openid = accessTokenBean.getOpenid();
                String unionid = accessTokenBean.getUnionid();
                getUserMesg(access_token, openid, unionid);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }


    /**
     * 获取微信的个人信息
     *
     * @param access_token access_token
     * @param openid       openid
     * @param unionid      unionid
     */
    private void getUserMesg(String access_token, final String openid, final String unionid) {
        RetrofitUrlManager.getInstance().putDomain("wx-info", zxlt.com.zxlt.mvp.http.ApiHost.WX_INFO);

        ApiEngine.getInstance().getApiService().getWechatUserInfo(access_token, openid)
                .compose(RxTransformer.transform()).subscribe(new BaseObserver<WechatUserBean>() {
            @Override
            public void onSuccess(WechatUserBean wechatUserBean) {
                // Only the head image, nickname and sex are taken from the profile; openid and
                // unionid come from the token step.
                saveWechatInfo(openid, unionid, wechatUserBean.getHeadimgurl(), wechatUserBean.getNickname(), wechatUserBean.getSex());
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    private void saveWechatInfo(String openid, String unionid, final String headimgurl, final String nickName, final String sex) {
        String times = System.currentTimeMillis() + "";
        String substring1 = times.substring(0, times.length() - 3);
        String token = AesEncryptionUtil.encrypt(openid + substring1 + "0");
        // Both binding states skip the login request and send unionid as the WeChat id.
        if ("bind_wx_jd".equals(state)) {
            bindWeiXinJd(unionid, openid, headimgurl);
            return;
        }

        if ("bind_wx_reward".equals(state)) {
            bindWeiXinJd(unionid, openid, headimgurl);
            return;
        }
        // Elements 0 and 1 of the returned array are sent as token and expre, together with the
        // unionid.
        String[] tokenAndExpreByCid = TokenParamsUtils.getTokenAndExpreByCid("");
        HashMap<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("token", tokenAndExpreByCid[0]);
        stringStringMap.put("expre", tokenAndExpreByCid[1]);
        stringStringMap.put("unionid", unionid);
        // The Android ID is saved before the login request goes out.
        SharedPrefsUtil.setStringPreference(this, "android_id", AppUtil.getAndroidId(this));
        ApiEngine.getInstance().getApiService().getWechatInfo(stringStringMap)
                .compose(RxTransformer.transform()).subscribe(new BaseObserver<WXLoginBean>() {
            @Override
            public void onSuccess(WXLoginBean wxLoginBean) {
                if ("E00000".equals(wxLoginBean.getErrnum())) {
                    // On success, the login type and user data are stored before the next screen
                    // opens.
                    SharedPrefsUtil.setStringPreference(WXEntryActivity.this, "login_typeNew", wxLoginBean.getData().getLogin_type());
                    WXLoginDataBean data = wxLoginBean.getData();
                    WXEntryActivity.this.saveData(data, nickName);
                    // The verification flow goes on to the personal-to-merchant screen; every
                    // other state returns to LoginActivity.
                    if("verify_account_wx_login".equals(state)){//认证流程-微信登录，是就跳转到转商流程
                        startActivity(new Intent(WXEntryActivity.this,PersonalToMerchantActivity.class));
                    }else{
                        Intent intent1 = new Intent(WXEntryActivity.this, LoginActivity.class);
                        startActivity(intent1);
                    }

                } else if ("E00008".equals(wxLoginBean.getErrnum())) {

                    // E00008 sends the returned uid with login_type "1" to the information screen
                    // for the account type: "0" is personal, "1" is merchant, and any other value
                    // opens nothing.
                    Bundle bundle;
                    bundle = new Bundle();
                    bundle.putString("uid", wxLoginBean.getData().getUid());
                    bundle.putString("login_type", "1");
                    switch (wxLoginBean.getData().getType()) {
                        case "0":
                            //个人
                            ActivityUtils.startActivity(bundle, PersonalInformationActivity.class);
                            break;
                        case "1":
                            //经纪
                            ActivityUtils.startActivity(bundle, MerchantInformationActivity.class);
                            break;
                        case "2":
                            break;
                        default:
                            break;
                    }

                } else if ("E00092".equals(wxLoginBean.getErrnum())) {//去微信注册
                    // E00092 opens account type selection, carrying the WeChat openid, unionid,
                    // nickname, sex and head image for registration.
                    Bundle bundle;
                    bundle = new Bundle();
                    bundle.putString("openid", openid);
                    bundle.putString("unionid", unionid);
                    bundle.putString("name", nickName);
                    bundle.putString("sex", sex);
                    bundle.putString("headimgurl", headimgurl);
                    ActivityUtils.startActivity(bundle, SelectAccountTypeActivity.class);
                } else {
                    // Any other errnum shows the server's message.
                    ToastUtils.showShort(wxLoginBean.getErrmsg());
                }

            }

            @Override
            public void onFailure(String msg) {
                // Only this request's failure reaches the user as a toast; the earlier steps have
                // empty failure handlers.
                ToastUtilNew.showTextToast(WXEntryActivity.this, msg);
            }
        });
    }

    /**
     * 登陆成功
     */
    private void saveData(WXLoginDataBean data, String nickName) {
        String uid = data.getUid();
        String nickname = data.getUsername();
        String gender = data.getGender();
        String mobile = data.getPhone();
        // The same uid is stored under both "uId" and "onlyUid"; bindWeiXinJd reads "uId".
        SharedPrefsUtil.setStringPreference(this, "uId", uid);
        SharedPrefsUtil.setStringPreference(this, "onlyUid", uid);

        // userName holds the server's username, while lastUserName keeps the WeChat nickname
        // passed in.
        SharedPrefsUtil.setStringPreference(this, "userName", nickname);
        SharedPrefsUtil.setStringPreference(this, "gender", gender);
        SharedPrefsUtil.setStringPreference(this, "mobile", mobile);
        SharedPrefsUtil.setStringPreference(this, "token", "1234567890");
        SharedPrefsUtil.setStringPreference(this, "lastUserName", nickName);
        SoftKeyboardUtil.hideSoftKeyboard(this);
        // The event carries the uid, username, phone, token string and gender that were just
        // stored.
        EventBus.getDefault().post(new UserInfoBeanEvent(uid, nickname, mobile, "1234567890", gender));
    }

}
