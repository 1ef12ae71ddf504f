/*
 * Builds the request parameters for the account settings screen, hands each map or part list to
 * mApiService and returns the Observable it gives back. Most calls read the clock, trim it to a
 * seconds string and encrypt a mix of that string and request values with
 * AesEncryptionUtil.encrypt into a token or sign. The same seconds string is then sent alongside,
 * so the signed text and the sent time match. Account and common settings instead take their token
 * and expiry from TokenParamsUtils. No state is kept between calls, and each call reads the clock
 * afresh.
 */
package zxlt.com.zxlt.mvp.ui.activity.settingnew.account;

import android.text.TextUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.entity.APPLogOutBean;
import zxlt.com.zxlt.mvp.entity.AppVersionBean;
import zxlt.com.zxlt.mvp.entity.PwdBean;
import zxlt.com.zxlt.mvp.entity.SexBean;
import zxlt.com.zxlt.mvp.entity.UpLoadUserIconBean;
import zxlt.com.zxlt.mvp.entity.UserDetailBean;
import zxlt.com.zxlt.mvp.ui.activity.settingnew.common.CommonSettingBean;
import zxlt.com.zxlt.mvp.uitls.ParamsUtils;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class SettingAccountModel implements SettingAccountContract.SettingAccountModel {


    /**
     * 获取账户设置的信息
     *
     * @return Observable<AccountBean>
     */
    @Override
    public Observable<AccountBean> getAccountSetting() {
        // The map comes from ParamsUtils.getParams applied to the token and expiry from
        // TokenParamsUtils.getTokenAndExpreByUid; getCommonSetting builds its map the same way.
        Map<String, String> params = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByUid());
        return mApiService.getAccountSetting(params);
    }

    /**
     * @return Observable<CommonSettingBean>
     */
    @Override
    public Observable<CommonSettingBean> getCommonSetting() {
        Map<String, String> params = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByUid());
        return mApiService.getCommonSetting(params);
    }


    /**
     * 获取个人用户信息
     *
     * @param token 用户
     * @param uid   用户id
     * @return Observable<UserDetailBean>
     */

    @Override
    public Observable<UserDetailBean> getUserInfo(String token, String uid) {
        // TextUtils.isEmpty covers both null and "", so either becomes the uid "0", and that "0"
        // is what gets signed and sent.
        if (TextUtils.isEmpty(uid))
            uid = "0";
        String expre = System.currentTimeMillis() + "";
        // Dropping the last three digits turns the millisecond count into whole seconds, e.g.
        // "1234567890123" becomes "1234567890"; the same trim is repeated in each signed request
        // below.
        expre = expre.substring(0, expre.length() - 3);
        // The token is the encryption of the seconds string followed by the uid, e.g. expre
        // "1234567890" and uid "0" are encrypted as "12345678900"; the same expre is sent so the
        // values agree.
        token = AesEncryptionUtil.encrypt(expre + uid);
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("uid", uid);
        params.put("expre", expre);
        return mApiService.getUserInfo(params);
    }

    /**
     * 更换个人用户密码
     *
     * @param oldPwd 原有密码
     * @param newPwd 新密码
     * @param token  用户
     * @return Observable<PwdBean>
     */
    @Override
    public Observable<PwdBean> getChangeUserPwd(String oldPwd, String newPwd, String token) {
        String expre = System.currentTimeMillis() + "";
        expre = expre.substring(0, expre.length() - 3);
        // The token is computed from the plain passwords before the next two lines replace them
        // with their encrypted forms; moving those lines above this one would sign ciphertext
        // instead. The order is old password, new password, then seconds.
        token = AesEncryptionUtil.encrypt(oldPwd + newPwd + expre);
        oldPwd = AesEncryptionUtil.encrypt(oldPwd);
        newPwd = AesEncryptionUtil.encrypt(newPwd);
        Map<String, String> params = new HashMap<>();
        params.put("op", "pwd");
        params.put("token", token);
        params.put("oldpassword", oldPwd);
        params.put("newpassword", newPwd);
        // Here the seconds value is sent under "time", not "expre" as in getUserInfo.
        params.put("time", expre);
        return mApiService.getChangeUserPwd(params);
    }

    /**
     * 更改个人用户性别
     *
     * @param token 用户
     * @param sex   性别
     * @return Observable<SexBean>
     */
    @Override
    public Observable<SexBean> getChangeUserSex(String sex, String token) {
        String expre = System.currentTimeMillis() + "";
        expre = expre.substring(0, expre.length() - 3);
        // The seconds come first and the gender value follows; the gender itself is sent
        // unencrypted under "gender".
        token = AesEncryptionUtil.encrypt(expre + sex);
        Map<String, String> params = new HashMap<>();
        params.put("op", "sx");
        params.put("token", token);
        params.put("time", expre);
        params.put("gender", sex);
        return mApiService.getChangeUserSex(params);
    }

    /**
     * 上传用户头像
     *
     * @param parts part
     * @return Observable<UpLoadUserIconBean>
     */

    @Override
    public Observable<UpLoadUserIconBean> upLoadUserIcon(List<MultipartBody.Part> parts) {
        // The parts are forwarded as given; the presenter builds them, including the token field
        // and the file part.
        return mApiService.upLoadUserIcon(parts);
    }

    /**
     * 获取软件版本更新信息
     *
     * @param token Token
     * @return Observable<AppVersionBean>
     */
    @Override
    public Observable<AppVersionBean> getAppUpdateInfo(String token,String ver) {
        // The version sent is the one stored under the "ver" preference key, read through the
        // application context at call time.
        String ver1 = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "ver");
        Map<String, String> params = new HashMap<>();
        params.put("ver", ver1);
        return mApiService.getAppUpdate(params);
    }

    /**
     * 注销登录
     *
     * @return Observable<APPLogOutBean>
     */
    @Override
    public Observable<APPLogOutBean> getAppLogOut() {
        String expre = System.currentTimeMillis() + "";
        expre = expre.substring(0, expre.length() - 3);
        // Logout signs only the seconds string and sends the result under "sign" instead of
        // "token".
        String token = AesEncryptionUtil.encrypt(expre);
        Map<String, String> params = new HashMap<>();
        params.put("sign", token);
        params.put("expre", expre);
        return mApiService.getAppLogOut(params);
    }
}
